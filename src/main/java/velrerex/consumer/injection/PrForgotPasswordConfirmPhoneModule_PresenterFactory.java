/*
 * Produces a PrForgotPasswordConfirmPhonePresenter by taking the fragment from its provider and
 * passing it to the module method. A null result is rejected at once. create wires the provider,
 * and presenter lets a caller supply the fragment directly.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhoneFragment;
import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhonePresenter;

import javax.inject.Provider;

/**
 * Supplies PrForgotPasswordConfirmPhonePresenter from
 * PrForgotPasswordConfirmPhoneModule.presenter, given only its fragment.
 */
public final class PrForgotPasswordConfirmPhoneModule_PresenterFactory implements Factory<PrForgotPasswordConfirmPhonePresenter> {
  /**
   * The provider is only read inside get(), not when the factory is constructed.
   */
  private final Provider<PrForgotPasswordConfirmPhoneFragment> fmProvider;

  public PrForgotPasswordConfirmPhoneModule_PresenterFactory(
      Provider<PrForgotPasswordConfirmPhoneFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public PrForgotPasswordConfirmPhonePresenter get() {
    // Each call reads the provider again and calls the module method again; the presenter is not
    // cached.
    return presenter(fmProvider.get());
  }

  public static PrForgotPasswordConfirmPhoneModule_PresenterFactory create(
      Provider<PrForgotPasswordConfirmPhoneFragment> fmProvider) {
    return new PrForgotPasswordConfirmPhoneModule_PresenterFactory(fmProvider);
  }

  public static PrForgotPasswordConfirmPhonePresenter presenter(
      PrForgotPasswordConfirmPhoneFragment fm) {
    // Throws NullPointerException if PrForgotPasswordConfirmPhoneModule.presenter returns null.
    return Preconditions.checkNotNullFromProvides(PrForgotPasswordConfirmPhoneModule.presenter(fm));
  }
}
