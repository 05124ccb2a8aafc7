/*
 * Builds a SignUpPresenter for injection from a SignUpFragment, a FieldValidator, an AppPref and
 * an AuthRepository. get() reads each provider and forwards the four values to
 * SignUpModule.presenter through the static presenter helper, which turns a null result into a
 * NullPointerException. create wraps four providers, and presenter lets code that already holds
 * the values build a presenter without providers.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.auth.repo.AuthRepository;
import velrerex.consumer.helper.FieldValidator;
import velrerex.consumer.loginsignup.signup.SignUpFragment;
import velrerex.consumer.loginsignup.signup.SignUpPresenter;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class SignUpModule_PresenterFactory implements Factory<SignUpPresenter> {
  private final Provider<SignUpFragment> fmProvider;

  private final Provider<FieldValidator> validatorProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<AuthRepository> repoProvider;

  public SignUpModule_PresenterFactory(Provider<SignUpFragment> fmProvider,
      Provider<FieldValidator> validatorProvider, Provider<AppPref> appPrefProvider,
      Provider<AuthRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.validatorProvider = validatorProvider;
    this.appPrefProvider = appPrefProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public SignUpPresenter get() {
    // Every call reads all four providers again and calls the module method anew; this class
    // stores no presenter.
    return presenter(fmProvider.get(), validatorProvider.get(), appPrefProvider.get(), repoProvider.get());
  }

  public static SignUpModule_PresenterFactory create(Provider<SignUpFragment> fmProvider,
      Provider<FieldValidator> validatorProvider, Provider<AppPref> appPrefProvider,
      Provider<AuthRepository> repoProvider) {
    return new SignUpModule_PresenterFactory(fmProvider, validatorProvider, appPrefProvider, repoProvider);
  }

  /**
   * Parameter order mirrors SignUpModule.presenter.
   */
  public static SignUpPresenter presenter(SignUpFragment fm, FieldValidator validator,
      AppPref appPref, AuthRepository repo) {
    return Preconditions.checkNotNullFromProvides(SignUpModule.presenter(fm, validator, appPref, repo));
  }
}
