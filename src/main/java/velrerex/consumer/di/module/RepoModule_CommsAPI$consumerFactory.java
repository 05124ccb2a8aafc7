/*
 * Supplies CommsAPI by passing a client builder, the ICar interceptor, the ICar authenticator and
 * the API configuration to RepoModule's static commsAPI method. Because that method is static, no
 * module object is kept. Every get reads all four providers again, and the result must be non-null
 * or checkNotNullFromProvides throws.
 */
package velrerex.consumer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.network.api.APIConfiguration;
import velrerex.consumer.data.network.api.CommsAPI;
import velrerex.consumer.data.network.authenticator.ICarAuthenticator;
import velrerex.consumer.data.network.interceptor.ICarInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the CommsAPI from a client builder, the ICar interceptor and authenticator, and the API
 * configuration (its commsUrl), all taken from their providers on each get call.
 */
public final class RepoModule_CommsAPI$consumerFactory implements Factory<CommsAPI> {
  /**
   * A builder is taken instead of a built client so the interceptor and authenticator can be
   * attached before the client is built; sharing a builder that was already changed would carry
   * those changes over.
   */
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<ICarInterceptor> iCarInterceptorProvider;

  private final Provider<ICarAuthenticator> iCarAuthenticatorProvider;

  private final Provider<APIConfiguration> apiConfigProvider;

  public RepoModule_CommsAPI$consumerFactory(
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
  public CommsAPI get() {
    // Values are read in the helper's parameter order: builder, interceptor, authenticator,
    // config.
    return commsAPI$consumer(okHttpBuilderProvider.get(), iCarInterceptorProvider.get(), iCarAuthenticatorProvider.get(), apiConfigProvider.get());
  }

  public static RepoModule_CommsAPI$consumerFactory create(
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<ICarInterceptor> iCarInterceptorProvider,
      Provider<ICarAuthenticator> iCarAuthenticatorProvider,
      Provider<APIConfiguration> apiConfigProvider) {
    return new RepoModule_CommsAPI$consumerFactory(okHttpBuilderProvider, iCarInterceptorProvider, iCarAuthenticatorProvider, apiConfigProvider);
  }

  public static CommsAPI commsAPI$consumer(OkHttpClient.Builder okHttpBuilder,
      ICarInterceptor iCarInterceptor, ICarAuthenticator iCarAuthenticator,
      APIConfiguration apiConfig) {
    // Throws at injection if RepoModule returns null, rather than leaving a null API for callers
    // to hit later.
    return Preconditions.checkNotNullFromProvides(RepoModule.commsAPI$consumer(okHttpBuilder, iCarInterceptor, iCarAuthenticator, apiConfig));
  }
}
