/*
 * Supplies ICarAuthenticator instances for Dagger. get asks each of its three providers for a
 * Context, an AuthPref and an AuthAPI, then passes them in that order to the constructor. A fresh
 * authenticator is built on each call, while whether its dependencies are shared depends on the
 * providers.
 */
package velrerex.consumer.data.network.authenticator;

import android.content.Context;

import dagger.internal.Factory;

import velrerex.consumer.data.network.api.AuthAPI;
import velrerex.consumer.preference.AuthPref;

import javax.inject.Provider;

public final class ICarAuthenticator_Factory implements Factory<ICarAuthenticator> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthPref> authPrefProvider;

  private final Provider<AuthAPI> authAPIProvider;

  public ICarAuthenticator_Factory(Provider<Context> contextProvider,
      Provider<AuthPref> authPrefProvider, Provider<AuthAPI> authAPIProvider) {
    this.contextProvider = contextProvider;
    this.authPrefProvider = authPrefProvider;
    this.authAPIProvider = authAPIProvider;
  }

  @Override
  public ICarAuthenticator get() {
    // The arguments must keep the constructor's order of context, authPref, then authAPI;
    // newInstance serves callers who already hold these values.
    return newInstance(contextProvider.get(), authPrefProvider.get(), authAPIProvider.get());
  }

  public static ICarAuthenticator_Factory create(Provider<Context> contextProvider,
      Provider<AuthPref> authPrefProvider, Provider<AuthAPI> authAPIProvider) {
    return new ICarAuthenticator_Factory(contextProvider, authPrefProvider, authAPIProvider);
  }

  public static ICarAuthenticator newInstance(Context context, AuthPref authPref, AuthAPI authAPI) {
    return new ICarAuthenticator(context, authPref, authAPI);
  }
}
