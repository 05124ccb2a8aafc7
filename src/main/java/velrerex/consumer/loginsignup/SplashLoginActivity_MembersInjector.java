/*
 * Fills the injectable fields of a SplashLoginActivity from four stored providers. The
 * constructor, or the static create method that wraps it, only keeps the providers and requests no
 * values. injectMembers calls get() on each provider once. It hands the first three values to
 * BaseActivity_MembersInjector for the inherited fields, then sets the presenter itself. The
 * static injectMyPresenter sets only the presenter field from a value the caller already holds.
 */
package velrerex.consumer.loginsignup;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashLoginActivity_MembersInjector implements MembersInjector<SplashLoginActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  private final Provider<SplashLoginPresenter> myPresenterProvider;

  public SplashLoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<SplashLoginPresenter> myPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
    this.myPresenterProvider = myPresenterProvider;
  }

  public static MembersInjector<SplashLoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<SplashLoginPresenter> myPresenterProvider) {
    return new SplashLoginActivity_MembersInjector(androidInjectorProvider, analyticsProvider, trackersProvider, myPresenterProvider);
  }

  /**
   * Each call asks every provider again, so whether the activity gets a shared or a new object
   * depends on how that provider is bound. If a get() throws, the fields assigned before it stay
   * set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(SplashLoginActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseActivity_MembersInjector.injectTrackers(instance, trackersProvider.get());
    injectMyPresenter(instance, myPresenterProvider.get());
  }

  /**
   * This is a plain field write, so myPresenter must be visible from this package, and a null
   * argument is stored as is.
   */
  public static void injectMyPresenter(SplashLoginActivity instance,
      SplashLoginPresenter myPresenter) {
    instance.myPresenter = myPresenter;
  }
}
