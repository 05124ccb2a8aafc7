/*
 * Builds MyFormatter objects from an Android Context supplied by a Dagger provider; get() resolves
 * the context and passes it to newInstance, which calls the constructor.
 */
package velrerex.consumer.country;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFormatter_Factory implements Factory<MyFormatter> {
  private final Provider<Context> contextProvider;

  public MyFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyFormatter get() {
    return newInstance(contextProvider.get());
  }

  public static MyFormatter_Factory create(Provider<Context> contextProvider) {
    return new MyFormatter_Factory(contextProvider);
  }

  public static MyFormatter newInstance(Context context) {
    return new MyFormatter(context);
  }
}
