/*
 * Supplies OnboardingPresenter for the onboarding activity by resolving the activity and app
 * preferences in get() and passing them to OnboardingModule.presenter, whose result must be
 * non-null.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.onboarding.OnboardingActivity;
import velrerex.consumer.onboarding.OnboardingPresenter;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class OnboardingModule_PresenterFactory implements Factory<OnboardingPresenter> {
  private final Provider<OnboardingActivity> actProvider;

  private final Provider<AppPref> appPrefProvider;

  /**
   * Only stores the providers; neither is resolved until get().
   */
  public OnboardingModule_PresenterFactory(Provider<OnboardingActivity> actProvider,
      Provider<AppPref> appPrefProvider) {
    this.actProvider = actProvider;
    this.appPrefProvider = appPrefProvider;
  }

  @Override
  public OnboardingPresenter get() {
    return presenter(actProvider.get(), appPrefProvider.get());
  }

  public static OnboardingModule_PresenterFactory create(Provider<OnboardingActivity> actProvider,
      Provider<AppPref> appPrefProvider) {
    return new OnboardingModule_PresenterFactory(actProvider, appPrefProvider);
  }

  public static OnboardingPresenter presenter(OnboardingActivity act, AppPref appPref) {
    // Can be called without providers when both instances are at hand, and still throws
    // NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(OnboardingModule.presenter(act, appPref));
  }
}
