/*
 * Creates CadAddInfoPresenter from a CadAddInfoFragment and a PrivateSellerRepository. get() pulls
 * one of each from the stored providers and hands them to CadAddInfoModule.presenter, whose result
 * is checked for null.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository;
import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoFragment;
import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoPresenter;

import javax.inject.Provider;

public final class CadAddInfoModule_PresenterFactory
    implements Factory<CadAddInfoPresenter> {
  private final Provider<CadAddInfoFragment> fmProvider;

  private final Provider<PrivateSellerRepository> repoProvider;

  /**
   * Providers are kept as given; swapping the two arguments would not compile because their types
   * differ.
   */
  public CadAddInfoModule_PresenterFactory(
      Provider<CadAddInfoFragment> fmProvider,
      Provider<PrivateSellerRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public CadAddInfoPresenter get() {
    // Both providers are asked again on each call, fragment first.
    return presenter(fmProvider.get(), repoProvider.get());
  }

  public static CadAddInfoModule_PresenterFactory create(
      Provider<CadAddInfoFragment> fmProvider,
      Provider<PrivateSellerRepository> repoProvider) {
    return new CadAddInfoModule_PresenterFactory(fmProvider, repoProvider);
  }

  /**
   * A null from the module yields NullPointerException.
   */
  public static CadAddInfoPresenter presenter(
      CadAddInfoFragment fm, PrivateSellerRepository repo) {
    return Preconditions.checkNotNullFromProvides(CadAddInfoModule.presenter(fm, repo));
  }
}
