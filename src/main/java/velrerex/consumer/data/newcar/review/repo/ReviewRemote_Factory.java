/*
 * Supplies ReviewRemote objects. get() asks the NewCarAPI provider for an API and wraps it through
 * newInstance, producing a new remote on each call.
 */
package velrerex.consumer.data.newcar.review.repo;

import dagger.internal.Factory;

import velrerex.consumer.data.network.api.NewCarAPI;

import javax.inject.Provider;

public final class ReviewRemote_Factory implements Factory<ReviewRemote> {
  private final Provider<NewCarAPI> newCarAPIProvider;

  public ReviewRemote_Factory(Provider<NewCarAPI> newCarAPIProvider) {
    this.newCarAPIProvider = newCarAPIProvider;
  }

  @Override
  public ReviewRemote get() {
    return newInstance(newCarAPIProvider.get());
  }

  /**
   * Static entry point that returns a fresh factory bound to the given provider.
   */
  public static ReviewRemote_Factory create(Provider<NewCarAPI> newCarAPIProvider) {
    return new ReviewRemote_Factory(newCarAPIProvider);
  }

  public static ReviewRemote newInstance(NewCarAPI newCarAPI) {
    return new ReviewRemote(newCarAPI);
  }
}
