/*
 * Lets Dagger create an EnquiryVehiclePresenter by resolving six providers and passing them by
 * position to EnquiryVehicleModule.presenter. The constructor or create() stores the providers,
 * and they are not touched until get(), which fetches all six on every call. get() and external
 * callers both go through the static presenter(), so the non-null check on the module's result
 * always runs.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.helper.FieldValidator;
import velrerex.consumer.message.EnquiryVehicleFragment;
import velrerex.consumer.message.EnquiryVehiclePresenter;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

/**
 * Supplies EnquiryVehiclePresenter from EnquiryVehicleModule.presenter, resolving its 6 inputs
 * from their providers on each get().
 */
public final class EnquiryVehicleModule_PresenterFactory implements Factory<EnquiryVehiclePresenter> {
  /**
   * The six provider fields follow the parameter order of the module method, and get() relies on
   * that order when it forwards their values.
   */
  private final Provider<EnquiryVehicleFragment> fmProvider;

  private final Provider<AppFormatter> formatterProvider;

  private final Provider<FieldValidator> validatorProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<SearchRepository> searchRepoProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  public EnquiryVehicleModule_PresenterFactory(
      Provider<EnquiryVehicleFragment> fmProvider, Provider<AppFormatter> formatterProvider,
      Provider<FieldValidator> validatorProvider, Provider<AppPref> appPrefProvider,
      Provider<SearchRepository> searchRepoProvider, Provider<ProfileRepository> profileRepoProvider) {
    this.fmProvider = fmProvider;
    this.formatterProvider = formatterProvider;
    this.validatorProvider = validatorProvider;
    this.appPrefProvider = appPrefProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  /**
   * Resolves the providers left to right, fragment first and profile repository last; if any
   * provider throws, no presenter is built.
   */
  @Override
  public EnquiryVehiclePresenter get() {
    return presenter(fmProvider.get(), formatterProvider.get(), validatorProvider.get(), appPrefProvider.get(), searchRepoProvider.get(), profileRepoProvider.get());
  }

  public static EnquiryVehicleModule_PresenterFactory create(
      Provider<EnquiryVehicleFragment> fmProvider, Provider<AppFormatter> formatterProvider,
      Provider<FieldValidator> validatorProvider, Provider<AppPref> appPrefProvider,
      Provider<SearchRepository> searchRepoProvider, Provider<ProfileRepository> profileRepoProvider) {
    return new EnquiryVehicleModule_PresenterFactory(fmProvider, formatterProvider, validatorProvider, appPrefProvider, searchRepoProvider, profileRepoProvider);
  }

  public static EnquiryVehiclePresenter presenter(
      EnquiryVehicleFragment fm, AppFormatter formatter, FieldValidator validator, AppPref appPref,
      SearchRepository searchRepo, ProfileRepository profileRepo) {
    // Throws NullPointerException when EnquiryVehicleModule.presenter returns null, so a null
    // presenter never reaches the caller.
    return Preconditions.checkNotNullFromProvides(EnquiryVehicleModule.presenter(fm, formatter, validator, appPref, searchRepo, profileRepo));
  }
}
