/*
 * Sets a DeepLinkActivity's fields with Dagger. Each provider is stored at construction and asked
 * for a value only when injectMembers runs, once per activity instance. The base-class fields go
 * through BaseActivity_MembersInjector's static helpers, so every subclass injector reuses the
 * same field writes. The presenter is set last by a direct field write, which needs myPresenter to
 * be reachable from this package.
 */
package velrerex.consumer.deeplink;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a DeepLinkActivity: the three it inherits from the base activity, then its
 * own deep-link presenter.
 */
public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  private final Provider<DeepLinkPresenter> myPresenterProvider;

  public DeepLinkActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<DeepLinkPresenter> myPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
    this.myPresenterProvider = myPresenterProvider;
  }

  /**
   * A static entry point with the same arguments as the constructor, for the component to call.
   */
  public static MembersInjector<DeepLinkActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<DeepLinkPresenter> myPresenterProvider) {
    return new DeepLinkActivity_MembersInjector(androidInjectorProvider, analyticsProvider, trackersProvider, myPresenterProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // The inherited fields are filled before the subclass's own field, in the same order the base
    // injector uses.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseActivity_MembersInjector.injectTrackers(instance, trackersProvider.get());
    injectMyPresenter(instance, myPresenterProvider.get());
  }

  /**
   * Static so a component can set the presenter on its own; it writes the field directly, so
   * myPresenter must not be private.
   */
  public static void injectMyPresenter(DeepLinkActivity instance, DeepLinkPresenter myPresenter) {
    instance.myPresenter = myPresenter;
  }
}
