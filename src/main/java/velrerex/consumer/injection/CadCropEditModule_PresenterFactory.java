/*
 * Supplies CadCropEditPresenter: the CadCropEditFragment from fmProvider is handed to
 * CadCropEditModule.presenter, and a null result is rejected.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.privateseller.createad.image.crop.CadCropEditFragment;
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditPresenter;

import javax.inject.Provider;

public final class CadCropEditModule_PresenterFactory
    implements Factory<CadCropEditPresenter> {
  private final Provider<CadCropEditFragment> fmProvider;

  /**
   * Keeps only the provider and defers the fragment lookup to get().
   */
  public CadCropEditModule_PresenterFactory(Provider<CadCropEditFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public CadCropEditPresenter get() {
    return presenter(fmProvider.get());
  }

  public static CadCropEditModule_PresenterFactory create(
      Provider<CadCropEditFragment> fmProvider) {
    return new CadCropEditModule_PresenterFactory(fmProvider);
  }

  /**
   * Lets a caller build the presenter from a fragment directly; throws NullPointerException if the
   * module returns null.
   */
  public static CadCropEditPresenter presenter(CadCropEditFragment fm) {
    return Preconditions.checkNotNullFromProvides(CadCropEditModule.presenter(fm));
  }
}
