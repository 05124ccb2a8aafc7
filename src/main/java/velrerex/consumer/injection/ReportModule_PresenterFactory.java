/*
 * Produces a ReportPresenter from the report fragment, a FieldValidator and a SearchRepository.
 * get() reads the three providers in parameter order and hands the values to
 * ReportModule.presenter, and a null result throws. The static presenter method accepts those
 * three instances directly.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.helper.FieldValidator;
import velrerex.consumer.report.ReportFragment;
import velrerex.consumer.report.ReportPresenter;

import javax.inject.Provider;

/**
 * Supplies ReportPresenter from ReportModule.presenter, resolving its 3 inputs from their
 * providers on each get().
 */
public final class ReportModule_PresenterFactory implements Factory<ReportPresenter> {
  /**
   * The providers are only read within get(), so construction does not touch the fragment,
   * validator or repository.
   */
  private final Provider<ReportFragment> fmProvider;

  private final Provider<FieldValidator> validatorProvider;

  private final Provider<SearchRepository> repoProvider;

  public ReportModule_PresenterFactory(
      Provider<ReportFragment> fmProvider, Provider<FieldValidator> validatorProvider,
      Provider<SearchRepository> repoProvider) {
    this.fmProvider = fmProvider;
    this.validatorProvider = validatorProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public ReportPresenter get() {
    // A fresh module call runs on every get(); any reuse of the validator or repository comes from
    // their providers, not from this class.
    return presenter(fmProvider.get(), validatorProvider.get(), repoProvider.get());
  }

  public static ReportModule_PresenterFactory create(
      Provider<ReportFragment> fmProvider, Provider<FieldValidator> validatorProvider,
      Provider<SearchRepository> repoProvider) {
    return new ReportModule_PresenterFactory(fmProvider, validatorProvider, repoProvider);
  }

  public static ReportPresenter presenter(
      ReportFragment fm, FieldValidator validator, SearchRepository repo) {
    // Throws NullPointerException if ReportModule.presenter returns null.
    return Preconditions.checkNotNullFromProvides(ReportModule.presenter(fm, validator, repo));
  }
}
