/*
 * Supplies a VideoPlayerPresenter made by VideoPlayerModule.presenter from a VideoPlayerFragment,
 * read from its provider each time get() runs.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.gallery.VideoPlayerFragment;
import velrerex.consumer.gallery.VideoPlayerPresenter;

import javax.inject.Provider;

public final class VideoPlayerModule_PresenterFactory implements Factory<VideoPlayerPresenter> {
  private final Provider<VideoPlayerFragment> fmProvider;

  public VideoPlayerModule_PresenterFactory(Provider<VideoPlayerFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public VideoPlayerPresenter get() {
    // Nothing is cached, so each call reads the provider and calls the module method again.
    return presenter(fmProvider.get());
  }

  public static VideoPlayerModule_PresenterFactory create(
      Provider<VideoPlayerFragment> fmProvider) {
    return new VideoPlayerModule_PresenterFactory(fmProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static VideoPlayerPresenter presenter(VideoPlayerFragment fm) {
    return Preconditions.checkNotNullFromProvides(VideoPlayerModule.presenter(fm));
  }
}
