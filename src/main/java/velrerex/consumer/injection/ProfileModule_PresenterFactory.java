/*
 * Builds a ProfilePresenter from four inputs: the profile fragment, AppPref, AuthPref and
 * ProfileRepository. get() resolves each from its provider in parameter order and passes them to
 * ProfileModule.presenter. A null result is rejected with an exception. The static create and
 * presenter methods let callers use either providers or concrete instances.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.preference.AuthPref;
import velrerex.consumer.profile.ProfileFragment;
import velrerex.consumer.profile.ProfilePresenter;

import javax.inject.Provider;

/**
 * Supplies ProfilePresenter from ProfileModule.presenter, resolving its 4 inputs from their
 * providers on each get().
 */
public final class ProfileModule_PresenterFactory implements Factory<ProfilePresenter> {
  /**
   * All four providers are held as given and read only inside get().
   */
  private final Provider<ProfileFragment> fmProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<AuthPref> authPrefProvider;

  private final Provider<ProfileRepository> repoProvider;

  public ProfileModule_PresenterFactory(
      Provider<ProfileFragment> fmProvider, Provider<AppPref> appPrefProvider,
      Provider<AuthPref> authPrefProvider, Provider<ProfileRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.appPrefProvider = appPrefProvider;
    this.authPrefProvider = authPrefProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public ProfilePresenter get() {
    // The order is fragment, app preferences, auth preferences, then repository, matching
    // ProfileModule.presenter. Nothing is cached, so every call yields whatever the module method
    // returns for that call.
    return presenter(fmProvider.get(), appPrefProvider.get(), authPrefProvider.get(), repoProvider.get());
  }

  public static ProfileModule_PresenterFactory create(
      Provider<ProfileFragment> fmProvider, Provider<AppPref> appPrefProvider,
      Provider<AuthPref> authPrefProvider, Provider<ProfileRepository> repoProvider) {
    // Equivalent to the constructor; no provider is read here.
    return new ProfileModule_PresenterFactory(fmProvider, appPrefProvider, authPrefProvider, repoProvider);
  }

  public static ProfilePresenter presenter(
      ProfileFragment fm, AppPref appPref, AuthPref authPref, ProfileRepository repo) {
    // checkNotNullFromProvides throws NullPointerException if ProfileModule.presenter returns
    // null.
    return Preconditions.checkNotNullFromProvides(ProfileModule.presenter(fm, appPref, authPref, repo));
  }
}
