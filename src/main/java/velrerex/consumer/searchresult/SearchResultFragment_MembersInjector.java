/*
 * Fills the injectable fields of a SearchResultFragment from four providers held since
 * construction. On each injectMembers call the base fragment injector receives the presenter,
 * analytics and trackers, and this class assigns the formatter. injectAppFormatter is static, so
 * that one field can also be set without an injector.
 */
package velrerex.consumer.searchresult;

import dagger.MembersInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseFragment_MembersInjector;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<SearchResultPresenter> presenterProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  private final Provider<AppFormatter> appFormatterProvider;

  public SearchResultFragment_MembersInjector(
      Provider<SearchResultPresenter> presenterProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<AppFormatter> appFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
    this.appFormatterProvider = appFormatterProvider;
  }

  /**
   * Returns what the constructor would, typed as MembersInjector.
   */
  public static MembersInjector<SearchResultFragment> create(
      Provider<SearchResultPresenter> presenterProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<AppFormatter> appFormatterProvider) {
    return new SearchResultFragment_MembersInjector(
        presenterProvider, analyticsProvider, trackersProvider, appFormatterProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    // Base members are set first, then the formatter; if any get() throws, the fields after it
    // stay unset.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectTrackers(instance, trackersProvider.get());
    injectAppFormatter(instance, appFormatterProvider.get());
  }

  /**
   * Direct field write with no check: a null instance throws NullPointerException, and a null
   * formatter is stored.
   */
  public static void injectAppFormatter(SearchResultFragment instance, AppFormatter appFormatter) {
    instance.appFormatter = appFormatter;
  }
}
