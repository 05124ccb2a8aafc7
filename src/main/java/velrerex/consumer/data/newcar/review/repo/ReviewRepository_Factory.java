/*
 * Builds ReviewRepository objects from three providers: API configuration, NewCarPref preferences
 * and a ReviewRemote. get() resolves all three at call time and forwards them to newInstance,
 * which calls the repository constructor. Nothing is stored apart from the providers.
 */
package velrerex.consumer.data.newcar.review.repo;

import dagger.internal.Factory;

import velrerex.consumer.data.network.api.APIConfiguration;
import velrerex.consumer.preference.NewCarPref;

import javax.inject.Provider;

public final class ReviewRepository_Factory implements Factory<ReviewRepository> {
  private final Provider<APIConfiguration> configProvider;

  private final Provider<NewCarPref> prefProvider;

  private final Provider<ReviewRemote> remoteProvider;

  public ReviewRepository_Factory(Provider<APIConfiguration> configProvider,
      Provider<NewCarPref> prefProvider, Provider<ReviewRemote> remoteProvider) {
    this.configProvider = configProvider;
    this.prefProvider = prefProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ReviewRepository get() {
    // Providers are queried in argument order (config, pref, remote), and a fresh repository
    // results from each call.
    return newInstance(configProvider.get(), prefProvider.get(), remoteProvider.get());
  }

  public static ReviewRepository_Factory create(Provider<APIConfiguration> configProvider,
      Provider<NewCarPref> prefProvider, Provider<ReviewRemote> remoteProvider) {
    return new ReviewRepository_Factory(configProvider, prefProvider, remoteProvider);
  }

  /**
   * Parameter order here fixes the constructor call. Reordering the three arguments would need the
   * constructor changed to match.
   */
  public static ReviewRepository newInstance(APIConfiguration config, NewCarPref pref,
      ReviewRemote remote) {
    return new ReviewRepository(config, pref, remote);
  }
}
