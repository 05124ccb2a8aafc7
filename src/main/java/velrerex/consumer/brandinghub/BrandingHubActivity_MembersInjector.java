/*
 * Injects a BrandingHubActivity with the three members it inherits from BaseActivity plus its
 * BrandingHubPresenter. The inherited fields are written through BaseActivity_MembersInjector's
 * static setters, which reuses the base logic instead of repeating it; only myPresenter is
 * assigned in this class. Dagger builds the injector with create and then calls injectMembers on
 * an existing activity.
 */
package velrerex.consumer.brandinghub;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class BrandingHubActivity_MembersInjector implements MembersInjector<BrandingHubActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  private final Provider<BrandingHubPresenter> myPresenterProvider;

  public BrandingHubActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider, Provider<TrackersHelper> trackersProvider,
      Provider<BrandingHubPresenter> myPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
    this.myPresenterProvider = myPresenterProvider;
  }

  public static MembersInjector<BrandingHubActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider, Provider<TrackersHelper> trackersProvider,
      Provider<BrandingHubPresenter> myPresenterProvider) {
    return new BrandingHubActivity_MembersInjector(androidInjectorProvider, analyticsProvider, trackersProvider, myPresenterProvider);
  }

  /**
   * Base members are set first, in the same order as BaseActivity_MembersInjector.injectMembers,
   * then the presenter. Each provider is queried once per call, so injecting again replaces all
   * four fields.
   */
  @Override
  public void injectMembers(BrandingHubActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseActivity_MembersInjector.injectTrackers(instance, trackersProvider.get());
    injectMyPresenter(instance, myPresenterProvider.get());
  }

  /**
   * Writes the field directly, so myPresenter must be visible from this package.
   */
  public static void injectMyPresenter(BrandingHubActivity instance,
      BrandingHubPresenter myPresenter) {
    instance.myPresenter = myPresenter;
  }
}
