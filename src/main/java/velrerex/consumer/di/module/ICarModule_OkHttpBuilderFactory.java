/*
 * Supplies an OkHttpClient.Builder by calling the module's okHttpBuilder with a context, the API
 * configuration and the header and maintenance interceptors. Nothing is cached here, so each get
 * asks the module again. When the module returns a new builder, whatever one caller adds to its
 * builder stays out of the builders other callers receive.
 */
package velrerex.consumer.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.network.api.APIConfiguration;
import velrerex.consumer.data.network.interceptor.HeaderInterceptor;
import velrerex.consumer.data.network.interceptor.MaintenanceInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Asks the ICarModule instance for a new OkHttp builder on every get call, with the context, API
 * configuration and the header and maintenance interceptors taken from their providers.
 */
public final class ICarModule_OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  /**
   * The module is held because okHttpBuilder is an instance method of ICarModule.
   */
  private final ICarModule module;

  private final Provider<Context> contextProvider;

  private final Provider<APIConfiguration> apiConfigProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;

  public ICarModule_OkHttpBuilderFactory(ICarModule module, Provider<Context> contextProvider,
      Provider<APIConfiguration> apiConfigProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.maintenanceInterceptorProvider = maintenanceInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // All four providers are read, in parameter order, before the module is called, so a provider
    // that throws stops the call before any builder is made.
    return okHttpBuilder(module, contextProvider.get(), apiConfigProvider.get(), headerInterceptorProvider.get(), maintenanceInterceptorProvider.get());
  }

  public static ICarModule_OkHttpBuilderFactory create(ICarModule module,
      Provider<Context> contextProvider, Provider<APIConfiguration> apiConfigProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    return new ICarModule_OkHttpBuilderFactory(module, contextProvider, apiConfigProvider, headerInterceptorProvider, maintenanceInterceptorProvider);
  }

  public static OkHttpClient.Builder okHttpBuilder(ICarModule instance, Context context,
      APIConfiguration apiConfig, HeaderInterceptor headerInterceptor,
      MaintenanceInterceptor maintenanceInterceptor) {
    // checkNotNullFromProvides throws if the module returns null, so callers can chain builder
    // calls without checking.
    return Preconditions.checkNotNullFromProvides(instance.okHttpBuilder(context, apiConfig, headerInterceptor, maintenanceInterceptor));
  }
}
