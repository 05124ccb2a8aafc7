/*
 * Supplies NewsListPresenter by taking the list fragment and the news repository from their
 * providers in get() and passing them to NewsListModule.presenter through the static presenter
 * helper.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.news.repo.NewsRepository;
import velrerex.consumer.news.list.NewsListFragment;
import velrerex.consumer.news.list.NewsListPresenter;

import javax.inject.Provider;

public final class NewsListModule_PresenterFactory implements Factory<NewsListPresenter> {
  private final Provider<NewsListFragment> fmProvider;

  private final Provider<NewsRepository> repoProvider;

  public NewsListModule_PresenterFactory(Provider<NewsListFragment> fmProvider,
      Provider<NewsRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public NewsListPresenter get() {
    return presenter(fmProvider.get(), repoProvider.get());
  }

  /**
   * Equivalent to the public constructor; both only store the providers.
   */
  public static NewsListModule_PresenterFactory create(Provider<NewsListFragment> fmProvider,
      Provider<NewsRepository> repoProvider) {
    return new NewsListModule_PresenterFactory(fmProvider, repoProvider);
  }

  public static NewsListPresenter presenter(NewsListFragment fm, NewsRepository repo) {
    // A null from NewsListModule.presenter surfaces here as NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(NewsListModule.presenter(fm, repo));
  }
}
