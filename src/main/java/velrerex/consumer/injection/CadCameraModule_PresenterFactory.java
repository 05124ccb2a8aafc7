/*
 * Provides CadCameraPresenter by passing the CadCameraFragment from fmProvider to
 * CadCameraModule.presenter and refusing a null result.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.privateseller.createad.image.camera.CadCameraFragment;
import velrerex.consumer.privateseller.createad.image.camera.CadCameraPresenter;

import javax.inject.Provider;

public final class CadCameraModule_PresenterFactory
    implements Factory<CadCameraPresenter> {
  private final Provider<CadCameraFragment> fmProvider;

  public CadCameraModule_PresenterFactory(Provider<CadCameraFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public CadCameraPresenter get() {
    // Resolves the fragment lazily, on each call rather than at construction.
    return presenter(fmProvider.get());
  }

  public static CadCameraModule_PresenterFactory create(
      Provider<CadCameraFragment> fmProvider) {
    return new CadCameraModule_PresenterFactory(fmProvider);
  }

  /**
   * Static path for callers that already hold the fragment; throws NullPointerException if the
   * module yields null.
   */
  public static CadCameraPresenter presenter(CadCameraFragment fm) {
    return Preconditions.checkNotNullFromProvides(CadCameraModule.presenter(fm));
  }
}
