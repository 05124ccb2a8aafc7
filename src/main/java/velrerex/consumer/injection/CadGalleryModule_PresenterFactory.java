/*
 * Supplies CadGalleryPresenter built from a CadGalleryFragment and a CadGalleryHelper. get()
 * resolves both stored providers and passes them to CadGalleryModule.presenter, whose result is
 * null-checked.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryFragment;
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryHelper;
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryPresenter;

import javax.inject.Provider;

public final class CadGalleryModule_PresenterFactory
    implements Factory<CadGalleryPresenter> {
  private final Provider<CadGalleryFragment> fmProvider;

  private final Provider<CadGalleryHelper> helperProvider;

  /**
   * Keeps both providers unresolved until get().
   */
  public CadGalleryModule_PresenterFactory(
      Provider<CadGalleryFragment> fmProvider,
      Provider<CadGalleryHelper> helperProvider) {
    this.fmProvider = fmProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public CadGalleryPresenter get() {
    // The fragment is resolved before the helper, in the order presenter() takes them, and each
    // call resolves both again.
    return presenter(fmProvider.get(), helperProvider.get());
  }

  public static CadGalleryModule_PresenterFactory create(
      Provider<CadGalleryFragment> fmProvider,
      Provider<CadGalleryHelper> helperProvider) {
    return new CadGalleryModule_PresenterFactory(fmProvider, helperProvider);
  }

  /**
   * Static path for callers holding both instances; throws NullPointerException on a null module
   * result.
   */
  public static CadGalleryPresenter presenter(
      CadGalleryFragment fm, CadGalleryHelper helper) {
    return Preconditions.checkNotNullFromProvides(CadGalleryModule.presenter(fm, helper));
  }
}
