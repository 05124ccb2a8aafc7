/*
 * Supplies a SingleReviewPresenter built by SingleReviewModule.presenter from a
 * SingleReviewFragment and a ReviewRepository, both read from providers on each get(). The static
 * helper checks the module's result and throws a NullPointerException when it is null.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.cardetails.reviews.SingleReviewFragment;
import velrerex.consumer.cardetails.reviews.SingleReviewPresenter;
import velrerex.consumer.data.newcar.review.repo.ReviewRepository;

import javax.inject.Provider;

public final class SingleReviewModule_PresenterFactory implements Factory<SingleReviewPresenter> {
  private final Provider<SingleReviewFragment> fmProvider;

  private final Provider<ReviewRepository> repoProvider;

  public SingleReviewModule_PresenterFactory(Provider<SingleReviewFragment> fmProvider,
      Provider<ReviewRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public SingleReviewPresenter get() {
    // Fragment first, repository second, as the module method expects; nothing is cached between
    // calls.
    return presenter(fmProvider.get(), repoProvider.get());
  }

  public static SingleReviewModule_PresenterFactory create(
      Provider<SingleReviewFragment> fmProvider, Provider<ReviewRepository> repoProvider) {
    return new SingleReviewModule_PresenterFactory(fmProvider, repoProvider);
  }

  /**
   * Callable directly when both values are already at hand.
   */
  public static SingleReviewPresenter presenter(SingleReviewFragment fm, ReviewRepository repo) {
    return Preconditions.checkNotNullFromProvides(SingleReviewModule.presenter(fm, repo));
  }
}
