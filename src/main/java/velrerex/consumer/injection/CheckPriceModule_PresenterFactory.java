/*
 * Exposes CheckPriceModule.presenter as a Dagger Factory for the injection graph. create() or the
 * constructor keeps four providers. get() resolves the fragment, formatter, preferences and garage
 * repository in that order, then calls the static presenter method, which forbids a null result.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.garage.repo.GarageRepository;
import velrerex.consumer.mygarage.checkprice.CheckPriceFragment;
import velrerex.consumer.mygarage.checkprice.CheckPricePresenter;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

/**
 * Supplies CheckPricePresenter from CheckPriceModule.presenter, resolving its 4 inputs from their
 * providers on each get().
 */
public final class CheckPriceModule_PresenterFactory implements Factory<CheckPricePresenter> {
  private final Provider<CheckPriceFragment> fmProvider;

  private final Provider<AppFormatter> formatterProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<GarageRepository> repoProvider;

  /**
   * Each provider feeds one parameter of CheckPriceModule.presenter, and since all four types
   * differ, a mixed-up argument order would not compile.
   */
  public CheckPriceModule_PresenterFactory(
      Provider<CheckPriceFragment> fmProvider, Provider<AppFormatter> formatterProvider,
      Provider<AppPref> appPrefProvider, Provider<GarageRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.formatterProvider = formatterProvider;
    this.appPrefProvider = appPrefProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * No instance is kept between calls, so each get() reads all four providers afresh and runs the
   * module method again.
   */
  @Override
  public CheckPricePresenter get() {
    return presenter(fmProvider.get(), formatterProvider.get(), appPrefProvider.get(), repoProvider.get());
  }

  public static CheckPriceModule_PresenterFactory create(
      Provider<CheckPriceFragment> fmProvider, Provider<AppFormatter> formatterProvider,
      Provider<AppPref> appPrefProvider, Provider<GarageRepository> repoProvider) {
    return new CheckPriceModule_PresenterFactory(fmProvider, formatterProvider, appPrefProvider, repoProvider);
  }

  /**
   * Lets a caller build the presenter from ready values, and a null from the module becomes a
   * NullPointerException.
   */
  public static CheckPricePresenter presenter(
      CheckPriceFragment fm, AppFormatter formatter, AppPref appPref, GarageRepository repo) {
    return Preconditions.checkNotNullFromProvides(CheckPriceModule.presenter(fm, formatter, appPref, repo));
  }
}
