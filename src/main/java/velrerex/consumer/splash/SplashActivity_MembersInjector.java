/*
 * Fills the injectable fields of a SplashActivity from four providers. The three fields its base
 * activity declares are set through the static helpers of BaseActivity_MembersInjector, and the
 * presenter field declared by SplashActivity is then assigned directly. Every injectMembers call
 * asks each provider again, so whether instances are shared across calls depends on how each
 * provider is bound.
 */
package velrerex.consumer.splash;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  private final Provider<SplashPresenter> myPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<SplashPresenter> myPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
    this.myPresenterProvider = myPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<SplashPresenter> myPresenterProvider) {
    return new SplashActivity_MembersInjector(androidInjectorProvider, analyticsProvider, trackersProvider, myPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Base-class fields are filled first and the subclass field last; each get() runs before its
    // assignment, so a provider that throws leaves the later fields unset.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseActivity_MembersInjector.injectTrackers(instance, trackersProvider.get());
    injectMyPresenter(instance, myPresenterProvider.get());
  }

  /**
   * Static so a caller that already holds a presenter can set just this one field; it writes the
   * field directly, so that field cannot be private.
   */
  public static void injectMyPresenter(SplashActivity instance, SplashPresenter myPresenter) {
    instance.myPresenter = myPresenter;
  }
}
