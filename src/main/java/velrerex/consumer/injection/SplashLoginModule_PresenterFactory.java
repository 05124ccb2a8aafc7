/*
 * Builds a SplashLoginPresenter for injection from a SplashLoginActivity, an AppPref and an
 * AuthRepository. get() draws one value from each provider and passes them to
 * SplashLoginModule.presenter through the static presenter helper, which throws a
 * NullPointerException if the module returns null. The first dependency here is an activity rather
 * than a fragment.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.auth.repo.AuthRepository;
import velrerex.consumer.loginsignup.SplashLoginActivity;
import velrerex.consumer.loginsignup.SplashLoginPresenter;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class SplashLoginModule_PresenterFactory implements Factory<SplashLoginPresenter> {
  private final Provider<SplashLoginActivity> actProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<AuthRepository> repoProvider;

  public SplashLoginModule_PresenterFactory(Provider<SplashLoginActivity> actProvider,
      Provider<AppPref> appPrefProvider, Provider<AuthRepository> repoProvider) {
    this.actProvider = actProvider;
    this.appPrefProvider = appPrefProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public SplashLoginPresenter get() {
    // Each call consults the three providers and the module method again; reuse of a presenter
    // depends on them, not on this class.
    return presenter(actProvider.get(), appPrefProvider.get(), repoProvider.get());
  }

  public static SplashLoginModule_PresenterFactory create(
      Provider<SplashLoginActivity> actProvider, Provider<AppPref> appPrefProvider,
      Provider<AuthRepository> repoProvider) {
    return new SplashLoginModule_PresenterFactory(actProvider, appPrefProvider, repoProvider);
  }

  public static SplashLoginPresenter presenter(SplashLoginActivity act, AppPref appPref,
      AuthRepository repo) {
    return Preconditions.checkNotNullFromProvides(SplashLoginModule.presenter(act, appPref, repo));
  }
}
