/*
 * Produces SearchResultPresenter instances from six providers: a view, preferences, search,
 * compare and tracking repositories, and a listing group. get() draws one value from each provider
 * per call and hands them to newInstance, which runs the constructor. The factory therefore keeps
 * no presenter, and each get() returns a new one. create and the constructor are interchangeable
 * ways to build the factory.
 */
package velrerex.consumer.searchresult;

import dagger.internal.Factory;

import velrerex.consumer.data.compare.repo.CompareRepository;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.data.tracking.repo.TrackingRepository;
import velrerex.consumer.home.entity.ListingGroup;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {
  /**
   * Supplies the presenter's view, passed first to match the constructor's first parameter.
   */
  private final Provider<SearchResultPresenter.View> myViewProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<SearchRepository> searchRepoProvider;

  private final Provider<CompareRepository> compareRepoProvider;

  private final Provider<TrackingRepository> trackRepoProvider;

  /**
   * Read on every get(), so each presenter gets whatever listing group the provider yields at that
   * moment, not one fixed when the factory was built.
   */
  private final Provider<ListingGroup> listingGroupProvider;

  public SearchResultPresenter_Factory(Provider<SearchResultPresenter.View> myViewProvider,
      Provider<AppPref> appPrefProvider, Provider<SearchRepository> searchRepoProvider,
      Provider<CompareRepository> compareRepoProvider,
      Provider<TrackingRepository> trackRepoProvider,
      Provider<ListingGroup> listingGroupProvider) {
    this.myViewProvider = myViewProvider;
    this.appPrefProvider = appPrefProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.compareRepoProvider = compareRepoProvider;
    this.trackRepoProvider = trackRepoProvider;
    this.listingGroupProvider = listingGroupProvider;
  }

  @Override
  public SearchResultPresenter get() {
    // If any provider throws, creation stops before newInstance, so no presenter is built.
    return newInstance(myViewProvider.get(), appPrefProvider.get(), searchRepoProvider.get(),
        compareRepoProvider.get(), trackRepoProvider.get(), listingGroupProvider.get());
  }

  public static SearchResultPresenter_Factory create(
      Provider<SearchResultPresenter.View> myViewProvider, Provider<AppPref> appPrefProvider,
      Provider<SearchRepository> searchRepoProvider,
      Provider<CompareRepository> compareRepoProvider,
      Provider<TrackingRepository> trackRepoProvider,
      Provider<ListingGroup> listingGroupProvider) {
    return new SearchResultPresenter_Factory(myViewProvider, appPrefProvider, searchRepoProvider,
        compareRepoProvider, trackRepoProvider, listingGroupProvider);
  }

  /**
   * Static, so a presenter can be built from ready objects without providers; every call runs the
   * constructor once with arguments in parameter order.
   */
  public static SearchResultPresenter newInstance(SearchResultPresenter.View myView,
      AppPref appPref, SearchRepository searchRepo, CompareRepository compareRepo,
      TrackingRepository trackRepo, ListingGroup listingGroup) {
    return new SearchResultPresenter(myView, appPref, searchRepo, compareRepo, trackRepo,
        listingGroup);
  }
}
