/*
 * Builds ProfileRepository objects from an AppPref provider and a ProfileRemote provider. get()
 * resolves both when called and passes them to newInstance, so each call yields a new repository.
 */
package velrerex.consumer.data.profile.repo;

import dagger.internal.Factory;

import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<AppPref> appPrefProvider;

  private final Provider<ProfileRemote> remoteProvider;

  public ProfileRepository_Factory(Provider<AppPref> appPrefProvider,
      Provider<ProfileRemote> remoteProvider) {
    this.appPrefProvider = appPrefProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ProfileRepository get() {
    // Preferences are fetched before the remote, matching the constructor's parameter order.
    return newInstance(appPrefProvider.get(), remoteProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<AppPref> appPrefProvider,
      Provider<ProfileRemote> remoteProvider) {
    return new ProfileRepository_Factory(appPrefProvider, remoteProvider);
  }

  public static ProfileRepository newInstance(AppPref appPref, ProfileRemote remote) {
    return new ProfileRepository(appPref, remote);
  }
}
