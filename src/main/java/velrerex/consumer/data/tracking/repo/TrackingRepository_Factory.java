/*
 * Supplies TrackingRepository objects for dependency injection from two providers, one for AppPref
 * and one for TrackingRemote. get() asks both providers on each call and hands the results to
 * newInstance, which calls the constructor with them in that order.
 */
package velrerex.consumer.data.tracking.repo;

import dagger.internal.Factory;

import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class TrackingRepository_Factory implements Factory<TrackingRepository> {
  private final Provider<AppPref> appPrefProvider;

  private final Provider<TrackingRemote> remoteProvider;

  public TrackingRepository_Factory(Provider<AppPref> appPrefProvider,
      Provider<TrackingRemote> remoteProvider) {
    this.appPrefProvider = appPrefProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public TrackingRepository get() {
    // The argument order must match newInstance and the TrackingRepository constructor, AppPref
    // first and then TrackingRemote.
    return newInstance(appPrefProvider.get(), remoteProvider.get());
  }

  public static TrackingRepository_Factory create(Provider<AppPref> appPrefProvider,
      Provider<TrackingRemote> remoteProvider) {
    return new TrackingRepository_Factory(appPrefProvider, remoteProvider);
  }

  public static TrackingRepository newInstance(AppPref appPref, TrackingRemote remote) {
    return new TrackingRepository(appPref, remote);
  }
}
