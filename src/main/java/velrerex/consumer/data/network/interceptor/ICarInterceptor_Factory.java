/*
 * Creates an ICarInterceptor for Dagger from an AppPref provider. Each get call reads the provider
 * and returns a new interceptor; create and newInstance expose the same steps statically.
 */
package velrerex.consumer.data.network.interceptor;

import dagger.internal.Factory;

import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class ICarInterceptor_Factory implements Factory<ICarInterceptor> {
  private final Provider<AppPref> appPrefProvider;

  public ICarInterceptor_Factory(Provider<AppPref> appPrefProvider) {
    this.appPrefProvider = appPrefProvider;
  }

  @Override
  public ICarInterceptor get() {
    return newInstance(appPrefProvider.get());
  }

  public static ICarInterceptor_Factory create(Provider<AppPref> appPrefProvider) {
    return new ICarInterceptor_Factory(appPrefProvider);
  }

  public static ICarInterceptor newInstance(AppPref appPref) {
    return new ICarInterceptor(appPref);
  }
}
