/*
 * Builds a SavedCarPresenter from five providers held since construction. get() pulls one value
 * from each provider in constructor order and passes them to newInstance. newInstance always calls
 * the constructor, so every get() yields a new presenter even when the providers hand back shared
 * objects. The static create and newInstance let callers build the factory or a presenter
 * directly.
 */
package velrerex.consumer.savecar;

import dagger.internal.Factory;

import velrerex.consumer.data.compare.repo.CompareRepository;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.entity.VehicleType;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class SavedCarPresenter_Factory implements Factory<SavedCarPresenter> {
  private final Provider<SavedCarPresenter.View> viewProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<SearchRepository> searchRepoProvider;

  private final Provider<VehicleType> vehicleTypeProvider;

  private final Provider<CompareRepository> compareRepoProvider;

  public SavedCarPresenter_Factory(
      Provider<SavedCarPresenter.View> viewProvider,
      Provider<AppPref> appPrefProvider,
      Provider<SearchRepository> searchRepoProvider,
      Provider<VehicleType> vehicleTypeProvider,
      Provider<CompareRepository> compareRepoProvider) {
    this.viewProvider = viewProvider;
    this.appPrefProvider = appPrefProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.vehicleTypeProvider = vehicleTypeProvider;
    this.compareRepoProvider = compareRepoProvider;
  }

  /**
   * Nothing is cached: two get() calls produce two presenters, though both may wrap the same view
   * or repositories if those providers return one instance.
   */
  @Override
  public SavedCarPresenter get() {
    return newInstance(
        viewProvider.get(),
        appPrefProvider.get(),
        searchRepoProvider.get(),
        vehicleTypeProvider.get(),
        compareRepoProvider.get());
  }

  public static SavedCarPresenter_Factory create(
      Provider<SavedCarPresenter.View> viewProvider,
      Provider<AppPref> appPrefProvider,
      Provider<SearchRepository> searchRepoProvider,
      Provider<VehicleType> vehicleTypeProvider,
      Provider<CompareRepository> compareRepoProvider) {
    return new SavedCarPresenter_Factory(
        viewProvider, appPrefProvider, searchRepoProvider, vehicleTypeProvider, compareRepoProvider);
  }

  /**
   * Arguments reach the constructor in parameter order (view, preferences, search repository,
   * vehicle type, compare repository), so this list must change along with the constructor.
   */
  public static SavedCarPresenter newInstance(
      SavedCarPresenter.View view,
      AppPref appPref,
      SearchRepository searchRepo,
      VehicleType vehicleType,
      CompareRepository compareRepo) {
    return new SavedCarPresenter(view, appPref, searchRepo, vehicleType, compareRepo);
  }
}
