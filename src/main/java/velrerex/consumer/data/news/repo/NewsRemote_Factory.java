/*
 * Supplies NewsRemote objects. get() fetches an ICarAPI from its provider at call time and passes
 * it to newInstance, so each call makes a new remote.
 */
package velrerex.consumer.data.news.repo;

import dagger.internal.Factory;

import velrerex.consumer.data.network.api.ICarAPI;

import javax.inject.Provider;

public final class NewsRemote_Factory implements Factory<NewsRemote> {
  private final Provider<ICarAPI> iCarAPIProvider;

  public NewsRemote_Factory(Provider<ICarAPI> iCarAPIProvider) {
    this.iCarAPIProvider = iCarAPIProvider;
  }

  @Override
  public NewsRemote get() {
    return newInstance(iCarAPIProvider.get());
  }

  public static NewsRemote_Factory create(Provider<ICarAPI> iCarAPIProvider) {
    return new NewsRemote_Factory(iCarAPIProvider);
  }

  public static NewsRemote newInstance(ICarAPI iCarAPI) {
    return new NewsRemote(iCarAPI);
  }
}
