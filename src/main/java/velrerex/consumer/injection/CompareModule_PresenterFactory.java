/*
 * Exposes CompareModule.presenter as a Dagger Factory. The constructor or create() stores five
 * providers. Each get() resolves them left to right, from the fragment through the compare
 * repository, and passes the values to the static presenter method, which turns a null result into
 * an exception.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.compare.CompareFragment;
import velrerex.consumer.compare.ComparePresenter;
import velrerex.consumer.data.compare.repo.CompareRepository;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

/**
 * Supplies ComparePresenter from CompareModule.presenter, resolving its 5 inputs from their
 * providers on each get().
 */
public final class CompareModule_PresenterFactory implements Factory<ComparePresenter> {
  private final Provider<CompareFragment> fmProvider;

  private final Provider<AppFormatter> formatterProvider;

  private final Provider<AppPref> appPrefProvider;

  /**
   * This is kept apart from repoProvider: this one supplies the SearchRepository and the other the
   * CompareRepository, and get() passes them in that order.
   */
  private final Provider<SearchRepository> searchRepoProvider;

  private final Provider<CompareRepository> repoProvider;

  public CompareModule_PresenterFactory(
      Provider<CompareFragment> fmProvider, Provider<AppFormatter> formatterProvider,
      Provider<AppPref> appPrefProvider, Provider<SearchRepository> searchRepoProvider,
      Provider<CompareRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.formatterProvider = formatterProvider;
    this.appPrefProvider = appPrefProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * Nothing is cached, so every get() pulls all five providers again and reruns
   * CompareModule.presenter. A provider that throws stops the call before the presenter is built.
   */
  @Override
  public ComparePresenter get() {
    return presenter(fmProvider.get(), formatterProvider.get(), appPrefProvider.get(), searchRepoProvider.get(), repoProvider.get());
  }

  public static CompareModule_PresenterFactory create(
      Provider<CompareFragment> fmProvider, Provider<AppFormatter> formatterProvider,
      Provider<AppPref> appPrefProvider, Provider<SearchRepository> searchRepoProvider,
      Provider<CompareRepository> repoProvider) {
    return new CompareModule_PresenterFactory(fmProvider, formatterProvider, appPrefProvider, searchRepoProvider, repoProvider);
  }

  /**
   * This can be used with ready-made values, and checkNotNullFromProvides throws
   * NullPointerException if CompareModule.presenter returns null.
   */
  public static ComparePresenter presenter(
      CompareFragment fm, AppFormatter formatter, AppPref appPref, SearchRepository searchRepo,
      CompareRepository repo) {
    return Preconditions.checkNotNullFromProvides(CompareModule.presenter(fm, formatter, appPref, searchRepo, repo));
  }
}
