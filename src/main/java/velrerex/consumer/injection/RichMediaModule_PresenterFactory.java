/*
 * Each get() reads the fragment from its provider and passes it to the static presenter method.
 * That method calls RichMediaModule.presenter and wraps the result in checkNotNullFromProvides, so
 * a null from the module throws instead of being injected. The factory holds only the provider and
 * keeps no presenter of its own.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.inbox.richmedia.RichMediaFragment;
import velrerex.consumer.inbox.richmedia.RichMediaPresenter;

import javax.inject.Provider;

/**
 * Supplies RichMediaPresenter from RichMediaModule.presenter, given only its fragment.
 */
public final class RichMediaModule_PresenterFactory implements Factory<RichMediaPresenter> {
  private final Provider<RichMediaFragment> fmProvider;

  public RichMediaModule_PresenterFactory(Provider<RichMediaFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public RichMediaPresenter get() {
    return presenter(fmProvider.get());
  }

  public static RichMediaModule_PresenterFactory create(Provider<RichMediaFragment> fmProvider) {
    return new RichMediaModule_PresenterFactory(fmProvider);
  }

  public static RichMediaPresenter presenter(RichMediaFragment fm) {
    return Preconditions.checkNotNullFromProvides(RichMediaModule.presenter(fm));
  }
}
