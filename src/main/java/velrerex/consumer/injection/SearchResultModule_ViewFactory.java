/*
 * Supplies the SearchResultPresenter.View for a SearchResultFragment: get() takes the fragment
 * from its provider and passes it to SearchResultModule.view through the static view helper.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.searchresult.SearchResultFragment;
import velrerex.consumer.searchresult.SearchResultPresenter;

import javax.inject.Provider;

public final class SearchResultModule_ViewFactory implements Factory<SearchResultPresenter.View> {
  private final Provider<SearchResultFragment> fmProvider;

  public SearchResultModule_ViewFactory(Provider<SearchResultFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public SearchResultPresenter.View get() {
    return view(fmProvider.get());
  }

  public static SearchResultModule_ViewFactory create(Provider<SearchResultFragment> fmProvider) {
    return new SearchResultModule_ViewFactory(fmProvider);
  }

  /**
   * Throws a NullPointerException when SearchResultModule.view returns null, so a View obtained
   * here is never null.
   */
  public static SearchResultPresenter.View view(SearchResultFragment fm) {
    return Preconditions.checkNotNullFromProvides(SearchResultModule.view(fm));
  }
}
