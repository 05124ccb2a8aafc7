/*
 * Builds GarageRepository from an AppPref and a GarageRemote; get() resolves both providers,
 * AppPref first, and constructs the repository through newInstance. It has the same shape as
 * AuthRepository_Factory, with GarageRemote in place of the authentication repository.
 */
package velrerex.consumer.data.garage.repo;

import dagger.internal.Factory;

import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class GarageRepository_Factory implements Factory<GarageRepository> {
  private final Provider<AppPref> appPrefProvider;

  private final Provider<GarageRemote> remoteProvider;

  public GarageRepository_Factory(Provider<AppPref> appPrefProvider,
      Provider<GarageRemote> remoteProvider) {
    this.appPrefProvider = appPrefProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public GarageRepository get() {
    // Each call creates a new GarageRepository; an exception from either provider propagates and
    // no repository is built.
    return newInstance(appPrefProvider.get(), remoteProvider.get());
  }

  public static GarageRepository_Factory create(Provider<AppPref> appPrefProvider,
      Provider<GarageRemote> remoteProvider) {
    return new GarageRepository_Factory(appPrefProvider, remoteProvider);
  }

  public static GarageRepository newInstance(AppPref appPref, GarageRemote remote) {
    return new GarageRepository(appPref, remote);
  }
}
