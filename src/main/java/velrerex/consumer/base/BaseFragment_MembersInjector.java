/*
 * Fills the presenter, AnalyticsHelper and TrackersHelper fields of a BaseFragment. The presenter
 * type T is the fragment's own type parameter, bounded by BasePresenter, so one injector class
 * serves any fragment subtype that has a matching Provider<T>. injectMembers resolves each
 * provider once per call and writes the values through the static setters, which other injectors
 * can also call directly.
 */
package velrerex.consumer.base;

import dagger.MembersInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends BasePresenter<?>> implements MembersInjector<BaseFragment<T>> {
  private final Provider<T> presenterProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  public BaseFragment_MembersInjector(Provider<T> presenterProvider,
      Provider<AnalyticsHelper> analyticsProvider, Provider<TrackersHelper> trackersProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
  }

  /**
   * The generic factory method lets the compiler infer T from the presenter provider passed in.
   */
  public static <T extends BasePresenter<?>> MembersInjector<BaseFragment<T>> create(
      Provider<T> presenterProvider, Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider) {
    return new BaseFragment_MembersInjector<T>(presenterProvider, analyticsProvider, trackersProvider);
  }

  /**
   * The presenter is set before the analytics and tracking helpers, and each value is a fresh get
   * from its provider.
   */
  @Override
  public void injectMembers(BaseFragment<T> instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTrackers(instance, trackersProvider.get());
  }

  public static <T extends BasePresenter<?>> void injectPresenter(BaseFragment<T> instance,
      T presenter) {
    instance.presenter = presenter;
  }

  public static <T extends BasePresenter<?>> void injectAnalytics(BaseFragment<T> instance,
      AnalyticsHelper analytics) {
    instance.analytics = analytics;
  }

  public static <T extends BasePresenter<?>> void injectTrackers(BaseFragment<T> instance,
      TrackersHelper trackers) {
    instance.trackers = trackers;
  }
}
