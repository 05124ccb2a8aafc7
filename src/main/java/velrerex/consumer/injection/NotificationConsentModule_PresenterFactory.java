/*
 * Builds NotificationConsentPresenter from the consent fragment and app preferences. The
 * constructor stores both providers and get() resolves them. The static presenter method forwards
 * the values to NotificationConsentModule.presenter and rejects a null result.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.preference.AppPref;
import velrerex.consumer.push.NotificationConsentFragment;
import velrerex.consumer.push.NotificationConsentPresenter;

import javax.inject.Provider;

public final class NotificationConsentModule_PresenterFactory implements Factory<NotificationConsentPresenter> {
  private final Provider<NotificationConsentFragment> fmProvider;

  private final Provider<AppPref> appPrefProvider;

  public NotificationConsentModule_PresenterFactory(Provider<NotificationConsentFragment> fmProvider,
      Provider<AppPref> appPrefProvider) {
    this.fmProvider = fmProvider;
    this.appPrefProvider = appPrefProvider;
  }

  @Override
  public NotificationConsentPresenter get() {
    // Every call resolves the fragment and preferences again, so repeated calls do not reuse
    // earlier instances from this class.
    return presenter(fmProvider.get(), appPrefProvider.get());
  }

  public static NotificationConsentModule_PresenterFactory create(
      Provider<NotificationConsentFragment> fmProvider, Provider<AppPref> appPrefProvider) {
    return new NotificationConsentModule_PresenterFactory(fmProvider, appPrefProvider);
  }

  public static NotificationConsentPresenter presenter(NotificationConsentFragment fm,
      AppPref appPref) {
    // NullPointerException is thrown here when the module method returns null.
    return Preconditions.checkNotNullFromProvides(NotificationConsentModule.presenter(fm, appPref));
  }
}
