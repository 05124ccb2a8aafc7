/*
 * Builds CadDetailsPresenter from six collaborators: the CadDetailsFragment, AppPref, CadPref,
 * PrivateSellerRepository, ProfileRepository and CadPreviewHelper. Each is kept as a provider.
 * get() resolves all six and hands them to CadDetailsModule.presenter, and the result is checked
 * for null. The same parameter order runs through the constructor, create(), get() and
 * presenter().
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository;
import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.createad.details.CadDetailsFragment;
import velrerex.consumer.privateseller.createad.details.CadDetailsPresenter;
import velrerex.consumer.privateseller.createad.image.preview.CadPreviewHelper;
import velrerex.consumer.privateseller.createad.util.CadPref;

import javax.inject.Provider;

public final class CadDetailsModule_PresenterFactory
    implements Factory<CadDetailsPresenter> {
  private final Provider<CadDetailsFragment> fmProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<CadPref> cadPrefProvider;

  private final Provider<PrivateSellerRepository> repoProvider;

  /**
   * Two repositories are held here: repoProvider for PrivateSellerRepository and
   * profileRepoProvider for ProfileRepository. Their types differ, so mixing them up fails to
   * compile.
   */
  private final Provider<ProfileRepository> profileRepoProvider;

  private final Provider<CadPreviewHelper> helperProvider;

  /**
   * Only stores the six providers; no dependency is resolved until get().
   */
  public CadDetailsModule_PresenterFactory(
      Provider<CadDetailsFragment> fmProvider,
      Provider<AppPref> appPrefProvider,
      Provider<CadPref> cadPrefProvider,
      Provider<PrivateSellerRepository> repoProvider,
      Provider<ProfileRepository> profileRepoProvider,
      Provider<CadPreviewHelper> helperProvider) {
    this.fmProvider = fmProvider;
    this.appPrefProvider = appPrefProvider;
    this.cadPrefProvider = cadPrefProvider;
    this.repoProvider = repoProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public CadDetailsPresenter get() {
    // Providers are resolved left to right in this argument list, fragment first and preview
    // helper last, and each call resolves them again.
    return presenter(
        fmProvider.get(),
        appPrefProvider.get(),
        cadPrefProvider.get(),
        repoProvider.get(),
        profileRepoProvider.get(),
        helperProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order.
   */
  public static CadDetailsModule_PresenterFactory create(
      Provider<CadDetailsFragment> fmProvider,
      Provider<AppPref> appPrefProvider,
      Provider<CadPref> cadPrefProvider,
      Provider<PrivateSellerRepository> repoProvider,
      Provider<ProfileRepository> profileRepoProvider,
      Provider<CadPreviewHelper> helperProvider) {
    return new CadDetailsModule_PresenterFactory(
        fmProvider,
        appPrefProvider,
        cadPrefProvider,
        repoProvider,
        profileRepoProvider,
        helperProvider);
  }

  /**
   * Also callable with ready instances; a null from CadDetailsModule.presenter throws
   * NullPointerException.
   */
  public static CadDetailsPresenter presenter(
      CadDetailsFragment fm,
      AppPref appPref,
      CadPref cadPref,
      PrivateSellerRepository repo,
      ProfileRepository profileRepo,
      CadPreviewHelper helper) {
    return Preconditions.checkNotNullFromProvides(CadDetailsModule.presenter(
        fm, appPref, cadPref, repo, profileRepo, helper));
  }
}
