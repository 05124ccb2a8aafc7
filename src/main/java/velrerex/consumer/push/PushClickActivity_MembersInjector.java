/*
 * Fills the injectable fields of a PushClickActivity from four providers kept since construction.
 * Each injectMembers call takes one value from every provider. It passes the first three to the
 * base activity injector's static setters, then writes the tracking repository through
 * injectTrackRepo. The providers are the only state, and every injection this object performs
 * shares them.
 */
package velrerex.consumer.push;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseActivity_MembersInjector;
import velrerex.consumer.data.tracking.repo.TrackingRepository;

import javax.inject.Provider;

public final class PushClickActivity_MembersInjector implements MembersInjector<PushClickActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  private final Provider<TrackingRepository> trackRepoProvider;

  public PushClickActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<TrackingRepository> trackRepoProvider) {
    // Providers are stored without a null check, so a null one only fails later, when
    // injectMembers calls get() on it.
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
    this.trackRepoProvider = trackRepoProvider;
  }

  public static MembersInjector<PushClickActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<TrackingRepository> trackRepoProvider) {
    return new PushClickActivity_MembersInjector(
        androidInjectorProvider, analyticsProvider, trackersProvider, trackRepoProvider);
  }

  @Override
  public void injectMembers(PushClickActivity instance) {
    // Each provider is asked once per call, so whether two activities share an instance depends on
    // that provider's binding, not on this class.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseActivity_MembersInjector.injectTrackers(instance, trackersProvider.get());
    injectTrackRepo(instance, trackRepoProvider.get());
  }

  /**
   * Static, so a value can be set without building an injector; it is written as given, null
   * included, and a null instance throws NullPointerException.
   */
  public static void injectTrackRepo(PushClickActivity instance, TrackingRepository trackRepo) {
    instance.trackRepo = trackRepo;
  }
}
