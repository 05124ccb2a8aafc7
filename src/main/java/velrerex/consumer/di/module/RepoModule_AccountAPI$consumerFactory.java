/*
 * Supplies AccountAPI by passing a client builder, the ICar interceptor, the ICar authenticator
 * and the API configuration to RepoModule's static accountAPI method. No module instance is held
 * because that method is static. Each get reads all four providers again, and the result must be
 * non-null or the call throws.
 */
package velrerex.consumer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.network.api.APIConfiguration;
import velrerex.consumer.data.network.api.AccountAPI;
import velrerex.consumer.data.network.authenticator.ICarAuthenticator;
import velrerex.consumer.data.network.interceptor.ICarInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the AccountAPI from a client builder, the ICar interceptor and authenticator, and the API
 * configuration (its accountUrl), all taken from their providers on each get call.
 */
public final class RepoModule_AccountAPI$consumerFactory implements Factory<AccountAPI> {
  /**
   * A builder is taken rather than a built client, so the interceptor and authenticator can be
   * attached before the client is built.
   */
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<ICarInterceptor> iCarInterceptorProvider;

  private final Provider<ICarAuthenticator> iCarAuthenticatorProvider;

  private final Provider<APIConfiguration> apiConfigProvider;

  public RepoModule_AccountAPI$consumerFactory(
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
  public AccountAPI get() {
    // The providers are read in the order the helper's parameters expect; swapping them would
    // still compile only where the types differ.
    return accountAPI$consumer(okHttpBuilderProvider.get(), iCarInterceptorProvider.get(), iCarAuthenticatorProvider.get(), apiConfigProvider.get());
  }

  public static RepoModule_AccountAPI$consumerFactory create(
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<ICarInterceptor> iCarInterceptorProvider,
      Provider<ICarAuthenticator> iCarAuthenticatorProvider,
      Provider<APIConfiguration> apiConfigProvider) {
    return new RepoModule_AccountAPI$consumerFactory(okHttpBuilderProvider, iCarInterceptorProvider, iCarAuthenticatorProvider, apiConfigProvider);
  }

  public static AccountAPI accountAPI$consumer(OkHttpClient.Builder okHttpBuilder,
      ICarInterceptor iCarInterceptor, ICarAuthenticator iCarAuthenticator,
      APIConfiguration apiConfig) {
    // checkNotNullFromProvides throws if RepoModule returns null, so a missing API fails at
    // injection rather than at first use.
    return Preconditions.checkNotNullFromProvides(RepoModule.accountAPI$consumer(okHttpBuilder, iCarInterceptor, iCarAuthenticator, apiConfig));
  }
}
