/*
 * Supplies SearchRemote objects from an AppPref provider and an ICarAPI provider. get() resolves
 * the preferences and then the API, passing both to newInstance, so each call constructs a fresh
 * remote.
 */
package velrerex.consumer.data.search.repo;

import dagger.internal.Factory;

import velrerex.consumer.data.network.api.ICarAPI;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class SearchRemote_Factory implements Factory<SearchRemote> {
  private final Provider<AppPref> appPrefProvider;

  private final Provider<ICarAPI> iCarAPIProvider;

  public SearchRemote_Factory(Provider<AppPref> appPrefProvider,
      Provider<ICarAPI> iCarAPIProvider) {
    this.appPrefProvider = appPrefProvider;
    this.iCarAPIProvider = iCarAPIProvider;
  }

  @Override
  public SearchRemote get() {
    return newInstance(appPrefProvider.get(), iCarAPIProvider.get());
  }

  public static SearchRemote_Factory create(Provider<AppPref> appPrefProvider,
      Provider<ICarAPI> iCarAPIProvider) {
    return new SearchRemote_Factory(appPrefProvider, iCarAPIProvider);
  }

  /**
   * Builds directly from instances already in hand, bypassing the providers.
   */
  public static SearchRemote newInstance(AppPref appPref, ICarAPI iCarAPI) {
    return new SearchRemote(appPref, iCarAPI);
  }
}
