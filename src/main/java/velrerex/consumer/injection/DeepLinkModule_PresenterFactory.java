/*
 * Exposes DeepLinkModule.presenter as a Dagger Factory, and unlike the fragment-based factories,
 * its first input is the DeepLinkActivity itself. The providers are kept, and each get() resolves
 * the activity, the preferences and the search repository in that order before calling the static
 * presenter method.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.deeplink.DeepLinkActivity;
import velrerex.consumer.deeplink.DeepLinkPresenter;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

/**
 * Supplies DeepLinkPresenter from DeepLinkModule.presenter, resolving its 3 inputs from their
 * providers on each get().
 */
public final class DeepLinkModule_PresenterFactory implements Factory<DeepLinkPresenter> {
  private final Provider<DeepLinkActivity> actProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<SearchRepository> repoProvider;

  public DeepLinkModule_PresenterFactory(
      Provider<DeepLinkActivity> actProvider, Provider<AppPref> appPrefProvider,
      Provider<SearchRepository> repoProvider) {
    this.actProvider = actProvider;
    this.appPrefProvider = appPrefProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * Nothing is stored between calls, so every get() reruns DeepLinkModule.presenter with fresh
   * provider values.
   */
  @Override
  public DeepLinkPresenter get() {
    return presenter(actProvider.get(), appPrefProvider.get(), repoProvider.get());
  }

  public static DeepLinkModule_PresenterFactory create(
      Provider<DeepLinkActivity> actProvider, Provider<AppPref> appPrefProvider,
      Provider<SearchRepository> repoProvider) {
    return new DeepLinkModule_PresenterFactory(actProvider, appPrefProvider, repoProvider);
  }

  /**
   * A null from the module method is turned into a NullPointerException here rather than being
   * returned.
   */
  public static DeepLinkPresenter presenter(
      DeepLinkActivity act, AppPref appPref, SearchRepository repo) {
    return Preconditions.checkNotNullFromProvides(DeepLinkModule.presenter(act, appPref, repo));
  }
}
