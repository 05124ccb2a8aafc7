/*
 * Creates a MaintenanceInterceptor for Dagger from a Context provider. Each get call reads the
 * provider and returns a new interceptor, while create and newInstance offer the same construction
 * as static calls.
 */
package velrerex.consumer.data.network.interceptor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaintenanceInterceptor_Factory implements Factory<MaintenanceInterceptor> {
  private final Provider<Context> contextProvider;

  public MaintenanceInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MaintenanceInterceptor get() {
    return newInstance(contextProvider.get());
  }

  public static MaintenanceInterceptor_Factory create(Provider<Context> contextProvider) {
    return new MaintenanceInterceptor_Factory(contextProvider);
  }

  public static MaintenanceInterceptor newInstance(Context context) {
    return new MaintenanceInterceptor(context);
  }
}
