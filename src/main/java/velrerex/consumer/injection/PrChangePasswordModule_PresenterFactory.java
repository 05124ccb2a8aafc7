/*
 * Builds a PrChangePasswordPresenter by reading the fragment, validator, two preference objects
 * and profile repository from their providers, then passing them to
 * PrChangePasswordModule.presenter. A null result from that module method fails immediately
 * instead of reaching the caller. The static create and presenter methods let callers either wire
 * providers once or call the module directly with instances already in hand.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.helper.FieldValidator;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.preference.AuthPref;
import velrerex.consumer.profile.password.change.PrChangePasswordFragment;
import velrerex.consumer.profile.password.change.PrChangePasswordPresenter;

import javax.inject.Provider;

/**
 * Supplies PrChangePasswordPresenter from PrChangePasswordModule.presenter, resolving its 5 inputs
 * from their providers on each get().
 */
public final class PrChangePasswordModule_PresenterFactory implements Factory<PrChangePasswordPresenter> {
  /**
   * The providers are held for the factory's lifetime and are not read until get() is called, so
   * their values are resolved lazily.
   */
  private final Provider<PrChangePasswordFragment> fmProvider;

  private final Provider<FieldValidator> validatorProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<AuthPref> authPrefProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  public PrChangePasswordModule_PresenterFactory(
      Provider<PrChangePasswordFragment> fmProvider, Provider<FieldValidator> validatorProvider,
      Provider<AppPref> appPrefProvider, Provider<AuthPref> authPrefProvider,
      Provider<ProfileRepository> profileRepoProvider) {
    this.fmProvider = fmProvider;
    this.validatorProvider = validatorProvider;
    this.appPrefProvider = appPrefProvider;
    this.authPrefProvider = authPrefProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public PrChangePasswordPresenter get() {
    // The providers are read in the same order as the module method's parameters. Nothing is
    // cached here, so every call runs the module method again, and any sharing comes only from the
    // providers themselves.
    return presenter(fmProvider.get(), validatorProvider.get(), appPrefProvider.get(), authPrefProvider.get(), profileRepoProvider.get());
  }

  /**
   * Same as the constructor; it stores the five providers and calls none of them.
   */
  public static PrChangePasswordModule_PresenterFactory create(
      Provider<PrChangePasswordFragment> fmProvider, Provider<FieldValidator> validatorProvider,
      Provider<AppPref> appPrefProvider, Provider<AuthPref> authPrefProvider,
      Provider<ProfileRepository> profileRepoProvider) {
    return new PrChangePasswordModule_PresenterFactory(fmProvider, validatorProvider, appPrefProvider, authPrefProvider, profileRepoProvider);
  }

  public static PrChangePasswordPresenter presenter(
      PrChangePasswordFragment fm, FieldValidator validator, AppPref appPref, AuthPref authPref,
      ProfileRepository profileRepo) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(PrChangePasswordModule.presenter(fm, validator, appPref, authPref, profileRepo));
  }
}
