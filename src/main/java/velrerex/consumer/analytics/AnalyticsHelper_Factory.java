/*
 * Supplies AnalyticsHelper objects to Dagger from five Provider fields. Graph code calls create
 * once to wrap the providers, and Dagger then calls get whenever an AnalyticsHelper is needed. get
 * resolves one value from each provider and hands them to newInstance, the only place here that
 * calls the AnalyticsHelper constructor.
 */
package velrerex.consumer.analytics;

import android.content.Context;

import dagger.internal.Factory;

import velrerex.consumer.data.lead.repo.LeadRepository;
import velrerex.consumer.data.tracking.repo.TrackingRepository;
import velrerex.consumer.preference.AppPref;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AnalyticsHelper_Factory implements Factory<AnalyticsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<LeadRepository> leadRepoProvider;

  private final Provider<TrackingRepository> trackRepoProvider;

  public AnalyticsHelper_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<AppPref> appPrefProvider,
      Provider<LeadRepository> leadRepoProvider, Provider<TrackingRepository> trackRepoProvider) {
    this.contextProvider = contextProvider;
    this.disposablesProvider = disposablesProvider;
    this.appPrefProvider = appPrefProvider;
    this.leadRepoProvider = leadRepoProvider;
    this.trackRepoProvider = trackRepoProvider;
  }

  /**
   * The providers are queried again on every call, so whether two AnalyticsHelper objects share a
   * context, disposable container or repository depends on how each Provider is scoped, not on
   * this method.
   */
  @Override
  public AnalyticsHelper get() {
    return newInstance(contextProvider.get(), disposablesProvider.get(), appPrefProvider.get(), leadRepoProvider.get(), trackRepoProvider.get());
  }

  /**
   * Nothing is resolved here; dependencies are fetched only when get runs.
   */
  public static AnalyticsHelper_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<AppPref> appPrefProvider,
      Provider<LeadRepository> leadRepoProvider, Provider<TrackingRepository> trackRepoProvider) {
    return new AnalyticsHelper_Factory(contextProvider, disposablesProvider, appPrefProvider, leadRepoProvider, trackRepoProvider);
  }

  /**
   * Takes already-resolved values, so it can build an AnalyticsHelper without any Provider; the
   * arguments pass through in the constructor's order.
   */
  public static AnalyticsHelper newInstance(Context context, CompositeDisposable disposables,
      AppPref appPref, LeadRepository leadRepo, TrackingRepository trackRepo) {
    return new AnalyticsHelper(context, disposables, appPref, leadRepo, trackRepo);
  }
}
