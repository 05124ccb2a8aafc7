/*
 * Fills the injectable fields of a FilterFragment. On each injectMembers call it reads one value
 * from each of the four providers stored at construction. The base fragment injector sets the
 * presenter, analytics and trackers, and this class sets the formatter itself.
 */
package velrerex.consumer.search.filter;

import dagger.MembersInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseFragment_MembersInjector;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<FilterPresenter> presenterProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  private final Provider<AppFormatter> appFormatterProvider;

  /**
   * Providers are only stored; none is called until injectMembers runs.
   */
  public FilterFragment_MembersInjector(
      Provider<FilterPresenter> presenterProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<AppFormatter> appFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
    this.appFormatterProvider = appFormatterProvider;
  }

  public static MembersInjector<FilterFragment> create(
      Provider<FilterPresenter> presenterProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<AppFormatter> appFormatterProvider) {
    return new FilterFragment_MembersInjector(
        presenterProvider, analyticsProvider, trackersProvider, appFormatterProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    // The presenter comes from its provider on every call, so a fragment injected twice may
    // receive a different presenter unless the binding returns a shared one.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectTrackers(instance, trackersProvider.get());
    injectAppFormatter(instance, appFormatterProvider.get());
  }

  /**
   * Assigns the field directly with no check, so a null formatter is stored as is and a null
   * fragment throws NullPointerException.
   */
  public static void injectAppFormatter(FilterFragment instance, AppFormatter appFormatter) {
    instance.appFormatter = appFormatter;
  }
}
