/*
 * Adapts CadPhotoPreviewModule.presenter to Dagger's Factory interface so the graph can request
 * the presenter on demand. create() captures three providers, and get() draws their values and
 * forwards them to the static presenter(), which rejects a null result.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewFragment;
import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewPresenter;
import velrerex.consumer.privateseller.createad.image.preview.CadPreviewHelper;

import javax.inject.Provider;

/**
 * Supplies CadPhotoPreviewPresenter from CadPhotoPreviewModule.presenter, resolving its 3 inputs
 * from their providers on each get().
 */
public final class CadPhotoPreviewModule_PresenterFactory implements Factory<CadPhotoPreviewPresenter> {
  private final Provider<CadPhotoPreviewFragment> fmProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<CadPreviewHelper> helperProvider;

  public CadPhotoPreviewModule_PresenterFactory(
      Provider<CadPhotoPreviewFragment> fmProvider, Provider<AppPref> appPrefProvider,
      Provider<CadPreviewHelper> helperProvider) {
    this.fmProvider = fmProvider;
    this.appPrefProvider = appPrefProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Java evaluates arguments left to right, so the fragment is obtained before the preferences and
   * the helper. Whether each call yields a new presenter depends on
   * CadPhotoPreviewModule.presenter.
   */
  @Override
  public CadPhotoPreviewPresenter get() {
    return presenter(fmProvider.get(), appPrefProvider.get(), helperProvider.get());
  }

  public static CadPhotoPreviewModule_PresenterFactory create(
      Provider<CadPhotoPreviewFragment> fmProvider, Provider<AppPref> appPrefProvider,
      Provider<CadPreviewHelper> helperProvider) {
    return new CadPhotoPreviewModule_PresenterFactory(fmProvider, appPrefProvider, helperProvider);
  }

  /**
   * This can be called directly with ready values, and Preconditions.checkNotNullFromProvides
   * throws NullPointerException if the module method returns null.
   */
  public static CadPhotoPreviewPresenter presenter(
      CadPhotoPreviewFragment fm, AppPref appPref, CadPreviewHelper helper) {
    return Preconditions.checkNotNullFromProvides(CadPhotoPreviewModule.presenter(fm, appPref, helper));
  }
}
