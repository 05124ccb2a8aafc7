/*
 * Exposes CalculatorModule.presenter to the graph as a Dagger Factory. It stores providers for the
 * fragment and the AppFormatter, and each get() resolves them and passes them to the static
 * presenter method.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.calculator.CalculatorFragment;
import velrerex.consumer.calculator.CalculatorPresenter;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

/**
 * Supplies CalculatorPresenter from CalculatorModule.presenter, resolving its 2 inputs from their
 * providers on each get().
 */
public final class CalculatorModule_PresenterFactory implements Factory<CalculatorPresenter> {
  private final Provider<CalculatorFragment> fmProvider;

  private final Provider<AppFormatter> formatterProvider;

  public CalculatorModule_PresenterFactory(
      Provider<CalculatorFragment> fmProvider, Provider<AppFormatter> formatterProvider) {
    this.fmProvider = fmProvider;
    this.formatterProvider = formatterProvider;
  }

  /**
   * Nothing is cached here, so repeated get() calls run the module method again each time.
   */
  @Override
  public CalculatorPresenter get() {
    return presenter(fmProvider.get(), formatterProvider.get());
  }

  public static CalculatorModule_PresenterFactory create(
      Provider<CalculatorFragment> fmProvider, Provider<AppFormatter> formatterProvider) {
    return new CalculatorModule_PresenterFactory(fmProvider, formatterProvider);
  }

  /**
   * Throws NullPointerException if CalculatorModule.presenter returns null, so a null presenter
   * never reaches an injection site through this path.
   */
  public static CalculatorPresenter presenter(CalculatorFragment fm, AppFormatter formatter) {
    return Preconditions.checkNotNullFromProvides(CalculatorModule.presenter(fm, formatter));
  }
}
