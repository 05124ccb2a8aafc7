/*
 * Supplies MyYoutubePlayerPresenter by resolving the player fragment from its provider and passing
 * it to MyYoutubePlayerModule.presenter, with the result checked for null.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.gallery.MyYoutubePlayerFragment;
import velrerex.consumer.gallery.MyYoutubePlayerPresenter;

import javax.inject.Provider;

public final class MyYoutubePlayerModule_PresenterFactory implements Factory<MyYoutubePlayerPresenter> {
  private final Provider<MyYoutubePlayerFragment> fmProvider;

  public MyYoutubePlayerModule_PresenterFactory(Provider<MyYoutubePlayerFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public MyYoutubePlayerPresenter get() {
    // The fragment provider is consulted on every call rather than once at construction.
    return presenter(fmProvider.get());
  }

  public static MyYoutubePlayerModule_PresenterFactory create(
      Provider<MyYoutubePlayerFragment> fmProvider) {
    return new MyYoutubePlayerModule_PresenterFactory(fmProvider);
  }

  public static MyYoutubePlayerPresenter presenter(MyYoutubePlayerFragment fm) {
    // A null presenter from the module raises NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(MyYoutubePlayerModule.presenter(fm));
  }
}
