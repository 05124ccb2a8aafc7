/*
 * Builds LoginPresenter for Dagger from four dependencies: the login fragment, a field validator,
 * app preferences and the auth repository. get() resolves each provider and hands the values to
 * the static presenter method, which calls LoginModule.presenter and rejects a null result. create
 * and the constructor are interchangeable ways to set up the factory.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.auth.repo.AuthRepository;
import velrerex.consumer.helper.FieldValidator;
import velrerex.consumer.loginsignup.login.LoginFragment;
import velrerex.consumer.loginsignup.login.LoginPresenter;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class LoginModule_PresenterFactory implements Factory<LoginPresenter> {
  private final Provider<LoginFragment> fmProvider;

  private final Provider<FieldValidator> validatorProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<AuthRepository> repoProvider;

  public LoginModule_PresenterFactory(Provider<LoginFragment> fmProvider,
      Provider<FieldValidator> validatorProvider, Provider<AppPref> appPrefProvider,
      Provider<AuthRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.validatorProvider = validatorProvider;
    this.appPrefProvider = appPrefProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call resolves all four providers afresh, in argument order, before
    // LoginModule.presenter runs.
    return presenter(fmProvider.get(), validatorProvider.get(), appPrefProvider.get(), repoProvider.get());
  }

  public static LoginModule_PresenterFactory create(Provider<LoginFragment> fmProvider,
      Provider<FieldValidator> validatorProvider, Provider<AppPref> appPrefProvider,
      Provider<AuthRepository> repoProvider) {
    return new LoginModule_PresenterFactory(fmProvider, validatorProvider, appPrefProvider, repoProvider);
  }

  public static LoginPresenter presenter(LoginFragment fm, FieldValidator validator, AppPref appPref,
      AuthRepository repo) {
    // A null from LoginModule.presenter becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(LoginModule.presenter(fm, validator, appPref, repo));
  }
}
