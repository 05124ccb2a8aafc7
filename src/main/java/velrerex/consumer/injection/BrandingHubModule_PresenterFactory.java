/*
 * Supplies BrandingHubPresenter by combining the BrandingHubActivity and a ProfileRepository in
 * BrandingHubModule.presenter, each taken from its own provider. The constructor and create() only
 * keep the two providers; nothing is resolved until get().
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.brandinghub.BrandingHubActivity;
import velrerex.consumer.brandinghub.BrandingHubPresenter;
import velrerex.consumer.data.profile.repo.ProfileRepository;

import javax.inject.Provider;

public final class BrandingHubModule_PresenterFactory
    implements Factory<BrandingHubPresenter> {
  private final Provider<BrandingHubActivity> actProvider;

  private final Provider<ProfileRepository> repoProvider;

  public BrandingHubModule_PresenterFactory(
      Provider<BrandingHubActivity> actProvider,
      Provider<ProfileRepository> repoProvider) {
    this.actProvider = actProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public BrandingHubPresenter get() {
    // The activity is resolved before the repository, matching the parameter order of presenter.
    return presenter(actProvider.get(), repoProvider.get());
  }

  public static BrandingHubModule_PresenterFactory create(
      Provider<BrandingHubActivity> actProvider,
      Provider<ProfileRepository> repoProvider) {
    return new BrandingHubModule_PresenterFactory(actProvider, repoProvider);
  }

  /**
   * Fails with NullPointerException when BrandingHubModule.presenter returns null, so callers
   * never receive a null presenter.
   */
  public static BrandingHubPresenter presenter(
      BrandingHubActivity act, ProfileRepository repo) {
    return Preconditions.checkNotNullFromProvides(BrandingHubModule.presenter(act, repo));
  }
}
