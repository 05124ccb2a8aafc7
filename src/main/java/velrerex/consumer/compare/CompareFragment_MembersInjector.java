/*
 * Populates a CompareFragment's injected fields from four providers held since construction.
 * injectMembers resolves each provider once per call. It routes presenter, analytics and trackers
 * through the base-fragment injector, then sets appFormatter through a static helper that other
 * code can also call directly. The layout matches the details-fragment injector, with
 * ComparePresenter as the presenter type.
 */
package velrerex.consumer.compare;

import dagger.MembersInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseFragment_MembersInjector;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

public final class CompareFragment_MembersInjector implements MembersInjector<CompareFragment> {
  private final Provider<ComparePresenter> presenterProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  private final Provider<AppFormatter> appFormatterProvider;

  public CompareFragment_MembersInjector(Provider<ComparePresenter> presenterProvider,
      Provider<AnalyticsHelper> analyticsProvider, Provider<TrackersHelper> trackersProvider,
      Provider<AppFormatter> appFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
    this.appFormatterProvider = appFormatterProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without resolving
   * any of them.
   */
  public static MembersInjector<CompareFragment> create(
      Provider<ComparePresenter> presenterProvider, Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider, Provider<AppFormatter> appFormatterProvider) {
    return new CompareFragment_MembersInjector(presenterProvider, analyticsProvider,
        trackersProvider, appFormatterProvider);
  }

  @Override
  public void injectMembers(CompareFragment instance) {
    // Providers are queried in this order, presenter first and formatter last, so an exception
    // from one leaves the later fields unset.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectTrackers(instance, trackersProvider.get());
    injectAppFormatter(instance, appFormatterProvider.get());
  }

  /**
   * The direct field write needs appFormatter to be accessible from this package; passing null
   * stores null without a check.
   */
  public static void injectAppFormatter(CompareFragment instance, AppFormatter appFormatter) {
    instance.appFormatter = appFormatter;
  }
}
