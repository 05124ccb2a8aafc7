/*
 * The fragment from the provider goes straight to SavedCarModule.view, so whatever fragment the
 * provider returns decides which object serves as the view. A null result fails in
 * checkNotNullFromProvides instead of being injected. The factory stores nothing but the provider.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.savecar.SavedCarFragment;
import velrerex.consumer.savecar.SavedCarPresenter;

import javax.inject.Provider;

/**
 * Supplies SavedCarPresenter.View from SavedCarModule.view, given only its fragment.
 */
public final class SavedCarModule_ViewFactory implements Factory<SavedCarPresenter.View> {
  private final Provider<SavedCarFragment> fmProvider;

  public SavedCarModule_ViewFactory(Provider<SavedCarFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public SavedCarPresenter.View get() {
    return view(fmProvider.get());
  }

  public static SavedCarModule_ViewFactory create(Provider<SavedCarFragment> fmProvider) {
    return new SavedCarModule_ViewFactory(fmProvider);
  }

  public static SavedCarPresenter.View view(SavedCarFragment fm) {
    return Preconditions.checkNotNullFromProvides(SavedCarModule.view(fm));
  }
}
