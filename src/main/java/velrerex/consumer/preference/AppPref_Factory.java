/*
 * get() asks the provider for a Context on every call and builds a new AppPref from it through
 * newInstance. The factory keeps no instance, so each get() returns a fresh object. newInstance
 * can also be called directly when a Context is already at hand.
 */
package velrerex.consumer.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the preferences (AppPref) from the Context its provider hands out.
 */
public final class AppPref_Factory implements Factory<AppPref> {
  private final Provider<Context> contextProvider;

  public AppPref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPref get() {
    return newInstance(contextProvider.get());
  }

  public static AppPref_Factory create(Provider<Context> contextProvider) {
    return new AppPref_Factory(contextProvider);
  }

  public static AppPref newInstance(Context context) {
    return new AppPref(context);
  }
}
