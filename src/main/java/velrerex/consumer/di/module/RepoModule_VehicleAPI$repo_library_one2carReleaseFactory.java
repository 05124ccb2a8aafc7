/*
 * Builds a VehicleAPI from an OkHttpClient.Builder, an ICarInterceptor, an ICarAuthenticator and
 * an APIConfiguration. The four providers are kept unchanged from construction. Each get() call
 * takes one value from each provider and passes them through vehicleAPI$consumer to
 * RepoModule.vehicleAPI$consumer. A null return from the module becomes a NullPointerException,
 * and no result is cached between calls.
 */
package velrerex.consumer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.network.api.APIConfiguration;
import velrerex.consumer.data.network.api.VehicleAPI;
import velrerex.consumer.data.network.authenticator.ICarAuthenticator;
import velrerex.consumer.data.network.interceptor.ICarInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RepoModule_VehicleAPI$repo_library_one2carReleaseFactory implements Factory<VehicleAPI> {
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<ICarInterceptor> iCarInterceptorProvider;

  private final Provider<ICarAuthenticator> iCarAuthenticatorProvider;

  private final Provider<APIConfiguration> apiConfigProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public RepoModule_VehicleAPI$repo_library_one2carReleaseFactory(
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<ICarInterceptor> iCarInterceptorProvider,
      Provider<ICarAuthenticator> iCarAuthenticatorProvider,
      Provider<APIConfiguration> apiConfigProvider) {
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.iCarInterceptorProvider = iCarInterceptorProvider;
    this.iCarAuthenticatorProvider = iCarAuthenticatorProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public VehicleAPI get() {
    // Each call requests a fresh builder, interceptor, authenticator and configuration, in
    // argument order. A provider that throws ends the build before RepoModule is reached.
    return vehicleAPI$consumer(okHttpBuilderProvider.get(), iCarInterceptorProvider.get(), iCarAuthenticatorProvider.get(), apiConfigProvider.get());
  }

  public static RepoModule_VehicleAPI$repo_library_one2carReleaseFactory create(
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<ICarInterceptor> iCarInterceptorProvider,
      Provider<ICarAuthenticator> iCarAuthenticatorProvider,
      Provider<APIConfiguration> apiConfigProvider) {
    return new RepoModule_VehicleAPI$repo_library_one2carReleaseFactory(okHttpBuilderProvider, iCarInterceptorProvider, iCarAuthenticatorProvider, apiConfigProvider);
  }

  /**
   * Static entry point for callers that already hold all four dependencies and need no providers.
   */
  public static VehicleAPI vehicleAPI$consumer(OkHttpClient.Builder okHttpBuilder,
      ICarInterceptor iCarInterceptor, ICarAuthenticator iCarAuthenticator,
      APIConfiguration apiConfig) {
    return Preconditions.checkNotNullFromProvides(RepoModule.vehicleAPI$consumer(okHttpBuilder, iCarInterceptor, iCarAuthenticator, apiConfig));
  }
}
