/*
 * Builds SearchRepository objects from three providers: preferences, a SearchRemote and a
 * TrackingRepository. get() resolves them in that order on each call and hands them to
 * newInstance, which calls the constructor. The factory keeps only the providers, never a built
 * repository.
 */
package velrerex.consumer.data.search.repo;

import dagger.internal.Factory;

import velrerex.consumer.data.tracking.repo.TrackingRepository;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<AppPref> appPrefProvider;

  private final Provider<SearchRemote> remoteProvider;

  private final Provider<TrackingRepository> trackRepoProvider;

  public SearchRepository_Factory(Provider<AppPref> appPrefProvider,
      Provider<SearchRemote> remoteProvider, Provider<TrackingRepository> trackRepoProvider) {
    this.appPrefProvider = appPrefProvider;
    this.remoteProvider = remoteProvider;
    this.trackRepoProvider = trackRepoProvider;
  }

  @Override
  public SearchRepository get() {
    // A fresh repository is created per call. All three providers are queried left to right before
    // construction, so a failure in any of them means no repository is built.
    return newInstance(appPrefProvider.get(), remoteProvider.get(), trackRepoProvider.get());
  }

  public static SearchRepository_Factory create(Provider<AppPref> appPrefProvider,
      Provider<SearchRemote> remoteProvider, Provider<TrackingRepository> trackRepoProvider) {
    return new SearchRepository_Factory(appPrefProvider, remoteProvider, trackRepoProvider);
  }

  public static SearchRepository newInstance(AppPref appPref, SearchRemote remote,
      TrackingRepository trackRepo) {
    return new SearchRepository(appPref, remote, trackRepo);
  }
}
