/*
 * Creates HeaderInterceptor instances for Dagger from an APIConfiguration provider and an AppPref
 * provider. Each get call reads both providers and builds a new interceptor, and create and
 * newInstance offer the same steps as static calls.
 */
package velrerex.consumer.data.network.interceptor;

import dagger.internal.Factory;

import velrerex.consumer.data.network.api.APIConfiguration;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<APIConfiguration> apiConfigProvider;

  private final Provider<AppPref> appPrefProvider;

  public HeaderInterceptor_Factory(Provider<APIConfiguration> apiConfigProvider,
      Provider<AppPref> appPrefProvider) {
    this.apiConfigProvider = apiConfigProvider;
    this.appPrefProvider = appPrefProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // The order of the providers, config first and then preferences, matches the constructor's
    // parameters.
    return newInstance(apiConfigProvider.get(), appPrefProvider.get());
  }

  public static HeaderInterceptor_Factory create(Provider<APIConfiguration> apiConfigProvider,
      Provider<AppPref> appPrefProvider) {
    return new HeaderInterceptor_Factory(apiConfigProvider, appPrefProvider);
  }

  public static HeaderInterceptor newInstance(APIConfiguration apiConfig, AppPref appPref) {
    return new HeaderInterceptor(apiConfig, appPref);
  }
}
