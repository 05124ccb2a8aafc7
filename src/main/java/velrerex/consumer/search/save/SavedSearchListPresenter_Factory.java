/*
 * Creates a SavedSearchListPresenter from a view, preferences and a search repository supplied by
 * three providers. get() reads each provider once and calls newInstance, which constructs a new
 * presenter every time.
 */
package velrerex.consumer.search.save;

import dagger.internal.Factory;

import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class SavedSearchListPresenter_Factory implements Factory<SavedSearchListPresenter> {
  private final Provider<SavedSearchListPresenter.View> viewProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<SearchRepository> repoProvider;

  /**
   * Providers are only stored; none is called until get().
   */
  public SavedSearchListPresenter_Factory(Provider<SavedSearchListPresenter.View> viewProvider,
      Provider<AppPref> appPrefProvider, Provider<SearchRepository> repoProvider) {
    this.viewProvider = viewProvider;
    this.appPrefProvider = appPrefProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public SavedSearchListPresenter get() {
    // Provider order here must match the newInstance parameters: view, preferences, repository.
    return newInstance(viewProvider.get(), appPrefProvider.get(), repoProvider.get());
  }

  public static SavedSearchListPresenter_Factory create(
      Provider<SavedSearchListPresenter.View> viewProvider, Provider<AppPref> appPrefProvider,
      Provider<SearchRepository> repoProvider) {
    return new SavedSearchListPresenter_Factory(viewProvider, appPrefProvider, repoProvider);
  }

  /**
   * Callable without a factory, for example to pass ready-made objects straight to the
   * constructor.
   */
  public static SavedSearchListPresenter newInstance(SavedSearchListPresenter.View view,
      AppPref appPref, SearchRepository repo) {
    return new SavedSearchListPresenter(view, appPref, repo);
  }
}
