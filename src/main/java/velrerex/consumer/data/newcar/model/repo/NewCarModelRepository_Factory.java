/*
 * Builds NewCarModelRepository objects from two providers. create() or the constructor stores
 * them, and get() resolves both and passes the results to newInstance. No object is cached here,
 * so each get() call yields a separate repository.
 */
package velrerex.consumer.data.newcar.model.repo;

import dagger.internal.Factory;

import velrerex.consumer.data.network.api.APIConfiguration;

import javax.inject.Provider;

public final class NewCarModelRepository_Factory implements Factory<NewCarModelRepository> {
  private final Provider<APIConfiguration> configProvider;

  private final Provider<NewCarModelRemote> remoteProvider;

  public NewCarModelRepository_Factory(Provider<APIConfiguration> configProvider,
      Provider<NewCarModelRemote> remoteProvider) {
    this.configProvider = configProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public NewCarModelRepository get() {
    // Java evaluates arguments left to right, so the configuration provider is queried before the
    // remote provider. A failing config lookup therefore stops the remote from being built.
    return newInstance(configProvider.get(), remoteProvider.get());
  }

  public static NewCarModelRepository_Factory create(Provider<APIConfiguration> configProvider,
      Provider<NewCarModelRemote> remoteProvider) {
    return new NewCarModelRepository_Factory(configProvider, remoteProvider);
  }

  public static NewCarModelRepository newInstance(APIConfiguration config,
      NewCarModelRemote remote) {
    return new NewCarModelRepository(config, remote);
  }
}
