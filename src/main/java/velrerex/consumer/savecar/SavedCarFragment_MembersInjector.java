/*
 * Fills the injectable fields of a SavedCarFragment from four providers kept since construction.
 * Each injectMembers call takes one value from every provider and passes the presenter, analytics
 * and trackers to the base fragment injector's static setters. It then assigns the formatter
 * through injectAppFormatter, which other code can also call on its own.
 */
package velrerex.consumer.savecar;

import dagger.MembersInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseFragment_MembersInjector;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

public final class SavedCarFragment_MembersInjector implements MembersInjector<SavedCarFragment> {
  private final Provider<SavedCarPresenter> presenterProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  private final Provider<AppFormatter> appFormatterProvider;

  public SavedCarFragment_MembersInjector(
      Provider<SavedCarPresenter> presenterProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<AppFormatter> appFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
    this.appFormatterProvider = appFormatterProvider;
  }

  /**
   * Same result as the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<SavedCarFragment> create(
      Provider<SavedCarPresenter> presenterProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<AppFormatter> appFormatterProvider) {
    return new SavedCarFragment_MembersInjector(
        presenterProvider, analyticsProvider, trackersProvider, appFormatterProvider);
  }

  @Override
  public void injectMembers(SavedCarFragment instance) {
    // get() runs once per provider per call, in this order; if one throws, the fields after it
    // stay unset.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectTrackers(instance, trackersProvider.get());
    injectAppFormatter(instance, appFormatterProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible in this package; no null check is
   * made.
   */
  public static void injectAppFormatter(SavedCarFragment instance, AppFormatter appFormatter) {
    instance.appFormatter = appFormatter;
  }
}
