/*
 * Builds a TimelineAPI from an OkHttpClient.Builder, a TimelineInterceptor and an
 * APIConfiguration. get() takes one fresh value from each of the three providers and passes them
 * to timelineAPI$consumer, which delegates to RepoModule.timelineAPI$consumer and rejects null.
 * Unlike the NewCarAPI and VehicleAPI factories, this one takes no authenticator, and it caches no
 * instance.
 */
package velrerex.consumer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.network.api.APIConfiguration;
import velrerex.consumer.data.network.api.TimelineAPI;
import velrerex.consumer.data.network.interceptor.TimelineInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RepoModule_TimelineAPI$repo_library_one2carReleaseFactory implements Factory<TimelineAPI> {
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<TimelineInterceptor> tlInterceptorProvider;

  private final Provider<APIConfiguration> apiConfigProvider;

  public RepoModule_TimelineAPI$repo_library_one2carReleaseFactory(
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<TimelineInterceptor> tlInterceptorProvider,
      Provider<APIConfiguration> apiConfigProvider) {
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.tlInterceptorProvider = tlInterceptorProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public TimelineAPI get() {
    return timelineAPI$consumer(okHttpBuilderProvider.get(), tlInterceptorProvider.get(), apiConfigProvider.get());
  }

  /**
   * Returns a new factory over the given providers on each call and never reuses an earlier
   * factory.
   */
  public static RepoModule_TimelineAPI$repo_library_one2carReleaseFactory create(
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<TimelineInterceptor> tlInterceptorProvider,
      Provider<APIConfiguration> apiConfigProvider) {
    return new RepoModule_TimelineAPI$repo_library_one2carReleaseFactory(okHttpBuilderProvider, tlInterceptorProvider, apiConfigProvider);
  }

  public static TimelineAPI timelineAPI$consumer(
      OkHttpClient.Builder okHttpBuilder, TimelineInterceptor tlInterceptor,
      APIConfiguration apiConfig) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepoModule.timelineAPI$consumer(okHttpBuilder, tlInterceptor, apiConfig));
  }
}
