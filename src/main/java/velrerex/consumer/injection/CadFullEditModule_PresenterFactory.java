/*
 * Provides CadFullEditPresenter: get() takes the CadFullEditFragment from fmProvider and passes it
 * to CadFullEditModule.presenter, which must return a non-null value.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.privateseller.createad.image.edit.CadFullEditFragment;
import velrerex.consumer.privateseller.createad.image.edit.CadFullEditPresenter;

import javax.inject.Provider;

public final class CadFullEditModule_PresenterFactory
    implements Factory<CadFullEditPresenter> {
  private final Provider<CadFullEditFragment> fmProvider;

  /**
   * Stores the provider without calling it, so the fragment is looked up only in get().
   */
  public CadFullEditModule_PresenterFactory(Provider<CadFullEditFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public CadFullEditPresenter get() {
    return presenter(fmProvider.get());
  }

  public static CadFullEditModule_PresenterFactory create(
      Provider<CadFullEditFragment> fmProvider) {
    return new CadFullEditModule_PresenterFactory(fmProvider);
  }

  /**
   * Static path for callers holding a fragment; throws NullPointerException when
   * CadFullEditModule.presenter returns null.
   */
  public static CadFullEditPresenter presenter(CadFullEditFragment fm) {
    return Preconditions.checkNotNullFromProvides(CadFullEditModule.presenter(fm));
  }
}
