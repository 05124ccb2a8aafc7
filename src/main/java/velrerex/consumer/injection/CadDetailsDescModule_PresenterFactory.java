/*
 * Produces CadDetailsDescPresenter by resolving a CadDetailsDescFragment through fmProvider and
 * delegating to CadDetailsDescModule.presenter, with a non-null check on what comes back.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescFragment;
import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescPresenter;

import javax.inject.Provider;

public final class CadDetailsDescModule_PresenterFactory
    implements Factory<CadDetailsDescPresenter> {
  private final Provider<CadDetailsDescFragment> fmProvider;

  public CadDetailsDescModule_PresenterFactory(Provider<CadDetailsDescFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public CadDetailsDescPresenter get() {
    // Each call fetches the fragment again and delegates anew; this class keeps no presenter.
    return presenter(fmProvider.get());
  }

  public static CadDetailsDescModule_PresenterFactory create(
      Provider<CadDetailsDescFragment> fmProvider) {
    return new CadDetailsDescModule_PresenterFactory(fmProvider);
  }

  /**
   * NullPointerException is thrown if the module method returns null.
   */
  public static CadDetailsDescPresenter presenter(CadDetailsDescFragment fm) {
    return Preconditions.checkNotNullFromProvides(CadDetailsDescModule.presenter(fm));
  }
}
