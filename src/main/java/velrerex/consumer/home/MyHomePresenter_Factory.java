/*
 * Builds MyHomePresenter instances from seven providers: the view, AppPref, AppFormatter, and the
 * search, new-car model, profile and news repositories. get() asks each provider for a value and
 * hands all seven to newInstance, which passes them to the presenter constructor in the same
 * order. The factory holds only the providers, so every get() call yields a new presenter with
 * dependencies resolved again.
 */
package velrerex.consumer.home;

import dagger.internal.Factory;

import velrerex.consumer.data.newcar.model.repo.NewCarModelRepository;
import velrerex.consumer.data.news.repo.NewsRepository;
import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

public final class MyHomePresenter_Factory implements Factory<MyHomePresenter> {
  /**
   * The view comes through a provider like every other dependency, so the presenter gets whatever
   * View object the binding supplies at the moment get() runs.
   */
  private final Provider<MyHomePresenter.View> viewProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<AppFormatter> appFormatterProvider;

  private final Provider<SearchRepository> repoProvider;

  private final Provider<NewCarModelRepository> newCarRepoProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  private final Provider<NewsRepository> newsRepoProvider;

  public MyHomePresenter_Factory(Provider<MyHomePresenter.View> viewProvider,
      Provider<AppPref> appPrefProvider, Provider<AppFormatter> appFormatterProvider,
      Provider<SearchRepository> repoProvider, Provider<NewCarModelRepository> newCarRepoProvider,
      Provider<ProfileRepository> profileRepoProvider, Provider<NewsRepository> newsRepoProvider) {
    this.viewProvider = viewProvider;
    this.appPrefProvider = appPrefProvider;
    this.appFormatterProvider = appFormatterProvider;
    this.repoProvider = repoProvider;
    this.newCarRepoProvider = newCarRepoProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.newsRepoProvider = newsRepoProvider;
  }

  @Override
  public MyHomePresenter get() {
    // Arguments are evaluated left to right, so if one provider throws, the ones after it are
    // never queried and no presenter is created.
    return newInstance(viewProvider.get(), appPrefProvider.get(), appFormatterProvider.get(), repoProvider.get(), newCarRepoProvider.get(), profileRepoProvider.get(), newsRepoProvider.get());
  }

  public static MyHomePresenter_Factory create(Provider<MyHomePresenter.View> viewProvider,
      Provider<AppPref> appPrefProvider, Provider<AppFormatter> appFormatterProvider,
      Provider<SearchRepository> repoProvider, Provider<NewCarModelRepository> newCarRepoProvider,
      Provider<ProfileRepository> profileRepoProvider, Provider<NewsRepository> newsRepoProvider) {
    return new MyHomePresenter_Factory(viewProvider, appPrefProvider, appFormatterProvider, repoProvider, newCarRepoProvider, profileRepoProvider, newsRepoProvider);
  }

  /**
   * Bypasses the providers. Nothing here checks the arguments for null; they go straight to the
   * MyHomePresenter constructor.
   */
  public static MyHomePresenter newInstance(MyHomePresenter.View view, AppPref appPref,
      AppFormatter appFormatter, SearchRepository repo, NewCarModelRepository newCarRepo,
      ProfileRepository profileRepo, NewsRepository newsRepo) {
    return new MyHomePresenter(view, appPref, appFormatter, repo, newCarRepo, profileRepo, newsRepo);
  }
}
