/*
 * Produces a PrForgotPasswordSuccessPresenter from its fragment and a ProfileRepository. get()
 * pulls both from their providers and hands them to PrForgotPasswordSuccessModule.presenter, whose
 * result must be non-null. create builds the factory from providers, and presenter accepts the
 * instances themselves.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordSuccessFragment;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordSuccessPresenter;

import javax.inject.Provider;

/**
 * Supplies PrForgotPasswordSuccessPresenter from PrForgotPasswordSuccessModule.presenter,
 * resolving its 2 inputs from their providers on each get().
 */
public final class PrForgotPasswordSuccessModule_PresenterFactory implements Factory<PrForgotPasswordSuccessPresenter> {
  /**
   * The providers are stored as given and resolved lazily on each get().
   */
  private final Provider<PrForgotPasswordSuccessFragment> fmProvider;

  private final Provider<ProfileRepository> repoProvider;

  public PrForgotPasswordSuccessModule_PresenterFactory(
      Provider<PrForgotPasswordSuccessFragment> fmProvider, Provider<ProfileRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PrForgotPasswordSuccessPresenter get() {
    // The presenter is not cached: two get() calls run the module method twice. Whether the
    // fragment or repository is shared depends only on what their providers return.
    return presenter(fmProvider.get(), repoProvider.get());
  }

  public static PrForgotPasswordSuccessModule_PresenterFactory create(
      Provider<PrForgotPasswordSuccessFragment> fmProvider, Provider<ProfileRepository> repoProvider) {
    return new PrForgotPasswordSuccessModule_PresenterFactory(fmProvider, repoProvider);
  }

  public static PrForgotPasswordSuccessPresenter presenter(
      PrForgotPasswordSuccessFragment fm, ProfileRepository repo) {
    // Throws NullPointerException when PrForgotPasswordSuccessModule.presenter returns null.
    return Preconditions.checkNotNullFromProvides(PrForgotPasswordSuccessModule.presenter(fm, repo));
  }
}
