/*
 * Adapts SaveSearchFormModule.presenter to the Factory interface, so the injector can ask for a
 * SaveSearchFormPresenter without knowing its inputs. The five providers are stored unchanged at
 * construction. get() reads each provider once and hands the values to the static presenter
 * method, which can also be called directly with ready values. That method wraps the module result
 * in checkNotNullFromProvides, so a null presenter throws rather than reaching the fragment. The
 * factory keeps no instance between calls.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.search.save.form.SaveSearchFormFragment;
import velrerex.consumer.search.save.form.SaveSearchFormPresenter;
import velrerex.consumer.utility.icar.AppFormatter;

import javax.inject.Provider;

/**
 * Supplies SaveSearchFormPresenter from SaveSearchFormModule.presenter, resolving its 5 inputs
 * from their providers on each get().
 */
public final class SaveSearchFormModule_PresenterFactory implements Factory<SaveSearchFormPresenter> {
  private final Provider<SaveSearchFormFragment> fmProvider;

  private final Provider<AppFormatter> formatterProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<SearchRepository> repoProvider;

  private final Provider<PrivateSellerRepository> sellerRepoProvider;

  public SaveSearchFormModule_PresenterFactory(
      Provider<SaveSearchFormFragment> fmProvider, Provider<AppFormatter> formatterProvider,
      Provider<AppPref> appPrefProvider, Provider<SearchRepository> repoProvider,
      Provider<PrivateSellerRepository> sellerRepoProvider) {
    this.fmProvider = fmProvider;
    this.formatterProvider = formatterProvider;
    this.appPrefProvider = appPrefProvider;
    this.repoProvider = repoProvider;
    this.sellerRepoProvider = sellerRepoProvider;
  }

  @Override
  public SaveSearchFormPresenter get() {
    // Java evaluates arguments left to right, so the providers are read in this order on every
    // call: fragment, formatter, preferences, search repository, seller repository.
    return presenter(fmProvider.get(), formatterProvider.get(), appPrefProvider.get(), repoProvider.get(), sellerRepoProvider.get());
  }

  public static SaveSearchFormModule_PresenterFactory create(
      Provider<SaveSearchFormFragment> fmProvider, Provider<AppFormatter> formatterProvider,
      Provider<AppPref> appPrefProvider, Provider<SearchRepository> repoProvider,
      Provider<PrivateSellerRepository> sellerRepoProvider) {
    return new SaveSearchFormModule_PresenterFactory(fmProvider, formatterProvider, appPrefProvider, repoProvider, sellerRepoProvider);
  }

  public static SaveSearchFormPresenter presenter(
      SaveSearchFormFragment fm, AppFormatter formatter, AppPref appPref, SearchRepository repo,
      PrivateSellerRepository sellerRepo) {
    // A null return from the module becomes an exception here, so callers of get() never receive
    // null.
    return Preconditions.checkNotNullFromProvides(SaveSearchFormModule.presenter(fm, formatter, appPref, repo, sellerRepo));
  }
}
