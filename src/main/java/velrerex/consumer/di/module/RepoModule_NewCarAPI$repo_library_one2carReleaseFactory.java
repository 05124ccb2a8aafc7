/*
 * Builds a NewCarAPI from four dependencies: an OkHttpClient.Builder, a NewCarInterceptor, a
 * NewCarAuthenticator and an APIConfiguration. get() resolves each provider again on every call
 * and hands the values to the static newCarAPI$consumer. That method delegates to
 * RepoModule.newCarAPI$consumer and refuses a null result. Nothing is cached here, so each get()
 * call runs the module method again.
 */
package velrerex.consumer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.network.api.APIConfiguration;
import velrerex.consumer.data.network.api.NewCarAPI;
import velrerex.consumer.data.network.authenticator.NewCarAuthenticator;
import velrerex.consumer.data.network.interceptor.NewCarInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RepoModule_NewCarAPI$repo_library_one2carReleaseFactory implements Factory<NewCarAPI> {
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<NewCarInterceptor> newCarInterceptorProvider;

  private final Provider<NewCarAuthenticator> newCarAuthenticatorProvider;

  private final Provider<APIConfiguration> apiConfigProvider;

  public RepoModule_NewCarAPI$repo_library_one2carReleaseFactory(
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<NewCarInterceptor> newCarInterceptorProvider,
      Provider<NewCarAuthenticator> newCarAuthenticatorProvider,
      Provider<APIConfiguration> apiConfigProvider) {
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.newCarInterceptorProvider = newCarInterceptorProvider;
    this.newCarAuthenticatorProvider = newCarAuthenticatorProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public NewCarAPI get() {
    // Java evaluates arguments left to right, so on every call the providers are queried in the
    // order builder, interceptor, authenticator, configuration, and a provider that throws stops
    // the later ones from being called.
    return newCarAPI$consumer(okHttpBuilderProvider.get(), newCarInterceptorProvider.get(), newCarAuthenticatorProvider.get(), apiConfigProvider.get());
  }

  public static RepoModule_NewCarAPI$repo_library_one2carReleaseFactory create(
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<NewCarInterceptor> newCarInterceptorProvider,
      Provider<NewCarAuthenticator> newCarAuthenticatorProvider,
      Provider<APIConfiguration> apiConfigProvider) {
    return new RepoModule_NewCarAPI$repo_library_one2carReleaseFactory(okHttpBuilderProvider, newCarInterceptorProvider, newCarAuthenticatorProvider, apiConfigProvider);
  }

  public static NewCarAPI newCarAPI$consumer(OkHttpClient.Builder okHttpBuilder,
      NewCarInterceptor newCarInterceptor, NewCarAuthenticator newCarAuthenticator,
      APIConfiguration apiConfig) {
    // Throws NullPointerException when the module method returns null, so a null NewCarAPI never
    // reaches the point where it is injected.
    return Preconditions.checkNotNullFromProvides(RepoModule.newCarAPI$consumer(okHttpBuilder, newCarInterceptor, newCarAuthenticator, apiConfig));
  }
}
