/*
 * Each get() takes a Context from the provider and constructs a new AuthPref through newInstance.
 * Nothing is cached in this class, so two calls yield two separate AuthPref objects. The static
 * newInstance also works without a provider.
 */
package velrerex.consumer.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the login session preferences (AuthPref) from the Context its provider hands out.
 */
public final class AuthPref_Factory implements Factory<AuthPref> {
  private final Provider<Context> contextProvider;

  public AuthPref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthPref get() {
    return newInstance(contextProvider.get());
  }

  public static AuthPref_Factory create(Provider<Context> contextProvider) {
    return new AuthPref_Factory(contextProvider);
  }

  public static AuthPref newInstance(Context context) {
    return new AuthPref(context);
  }
}
