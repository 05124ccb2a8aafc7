/*
 * Supplies AuthAPI from a plain client and the API configuration through RepoModule's static
 * authAPI method. Both providers are read on each get, and a null result throws in
 * checkNotNullFromProvides.
 */
package velrerex.consumer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.network.api.APIConfiguration;
import velrerex.consumer.data.network.api.AuthAPI;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the AuthAPI on the plain client (no ICar interceptor or authenticator) and the API
 * configuration, both taken from their providers on each get call.
 */
public final class RepoModule_AuthAPI$consumerFactory implements Factory<AuthAPI> {
  /**
   * Unlike the other API factories here, this one takes a finished client instead of a builder, so
   * nothing is added to the client for this API.
   */
  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<APIConfiguration> apiConfigProvider;

  public RepoModule_AuthAPI$consumerFactory(Provider<OkHttpClient> okHttpProvider,
      Provider<APIConfiguration> apiConfigProvider) {
    this.okHttpProvider = okHttpProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public AuthAPI get() {
    // Reading the client provider here means the client is only built when AuthAPI is first
    // requested.
    return authAPI$consumer(okHttpProvider.get(), apiConfigProvider.get());
  }

  public static RepoModule_AuthAPI$consumerFactory create(Provider<OkHttpClient> okHttpProvider,
      Provider<APIConfiguration> apiConfigProvider) {
    return new RepoModule_AuthAPI$consumerFactory(okHttpProvider, apiConfigProvider);
  }

  public static AuthAPI authAPI$consumer(OkHttpClient okHttp, APIConfiguration apiConfig) {
    return Preconditions.checkNotNullFromProvides(RepoModule.authAPI$consumer(okHttp, apiConfig));
  }
}
