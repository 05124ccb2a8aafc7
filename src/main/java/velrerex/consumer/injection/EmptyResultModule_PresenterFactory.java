/*
 * Wraps a single fragment provider so Dagger can create an EmptyResultPresenter on demand; get()
 * resolves the fragment and delegates to the static presenter(), which rejects a null result.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.searchresult.empty.EmptyResultFragment;
import velrerex.consumer.searchresult.empty.EmptyResultPresenter;

import javax.inject.Provider;

/**
 * Supplies EmptyResultPresenter from EmptyResultModule.presenter, given only its fragment.
 */
public final class EmptyResultModule_PresenterFactory implements Factory<EmptyResultPresenter> {
  private final Provider<EmptyResultFragment> fmProvider;

  public EmptyResultModule_PresenterFactory(Provider<EmptyResultFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public EmptyResultPresenter get() {
    return presenter(fmProvider.get());
  }

  public static EmptyResultModule_PresenterFactory create(
      Provider<EmptyResultFragment> fmProvider) {
    return new EmptyResultModule_PresenterFactory(fmProvider);
  }

  /**
   * Can also be called without a factory; a null from EmptyResultModule.presenter becomes a
   * NullPointerException here instead of being passed on.
   */
  public static EmptyResultPresenter presenter(EmptyResultFragment fm) {
    return Preconditions.checkNotNullFromProvides(EmptyResultModule.presenter(fm));
  }
}
