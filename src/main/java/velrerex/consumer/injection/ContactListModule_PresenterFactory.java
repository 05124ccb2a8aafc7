/*
 * Exposes ContactListModule.presenter as a Dagger Factory. The stored providers for the fragment,
 * AppPref and SearchRepository are resolved in that order on each get(), and the values go to the
 * static presenter method.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.contact.ContactListFragment;
import velrerex.consumer.contact.ContactListPresenter;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

/**
 * Supplies ContactListPresenter from ContactListModule.presenter, resolving its 3 inputs from
 * their providers on each get().
 */
public final class ContactListModule_PresenterFactory implements Factory<ContactListPresenter> {
  private final Provider<ContactListFragment> fmProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<SearchRepository> searchRepoProvider;

  public ContactListModule_PresenterFactory(
      Provider<ContactListFragment> fmProvider, Provider<AppPref> appPrefProvider,
      Provider<SearchRepository> searchRepoProvider) {
    this.fmProvider = fmProvider;
    this.appPrefProvider = appPrefProvider;
    this.searchRepoProvider = searchRepoProvider;
  }

  /**
   * Each get() runs ContactListModule.presenter anew with fresh provider values, and a provider
   * that throws aborts the call before the module method runs.
   */
  @Override
  public ContactListPresenter get() {
    return presenter(fmProvider.get(), appPrefProvider.get(), searchRepoProvider.get());
  }

  public static ContactListModule_PresenterFactory create(
      Provider<ContactListFragment> fmProvider, Provider<AppPref> appPrefProvider,
      Provider<SearchRepository> searchRepoProvider) {
    return new ContactListModule_PresenterFactory(fmProvider, appPrefProvider, searchRepoProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module method returns
   * null, so presenters handed out here are never null.
   */
  public static ContactListPresenter presenter(
      ContactListFragment fm, AppPref appPref, SearchRepository searchRepo) {
    return Preconditions.checkNotNullFromProvides(ContactListModule.presenter(fm, appPref, searchRepo));
  }
}
