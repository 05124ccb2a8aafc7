/*
 * Creates NewsDetailsPresenter by resolving the details fragment and the news repository and
 * forwarding them, fragment first, to NewsDetailsModule.presenter, with a null result turned into
 * an error.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.news.repo.NewsRepository;
import velrerex.consumer.news.details.NewsDetailsFragment;
import velrerex.consumer.news.details.NewsDetailsPresenter;

import javax.inject.Provider;

public final class NewsDetailsModule_PresenterFactory implements Factory<NewsDetailsPresenter> {
  private final Provider<NewsDetailsFragment> fmProvider;

  private final Provider<NewsRepository> repoProvider;

  public NewsDetailsModule_PresenterFactory(Provider<NewsDetailsFragment> fmProvider,
      Provider<NewsRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public NewsDetailsPresenter get() {
    // Both providers are resolved anew on each call; this class caches no presenter.
    return presenter(fmProvider.get(), repoProvider.get());
  }

  public static NewsDetailsModule_PresenterFactory create(
      Provider<NewsDetailsFragment> fmProvider, Provider<NewsRepository> repoProvider) {
    return new NewsDetailsModule_PresenterFactory(fmProvider, repoProvider);
  }

  public static NewsDetailsPresenter presenter(NewsDetailsFragment fm, NewsRepository repo) {
    // checkNotNullFromProvides throws NullPointerException when NewsDetailsModule.presenter
    // returns null and otherwise returns the same object.
    return Preconditions.checkNotNullFromProvides(NewsDetailsModule.presenter(fm, repo));
  }
}
