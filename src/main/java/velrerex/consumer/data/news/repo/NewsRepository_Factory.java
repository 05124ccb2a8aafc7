/*
 * Builds NewsRepository objects around a NewsRemote. get() resolves the provider on each call and
 * wraps the result via newInstance, keeping no instance of its own.
 */
package velrerex.consumer.data.news.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<NewsRemote> newsRemoteProvider;

  public NewsRepository_Factory(Provider<NewsRemote> newsRemoteProvider) {
    this.newsRemoteProvider = newsRemoteProvider;
  }

  @Override
  public NewsRepository get() {
    return newInstance(newsRemoteProvider.get());
  }

  public static NewsRepository_Factory create(Provider<NewsRemote> newsRemoteProvider) {
    return new NewsRepository_Factory(newsRemoteProvider);
  }

  public static NewsRepository newInstance(NewsRemote newsRemote) {
    return new NewsRepository(newsRemote);
  }
}
