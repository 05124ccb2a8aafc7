/*
 * Supplies TrackersHelper objects to Dagger: create wraps a Provider for the disposable container
 * and one for the tracking repository, and get resolves both and passes them to newInstance, which
 * calls the TrackersHelper constructor.
 */
package velrerex.consumer.analytics.trackers;

import dagger.internal.Factory;

import velrerex.consumer.data.tracking.repo.TrackingRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TrackersHelper_Factory implements Factory<TrackersHelper> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<TrackingRepository> repoProvider;

  public TrackersHelper_Factory(Provider<CompositeDisposable> disposablesProvider,
      Provider<TrackingRepository> repoProvider) {
    this.disposablesProvider = disposablesProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * Both providers are asked again on each call, so any sharing between TrackersHelper objects
   * follows the providers' scoping.
   */
  @Override
  public TrackersHelper get() {
    return newInstance(disposablesProvider.get(), repoProvider.get());
  }

  public static TrackersHelper_Factory create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<TrackingRepository> repoProvider) {
    return new TrackersHelper_Factory(disposablesProvider, repoProvider);
  }

  /**
   * Works with plain values and bypasses the providers.
   */
  public static TrackersHelper newInstance(CompositeDisposable disposables,
      TrackingRepository repo) {
    return new TrackersHelper(disposables, repo);
  }
}
