/*
 * Builds AuthenticateRepository from an AuthPref and an AuthRemote; get() resolves both providers
 * and passes them to the constructor through newInstance. AuthRemote_Factory in the same package
 * builds AuthRemote objects of the kind this factory needs.
 */
package velrerex.consumer.data.auth.repo;

import dagger.internal.Factory;

import velrerex.consumer.preference.AuthPref;

import javax.inject.Provider;

public final class AuthenticateRepository_Factory implements Factory<AuthenticateRepository> {
  private final Provider<AuthPref> authPrefProvider;

  private final Provider<AuthRemote> remoteProvider;

  public AuthenticateRepository_Factory(Provider<AuthPref> authPrefProvider,
      Provider<AuthRemote> remoteProvider) {
    this.authPrefProvider = authPrefProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public AuthenticateRepository get() {
    // A new AuthenticateRepository is built on every call; an exception from either provider
    // propagates before the constructor runs.
    return newInstance(authPrefProvider.get(), remoteProvider.get());
  }

  public static AuthenticateRepository_Factory create(Provider<AuthPref> authPrefProvider,
      Provider<AuthRemote> remoteProvider) {
    return new AuthenticateRepository_Factory(authPrefProvider, remoteProvider);
  }

  public static AuthenticateRepository newInstance(AuthPref authPref, AuthRemote remote) {
    return new AuthenticateRepository(authPref, remote);
  }
}
