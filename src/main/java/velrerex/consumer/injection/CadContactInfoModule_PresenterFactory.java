/*
 * Provides CadContactInfoPresenter from three inputs: a CadContactInfoFragment, a FieldValidator
 * and a ProfileRepository, each held as a provider. Construction and create() only store the
 * providers. get() resolves them and calls CadContactInfoModule.presenter, which must not return
 * null.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.helper.FieldValidator;
import velrerex.consumer.privateseller.createad.contact.CadContactInfoFragment;
import velrerex.consumer.privateseller.createad.contact.CadContactInfoPresenter;

import javax.inject.Provider;

public final class CadContactInfoModule_PresenterFactory
    implements Factory<CadContactInfoPresenter> {
  private final Provider<CadContactInfoFragment> fmProvider;

  private final Provider<FieldValidator> validatorProvider;

  private final Provider<ProfileRepository> repoProvider;

  /**
   * Parameter order is fragment, validator, repository, and create() and presenter() use the same
   * order.
   */
  public CadContactInfoModule_PresenterFactory(
      Provider<CadContactInfoFragment> fmProvider,
      Provider<FieldValidator> validatorProvider,
      Provider<ProfileRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.validatorProvider = validatorProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public CadContactInfoPresenter get() {
    // The three get() calls run left to right, so the fragment is resolved first and the
    // repository last.
    return presenter(fmProvider.get(), validatorProvider.get(), repoProvider.get());
  }

  public static CadContactInfoModule_PresenterFactory create(
      Provider<CadContactInfoFragment> fmProvider,
      Provider<FieldValidator> validatorProvider,
      Provider<ProfileRepository> repoProvider) {
    return new CadContactInfoModule_PresenterFactory(fmProvider, validatorProvider, repoProvider);
  }

  /**
   * A null from CadContactInfoModule.presenter is reported as NullPointerException.
   */
  public static CadContactInfoPresenter presenter(
      CadContactInfoFragment fm, FieldValidator validator, ProfileRepository repo) {
    return Preconditions.checkNotNullFromProvides(CadContactInfoModule.presenter(fm, validator, repo));
  }
}
