/*
 * Supplies PrivateSellerRemote objects from an AppPref provider and an ICarAPI provider. get()
 * resolves both, preferences first, then passes them to newInstance. A new remote results from
 * each call, and only the two providers are held as state.
 */
package velrerex.consumer.data.privateseller.repo;

import dagger.internal.Factory;

import velrerex.consumer.data.network.api.ICarAPI;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class PrivateSellerRemote_Factory implements Factory<PrivateSellerRemote> {
  private final Provider<AppPref> appPrefProvider;

  private final Provider<ICarAPI> iCarAPIProvider;

  public PrivateSellerRemote_Factory(Provider<AppPref> appPrefProvider,
      Provider<ICarAPI> iCarAPIProvider) {
    this.appPrefProvider = appPrefProvider;
    this.iCarAPIProvider = iCarAPIProvider;
  }

  @Override
  public PrivateSellerRemote get() {
    // Argument order matches newInstance's parameters: AppPref, then ICarAPI.
    return newInstance(appPrefProvider.get(), iCarAPIProvider.get());
  }

  public static PrivateSellerRemote_Factory create(Provider<AppPref> appPrefProvider,
      Provider<ICarAPI> iCarAPIProvider) {
    return new PrivateSellerRemote_Factory(appPrefProvider, iCarAPIProvider);
  }

  public static PrivateSellerRemote newInstance(AppPref appPref, ICarAPI iCarAPI) {
    return new PrivateSellerRemote(appPref, iCarAPI);
  }
}
