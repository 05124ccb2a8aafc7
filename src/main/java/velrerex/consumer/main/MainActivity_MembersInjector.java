/*
 * Populates a MainActivity with its dependencies taken from four providers held in final fields.
 * The providers are stored by the constructor or by create, and nothing is requested from them
 * until injectMembers runs. That method sets the android injector, analytics and trackers through
 * BaseActivity_MembersInjector, and then sets the MainPresenter through this type's own
 * injectMyPresenter.
 */
package velrerex.consumer.main;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  private final Provider<MainPresenter> myPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<MainPresenter> myPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
    this.myPresenterProvider = myPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<MainPresenter> myPresenterProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, analyticsProvider, trackersProvider, myPresenterProvider);
  }

  /**
   * One get() per provider per call, in a fixed order, with the presenter last. An exception from
   * any provider stops the sequence partway, so the activity can be left with only its base fields
   * filled.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseActivity_MembersInjector.injectTrackers(instance, trackersProvider.get());
    injectMyPresenter(instance, myPresenterProvider.get());
  }

  /**
   * Static and provider-free, so a caller holding a MainPresenter can assign it directly; null is
   * not rejected.
   */
  public static void injectMyPresenter(MainActivity instance, MainPresenter myPresenter) {
    instance.myPresenter = myPresenter;
  }
}
