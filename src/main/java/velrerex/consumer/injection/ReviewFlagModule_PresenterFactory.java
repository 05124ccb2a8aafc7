/*
 * Creates a ReviewFlagPresenter from the review-flag fragment and a ReviewRepository. get() reads
 * both providers and passes the values to ReviewFlagModule.presenter, whose result is checked for
 * null. create wires the providers, and presenter takes instances directly.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.cardetails.reviews.ReviewFlagFragment;
import velrerex.consumer.cardetails.reviews.ReviewFlagPresenter;
import velrerex.consumer.data.newcar.review.repo.ReviewRepository;

import javax.inject.Provider;

/**
 * Supplies ReviewFlagPresenter from ReviewFlagModule.presenter, resolving its 2 inputs from their
 * providers on each get().
 */
public final class ReviewFlagModule_PresenterFactory implements Factory<ReviewFlagPresenter> {
  /**
   * Held unread until get(), so the fragment need not exist when this factory is created.
   */
  private final Provider<ReviewFlagFragment> fmProvider;

  private final Provider<ReviewRepository> repoProvider;

  public ReviewFlagModule_PresenterFactory(
      Provider<ReviewFlagFragment> fmProvider, Provider<ReviewRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public ReviewFlagPresenter get() {
    // Both providers are read and the module method is called again on every invocation; nothing
    // is cached.
    return presenter(fmProvider.get(), repoProvider.get());
  }

  public static ReviewFlagModule_PresenterFactory create(
      Provider<ReviewFlagFragment> fmProvider, Provider<ReviewRepository> repoProvider) {
    return new ReviewFlagModule_PresenterFactory(fmProvider, repoProvider);
  }

  public static ReviewFlagPresenter presenter(ReviewFlagFragment fm, ReviewRepository repo) {
    // Throws NullPointerException when ReviewFlagModule.presenter returns null.
    return Preconditions.checkNotNullFromProvides(ReviewFlagModule.presenter(fm, repo));
  }
}
