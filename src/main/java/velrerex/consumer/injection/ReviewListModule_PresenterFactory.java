/*
 * Supplies a ReviewListPresenter built from the review-list fragment and a ReviewRepository. get()
 * takes both from their providers and calls ReviewListModule.presenter, which must not return
 * null. create builds the factory from providers, and presenter accepts ready instances.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.cardetails.reviews.ReviewListFragment;
import velrerex.consumer.cardetails.reviews.ReviewListPresenter;
import velrerex.consumer.data.newcar.review.repo.ReviewRepository;

import javax.inject.Provider;

/**
 * Supplies ReviewListPresenter from ReviewListModule.presenter, resolving its 2 inputs from their
 * providers on each get().
 */
public final class ReviewListModule_PresenterFactory implements Factory<ReviewListPresenter> {
  /**
   * The fragment is resolved only inside get(), never during construction.
   */
  private final Provider<ReviewListFragment> fmProvider;

  private final Provider<ReviewRepository> repoProvider;

  public ReviewListModule_PresenterFactory(
      Provider<ReviewListFragment> fmProvider, Provider<ReviewRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public ReviewListPresenter get() {
    // The fragment is read first, then the repository. The module method runs again on every call,
    // with no caching here.
    return presenter(fmProvider.get(), repoProvider.get());
  }

  public static ReviewListModule_PresenterFactory create(
      Provider<ReviewListFragment> fmProvider, Provider<ReviewRepository> repoProvider) {
    return new ReviewListModule_PresenterFactory(fmProvider, repoProvider);
  }

  public static ReviewListPresenter presenter(ReviewListFragment fm, ReviewRepository repo) {
    // Throws NullPointerException if ReviewListModule.presenter returns null.
    return Preconditions.checkNotNullFromProvides(ReviewListModule.presenter(fm, repo));
  }
}
