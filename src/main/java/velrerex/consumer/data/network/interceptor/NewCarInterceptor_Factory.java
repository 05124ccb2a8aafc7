/*
 * Creates a NewCarInterceptor for Dagger from a NewCarPref provider. Each get call reads the
 * provider and returns a new interceptor; create and newInstance expose the same steps statically.
 */
package velrerex.consumer.data.network.interceptor;

import dagger.internal.Factory;

import velrerex.consumer.preference.NewCarPref;

import javax.inject.Provider;

public final class NewCarInterceptor_Factory implements Factory<NewCarInterceptor> {
  private final Provider<NewCarPref> prefProvider;

  public NewCarInterceptor_Factory(Provider<NewCarPref> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public NewCarInterceptor get() {
    return newInstance(prefProvider.get());
  }

  public static NewCarInterceptor_Factory create(Provider<NewCarPref> prefProvider) {
    return new NewCarInterceptor_Factory(prefProvider);
  }

  public static NewCarInterceptor newInstance(NewCarPref pref) {
    return new NewCarInterceptor(pref);
  }
}
