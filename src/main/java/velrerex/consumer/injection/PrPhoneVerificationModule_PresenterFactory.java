/*
 * Creates a PrPhoneVerificationPresenter by reading the verification fragment and
 * ProfileRepository from their providers and calling PrPhoneVerificationModule.presenter with
 * them. The result is checked for null before it is returned. create stores the providers, and
 * presenter serves callers that already hold both instances.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationFragment;
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationPresenter;

import javax.inject.Provider;

/**
 * Supplies PrPhoneVerificationPresenter from PrPhoneVerificationModule.presenter, resolving its 2
 * inputs from their providers on each get().
 */
public final class PrPhoneVerificationModule_PresenterFactory implements Factory<PrPhoneVerificationPresenter> {
  /**
   * Kept unresolved until get(), so building the factory does not require the fragment to exist
   * yet.
   */
  private final Provider<PrPhoneVerificationFragment> fmProvider;

  private final Provider<ProfileRepository> repoProvider;

  public PrPhoneVerificationModule_PresenterFactory(
      Provider<PrPhoneVerificationFragment> fmProvider, Provider<ProfileRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PrPhoneVerificationPresenter get() {
    // Reads the fragment, then the repository, and calls the module method anew each time, with no
    // caching.
    return presenter(fmProvider.get(), repoProvider.get());
  }

  public static PrPhoneVerificationModule_PresenterFactory create(
      Provider<PrPhoneVerificationFragment> fmProvider, Provider<ProfileRepository> repoProvider) {
    return new PrPhoneVerificationModule_PresenterFactory(fmProvider, repoProvider);
  }

  public static PrPhoneVerificationPresenter presenter(
      PrPhoneVerificationFragment fm, ProfileRepository repo) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(PrPhoneVerificationModule.presenter(fm, repo));
  }
}
