/*
 * Creates a PrForgotPasswordFailedPresenter by reading the fragment and ProfileRepository from
 * their providers and passing them to PrForgotPasswordFailedModule.presenter. A null from that
 * method throws here rather than propagating. create stores the providers, and the static
 * presenter method accepts ready-made instances.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordFailedFragment;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordFailedPresenter;

import javax.inject.Provider;

/**
 * Supplies PrForgotPasswordFailedPresenter from PrForgotPasswordFailedModule.presenter, resolving
 * its 2 inputs from their providers on each get().
 */
public final class PrForgotPasswordFailedModule_PresenterFactory implements Factory<PrForgotPasswordFailedPresenter> {
  /**
   * Both providers are held until get() is called; none is read during construction.
   */
  private final Provider<PrForgotPasswordFailedFragment> fmProvider;

  private final Provider<ProfileRepository> repoProvider;

  public PrForgotPasswordFailedModule_PresenterFactory(
      Provider<PrForgotPasswordFailedFragment> fmProvider, Provider<ProfileRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PrForgotPasswordFailedPresenter get() {
    // The fragment is read first, then the repository, matching the module method's parameter
    // order. Each get() repeats both reads and the module call, with no caching in this class.
    return presenter(fmProvider.get(), repoProvider.get());
  }

  public static PrForgotPasswordFailedModule_PresenterFactory create(
      Provider<PrForgotPasswordFailedFragment> fmProvider, Provider<ProfileRepository> repoProvider) {
    return new PrForgotPasswordFailedModule_PresenterFactory(fmProvider, repoProvider);
  }

  public static PrForgotPasswordFailedPresenter presenter(
      PrForgotPasswordFailedFragment fm, ProfileRepository repo) {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(PrForgotPasswordFailedModule.presenter(fm, repo));
  }
}
