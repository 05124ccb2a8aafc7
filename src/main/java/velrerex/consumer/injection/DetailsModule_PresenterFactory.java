/*
 * Builds a DetailsPresenter by pulling one value from each of eight providers and passing them, in
 * a fixed order, to the module's provider method. The constructor and create() only store the
 * providers, and nothing is resolved until get() runs. get() and any direct caller both go through
 * the static presenter(), so the null check on the module's result applies on every path.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.cardetails.DetailsFragment;
import velrerex.consumer.cardetails.DetailsPresenter;
import velrerex.consumer.data.compare.repo.CompareRepository;
import velrerex.consumer.data.newcar.review.repo.ReviewRepository;
import velrerex.consumer.data.news.repo.NewsRepository;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.data.tracking.repo.TrackingRepository;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

/**
 * Supplies DetailsPresenter from DetailsModule.presenter, resolving its 8 inputs from their
 * providers on each get().
 */
public final class DetailsModule_PresenterFactory implements Factory<DetailsPresenter> {
  /**
   * Supplies the fragment passed as the first argument; this field and the seven below it follow
   * the parameter order of DetailsModule.presenter.
   */
  private final Provider<DetailsFragment> fmProvider;

  private final Provider<AppFormatter> formatterProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<SearchRepository> repoProvider;

  private final Provider<CompareRepository> compareRepoProvider;

  private final Provider<ReviewRepository> reviewRepoProvider;

  private final Provider<NewsRepository> newsRepoProvider;

  private final Provider<TrackingRepository> trackRepoProvider;

  public DetailsModule_PresenterFactory(
      Provider<DetailsFragment> fmProvider, Provider<AppFormatter> formatterProvider,
      Provider<AppPref> appPrefProvider, Provider<SearchRepository> repoProvider,
      Provider<CompareRepository> compareRepoProvider,
      Provider<ReviewRepository> reviewRepoProvider, Provider<NewsRepository> newsRepoProvider,
      Provider<TrackingRepository> trackRepoProvider) {
    this.fmProvider = fmProvider;
    this.formatterProvider = formatterProvider;
    this.appPrefProvider = appPrefProvider;
    this.repoProvider = repoProvider;
    this.compareRepoProvider = compareRepoProvider;
    this.reviewRepoProvider = reviewRepoProvider;
    this.newsRepoProvider = newsRepoProvider;
    this.trackRepoProvider = trackRepoProvider;
  }

  /**
   * Calls get() on all eight providers every time, so each call can yield a new presenter; whether
   * the inputs are shared instances depends on how each provider is bound.
   */
  @Override
  public DetailsPresenter get() {
    return presenter(fmProvider.get(), formatterProvider.get(), appPrefProvider.get(), repoProvider.get(), compareRepoProvider.get(), reviewRepoProvider.get(), newsRepoProvider.get(), trackRepoProvider.get());
  }

  /**
   * Equivalent to the constructor: it wraps the eight providers without resolving any of them, so
   * building the factory touches none of the bound objects.
   */
  public static DetailsModule_PresenterFactory create(
      Provider<DetailsFragment> fmProvider, Provider<AppFormatter> formatterProvider,
      Provider<AppPref> appPrefProvider, Provider<SearchRepository> repoProvider,
      Provider<CompareRepository> compareRepoProvider,
      Provider<ReviewRepository> reviewRepoProvider, Provider<NewsRepository> newsRepoProvider,
      Provider<TrackingRepository> trackRepoProvider) {
    return new DetailsModule_PresenterFactory(fmProvider, formatterProvider, appPrefProvider, repoProvider, compareRepoProvider, reviewRepoProvider, newsRepoProvider, trackRepoProvider);
  }

  public static DetailsPresenter presenter(
      DetailsFragment fm, AppFormatter formatter, AppPref appPref, SearchRepository repo,
      CompareRepository compareRepo, ReviewRepository reviewRepo, NewsRepository newsRepo,
      TrackingRepository trackRepo) {
    // checkNotNullFromProvides throws a NullPointerException if DetailsModule.presenter returns
    // null, so callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(DetailsModule.presenter(fm, formatter, appPref, repo, compareRepo, reviewRepo, newsRepo, trackRepo));
  }
}
