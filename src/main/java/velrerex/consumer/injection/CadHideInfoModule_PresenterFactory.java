/*
 * Creates CadHideInfoPresenter from a CadHideInfoFragment and an AppPref, each taken from its
 * provider inside get() and passed to CadHideInfoModule.presenter. A null presenter is rejected.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoFragment;
import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoPresenter;

import javax.inject.Provider;

public final class CadHideInfoModule_PresenterFactory
    implements Factory<CadHideInfoPresenter> {
  private final Provider<CadHideInfoFragment> fmProvider;

  private final Provider<AppPref> appPrefProvider;

  /**
   * Only records the providers; nothing is requested from them here.
   */
  public CadHideInfoModule_PresenterFactory(
      Provider<CadHideInfoFragment> fmProvider,
      Provider<AppPref> appPrefProvider) {
    this.fmProvider = fmProvider;
    this.appPrefProvider = appPrefProvider;
  }

  @Override
  public CadHideInfoPresenter get() {
    // Fragment first, then AppPref, resolved anew on every call.
    return presenter(fmProvider.get(), appPrefProvider.get());
  }

  public static CadHideInfoModule_PresenterFactory create(
      Provider<CadHideInfoFragment> fmProvider,
      Provider<AppPref> appPrefProvider) {
    return new CadHideInfoModule_PresenterFactory(fmProvider, appPrefProvider);
  }

  /**
   * Callable with instances already at hand; throws NullPointerException if
   * CadHideInfoModule.presenter yields null.
   */
  public static CadHideInfoPresenter presenter(
      CadHideInfoFragment fm, AppPref appPref) {
    return Preconditions.checkNotNullFromProvides(CadHideInfoModule.presenter(fm, appPref));
  }
}
