/*
 * Creates PhotoGalleryPresenter from the photo gallery fragment alone: get() resolves the
 * fragment, and PhotoGalleryModule.presenter builds the presenter, with a null result rejected.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.gallery.PhotoGalleryFragment;
import velrerex.consumer.gallery.PhotoGalleryPresenter;

import javax.inject.Provider;

public final class PhotoGalleryModule_PresenterFactory implements Factory<PhotoGalleryPresenter> {
  private final Provider<PhotoGalleryFragment> fmProvider;

  public PhotoGalleryModule_PresenterFactory(Provider<PhotoGalleryFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public PhotoGalleryPresenter get() {
    // The fragment provider is read on every call rather than once at construction.
    return presenter(fmProvider.get());
  }

  public static PhotoGalleryModule_PresenterFactory create(
      Provider<PhotoGalleryFragment> fmProvider) {
    return new PhotoGalleryModule_PresenterFactory(fmProvider);
  }

  public static PhotoGalleryPresenter presenter(PhotoGalleryFragment fm) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PhotoGalleryModule.presenter(fm));
  }
}
