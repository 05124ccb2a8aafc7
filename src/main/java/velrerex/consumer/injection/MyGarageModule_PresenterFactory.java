/*
 * Creates MyGaragePresenter for Dagger from the garage fragment, an AppFormatter, app preferences
 * and the garage repository. Construction only stores the four providers. get() resolves them in
 * declaration order and passes the values to MyGarageModule.presenter through the static presenter
 * helper, which turns a null result into an error. Whether each call yields a new presenter
 * depends on MyGarageModule.presenter.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.garage.repo.GarageRepository;
import velrerex.consumer.mygarage.MyGarageFragment;
import velrerex.consumer.mygarage.MyGaragePresenter;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

public final class MyGarageModule_PresenterFactory implements Factory<MyGaragePresenter> {
  private final Provider<MyGarageFragment> fmProvider;

  private final Provider<AppFormatter> formatterProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<GarageRepository> garageRepoProvider;

  public MyGarageModule_PresenterFactory(Provider<MyGarageFragment> fmProvider,
      Provider<AppFormatter> formatterProvider, Provider<AppPref> appPrefProvider,
      Provider<GarageRepository> garageRepoProvider) {
    this.fmProvider = fmProvider;
    this.formatterProvider = formatterProvider;
    this.appPrefProvider = appPrefProvider;
    this.garageRepoProvider = garageRepoProvider;
  }

  @Override
  public MyGaragePresenter get() {
    // Nothing is cached here: a second get() resolves every provider again and calls the module
    // method again.
    return presenter(fmProvider.get(), formatterProvider.get(), appPrefProvider.get(), garageRepoProvider.get());
  }

  public static MyGarageModule_PresenterFactory create(Provider<MyGarageFragment> fmProvider,
      Provider<AppFormatter> formatterProvider, Provider<AppPref> appPrefProvider,
      Provider<GarageRepository> garageRepoProvider) {
    return new MyGarageModule_PresenterFactory(fmProvider, formatterProvider, appPrefProvider, garageRepoProvider);
  }

  public static MyGaragePresenter presenter(MyGarageFragment fm, AppFormatter formatter,
      AppPref appPref, GarageRepository garageRepo) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(MyGarageModule.presenter(fm, formatter, appPref, garageRepo));
  }
}
