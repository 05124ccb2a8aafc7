/*
 * Wraps CadVariantModule.presenter as a Dagger Factory. The graph passes in the fragment provider
 * once, and each get() resolves it and builds the presenter through the static method.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.privateseller.createad.selection.variant.CadVariantFragment;
import velrerex.consumer.privateseller.createad.selection.variant.CadVariantPresenter;

import javax.inject.Provider;

/**
 * Supplies CadVariantPresenter from CadVariantModule.presenter, given only its fragment.
 */
public final class CadVariantModule_PresenterFactory implements Factory<CadVariantPresenter> {
  private final Provider<CadVariantFragment> fmProvider;

  public CadVariantModule_PresenterFactory(Provider<CadVariantFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public CadVariantPresenter get() {
    return presenter(fmProvider.get());
  }

  public static CadVariantModule_PresenterFactory create(Provider<CadVariantFragment> fmProvider) {
    return new CadVariantModule_PresenterFactory(fmProvider);
  }

  /**
   * Callers that already hold a fragment can skip the provider, and a null from the module method
   * raises NullPointerException.
   */
  public static CadVariantPresenter presenter(CadVariantFragment fm) {
    return Preconditions.checkNotNullFromProvides(CadVariantModule.presenter(fm));
  }
}
