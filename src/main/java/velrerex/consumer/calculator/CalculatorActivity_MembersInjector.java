/*
 * Injects a CalculatorActivity with the three members it inherits from BaseActivity plus an
 * AppPref. The inherited fields go through BaseActivity_MembersInjector's static setters rather
 * than being assigned here, so the base injection steps stay in one place; only appPref is written
 * by this class. Dagger builds the injector with create and then calls injectMembers on an
 * activity that already exists.
 */
package velrerex.consumer.calculator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseActivity_MembersInjector;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class CalculatorActivity_MembersInjector implements MembersInjector<CalculatorActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<TrackersHelper> trackersProvider;

  private final Provider<AppPref> appPrefProvider;

  public CalculatorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider, Provider<TrackersHelper> trackersProvider,
      Provider<AppPref> appPrefProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackersProvider = trackersProvider;
    this.appPrefProvider = appPrefProvider;
  }

  public static MembersInjector<CalculatorActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsHelper> analyticsProvider, Provider<TrackersHelper> trackersProvider,
      Provider<AppPref> appPrefProvider) {
    return new CalculatorActivity_MembersInjector(androidInjectorProvider, analyticsProvider, trackersProvider, appPrefProvider);
  }

  /**
   * Base members come first, in the same order the base injector uses, and the preference object
   * is set last. Each provider gives one value per call, so a second injection overwrites all four
   * fields.
   */
  @Override
  public void injectMembers(CalculatorActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseActivity_MembersInjector.injectTrackers(instance, trackersProvider.get());
    injectAppPref(instance, appPrefProvider.get());
  }

  /**
   * Assigns the field directly, so appPref must be reachable from this package; callers holding an
   * AppPref can use this without any Provider.
   */
  public static void injectAppPref(CalculatorActivity instance, AppPref appPref) {
    instance.appPref = appPref;
  }
}
