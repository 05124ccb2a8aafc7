/*
 * Supplies a ListingGroup taken from a SearchResultFragment: get() fetches the fragment from its
 * provider and hands it to SearchResultModule.listingGroup through the static helper, which fails
 * with a NullPointerException if that method returns null.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.home.entity.ListingGroup;
import velrerex.consumer.searchresult.SearchResultFragment;

import javax.inject.Provider;

public final class SearchResultModule_ListingGroupFactory implements Factory<ListingGroup> {
  private final Provider<SearchResultFragment> fmProvider;

  public SearchResultModule_ListingGroupFactory(Provider<SearchResultFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public ListingGroup get() {
    // No caching: the fragment provider and the module method are consulted on every call.
    return listingGroup(fmProvider.get());
  }

  public static SearchResultModule_ListingGroupFactory create(
      Provider<SearchResultFragment> fmProvider) {
    return new SearchResultModule_ListingGroupFactory(fmProvider);
  }

  public static ListingGroup listingGroup(SearchResultFragment fm) {
    return Preconditions.checkNotNullFromProvides(SearchResultModule.listingGroup(fm));
  }
}
