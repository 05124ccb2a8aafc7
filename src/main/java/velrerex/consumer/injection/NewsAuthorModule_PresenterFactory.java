/*
 * Produces NewsAuthorPresenter for Dagger: get() resolves the author fragment and the news
 * repository and hands them to NewsAuthorModule.presenter through the static presenter method,
 * which rejects a null result.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.news.repo.NewsRepository;
import velrerex.consumer.news.author.NewsAuthorFragment;
import velrerex.consumer.news.author.NewsAuthorPresenter;

import javax.inject.Provider;

public final class NewsAuthorModule_PresenterFactory implements Factory<NewsAuthorPresenter> {
  private final Provider<NewsAuthorFragment> fmProvider;

  private final Provider<NewsRepository> repoProvider;

  /**
   * Holds the two providers unresolved; resolving waits until get().
   */
  public NewsAuthorModule_PresenterFactory(Provider<NewsAuthorFragment> fmProvider,
      Provider<NewsRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public NewsAuthorPresenter get() {
    return presenter(fmProvider.get(), repoProvider.get());
  }

  public static NewsAuthorModule_PresenterFactory create(Provider<NewsAuthorFragment> fmProvider,
      Provider<NewsRepository> repoProvider) {
    return new NewsAuthorModule_PresenterFactory(fmProvider, repoProvider);
  }

  public static NewsAuthorPresenter presenter(NewsAuthorFragment fm, NewsRepository repo) {
    // Callers that already hold both instances can call this directly; a null from the module
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NewsAuthorModule.presenter(fm, repo));
  }
}
