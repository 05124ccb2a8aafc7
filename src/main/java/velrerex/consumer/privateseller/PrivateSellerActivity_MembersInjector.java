/*
 * injectMembers takes one value from each of the four providers and writes it into a
 * PrivateSellerActivity that already exists. The three inherited fields are set through
 * BaseActivity_MembersInjector's static setters, and only myPresenter is assigned here. The base
 * fields are filled first, so by the time myPresenter is assigned the activity already has its
 * injector, analytics and trackers. create() and the constructor take the same four providers in
 * the same order.
 */
package velrerex.consumer.privateseller;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a PrivateSellerActivity: the three it inherits from the base activity, then its
 * own private seller presenter.
 */
public final class PrivateSellerActivity_MembersInjector implements MembersInjector<PrivateSellerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  private final Provider<PrivateSellerPresenter> myPresenterProvider;

  public PrivateSellerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<PrivateSellerPresenter> myPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
    this.myPresenterProvider = myPresenterProvider;
  }

  public static MembersInjector<PrivateSellerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider,
      Provider<TrackersHelper> trackersProvider,
      Provider<PrivateSellerPresenter> myPresenterProvider) {
    return new PrivateSellerActivity_MembersInjector(androidInjectorProvider, analyticsProvider, trackersProvider, myPresenterProvider);
  }

  @Override
  public void injectMembers(PrivateSellerActivity instance) {
    // Each provider is read once per call, so injecting the same activity twice assigns whatever
    // the providers return the second time.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseActivity_MembersInjector.injectTrackers(instance, trackersProvider.get());
    injectMyPresenter(instance, myPresenterProvider.get());
  }

  /**
   * The field is written directly, so myPresenter must stay visible to this package. The method is
   * static so it can be called without an injector instance.
   */
  public static void injectMyPresenter(PrivateSellerActivity instance, PrivateSellerPresenter myPresenter) {
    instance.myPresenter = myPresenter;
  }
}
