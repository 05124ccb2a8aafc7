package velrerex.consumer.injection;
import dagger.internal.Preconditions;
import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseActivity_MembersInjector;
import velrerex.consumer.brandinghub.BrandingHubActivity;
import velrerex.consumer.brandinghub.BrandingHubActivity_MembersInjector;
import velrerex.consumer.news.search.NewsSearchActivity;
import velrerex.consumer.news.search.result.NewsSearchResultActivity;
import velrerex.consumer.onboarding.OnboardingActivity;
import velrerex.consumer.onboarding.OnboardingActivity_MembersInjector;
import velrerex.consumer.onboarding.OnboardingPresenter;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.profile.password.change.PrChangePasswordActivity;
import velrerex.consumer.profile.password.forgot.PrForgotPasswordActivity;
import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhoneActivity;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordStatusActivity;
import velrerex.consumer.profile.password.verify.PrVerifyPasswordActivity;
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationActivity;
import velrerex.consumer.savecar.SavedCarActivity;
import velrerex.consumer.searchresult.SearchResultActivity;
import velrerex.consumer.searchresult.empty.EmptyResultActivity;
import velrerex.consumer.terms.TermsActivity;
import velrerex.consumer.terms.list.TermsListActivity;

import javax.inject.Provider;

/**
 * Builds per-activity subcomponents that fill in the fields every activity inherits from its base
 * class, plus a presenter for the onboarding and branding hub screens. Each activity type gets a
 * Factory that checks the activity and a SubcomponentImpl that performs the injection.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are not final and are read on every injection. They must be assigned before
   * any subcomponent's inject runs, or get() will throw a NullPointerException.
   */
  private Provider<AnalyticsHelper> analyticsHelperProvider;
  private Provider<AppPref> appPrefProvider;
  private Provider<TrackersHelper> trackersHelperProvider;

  private final class NewsSearchActivitySubcomponentImpl implements ActivitiesModule_NewsSearchActivity.NewsSearchActivitySubcomponent {
    /**
     * The activity argument is accepted to satisfy the factory but not kept, since nothing here
     * depends on the specific activity.
     */
    private NewsSearchActivitySubcomponentImpl(NewsSearchActivity newsSearchActivity) {


    }

    @Override
    public void inject(NewsSearchActivity activity) {
      // All the work is delegated to a helper so inject stays a one-line entry point, matching the
      // other screens.
      injectNewsSearchActivity(activity);
    }
  }

  private final class NewsSearchResultActivitySubcomponentFactory implements ActivitiesModule_NewsSearchResultActivity.NewsSearchResultActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_NewsSearchResultActivity.NewsSearchResultActivitySubcomponent create(
        NewsSearchResultActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      // inject is therefore never reached with a null activity from this factory.
      Preconditions.checkNotNull(activity);
      return new NewsSearchResultActivitySubcomponentImpl(activity);
    }
  }

  private final class NewsSearchResultActivitySubcomponentImpl implements ActivitiesModule_NewsSearchResultActivity.NewsSearchResultActivitySubcomponent {
    /**
     * Like the other plain screens, the activity is not retained. All dependencies come from the
     * enclosing component's providers.
     */
    private NewsSearchResultActivitySubcomponentImpl(NewsSearchResultActivity newsSearchResultActivity) {


    }

    @Override
    public void inject(NewsSearchResultActivity activity) {
      injectNewsSearchResultActivity(activity);
    }

    private NewsSearchResultActivity injectNewsSearchResultActivity(
        NewsSearchResultActivity instance) {
      // Every screen receives the same three base dependencies in the same order: the Android
      // injector, analytics, then trackers. A new screen that extends the base activity needs all
      // three lines or its base fields stay unset.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // get() runs on each injection, so the provider decides whether screens share one
      // AnalyticsHelper or each get their own.
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      // Trackers are set after analytics. Neither call reads the other, so the order only keeps
      // the screens uniform.
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      // The instance is returned for chaining, but inject discards it, so the activity is modified
      // in place.
      return instance;
    }
  }

  private final class SearchResultActivitySubcomponentFactory implements ActivitiesModule_SearchResultActivity.SearchResultActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_SearchResultActivity.SearchResultActivitySubcomponent create(
        SearchResultActivity activity) {
      // The same null check as the other factories: create rejects null and always returns a fresh
      // subcomponent.
      Preconditions.checkNotNull(activity);
      return new SearchResultActivitySubcomponentImpl(activity);
    }
  }

  private final class SearchResultActivitySubcomponentImpl implements ActivitiesModule_SearchResultActivity.SearchResultActivitySubcomponent {
    private SearchResultActivitySubcomponentImpl(SearchResultActivity searchResultActivity) {


    }

    @Override
    public void inject(SearchResultActivity activity) {
      injectSearchResultActivity(activity);
    }

    private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class EmptyResultActivitySubcomponentFactory implements ActivitiesModule_EmptyResultActivity.EmptyResultActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_EmptyResultActivity.EmptyResultActivitySubcomponent create(
        EmptyResultActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EmptyResultActivitySubcomponentImpl(activity);
    }
  }

  private final class EmptyResultActivitySubcomponentImpl implements ActivitiesModule_EmptyResultActivity.EmptyResultActivitySubcomponent {
    /**
     * The constructor keeps nothing, so one subcomponent could serve any EmptyResultActivity. Each
     * factory call still creates a new one.
     */
    private EmptyResultActivitySubcomponentImpl(EmptyResultActivity emptyResultActivity) {


    }

    @Override
    public void inject(EmptyResultActivity activity) {
      injectEmptyResultActivity(activity);
    }

    private EmptyResultActivity injectEmptyResultActivity(EmptyResultActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class TermsListActivitySubcomponentFactory implements ActivitiesModule_TermsListActivity.TermsListActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_TermsListActivity.TermsListActivitySubcomponent create(
        TermsListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TermsListActivitySubcomponentImpl(activity);
    }
  }

  private final class TermsListActivitySubcomponentImpl implements ActivitiesModule_TermsListActivity.TermsListActivitySubcomponent {
    private TermsListActivitySubcomponentImpl(TermsListActivity termsListActivity) {


    }

    @Override
    public void inject(TermsListActivity activity) {
      injectTermsListActivity(activity);
    }

    private TermsListActivity injectTermsListActivity(TermsListActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class TermsActivitySubcomponentFactory implements ActivitiesModule_TermsActivity.TermsActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_TermsActivity.TermsActivitySubcomponent create(TermsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TermsActivitySubcomponentImpl(activity);
    }
  }

  private final class TermsActivitySubcomponentImpl implements ActivitiesModule_TermsActivity.TermsActivitySubcomponent {
    private TermsActivitySubcomponentImpl(TermsActivity termsActivity) {


    }

    @Override
    public void inject(TermsActivity activity) {
      injectTermsActivity(activity);
    }

    private TermsActivity injectTermsActivity(TermsActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class SavedCarActivitySubcomponentFactory implements ActivitiesModule_SavedCarActivity.SavedCarActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_SavedCarActivity.SavedCarActivitySubcomponent create(
        SavedCarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SavedCarActivitySubcomponentImpl(activity);
    }
  }

  private final class SavedCarActivitySubcomponentImpl implements ActivitiesModule_SavedCarActivity.SavedCarActivitySubcomponent {
    private SavedCarActivitySubcomponentImpl(SavedCarActivity savedCarActivity) {


    }

    @Override
    public void inject(SavedCarActivity activity) {
      injectSavedCarActivity(activity);
    }

    private SavedCarActivity injectSavedCarActivity(SavedCarActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class PrChangePasswordActivitySubcomponentFactory implements ActivitiesModule_PrChangePasswordActivity.PrChangePasswordActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_PrChangePasswordActivity.PrChangePasswordActivitySubcomponent create(
        PrChangePasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrChangePasswordActivitySubcomponentImpl(activity);
    }
  }

  private final class PrChangePasswordActivitySubcomponentImpl implements ActivitiesModule_PrChangePasswordActivity.PrChangePasswordActivitySubcomponent {
    /**
     * The password screens use only the base dependencies. Adding a presenter here would need a
     * stored activity, as on the onboarding screen.
     */
    private PrChangePasswordActivitySubcomponentImpl(
        PrChangePasswordActivity prChangePasswordActivity) {


    }

    @Override
    public void inject(PrChangePasswordActivity activity) {
      injectPrChangePasswordActivity(activity);
    }

    private PrChangePasswordActivity injectPrChangePasswordActivity(PrChangePasswordActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class PrForgotPasswordActivitySubcomponentFactory implements ActivitiesModule_PrForgotPasswordActivity.PrForgotPasswordActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_PrForgotPasswordActivity.PrForgotPasswordActivitySubcomponent create(
        PrForgotPasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrForgotPasswordActivitySubcomponentImpl(activity);
    }
  }

  private final class PrForgotPasswordActivitySubcomponentImpl implements ActivitiesModule_PrForgotPasswordActivity.PrForgotPasswordActivitySubcomponent {
    private PrForgotPasswordActivitySubcomponentImpl(
        PrForgotPasswordActivity prForgotPasswordActivity) {


    }

    @Override
    public void inject(PrForgotPasswordActivity activity) {
      injectPrForgotPasswordActivity(activity);
    }

    private PrForgotPasswordActivity injectPrForgotPasswordActivity(
        PrForgotPasswordActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class PrForgotPasswordConfirmPhoneActivitySubcomponentFactory implements ActivitiesModule_PrForgotPasswordConfirmPhoneActivity.PrForgotPasswordConfirmPhoneActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_PrForgotPasswordConfirmPhoneActivity.PrForgotPasswordConfirmPhoneActivitySubcomponent create(
        PrForgotPasswordConfirmPhoneActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrForgotPasswordConfirmPhoneActivitySubcomponentImpl(activity);
    }
  }

  private final class PrForgotPasswordConfirmPhoneActivitySubcomponentImpl implements ActivitiesModule_PrForgotPasswordConfirmPhoneActivity.PrForgotPasswordConfirmPhoneActivitySubcomponent {
    /**
     * This subcomponent keeps no state between calls, so calling inject again simply reassigns the
     * three base fields.
     */
    private PrForgotPasswordConfirmPhoneActivitySubcomponentImpl(
        PrForgotPasswordConfirmPhoneActivity prForgotPasswordConfirmPhoneActivity) {


    }

    @Override
    public void inject(PrForgotPasswordConfirmPhoneActivity activity) {
      injectPrForgotPasswordConfirmPhoneActivity(activity);
    }

    private PrForgotPasswordConfirmPhoneActivity injectPrForgotPasswordConfirmPhoneActivity(
        PrForgotPasswordConfirmPhoneActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class PrForgotPasswordStatusActivitySubcomponentFactory implements ActivitiesModule_PrForgotPasswordStatusActivity.PrForgotPasswordStatusActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_PrForgotPasswordStatusActivity.PrForgotPasswordStatusActivitySubcomponent create(
        PrForgotPasswordStatusActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrForgotPasswordStatusActivitySubcomponentImpl(activity);
    }
  }

  private final class PrForgotPasswordStatusActivitySubcomponentImpl implements ActivitiesModule_PrForgotPasswordStatusActivity.PrForgotPasswordStatusActivitySubcomponent {
    private PrForgotPasswordStatusActivitySubcomponentImpl(
        PrForgotPasswordStatusActivity prForgotPasswordStatusActivity) {


    }

    @Override
    public void inject(PrForgotPasswordStatusActivity activity) {
      injectPrForgotPasswordStatusActivity(activity);
    }

    private PrForgotPasswordStatusActivity injectPrForgotPasswordStatusActivity(
        PrForgotPasswordStatusActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class PrVerifyPasswordActivitySubcomponentFactory implements ActivitiesModule_PrVerifyPasswordActivity.PrVerifyPasswordActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_PrVerifyPasswordActivity.PrVerifyPasswordActivitySubcomponent create(
        PrVerifyPasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrVerifyPasswordActivitySubcomponentImpl(activity);
    }
  }

  private final class PrVerifyPasswordActivitySubcomponentImpl implements ActivitiesModule_PrVerifyPasswordActivity.PrVerifyPasswordActivitySubcomponent {
    private PrVerifyPasswordActivitySubcomponentImpl(
        PrVerifyPasswordActivity prVerifyPasswordActivity) {


    }

    @Override
    public void inject(PrVerifyPasswordActivity activity) {
      injectPrVerifyPasswordActivity(activity);
    }

    private PrVerifyPasswordActivity injectPrVerifyPasswordActivity(
        PrVerifyPasswordActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class PrPhoneVerificationActivitySubcomponentFactory implements ActivitiesModule_PrPhoneVerificationActivity.PrPhoneVerificationActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_PrPhoneVerificationActivity.PrPhoneVerificationActivitySubcomponent create(
        PrPhoneVerificationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrPhoneVerificationActivitySubcomponentImpl(activity);
    }
  }

  private final class PrPhoneVerificationActivitySubcomponentImpl implements ActivitiesModule_PrPhoneVerificationActivity.PrPhoneVerificationActivitySubcomponent {
    private PrPhoneVerificationActivitySubcomponentImpl(
        PrPhoneVerificationActivity prPhoneVerificationActivity) {


    }

    @Override
    public void inject(PrPhoneVerificationActivity activity) {
      injectPrPhoneVerificationActivity(activity);
    }

    private PrPhoneVerificationActivity injectPrPhoneVerificationActivity(
        PrPhoneVerificationActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class OnboardingActivitySubcomponentFactory implements ActivitiesModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_OnboardingActivity.OnboardingActivitySubcomponent create(
        OnboardingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OnboardingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This is the only subcomponent that keeps the activity passed to create. The presenter it
   * builds needs that activity, while the other screens only receive shared dependencies.
   */
  private final class OnboardingActivitySubcomponentImpl implements ActivitiesModule_OnboardingActivity.OnboardingActivitySubcomponent {
    private final OnboardingActivity onboardingActivity;

    /**
     * The activity stored here is the one given to the factory, not the one later passed to
     * inject. Callers are expected to pass the same instance to both.
     */
    private OnboardingActivitySubcomponentImpl(OnboardingActivity onboardingActivity) {
      this.onboardingActivity = onboardingActivity;
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    /**
     * Base fields are set first and the presenter last. The base class is therefore fully
     * populated by the time the presenter field is assigned.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      // A new presenter is built on every inject call. Injecting the same activity twice replaces
      // its presenter rather than reusing the first one.
      OnboardingActivity_MembersInjector.injectMyPresenter(instance, onboardingPresenter());
      return instance;
    }

    /**
     * The presenter is bound to the stored onboardingActivity and to the AppPref current at call
     * time. If inject were given a different activity, the presenter would still point at the one
     * from create.
     */
    private OnboardingPresenter onboardingPresenter() {
      // appPrefProvider.get() is called once per presenter. Whether two presenters share an
      // AppPref depends on how that provider is bound.
      return OnboardingModule_PresenterFactory.presenter(onboardingActivity, appPrefProvider.get()) ;
    }
  }

  private final class BrandingHubActivitySubcomponentFactory implements ActivitiesModule_BrandingHubActivity.BrandingHubActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_BrandingHubActivity.BrandingHubActivitySubcomponent create(
        BrandingHubActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BrandingHubActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Unlike onboarding, this subcomponent does not store the activity, so its presenter cannot be
   * built from the activity given to create.
   */
  private final class BrandingHubActivitySubcomponentImpl implements ActivitiesModule_BrandingHubActivity.BrandingHubActivitySubcomponent {
    private BrandingHubActivitySubcomponentImpl(BrandingHubActivity brandingHubActivity) {


    }

    @Override
    public void inject(BrandingHubActivity activity) {
      injectBrandingHubActivity(activity);
    }

    /**
     * Same three base injections as the other screens, plus the presenter field declared on this
     * activity.
     */
    private BrandingHubActivity injectBrandingHubActivity(BrandingHubActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      // The screen-specific presenter is assigned after the three base fields, in the same order
      // as the onboarding screen.
      BrandingHubActivity_MembersInjector.injectMyPresenter(instance, brandingHubPresenter());
      return instance;
    }
  }
}
