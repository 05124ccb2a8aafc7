/*
 * Provides NewsSearchResultPresenter for the search-result fragment: get() resolves that fragment
 * and the news repository, then the static presenter method calls NewsSearchResultModule.presenter
 * and checks the result for null. The same repository type also feeds the author, details and list
 * presenter factories.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.news.repo.NewsRepository;
import velrerex.consumer.news.search.result.NewsSearchResultFragment;
import velrerex.consumer.news.search.result.NewsSearchResultPresenter;

import javax.inject.Provider;

public final class NewsSearchResultModule_PresenterFactory implements Factory<NewsSearchResultPresenter> {
  private final Provider<NewsSearchResultFragment> fmProvider;

  private final Provider<NewsRepository> repoProvider;

  public NewsSearchResultModule_PresenterFactory(Provider<NewsSearchResultFragment> fmProvider,
      Provider<NewsRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public NewsSearchResultPresenter get() {
    // Resolution order is fragment, then repository, matching the module method's parameters.
    return presenter(fmProvider.get(), repoProvider.get());
  }

  public static NewsSearchResultModule_PresenterFactory create(
      Provider<NewsSearchResultFragment> fmProvider, Provider<NewsRepository> repoProvider) {
    return new NewsSearchResultModule_PresenterFactory(fmProvider, repoProvider);
  }

  public static NewsSearchResultPresenter presenter(NewsSearchResultFragment fm,
      NewsRepository repo) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NewsSearchResultModule.presenter(fm, repo));
  }
}
