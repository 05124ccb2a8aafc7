/*
 * Injects an OnboardingActivity using four providers stored at construction. injectMembers
 * requests the android injector, analytics and trackers, and writes them through
 * BaseActivity_MembersInjector into the inherited fields. It then requests the OnboardingPresenter
 * and sets it with injectMyPresenter. create builds the injector from the same four providers
 * without requesting any value.
 */
package velrerex.consumer.onboarding;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  private final Provider<OnboardingPresenter> myPresenterProvider;

  public OnboardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<OnboardingPresenter> myPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
    this.myPresenterProvider = myPresenterProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<OnboardingPresenter> myPresenterProvider) {
    return new OnboardingActivity_MembersInjector(androidInjectorProvider, analyticsProvider, trackersProvider, myPresenterProvider);
  }

  /**
   * Every call re-queries all four providers in the shown order. A provider that throws leaves
   * earlier fields set and later ones unset, so repeated injection may overwrite previous values.
   */
  @Override
  public void injectMembers(OnboardingActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseActivity_MembersInjector.injectTrackers(instance, trackersProvider.get());
    injectMyPresenter(instance, myPresenterProvider.get());
  }

  /**
   * Writes the presenter field directly, requiring package visibility of myPresenter; a null
   * presenter is stored without complaint.
   */
  public static void injectMyPresenter(OnboardingActivity instance,
      OnboardingPresenter myPresenter) {
    instance.myPresenter = myPresenter;
  }
}
