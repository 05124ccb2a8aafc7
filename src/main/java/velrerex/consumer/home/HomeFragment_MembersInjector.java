/*
 * Fills the injectable fields of a HomeFragment whose presenter type T extends HomePresenter.
 * injectMembers takes one value from each of four providers. It sets presenter, analytics and
 * trackers through the static setters of BaseFragment_MembersInjector, then sets appFormatter
 * directly. The fragment must already exist; nothing is constructed here, and each call fetches
 * fresh values from the providers.
 */
package velrerex.consumer.home;

import dagger.MembersInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseFragment_MembersInjector;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector<T extends HomePresenter> implements MembersInjector<HomeFragment<T>> {
  private final Provider<T> presenterProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  private final Provider<AppFormatter> appFormatterProvider;

  public HomeFragment_MembersInjector(Provider<T> presenterProvider,
      Provider<AnalyticsHelper> analyticsProvider, Provider<TrackersHelper> trackersProvider,
      Provider<AppFormatter> appFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
    this.appFormatterProvider = appFormatterProvider;
  }

  public static <T extends HomePresenter> MembersInjector<HomeFragment<T>> create(
      Provider<T> presenterProvider, Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider, Provider<AppFormatter> appFormatterProvider) {
    return new HomeFragment_MembersInjector<T>(presenterProvider, analyticsProvider, trackersProvider, appFormatterProvider);
  }

  @Override
  public void injectMembers(HomeFragment<T> instance) {
    // The base-class fields are set first, then the HomeFragment field. Each call overwrites
    // whatever values these fields held before.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectTrackers(instance, trackersProvider.get());
    injectAppFormatter(instance, appFormatterProvider.get());
  }

  /**
   * Writes the field directly, so appFormatter on HomeFragment must be visible in this package. It
   * can also be called alone when only the formatter needs replacing.
   */
  public static <T extends HomePresenter> void injectAppFormatter(HomeFragment<T> instance,
      AppFormatter appFormatter) {
    instance.appFormatter = appFormatter;
  }
}
