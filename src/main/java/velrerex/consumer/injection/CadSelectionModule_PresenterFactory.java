/*
 * Lets the graph obtain CadSelectionPresenter through Dagger's Factory interface. The two
 * providers given to create() or the constructor are kept, and every get() resolves both and
 * forwards them to the static presenter method.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository;
import velrerex.consumer.privateseller.createad.selection.CadSelectionFragment;
import velrerex.consumer.privateseller.createad.selection.CadSelectionPresenter;

import javax.inject.Provider;

/**
 * Supplies CadSelectionPresenter from CadSelectionModule.presenter, resolving its 2 inputs from
 * their providers on each get().
 */
public final class CadSelectionModule_PresenterFactory implements Factory<CadSelectionPresenter> {
  private final Provider<CadSelectionFragment> fmProvider;

  private final Provider<PrivateSellerRepository> repoProvider;

  public CadSelectionModule_PresenterFactory(
      Provider<CadSelectionFragment> fmProvider, Provider<PrivateSellerRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * The fragment provider is resolved before the repository provider, following Java's
   * left-to-right argument order.
   */
  @Override
  public CadSelectionPresenter get() {
    return presenter(fmProvider.get(), repoProvider.get());
  }

  public static CadSelectionModule_PresenterFactory create(
      Provider<CadSelectionFragment> fmProvider, Provider<PrivateSellerRepository> repoProvider) {
    return new CadSelectionModule_PresenterFactory(fmProvider, repoProvider);
  }

  /**
   * A null from CadSelectionModule.presenter becomes a NullPointerException here instead of
   * reaching the injected field.
   */
  public static CadSelectionPresenter presenter(
      CadSelectionFragment fm, PrivateSellerRepository repo) {
    return Preconditions.checkNotNullFromProvides(CadSelectionModule.presenter(fm, repo));
  }
}
