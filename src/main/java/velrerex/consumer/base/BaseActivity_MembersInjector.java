/*
 * Fills the injected fields of a BaseActivity: the dispatching Android injector, the
 * AnalyticsHelper and the TrackersHelper. Dagger obtains the injector through create and calls
 * injectMembers on an activity that already exists. injectMembers resolves each Provider once and
 * writes the result through the static setters. The setters assign the fields directly from this
 * package, and injectors for subclasses in other packages call these setters rather than writing
 * the fields themselves.
 */
package velrerex.consumer.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider) {
    return new BaseActivity_MembersInjector(androidInjectorProvider, analyticsProvider, trackersProvider);
  }

  /**
   * A fresh value is fetched from each provider per call, so injecting the same activity twice
   * replaces all three fields.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTrackers(instance, trackersProvider.get());
  }

  public static void injectAndroidInjector(BaseActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectAnalytics(BaseActivity instance, AnalyticsHelper analytics) {
    instance.analytics = analytics;
  }

  public static void injectTrackers(BaseActivity instance, TrackersHelper trackers) {
    instance.trackers = trackers;
  }
}
