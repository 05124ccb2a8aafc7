package velrerex.consumer.injection;

import android.content.Context;
import dagger.internal.Preconditions;
import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseFragment_MembersInjector;
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository;
import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.helper.FieldValidator;
import velrerex.consumer.news.NewsFragment;
import velrerex.consumer.news.NewsPresenter;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.preference.AuthPref;
import velrerex.consumer.privateseller.createad.details.CadDetailsFragment;
import velrerex.consumer.privateseller.createad.details.CadDetailsPresenter;
import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescFragment;
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditFragment;
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditPresenter;
import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoFragment;
import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoPresenter;
import velrerex.consumer.privateseller.createad.image.preview.CadPreviewHelper;
import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoFragment;
import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoPresenter;
import velrerex.consumer.privateseller.createad.selection.variant.CadVariantFragment;
import velrerex.consumer.privateseller.createad.selection.variant.CadVariantPresenter;
import velrerex.consumer.privateseller.createad.util.CadPref;
import velrerex.consumer.profile.ProfileFragment;
import velrerex.consumer.profile.ProfilePresenter;
import velrerex.consumer.profile.incomplete.ProfileIncompleteFragment;
import velrerex.consumer.profile.incomplete.ProfileIncompletePresenter;
import velrerex.consumer.report.ReportFragment;
import velrerex.consumer.report.ReportPresenter;
import velrerex.consumer.report.selection.StaticSelectionFragment;
import velrerex.consumer.report.selection.StaticSelectionPresenter;
import velrerex.consumer.search.main.SearchFragment;
import velrerex.consumer.search.main.SearchPresenter;
import velrerex.consumer.search.selection.SearchSelectionFragment;
import velrerex.consumer.search.selection.SearchSelectionPresenter;

import javax.inject.Provider;

/**
 * Root component that builds one subcomponent per fragment type. Each subcomponent gives its
 * fragment a presenter plus the shared analytics and trackers helpers. The providers below are
 * read on every injection, so a fragment gets whatever instance its provider hands out at that
 * moment.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AppPref> appPrefProvider;

  private Provider<CadPref> cadPrefProvider;

  private Provider<PrivateSellerRepository> privateSellerRepositoryProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  private Provider<FieldValidator> fieldValidatorProvider;

  private Provider<AuthPref> authPrefProvider;

  private Provider<AnalyticsHelper> analyticsHelperProvider;

  private Provider<TrackersHelper> trackersHelperProvider;

  /**
   * Held for the component's lifetime and passed to helpers that need a Context. Fragments never
   * receive it directly.
   */
  private final Context appContext;

  /**
   * Creates the subcomponent for one CadDetailsDescFragment. The fragment passed here becomes the
   * instance that subcomponent is bound to.
   */
  private final class CadDetailsDescFragmentSubcomponentFactory
      implements FragmentsModule_CadDetailsDescFragment.CadDetailsDescFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_CadDetailsDescFragment.CadDetailsDescFragmentSubcomponent create(
        CadDetailsDescFragment cadDetailsDescFragment) {
      // A null fragment fails here with an exception, before any subcomponent exists. The same
      // rule holds in every factory below.
      Preconditions.checkNotNull(cadDetailsDescFragment);
      return new CadDetailsDescFragmentSubcomponentImpl(cadDetailsDescFragment);
    }
  }

  /**
   * Binds a subcomponent to one ReportFragment. A null fragment is rejected before construction.
   */
  private final class ReportFragmentSubcomponentFactory
      implements FragmentsModule_ReportFragment.ReportFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ReportFragment.ReportFragmentSubcomponent create(
        ReportFragment reportFragment) {
      Preconditions.checkNotNull(reportFragment);
      return new ReportFragmentSubcomponentImpl(reportFragment);
    }
  }

  /**
   * Subcomponent scoped to a single ReportFragment. The presenter it builds always targets the
   * fragment given to the factory.
   */
  private final class ReportFragmentSubcomponentImpl
      implements FragmentsModule_ReportFragment.ReportFragmentSubcomponent {
    /**
     * This is the view handed to the presenter. The argument of inject() is only the object whose
     * members get filled, so the two should be the same fragment.
     */
    private final ReportFragment fragment;

    private ReportFragmentSubcomponentImpl(ReportFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * The parameter shadows the field. Injecting a different fragment would still wire a presenter
     * that talks to the field's fragment.
     */
    @Override
    public void inject(ReportFragment fragment) {
      injectReportFragment(fragment);
    }

    /**
     * Each call builds a new presenter, so injecting twice replaces the earlier presenter on the
     * fragment.
     */
    private ReportPresenter reportPresenter() {
      return ReportModule_PresenterFactory.presenter(
          fragment,
          DaggerAppComponent.this.fieldValidatorProvider.get(),
          DaggerAppComponent.this.searchRepositoryProvider.get());
    }

    /**
     * Sets the presenter first, then analytics, then trackers, and returns the same instance it
     * was given.
     */
    private ReportFragment injectReportFragment(ReportFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, reportPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one NewsFragment. A null fragment is rejected.
   */
  private final class NewsFragmentSubcomponentFactory
      implements FragmentsModule_NewsFragment.NewsFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_NewsFragment.NewsFragmentSubcomponent create(NewsFragment newsFragment) {
      Preconditions.checkNotNull(newsFragment);
      return new NewsFragmentSubcomponentImpl(newsFragment);
    }
  }

  /**
   * Subcomponent for one NewsFragment. Its presenter needs only the fragment, with no shared
   * repositories or preferences.
   */
  private final class NewsFragmentSubcomponentImpl
      implements FragmentsModule_NewsFragment.NewsFragmentSubcomponent {
    private final NewsFragment fragment;

    private NewsFragmentSubcomponentImpl(NewsFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(NewsFragment fragment) {
      injectNewsFragment(fragment);
    }

    /**
     * Built directly with the bound fragment, not read from a module.
     */
    private NewsPresenter newsPresenter() {
      return new NewsPresenter(fragment);
    }

    /**
     * Follows the same order as the other fragments: presenter, analytics, trackers.
     */
    private NewsFragment injectNewsFragment(NewsFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, newsPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one CadHideInfoFragment. A null fragment is rejected.
   */
  private final class CadHideInfoFragmentSubcomponentFactory
      implements FragmentsModule_CadHideInfoFragment.CadHideInfoFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_CadHideInfoFragment.CadHideInfoFragmentSubcomponent create(
        CadHideInfoFragment cadHideInfoFragment) {
      Preconditions.checkNotNull(cadHideInfoFragment);
      return new CadHideInfoFragmentSubcomponentImpl(cadHideInfoFragment);
    }
  }

  /**
   * Subcomponent for one CadHideInfoFragment. Its presenter uses the app preferences.
   */
  private final class CadHideInfoFragmentSubcomponentImpl
      implements FragmentsModule_CadHideInfoFragment.CadHideInfoFragmentSubcomponent {
    private final CadHideInfoFragment fragment;

    private CadHideInfoFragmentSubcomponentImpl(CadHideInfoFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(CadHideInfoFragment fragment) {
      injectCadHideInfoFragment(fragment);
    }

    /**
     * A new presenter on each call, built with the bound fragment and whatever appPrefProvider
     * returns now.
     */
    private CadHideInfoPresenter cadHideInfoPresenter() {
      return CadHideInfoModule_PresenterFactory.presenter(
          fragment, DaggerAppComponent.this.appPrefProvider.get());
    }

    private CadHideInfoFragment injectCadHideInfoFragment(CadHideInfoFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, cadHideInfoPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one StaticSelectionFragment. A null fragment is rejected.
   */
  private final class StaticSelectionFragmentSubcomponentFactory
      implements FragmentsModule_StaticSelectionFragment.StaticSelectionFragmentSubcomponent
          .Factory {
    @Override
    public FragmentsModule_StaticSelectionFragment.StaticSelectionFragmentSubcomponent create(
        StaticSelectionFragment staticSelectionFragment) {
      Preconditions.checkNotNull(staticSelectionFragment);
      return new StaticSelectionFragmentSubcomponentImpl(staticSelectionFragment);
    }
  }

  /**
   * Subcomponent for one StaticSelectionFragment. Its presenter depends only on the fragment.
   */
  private final class StaticSelectionFragmentSubcomponentImpl
      implements FragmentsModule_StaticSelectionFragment.StaticSelectionFragmentSubcomponent {
    private final StaticSelectionFragment fragment;

    private StaticSelectionFragmentSubcomponentImpl(StaticSelectionFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(StaticSelectionFragment fragment) {
      injectStaticSelectionFragment(fragment);
    }

    private StaticSelectionPresenter staticSelectionPresenter() {
      return StaticSelectionModule_PresenterFactory.presenter(fragment);
    }

    private StaticSelectionFragment injectStaticSelectionFragment(StaticSelectionFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, staticSelectionPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one SearchSelectionFragment. A null fragment is rejected.
   */
  private final class SearchSelectionFragmentSubcomponentFactory
      implements FragmentsModule_SearchSelectionFragment.SearchSelectionFragmentSubcomponent
          .Factory {
    @Override
    public FragmentsModule_SearchSelectionFragment.SearchSelectionFragmentSubcomponent create(
        SearchSelectionFragment searchSelectionFragment) {
      Preconditions.checkNotNull(searchSelectionFragment);
      return new SearchSelectionFragmentSubcomponentImpl(searchSelectionFragment);
    }
  }

  /**
   * Subcomponent for one SearchSelectionFragment. Its presenter gets a formatter and the search
   * repository.
   */
  private final class SearchSelectionFragmentSubcomponentImpl
      implements FragmentsModule_SearchSelectionFragment.SearchSelectionFragmentSubcomponent {
    private final SearchSelectionFragment fragment;

    private SearchSelectionFragmentSubcomponentImpl(SearchSelectionFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(SearchSelectionFragment fragment) {
      injectSearchSelectionFragment(fragment);
    }

    /**
     * appFormatter() is called again for each presenter, so the result is not cached here.
     */
    private SearchSelectionPresenter searchSelectionPresenter() {
      return SearchSelectionModule_PresenterFactory.presenter(
          fragment,
          DaggerAppComponent.this.appFormatter(),
          DaggerAppComponent.this.searchRepositoryProvider.get());
    }

    private SearchSelectionFragment injectSearchSelectionFragment(SearchSelectionFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, searchSelectionPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one SearchFragment. A null fragment is rejected.
   */
  private final class SearchFragmentSubcomponentFactory
      implements FragmentsModule_SearchFragment.SearchFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_SearchFragment.SearchFragmentSubcomponent create(
        SearchFragment searchFragment) {
      Preconditions.checkNotNull(searchFragment);
      return new SearchFragmentSubcomponentImpl(searchFragment);
    }
  }

  /**
   * Subcomponent for one SearchFragment. Its presenter uses both the search and the private seller
   * repositories.
   */
  private final class SearchFragmentSubcomponentImpl
      implements FragmentsModule_SearchFragment.SearchFragmentSubcomponent {
    private final SearchFragment fragment;

    private SearchFragmentSubcomponentImpl(SearchFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    /**
     * Argument order must match the module's presenter method: fragment, formatter, search
     * repository, private seller repository.
     */
    private SearchPresenter searchPresenter() {
      return SearchModule_PresenterFactory.presenter(
          fragment,
          DaggerAppComponent.this.appFormatter(),
          DaggerAppComponent.this.searchRepositoryProvider.get(),
          DaggerAppComponent.this.privateSellerRepositoryProvider.get());
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, searchPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one CadDetailsFragment. A null fragment is rejected.
   */
  private final class CadDetailsFragmentSubcomponentFactory
      implements FragmentsModule_CadDetailsFragment.CadDetailsFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_CadDetailsFragment.CadDetailsFragmentSubcomponent create(
        CadDetailsFragment cadDetailsFragment) {
      Preconditions.checkNotNull(cadDetailsFragment);
      return new CadDetailsFragmentSubcomponentImpl(cadDetailsFragment);
    }
  }

  /**
   * Subcomponent for one CadDetailsFragment. It has the widest dependency set of these presenters.
   */
  private final class CadDetailsFragmentSubcomponentImpl
      implements FragmentsModule_CadDetailsFragment.CadDetailsFragmentSubcomponent {
    private final CadDetailsFragment fragment;

    private CadDetailsFragmentSubcomponentImpl(CadDetailsFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(CadDetailsFragment fragment) {
      injectCadDetailsFragment(fragment);
    }

    /**
     * Built from the application context rather than the fragment, so the helper holds no
     * reference to the fragment's context. A new helper is made for each presenter.
     */
    private CadPreviewHelper cadPreviewHelper() {
      return new CadPreviewHelper(DaggerAppComponent.this.appContext);
    }

    /**
     * Argument order must match the module method: fragment, app prefs, cad prefs, private seller
     * repo, profile repo, preview helper.
     */
    private CadDetailsPresenter cadDetailsPresenter() {
      return CadDetailsModule_PresenterFactory.presenter(
          fragment,
          DaggerAppComponent.this.appPrefProvider.get(),
          DaggerAppComponent.this.cadPrefProvider.get(),
          DaggerAppComponent.this.privateSellerRepositoryProvider.get(),
          DaggerAppComponent.this.profileRepositoryProvider.get(),
          cadPreviewHelper());
    }

    private CadDetailsFragment injectCadDetailsFragment(CadDetailsFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, cadDetailsPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one ProfileFragment. A null fragment is rejected.
   */
  private final class ProfileFragmentSubcomponentFactory
      implements FragmentsModule_ProfileFragment.ProfileFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ProfileFragment.ProfileFragmentSubcomponent create(
        ProfileFragment profileFragment) {
      Preconditions.checkNotNull(profileFragment);
      return new ProfileFragmentSubcomponentImpl(profileFragment);
    }
  }

  /**
   * Subcomponent for one ProfileFragment. Its presenter reads both the app and the auth
   * preferences.
   */
  private final class ProfileFragmentSubcomponentImpl
      implements FragmentsModule_ProfileFragment.ProfileFragmentSubcomponent {
    private final ProfileFragment fragment;

    private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    /**
     * Argument order must match the module method: fragment, app prefs, auth prefs, profile
     * repository.
     */
    private ProfilePresenter profilePresenter() {
      return ProfileModule_PresenterFactory.presenter(
          fragment,
          DaggerAppComponent.this.appPrefProvider.get(),
          DaggerAppComponent.this.authPrefProvider.get(),
          DaggerAppComponent.this.profileRepositoryProvider.get());
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, profilePresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one ProfileIncompleteFragment. A null fragment is rejected.
   */
  private final class ProfileIncompleteFragmentSubcomponentFactory
      implements FragmentsModule_ProfileIncompleteFragment.ProfileIncompleteFragmentSubcomponent
          .Factory {
    @Override
    public FragmentsModule_ProfileIncompleteFragment.ProfileIncompleteFragmentSubcomponent create(
        ProfileIncompleteFragment profileIncompleteFragment) {
      Preconditions.checkNotNull(profileIncompleteFragment);
      return new ProfileIncompleteFragmentSubcomponentImpl(profileIncompleteFragment);
    }
  }

  /**
   * Subcomponent for one ProfileIncompleteFragment.
   */
  private final class ProfileIncompleteFragmentSubcomponentImpl
      implements FragmentsModule_ProfileIncompleteFragment.ProfileIncompleteFragmentSubcomponent {
    private final ProfileIncompleteFragment fragment;

    private ProfileIncompleteFragmentSubcomponentImpl(ProfileIncompleteFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(ProfileIncompleteFragment fragment) {
      injectProfileIncompleteFragment(fragment);
    }

    /**
     * Calls the presenter constructor directly, so the argument order follows that constructor:
     * fragment, validator, app prefs, profile repository.
     */
    private ProfileIncompletePresenter profileIncompletePresenter() {
      return new ProfileIncompletePresenter(
          fragment,
          DaggerAppComponent.this.fieldValidatorProvider.get(),
          DaggerAppComponent.this.appPrefProvider.get(),
          DaggerAppComponent.this.profileRepositoryProvider.get());
    }

    private ProfileIncompleteFragment injectProfileIncompleteFragment(
        ProfileIncompleteFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, profileIncompletePresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one CadCropEditFragment. A null fragment is rejected.
   */
  private final class CadCropEditFragmentSubcomponentFactory
      implements FragmentsModule_CadCropEditFragment.CadCropEditFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_CadCropEditFragment.CadCropEditFragmentSubcomponent create(
        CadCropEditFragment cadCropEditFragment) {
      Preconditions.checkNotNull(cadCropEditFragment);
      return new CadCropEditFragmentSubcomponentImpl(cadCropEditFragment);
    }
  }

  /**
   * Subcomponent for one CadCropEditFragment. Its presenter depends only on the fragment.
   */
  private final class CadCropEditFragmentSubcomponentImpl
      implements FragmentsModule_CadCropEditFragment.CadCropEditFragmentSubcomponent {
    private final CadCropEditFragment fragment;

    private CadCropEditFragmentSubcomponentImpl(CadCropEditFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(CadCropEditFragment fragment) {
      injectCadCropEditFragment(fragment);
    }

    private CadCropEditPresenter cadCropEditPresenter() {
      return CadCropEditModule_PresenterFactory.presenter(fragment);
    }

    private CadCropEditFragment injectCadCropEditFragment(CadCropEditFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, cadCropEditPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one CadVariantFragment. A null fragment is rejected.
   */
  private final class CadVariantFragmentSubcomponentFactory
      implements FragmentsModule_CadVariantFragment.CadVariantFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_CadVariantFragment.CadVariantFragmentSubcomponent create(
        CadVariantFragment cadVariantFragment) {
      Preconditions.checkNotNull(cadVariantFragment);
      return new CadVariantFragmentSubcomponentImpl(cadVariantFragment);
    }
  }

  /**
   * Subcomponent for one CadVariantFragment. Its presenter depends only on the fragment.
   */
  private final class CadVariantFragmentSubcomponentImpl
      implements FragmentsModule_CadVariantFragment.CadVariantFragmentSubcomponent {
    private final CadVariantFragment fragment;

    private CadVariantFragmentSubcomponentImpl(CadVariantFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(CadVariantFragment fragment) {
      injectCadVariantFragment(fragment);
    }

    private CadVariantPresenter cadVariantPresenter() {
      return CadVariantModule_PresenterFactory.presenter(fragment);
    }

    private CadVariantFragment injectCadVariantFragment(CadVariantFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, cadVariantPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one CadAddInfoFragment. Its presenter uses the private seller repository.
   */
  private final class CadAddInfoFragmentSubcomponentImpl
      implements FragmentsModule_CadAddInfoFragment.CadAddInfoFragmentSubcomponent {
    private final CadAddInfoFragment fragment;

    private CadAddInfoFragmentSubcomponentImpl(CadAddInfoFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(CadAddInfoFragment fragment) {
      injectCadAddInfoFragment(fragment);
    }

    /**
     * A new presenter on each call, bound to the field's fragment rather than the argument of
     * inject().
     */
    private CadAddInfoPresenter cadAddInfoPresenter() {
      return CadAddInfoModule_PresenterFactory.presenter(
          fragment, DaggerAppComponent.this.privateSellerRepositoryProvider.get());
    }
  }
}
