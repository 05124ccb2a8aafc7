/*
 * Builds a SearchPresenter for injection from four providers: get() pulls a SearchFragment, an
 * AppFormatter, a SearchRepository and a PrivateSellerRepository, then passes them to
 * SearchModule.presenter through the static presenter helper. The static helper lets callers that
 * already hold the four values skip the providers, and it rejects a null result from the module
 * method.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.search.main.SearchFragment;
import velrerex.consumer.search.main.SearchPresenter;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

public final class SearchModule_PresenterFactory implements Factory<SearchPresenter> {
  private final Provider<SearchFragment> fmProvider;

  private final Provider<AppFormatter> formatterProvider;

  private final Provider<SearchRepository> repoProvider;

  private final Provider<PrivateSellerRepository> sellerRepoProvider;

  public SearchModule_PresenterFactory(Provider<SearchFragment> fmProvider,
      Provider<AppFormatter> formatterProvider, Provider<SearchRepository> repoProvider,
      Provider<PrivateSellerRepository> sellerRepoProvider) {
    this.fmProvider = fmProvider;
    this.formatterProvider = formatterProvider;
    this.repoProvider = repoProvider;
    this.sellerRepoProvider = sellerRepoProvider;
  }

  @Override
  public SearchPresenter get() {
    // Each call asks all four providers again and calls the module method anew; nothing is cached
    // here, so any reuse comes from the providers or the module method.
    return presenter(fmProvider.get(), formatterProvider.get(), repoProvider.get(), sellerRepoProvider.get());
  }

  public static SearchModule_PresenterFactory create(Provider<SearchFragment> fmProvider,
      Provider<AppFormatter> formatterProvider, Provider<SearchRepository> repoProvider,
      Provider<PrivateSellerRepository> sellerRepoProvider) {
    return new SearchModule_PresenterFactory(fmProvider, formatterProvider, repoProvider, sellerRepoProvider);
  }

  /**
   * Throws a NullPointerException if SearchModule.presenter returns null, so a presenter obtained
   * here is never null.
   */
  public static SearchPresenter presenter(SearchFragment fm, AppFormatter formatter,
      SearchRepository repo, PrivateSellerRepository sellerRepo) {
    return Preconditions.checkNotNullFromProvides(SearchModule.presenter(fm, formatter, repo, sellerRepo));
  }
}
