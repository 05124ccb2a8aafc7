/*
 * Gives Dagger a way to build a FilterPresenter from a fragment, a formatter and two repositories,
 * one for search and one for private sellers. get() resolves all four providers on each call and
 * passes their values through the static presenter(), which direct callers can use as well.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.search.filter.FilterFragment;
import velrerex.consumer.search.filter.FilterPresenter;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

/**
 * Supplies FilterPresenter from FilterModule.presenter, resolving its 4 inputs from their
 * providers on each get().
 */
public final class FilterModule_PresenterFactory implements Factory<FilterPresenter> {
  private final Provider<FilterFragment> fmProvider;

  private final Provider<AppFormatter> formatterProvider;

  private final Provider<SearchRepository> searchRepoProvider;

  /**
   * Last argument to FilterModule.presenter; the constructor, create() and presenter() all keep
   * this same four-argument order.
   */
  private final Provider<PrivateSellerRepository> sellerRepoProvider;

  public FilterModule_PresenterFactory(
      Provider<FilterFragment> fmProvider, Provider<AppFormatter> formatterProvider,
      Provider<SearchRepository> searchRepoProvider,
      Provider<PrivateSellerRepository> sellerRepoProvider) {
    this.fmProvider = fmProvider;
    this.formatterProvider = formatterProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.sellerRepoProvider = sellerRepoProvider;
  }

  @Override
  public FilterPresenter get() {
    // Each get() calls every provider again; this factory caches no value between calls, so any
    // reuse of an input comes from how its provider is bound.
    return presenter(fmProvider.get(), formatterProvider.get(), searchRepoProvider.get(), sellerRepoProvider.get());
  }

  public static FilterModule_PresenterFactory create(
      Provider<FilterFragment> fmProvider, Provider<AppFormatter> formatterProvider,
      Provider<SearchRepository> searchRepoProvider,
      Provider<PrivateSellerRepository> sellerRepoProvider) {
    return new FilterModule_PresenterFactory(fmProvider, formatterProvider, searchRepoProvider, sellerRepoProvider);
  }

  public static FilterPresenter presenter(
      FilterFragment fm, AppFormatter formatter, SearchRepository searchRepo,
      PrivateSellerRepository sellerRepo) {
    // checkNotNullFromProvides turns a null from FilterModule.presenter into a
    // NullPointerException, so no null presenter leaves this method.
    return Preconditions.checkNotNullFromProvides(FilterModule.presenter(fm, formatter, searchRepo, sellerRepo));
  }
}
