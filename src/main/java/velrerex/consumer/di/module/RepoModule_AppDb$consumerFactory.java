/*
 * Supplies the AppDatabase by passing the injected Context to RepoModule's static appDb method.
 * The result is checked non-null, and any reuse of the database depends on how the component binds
 * this factory.
 */
package velrerex.consumer.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.database.AppDatabase;

import javax.inject.Provider;

/**
 * Opens the AppDatabase through RepoModule with the Context its provider hands out; every get
 * call builds a new database object, so the component keeps it scoped.
 */
public final class RepoModule_AppDb$consumerFactory implements Factory<AppDatabase> {
  private final Provider<Context> appContextProvider;

  public RepoModule_AppDb$consumerFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    return appDb$consumer(appContextProvider.get());
  }

  public static RepoModule_AppDb$consumerFactory create(Provider<Context> appContextProvider) {
    return new RepoModule_AppDb$consumerFactory(appContextProvider);
  }

  /**
   * The Context comes straight from its provider, so the context kind the component binds decides
   * which one the database sees.
   */
  public static AppDatabase appDb$consumer(Context appContext) {
    return Preconditions.checkNotNullFromProvides(RepoModule.appDb$consumer(appContext));
  }
}
