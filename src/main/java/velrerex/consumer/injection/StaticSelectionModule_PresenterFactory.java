/*
 * Supplies a StaticSelectionPresenter made by StaticSelectionModule.presenter from a
 * StaticSelectionFragment, which get() reads from its provider on every call.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.report.selection.StaticSelectionFragment;
import velrerex.consumer.report.selection.StaticSelectionPresenter;

import javax.inject.Provider;

public final class StaticSelectionModule_PresenterFactory implements Factory<StaticSelectionPresenter> {
  private final Provider<StaticSelectionFragment> fmProvider;

  public StaticSelectionModule_PresenterFactory(Provider<StaticSelectionFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public StaticSelectionPresenter get() {
    return presenter(fmProvider.get());
  }

  /**
   * Holding the provider rather than the fragment defers reading the fragment until get() runs.
   */
  public static StaticSelectionModule_PresenterFactory create(
      Provider<StaticSelectionFragment> fmProvider) {
    return new StaticSelectionModule_PresenterFactory(fmProvider);
  }

  /**
   * Throws a NullPointerException when the module returns null.
   */
  public static StaticSelectionPresenter presenter(StaticSelectionFragment fm) {
    return Preconditions.checkNotNullFromProvides(StaticSelectionModule.presenter(fm));
  }
}
