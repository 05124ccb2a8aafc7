/*
 * Supplies NewCarModelRemote objects on request. get() pulls a NewCarAPI from the held provider
 * and hands it to newInstance, so each call builds a new remote around whatever API the provider
 * returns then.
 */
package velrerex.consumer.data.newcar.model.repo;

import dagger.internal.Factory;

import velrerex.consumer.data.network.api.NewCarAPI;

import javax.inject.Provider;

public final class NewCarModelRemote_Factory implements Factory<NewCarModelRemote> {
  private final Provider<NewCarAPI> newCarAPIProvider;

  public NewCarModelRemote_Factory(Provider<NewCarAPI> newCarAPIProvider) {
    this.newCarAPIProvider = newCarAPIProvider;
  }

  @Override
  public NewCarModelRemote get() {
    return newInstance(newCarAPIProvider.get());
  }

  public static NewCarModelRemote_Factory create(Provider<NewCarAPI> newCarAPIProvider) {
    return new NewCarModelRemote_Factory(newCarAPIProvider);
  }

  /**
   * Plain constructor call with no provider lookup, for callers that already hold a NewCarAPI.
   */
  public static NewCarModelRemote newInstance(NewCarAPI newCarAPI) {
    return new NewCarModelRemote(newCarAPI);
  }
}
