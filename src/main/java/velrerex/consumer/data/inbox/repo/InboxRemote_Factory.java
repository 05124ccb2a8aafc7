/*
 * Builds InboxRemote from an AppPref and a CommsAPI; get() resolves both and calls newInstance,
 * which passes them to the constructor in that order. InboxRepository_Factory takes an InboxRemote
 * provider as its only input.
 */
package velrerex.consumer.data.inbox.repo;

import dagger.internal.Factory;

import velrerex.consumer.data.network.api.CommsAPI;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class InboxRemote_Factory implements Factory<InboxRemote> {
  private final Provider<AppPref> appPrefProvider;

  private final Provider<CommsAPI> commsAPIProvider;

  public InboxRemote_Factory(Provider<AppPref> appPrefProvider,
      Provider<CommsAPI> commsAPIProvider) {
    this.appPrefProvider = appPrefProvider;
    this.commsAPIProvider = commsAPIProvider;
  }

  @Override
  public InboxRemote get() {
    // AppPref is resolved before CommsAPI, and each call produces a new InboxRemote.
    return newInstance(appPrefProvider.get(), commsAPIProvider.get());
  }

  public static InboxRemote_Factory create(Provider<AppPref> appPrefProvider,
      Provider<CommsAPI> commsAPIProvider) {
    return new InboxRemote_Factory(appPrefProvider, commsAPIProvider);
  }

  public static InboxRemote newInstance(AppPref appPref, CommsAPI commsAPI) {
    return new InboxRemote(appPref, commsAPI);
  }
}
