/*
 * Supplies NewsSearchPresenter objects from three stored providers: a view, the AppPref
 * preferences and a NewsRepository. get() pulls one value from each and hands them to newInstance,
 * which calls the presenter's constructor with them in the same order. create is a static
 * alternative to the constructor and also only stores the providers.
 */
package velrerex.consumer.news.search;

import dagger.internal.Factory;

import velrerex.consumer.data.news.repo.NewsRepository;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class NewsSearchPresenter_Factory implements Factory<NewsSearchPresenter> {
  private final Provider<NewsSearchPresenter.View> viewProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<NewsRepository> repoProvider;

  public NewsSearchPresenter_Factory(Provider<NewsSearchPresenter.View> viewProvider,
      Provider<AppPref> appPrefProvider, Provider<NewsRepository> repoProvider) {
    this.viewProvider = viewProvider;
    this.appPrefProvider = appPrefProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * Providers are queried in the order view, AppPref, repository. A throw from an earlier one
   * skips the later ones, and each successful call yields a separate presenter.
   */
  @Override
  public NewsSearchPresenter get() {
    return newInstance(viewProvider.get(), appPrefProvider.get(), repoProvider.get());
  }

  public static NewsSearchPresenter_Factory create(Provider<NewsSearchPresenter.View> viewProvider,
      Provider<AppPref> appPrefProvider, Provider<NewsRepository> repoProvider) {
    return new NewsSearchPresenter_Factory(viewProvider, appPrefProvider, repoProvider);
  }

  /**
   * The parameter order here (view, preferences, repository) differs from the field order in the
   * constructor above only in naming, not in position, so callers must pass preferences second.
   */
  public static NewsSearchPresenter newInstance(NewsSearchPresenter.View view, AppPref appPref,
      NewsRepository repo) {
    return new NewsSearchPresenter(view, appPref, repo);
  }
}
