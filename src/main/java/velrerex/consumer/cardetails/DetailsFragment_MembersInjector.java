/*
 * Fills the dependency fields of a DetailsFragment from four Dagger providers held since
 * construction. injectMembers asks each provider for one value. It passes the presenter, analytics
 * and tracker values to the shared base-fragment injector, then sets the formatter through its own
 * static helper, so the base-class fields are set first.
 */
package velrerex.consumer.cardetails;

import dagger.MembersInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseFragment_MembersInjector;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  private final Provider<DetailsPresenter> presenterProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  private final Provider<AppFormatter> appFormatterProvider;

  /**
   * Providers are stored as given, and none is resolved until injectMembers runs.
   */
  public DetailsFragment_MembersInjector(Provider<DetailsPresenter> presenterProvider,
      Provider<AnalyticsHelper> analyticsProvider, Provider<TrackersHelper> trackersProvider,
      Provider<AppFormatter> appFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
    this.appFormatterProvider = appFormatterProvider;
  }

  public static MembersInjector<DetailsFragment> create(
      Provider<DetailsPresenter> presenterProvider, Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider, Provider<AppFormatter> appFormatterProvider) {
    return new DetailsFragment_MembersInjector(presenterProvider, analyticsProvider,
        trackersProvider, appFormatterProvider);
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    // get() is called again for every fragment injected; whether two fragments end up sharing an
    // object depends on the provider.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectTrackers(instance, trackersProvider.get());
    // If any earlier get() throws, this line is never reached and the fragment's appFormatter
    // stays unset.
    injectAppFormatter(instance, appFormatterProvider.get());
  }

  /**
   * Writes the field directly, so appFormatter must be visible from this package; a null instance
   * throws NullPointerException here, and a null formatter is stored without a check.
   */
  public static void injectAppFormatter(DetailsFragment instance, AppFormatter appFormatter) {
    instance.appFormatter = appFormatter;
  }
}
