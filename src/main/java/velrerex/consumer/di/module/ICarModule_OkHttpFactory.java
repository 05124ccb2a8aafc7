/*
 * Turns a builder from its provider into a client through the module's okHttp method, and checks
 * that the result is non-null. This is the kind of plain client that the authenticator and AuthAPI
 * factories take.
 */
package velrerex.consumer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the plain OkHttp client from a builder taken from its provider on every get call, so
 * each client starts from a new builder.
 */
public final class ICarModule_OkHttpFactory implements Factory<OkHttpClient> {
  private final ICarModule module;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public ICarModule_OkHttpFactory(ICarModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The factory depends on a builder provider rather than on a builder, so each call can start
    // from a builder that nobody has changed yet.
    return okHttp(module, okHttpBuilderProvider.get());
  }

  public static ICarModule_OkHttpFactory create(ICarModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new ICarModule_OkHttpFactory(module, okHttpBuilderProvider);
  }

  public static OkHttpClient okHttp(ICarModule instance, OkHttpClient.Builder okHttpBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.okHttp(okHttpBuilder));
  }
}
