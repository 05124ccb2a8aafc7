/*
 * Creates TimelineInterceptor instances for Dagger from an APIConfiguration provider and an
 * AppPref provider. Each get call reads both providers and builds a new interceptor, and create
 * and newInstance offer the same steps as static calls.
 */
package velrerex.consumer.data.network.interceptor;

import dagger.internal.Factory;

import velrerex.consumer.data.network.api.APIConfiguration;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class TimelineInterceptor_Factory implements Factory<TimelineInterceptor> {
  private final Provider<APIConfiguration> apiConfigProvider;

  private final Provider<AppPref> appPrefProvider;

  public TimelineInterceptor_Factory(Provider<APIConfiguration> apiConfigProvider,
      Provider<AppPref> appPrefProvider) {
    this.apiConfigProvider = apiConfigProvider;
    this.appPrefProvider = appPrefProvider;
  }

  @Override
  public TimelineInterceptor get() {
    // The provider order, config first and then preferences, must match the TimelineInterceptor
    // constructor's parameters.
    return newInstance(apiConfigProvider.get(), appPrefProvider.get());
  }

  public static TimelineInterceptor_Factory create(Provider<APIConfiguration> apiConfigProvider,
      Provider<AppPref> appPrefProvider) {
    return new TimelineInterceptor_Factory(apiConfigProvider, appPrefProvider);
  }

  public static TimelineInterceptor newInstance(APIConfiguration apiConfig, AppPref appPref) {
    return new TimelineInterceptor(apiConfig, appPref);
  }
}
