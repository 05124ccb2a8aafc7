/*
 * Fills an EnquiryVehicleFragment's injectable fields from four providers. The presenter,
 * analytics and trackers are inherited fields written through BaseFragment_MembersInjector. Only
 * the AppPref field belongs to this type, and injectAppPref sets it. The constructor and create
 * just store the providers, and values are requested only when injectMembers runs.
 */
package velrerex.consumer.message;

import dagger.MembersInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseFragment_MembersInjector;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class EnquiryVehicleFragment_MembersInjector implements MembersInjector<EnquiryVehicleFragment> {
  private final Provider<EnquiryVehiclePresenter> presenterProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  private final Provider<AppPref> appPrefProvider;

  public EnquiryVehicleFragment_MembersInjector(Provider<EnquiryVehiclePresenter> presenterProvider,
      Provider<AnalyticsHelper> analyticsProvider, Provider<TrackersHelper> trackersProvider,
      Provider<AppPref> appPrefProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
    this.appPrefProvider = appPrefProvider;
  }

  public static MembersInjector<EnquiryVehicleFragment> create(
      Provider<EnquiryVehiclePresenter> presenterProvider,
      Provider<AnalyticsHelper> analyticsProvider, Provider<TrackersHelper> trackersProvider,
      Provider<AppPref> appPrefProvider) {
    return new EnquiryVehicleFragment_MembersInjector(presenterProvider, analyticsProvider, trackersProvider, appPrefProvider);
  }

  /**
   * Requests presenter, analytics, trackers and preferences in that order, one get() each per
   * call. A failing get() leaves the fields before it assigned and the rest untouched.
   */
  @Override
  public void injectMembers(EnquiryVehicleFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectTrackers(instance, trackersProvider.get());
    injectAppPref(instance, appPrefProvider.get());
  }

  /**
   * Direct assignment with no null check, so appPref must be reachable from this package.
   */
  public static void injectAppPref(EnquiryVehicleFragment instance, AppPref appPref) {
    instance.appPref = appPref;
  }
}
