/*
 * Builds AuthRepository from an AppPref and an AuthenticateRepository, both held as providers and
 * resolved only when get() is called. The static create and newInstance let callers build the
 * factory or the repository without calling a constructor.
 */
package velrerex.consumer.data.auth.repo;

import dagger.internal.Factory;

import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AppPref> appPrefProvider;

  private final Provider<AuthenticateRepository> repoProvider;

  public AuthRepository_Factory(Provider<AppPref> appPrefProvider,
      Provider<AuthenticateRepository> repoProvider) {
    this.appPrefProvider = appPrefProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public AuthRepository get() {
    // Providers are resolved in argument order, AppPref before AuthenticateRepository, and a new
    // repository is built on every call.
    return newInstance(appPrefProvider.get(), repoProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AppPref> appPrefProvider,
      Provider<AuthenticateRepository> repoProvider) {
    return new AuthRepository_Factory(appPrefProvider, repoProvider);
  }

  public static AuthRepository newInstance(AppPref appPref, AuthenticateRepository repo) {
    return new AuthRepository(appPref, repo);
  }
}
