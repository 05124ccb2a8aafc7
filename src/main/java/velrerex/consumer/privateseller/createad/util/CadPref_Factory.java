/*
 * Dagger factory that builds a new CadPref around the provided Context each time get is called.
 */
package velrerex.consumer.privateseller.createad.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the ad draft preferences (CadPref) from the Context its provider hands out.
 */
public final class CadPref_Factory implements Factory<CadPref> {
  private final Provider<Context> contextProvider;

  public CadPref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CadPref get() {
    // Nothing is cached here; a fresh CadPref is built on every call, and any sharing depends on
    // the component's scope.
    return newInstance(contextProvider.get());
  }

  public static CadPref_Factory create(Provider<Context> contextProvider) {
    return new CadPref_Factory(contextProvider);
  }

  public static CadPref newInstance(Context context) {
    return new CadPref(context);
  }
}
