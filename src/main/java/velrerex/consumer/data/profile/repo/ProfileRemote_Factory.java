/*
 * Supplies ProfileRemote objects built from five dependencies: an Android Context, AppPref, and
 * three APIs (ICarAPI, CommsAPI, AccountAPI). The constructor only stores the providers. get()
 * resolves all five on each call and forwards them to newInstance in the order the ProfileRemote
 * constructor expects. No built remote is kept.
 */
package velrerex.consumer.data.profile.repo;

import android.content.Context;

import dagger.internal.Factory;

import velrerex.consumer.data.network.api.AccountAPI;
import velrerex.consumer.data.network.api.CommsAPI;
import velrerex.consumer.data.network.api.ICarAPI;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class ProfileRemote_Factory implements Factory<ProfileRemote> {
  private final Provider<AppPref> appPrefProvider;

  private final Provider<ICarAPI> iCarAPIProvider;

  private final Provider<CommsAPI> commsAPIProvider;

  private final Provider<AccountAPI> accountAPIProvider;

  private final Provider<Context> contextProvider;

  /**
   * Context comes first in the parameter list but last among the fields. Assignment is by name, so
   * field declaration order has no effect.
   */
  public ProfileRemote_Factory(Provider<Context> contextProvider, Provider<AppPref> appPrefProvider,
      Provider<ICarAPI> iCarAPIProvider, Provider<CommsAPI> commsAPIProvider,
      Provider<AccountAPI> accountAPIProvider) {
    this.appPrefProvider = appPrefProvider;
    this.iCarAPIProvider = iCarAPIProvider;
    this.commsAPIProvider = commsAPIProvider;
    this.accountAPIProvider = accountAPIProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileRemote get() {
    // Context is resolved first, then the preferences and the three APIs in declaration order of
    // newInstance. Swapping two same-typed arguments would not compile here, since all five types
    // differ.
    return newInstance(contextProvider.get(), appPrefProvider.get(), iCarAPIProvider.get(), commsAPIProvider.get(), accountAPIProvider.get());
  }

  public static ProfileRemote_Factory create(Provider<Context> contextProvider,
      Provider<AppPref> appPrefProvider, Provider<ICarAPI> iCarAPIProvider,
      Provider<CommsAPI> commsAPIProvider, Provider<AccountAPI> accountAPIProvider) {
    return new ProfileRemote_Factory(contextProvider, appPrefProvider, iCarAPIProvider, commsAPIProvider, accountAPIProvider);
  }

  public static ProfileRemote newInstance(Context context, AppPref appPref, ICarAPI iCarAPI,
      CommsAPI commsAPI, AccountAPI accountAPI) {
    return new ProfileRemote(context, appPref, iCarAPI, commsAPI, accountAPI);
  }
}
