/*
 * Supplies a SplashPresenter made by SplashModule.presenter from a SplashActivity and an AppPref,
 * each read from its provider whenever get() runs.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.preference.AppPref;
import velrerex.consumer.splash.SplashActivity;
import velrerex.consumer.splash.SplashPresenter;

import javax.inject.Provider;

public final class SplashModule_PresenterFactory implements Factory<SplashPresenter> {
  private final Provider<SplashActivity> actProvider;

  private final Provider<AppPref> appPrefProvider;

  public SplashModule_PresenterFactory(Provider<SplashActivity> actProvider,
      Provider<AppPref> appPrefProvider) {
    this.actProvider = actProvider;
    this.appPrefProvider = appPrefProvider;
  }

  @Override
  public SplashPresenter get() {
    // No caching here: two calls read both providers twice and call the module method twice.
    return presenter(actProvider.get(), appPrefProvider.get());
  }

  /**
   * create only wraps the two providers; nothing is read from them until get() runs.
   */
  public static SplashModule_PresenterFactory create(Provider<SplashActivity> actProvider,
      Provider<AppPref> appPrefProvider) {
    return new SplashModule_PresenterFactory(actProvider, appPrefProvider);
  }

  /**
   * A null from SplashModule.presenter becomes a NullPointerException.
   */
  public static SplashPresenter presenter(SplashActivity act, AppPref appPref) {
    return Preconditions.checkNotNullFromProvides(SplashModule.presenter(act, appPref));
  }
}
