/*
 * Supplies NewsHomePresenter objects built from a view and a NewsRepository, each taken from its
 * own stored provider. get() requests the view first and then the repository. newInstance passes
 * them on in that order to the presenter's constructor, and create wraps the factory's
 * constructor.
 */
package velrerex.consumer.news.list;

import dagger.internal.Factory;

import velrerex.consumer.data.news.repo.NewsRepository;

import javax.inject.Provider;

public final class NewsHomePresenter_Factory implements Factory<NewsHomePresenter> {
  private final Provider<NewsHomePresenter.View> viewProvider;

  private final Provider<NewsRepository> repoProvider;

  public NewsHomePresenter_Factory(Provider<NewsHomePresenter.View> viewProvider,
      Provider<NewsRepository> repoProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * A new presenter is made on every call. The view provider is asked before the repository
   * provider, so if the view's get() throws, the repository is never requested.
   */
  @Override
  public NewsHomePresenter get() {
    return newInstance(viewProvider.get(), repoProvider.get());
  }

  public static NewsHomePresenter_Factory create(Provider<NewsHomePresenter.View> viewProvider,
      Provider<NewsRepository> repoProvider) {
    return new NewsHomePresenter_Factory(viewProvider, repoProvider);
  }

  /**
   * Argument order matches the presenter's constructor: view first, repository second.
   */
  public static NewsHomePresenter newInstance(NewsHomePresenter.View view,
      NewsRepository repo) {
    return new NewsHomePresenter(view, repo);
  }
}
