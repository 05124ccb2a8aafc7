/*
 * Supplies a TermsPresenter by reading a TermsFragment from its provider and passing it to
 * TermsModule.presenter through the static presenter helper.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.terms.TermsFragment;
import velrerex.consumer.terms.TermsPresenter;

import javax.inject.Provider;

public final class TermsModule_PresenterFactory implements Factory<TermsPresenter> {
  private final Provider<TermsFragment> fmProvider;

  public TermsModule_PresenterFactory(Provider<TermsFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public TermsPresenter get() {
    return presenter(fmProvider.get());
  }

  public static TermsModule_PresenterFactory create(Provider<TermsFragment> fmProvider) {
    return new TermsModule_PresenterFactory(fmProvider);
  }

  /**
   * A null result from TermsModule.presenter throws a NullPointerException instead of being
   * injected.
   */
  public static TermsPresenter presenter(TermsFragment fm) {
    return Preconditions.checkNotNullFromProvides(TermsModule.presenter(fm));
  }
}
