/*
 * Builds PrivateSellerRepository objects around a single PrivateSellerRemote provider. get()
 * resolves that provider when called and passes the remote to newInstance, producing a new
 * repository on each call.
 */
package velrerex.consumer.data.privateseller.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivateSellerRepository_Factory implements Factory<PrivateSellerRepository> {
  private final Provider<PrivateSellerRemote> privateRemoteProvider;

  public PrivateSellerRepository_Factory(Provider<PrivateSellerRemote> privateRemoteProvider) {
    this.privateRemoteProvider = privateRemoteProvider;
  }

  @Override
  public PrivateSellerRepository get() {
    return newInstance(privateRemoteProvider.get());
  }

  public static PrivateSellerRepository_Factory create(
      Provider<PrivateSellerRemote> privateRemoteProvider) {
    // Returns a new factory that holds the provider without calling it.
    return new PrivateSellerRepository_Factory(privateRemoteProvider);
  }

  public static PrivateSellerRepository newInstance(PrivateSellerRemote privateRemote) {
    return new PrivateSellerRepository(privateRemote);
  }
}
