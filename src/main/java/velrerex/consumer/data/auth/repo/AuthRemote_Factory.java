/*
 * Builds AuthRemote from an AuthAPI taken from a provider. get() resolves the API and constructs
 * through the static newInstance, which callers can also use directly with an AuthAPI they already
 * hold.
 */
package velrerex.consumer.data.auth.repo;

import dagger.internal.Factory;

import velrerex.consumer.data.network.api.AuthAPI;

import javax.inject.Provider;

public final class AuthRemote_Factory implements Factory<AuthRemote> {
  private final Provider<AuthAPI> authAPIProvider;

  public AuthRemote_Factory(Provider<AuthAPI> authAPIProvider) {
    this.authAPIProvider = authAPIProvider;
  }

  @Override
  public AuthRemote get() {
    return newInstance(authAPIProvider.get());
  }

  public static AuthRemote_Factory create(Provider<AuthAPI> authAPIProvider) {
    return new AuthRemote_Factory(authAPIProvider);
  }

  public static AuthRemote newInstance(AuthAPI authAPI) {
    return new AuthRemote(authAPI);
  }
}
