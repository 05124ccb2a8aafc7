/*
 * get() resolves a Context from the provider at call time and passes it to newInstance, which
 * constructs a NewCarPref. The factory stores only the provider, so every call produces a new
 * NewCarPref. Code holding a Context can call newInstance directly.
 */
package velrerex.consumer.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the new-car service preferences (NewCarPref) from the Context its provider hands out.
 */
public final class NewCarPref_Factory implements Factory<NewCarPref> {
  private final Provider<Context> contextProvider;

  public NewCarPref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewCarPref get() {
    return newInstance(contextProvider.get());
  }

  public static NewCarPref_Factory create(Provider<Context> contextProvider) {
    return new NewCarPref_Factory(contextProvider);
  }

  public static NewCarPref newInstance(Context context) {
    return new NewCarPref(context);
  }
}
