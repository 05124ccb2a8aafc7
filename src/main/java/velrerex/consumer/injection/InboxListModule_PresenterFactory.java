/*
 * Supplies InboxListPresenter to Dagger by delegating to InboxListModule.presenter. get() resolves
 * the fragment, the preferences and the inbox repository in that order and passes them in. The
 * static presenter method adds a null check on the module's result.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.inbox.repo.InboxRepository;
import velrerex.consumer.inbox.InboxListFragment;
import velrerex.consumer.inbox.InboxListPresenter;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class InboxListModule_PresenterFactory implements Factory<InboxListPresenter> {
  private final Provider<InboxListFragment> fmProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<InboxRepository> repoProvider;

  public InboxListModule_PresenterFactory(Provider<InboxListFragment> fmProvider,
      Provider<AppPref> appPrefProvider, Provider<InboxRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.appPrefProvider = appPrefProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public InboxListPresenter get() {
    // The providers are resolved on every call, left to right, so any work behind them happens
    // here rather than at construction.
    return presenter(fmProvider.get(), appPrefProvider.get(), repoProvider.get());
  }

  public static InboxListModule_PresenterFactory create(Provider<InboxListFragment> fmProvider,
      Provider<AppPref> appPrefProvider, Provider<InboxRepository> repoProvider) {
    return new InboxListModule_PresenterFactory(fmProvider, appPrefProvider, repoProvider);
  }

  public static InboxListPresenter presenter(InboxListFragment fm, AppPref appPref,
      InboxRepository repo) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(InboxListModule.presenter(fm, appPref, repo));
  }
}
