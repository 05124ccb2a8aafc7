/*
 * Produces a SearchSelectionPresenter for injection by reading a SearchSelectionFragment, an
 * AppFormatter and a SearchRepository from their providers and passing them, in that order, to
 * SearchSelectionModule.presenter. The static presenter helper serves callers that already hold
 * the three values, and the static create method serves callers that only hold providers.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.search.selection.SearchSelectionFragment;
import velrerex.consumer.search.selection.SearchSelectionPresenter;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

public final class SearchSelectionModule_PresenterFactory implements Factory<SearchSelectionPresenter> {
  private final Provider<SearchSelectionFragment> fmProvider;

  private final Provider<AppFormatter> formatterProvider;

  private final Provider<SearchRepository> repoProvider;

  public SearchSelectionModule_PresenterFactory(Provider<SearchSelectionFragment> fmProvider,
      Provider<AppFormatter> formatterProvider, Provider<SearchRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.formatterProvider = formatterProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public SearchSelectionPresenter get() {
    // Providers are read afresh on every call; the argument order must match the module method's
    // parameters.
    return presenter(fmProvider.get(), formatterProvider.get(), repoProvider.get());
  }

  public static SearchSelectionModule_PresenterFactory create(
      Provider<SearchSelectionFragment> fmProvider, Provider<AppFormatter> formatterProvider,
      Provider<SearchRepository> repoProvider) {
    return new SearchSelectionModule_PresenterFactory(fmProvider, formatterProvider, repoProvider);
  }

  /**
   * Rejects a null module result with a NullPointerException.
   */
  public static SearchSelectionPresenter presenter(SearchSelectionFragment fm,
      AppFormatter formatter, SearchRepository repo) {
    return Preconditions.checkNotNullFromProvides(SearchSelectionModule.presenter(fm, formatter, repo));
  }
}
