package velrerex.consumer.injection;

import android.content.Context;
import dagger.internal.Preconditions;

import velrerex.consumer.Configurations;
import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseFragment_MembersInjector;
import velrerex.consumer.contact.ContactListFragment;
import velrerex.consumer.contact.ContactListPresenter;
import velrerex.consumer.data.auth.repo.AuthRepository;
import velrerex.consumer.data.inbox.repo.InboxRepository;
import velrerex.consumer.data.newcar.model.repo.NewCarModelRepository;
import velrerex.consumer.data.news.repo.NewsRepository;
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository;
import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.di.module.ICarModule;
import velrerex.consumer.helper.FieldValidator;
import velrerex.consumer.home.HomeFragment_MembersInjector;
import velrerex.consumer.home.MyHomeFragment;
import velrerex.consumer.home.MyHomePresenter;
import velrerex.consumer.inbox.InboxListFragment;
import velrerex.consumer.inbox.InboxListPresenter;
import velrerex.consumer.inbox.richmedia.RichMediaFragment;
import velrerex.consumer.inbox.richmedia.RichMediaPresenter;
import velrerex.consumer.loginsignup.login.LoginFragment;
import velrerex.consumer.loginsignup.login.LoginPresenter;
import velrerex.consumer.loginsignup.signup.SignUpFragment;
import velrerex.consumer.loginsignup.signup.SignUpPresenter;
import velrerex.consumer.message.EnquiryVehicleFragment;
import velrerex.consumer.message.EnquiryVehicleFragment_MembersInjector;
import velrerex.consumer.message.EnquiryVehiclePresenter;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.createad.util.CadPref;
import velrerex.consumer.privateseller.myad.MyAdFragment;
import velrerex.consumer.privateseller.myad.MyAdPresenter;
import velrerex.consumer.search.filter.FilterFragment;
import velrerex.consumer.search.filter.FilterFragment_MembersInjector;
import velrerex.consumer.search.filter.FilterPresenter;
import velrerex.consumer.search.save.form.SaveSearchFormFragment;
import velrerex.consumer.search.save.form.SaveSearchFormPresenter;

import javax.inject.Provider;

/**
 * Dagger component for the app: it holds the shared providers and one factory and subcomponent per
 * fragment screen, each injecting a presenter, analytics and trackers.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AppPref> appPrefProvider;

  private Provider<AnalyticsHelper> analyticsHelperProvider;

  private Provider<TrackersHelper> trackersHelperProvider;

  private Provider<FieldValidator> fieldValidatorProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<InboxRepository> inboxRepositoryProvider;

  private Provider<NewCarModelRepository> newCarModelRepositoryProvider;

  private Provider<NewsRepository> newsRepositoryProvider;

  private Provider<CadPref> cadPrefProvider;

  private Provider<PrivateSellerRepository> privateSellerRepositoryProvider;

  /**
   * Kept from the builder and not reassignable; the providers above are not final and are set
   * after construction.
   */
  private final Context appContext;

  /**
   * Creates a subcomponent bound to one MyHomeFragment; each call produces a new subcomponent.
   */
  private final class MyHomeFragmentSubcomponentFactory
      implements FragmentsModule_HomeFragment.MyHomeFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_HomeFragment.MyHomeFragmentSubcomponent create(MyHomeFragment arg0) {
      // A null fragment is rejected before a subcomponent is created, so the subcomponent's
      // fragment field is never null.
      Preconditions.checkNotNull(arg0);
      return new MyHomeFragmentSubcomponentImpl(arg0);
    }
  }

  private final class SignUpFragmentSubcomponentFactory
      implements FragmentsModule_SignUpFragment.SignUpFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_SignUpFragment.SignUpFragmentSubcomponent create(SignUpFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignUpFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LoginFragmentSubcomponentFactory
      implements FragmentsModule_LoginFragment.LoginFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_LoginFragment.LoginFragmentSubcomponent create(LoginFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginFragmentSubcomponentImpl(arg0);
    }
  }

  private final class InboxListFragmentSubcomponentFactory
      implements FragmentsModule_InboxListFragment.InboxListFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_InboxListFragment.InboxListFragmentSubcomponent create(
        InboxListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InboxListFragmentSubcomponentImpl(arg0);
    }
  }

  private final class RichMediaFragmentSubcomponentFactory
      implements FragmentsModule_RichMediaFragment.RichMediaFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_RichMediaFragment.RichMediaFragmentSubcomponent create(
        RichMediaFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RichMediaFragmentSubcomponentImpl(arg0);
    }
  }

  private final class EnquiryVehicleFragmentSubcomponentFactory
      implements FragmentsModule_EnquiryVehicleFragment.EnquiryVehicleFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_EnquiryVehicleFragment.EnquiryVehicleFragmentSubcomponent create(
        EnquiryVehicleFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EnquiryVehicleFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ContactListFragmentSubcomponentFactory
      implements FragmentsModule_ContactListFragment.ContactListFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContactListFragment.ContactListFragmentSubcomponent create(
        ContactListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ContactListFragmentSubcomponentImpl(arg0);
    }
  }

  private final class FilterFragmentSubcomponentFactory
      implements FragmentsModule_FilterFragment.FilterFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_FilterFragment.FilterFragmentSubcomponent create(FilterFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FilterFragmentSubcomponentImpl(arg0);
    }
  }

  private final class MyAdFragmentSubcomponentFactory
      implements FragmentsModule_MyAdFragment.MyAdFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_MyAdFragment.MyAdFragmentSubcomponent create(MyAdFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyAdFragmentSubcomponentImpl(arg0);
    }
  }

  private final class SaveSearchFormFragmentSubcomponentFactory
      implements FragmentsModule_SaveSearchFormFragment.SaveSearchFormFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_SaveSearchFormFragment.SaveSearchFormFragmentSubcomponent create(
        SaveSearchFormFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SaveSearchFormFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Holds the fragment it was created for and uses it when building the presenter; injection
   * targets the instance passed to inject.
   */
  private final class MyHomeFragmentSubcomponentImpl
      implements FragmentsModule_HomeFragment.MyHomeFragmentSubcomponent {
    private final MyHomeFragment fragment;

    /**
     * The caller guarantees a non-null fragment, checked by the factory before construction.
     */
    private MyHomeFragmentSubcomponentImpl(MyHomeFragment fragmentParam) {

      this.fragment = fragmentParam;
    }

    /**
     * Builds a new presenter on every call; the argument order must match the MyHomePresenter
     * constructor, which takes the fragment first.
     */
    private MyHomePresenter myHomePresenter() {
      return new MyHomePresenter(
          fragment,
          appPrefProvider.get(),
          appFormatter(),
          searchRepositoryProvider.get(),
          newCarModelRepositoryProvider.get(),
          profileRepositoryProvider.get(),
          newsRepositoryProvider.get());
    }

    /**
     * The fragment passed here receives the fields; the presenter is still built around the
     * fragment given when the subcomponent was created.
     */
    @Override
    public void inject(MyHomeFragment fragment) {
      injectMyHomeFragment(fragment);
    }

    /**
     * Fills the shared base fields first (presenter, analytics, trackers), then the field specific
     * to the home fragment; returns the same instance it was given.
     */
    private MyHomeFragment injectMyHomeFragment(MyHomeFragment instance) {
      // The presenter is built fresh on each injection and receives the fragment itself, so each
      // fragment instance gets its own presenter bound to it.
      BaseFragment_MembersInjector.injectPresenter(instance, myHomePresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      // appFormatter() is called again here, separately from the call made while building the
      // presenter, so the field and the presenter each take the result of their own call.
      HomeFragment_MembersInjector.injectAppFormatter(instance, appFormatter());
      return instance;
    }
  }

  private final class SignUpFragmentSubcomponentImpl
      implements FragmentsModule_SignUpFragment.SignUpFragmentSubcomponent {
    private final SignUpFragment fragment;

    private SignUpFragmentSubcomponentImpl(SignUpFragment fragmentParam) {

      this.fragment = fragmentParam;
    }

    /**
     * Sign-up and login presenters take the same dependencies in the same order: fragment,
     * validator, preferences, auth repository.
     */
    private SignUpPresenter signUpPresenter() {
      return SignUpModule_PresenterFactory.presenter(
          fragment,
          fieldValidatorProvider.get(),
          appPrefProvider.get(),
          authRepositoryProvider.get());
    }

    @Override
    public void inject(SignUpFragment fragment) {
      injectSignUpFragment(fragment);
    }

    /**
     * Only the three base fields are set; sign-up declares no fields of its own to inject.
     */
    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, signUpPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class LoginFragmentSubcomponentImpl
      implements FragmentsModule_LoginFragment.LoginFragmentSubcomponent {
    private final LoginFragment fragment;

    private LoginFragmentSubcomponentImpl(LoginFragment fragmentParam) {

      this.fragment = fragmentParam;
    }

    /**
     * Uses the same dependency order as sign-up; changing the module's factory signature means
     * updating this call.
     */
    private LoginPresenter loginPresenter() {
      return LoginModule_PresenterFactory.presenter(
          fragment,
          fieldValidatorProvider.get(),
          appPrefProvider.get(),
          authRepositoryProvider.get());
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * Only the base fields are injected for login.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, loginPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class InboxListFragmentSubcomponentImpl
      implements FragmentsModule_InboxListFragment.InboxListFragmentSubcomponent {
    private final InboxListFragment fragment;

    private InboxListFragmentSubcomponentImpl(InboxListFragment fragmentParam) {

      this.fragment = fragmentParam;
    }

    /**
     * The inbox presenter needs only preferences and the inbox repository besides the fragment.
     */
    private InboxListPresenter inboxListPresenter() {
      return InboxListModule_PresenterFactory.presenter(
          fragment, appPrefProvider.get(), inboxRepositoryProvider.get());
    }

    @Override
    public void inject(InboxListFragment fragment) {
      injectInboxListFragment(fragment);
    }

    /**
     * The inbox list receives just the base fields.
     */
    private InboxListFragment injectInboxListFragment(InboxListFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, inboxListPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class RichMediaFragmentSubcomponentImpl
      implements FragmentsModule_RichMediaFragment.RichMediaFragmentSubcomponent {
    private final RichMediaFragment fragment;

    private RichMediaFragmentSubcomponentImpl(RichMediaFragment fragmentParam) {

      this.fragment = fragmentParam;
    }

    private RichMediaPresenter richMediaPresenter() {
      // This presenter depends only on the fragment; no repositories or preferences are passed.
      return RichMediaModule_PresenterFactory.presenter(fragment);
    }

    @Override
    public void inject(RichMediaFragment fragment) {
      injectRichMediaFragment(fragment);
    }

    /**
     * The rich media fragment receives only the base fields.
     */
    private RichMediaFragment injectRichMediaFragment(RichMediaFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, richMediaPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class EnquiryVehicleFragmentSubcomponentImpl
      implements FragmentsModule_EnquiryVehicleFragment.EnquiryVehicleFragmentSubcomponent {
    private final EnquiryVehicleFragment fragment;

    private EnquiryVehicleFragmentSubcomponentImpl(EnquiryVehicleFragment fragmentParam) {

      this.fragment = fragmentParam;
    }

    /**
     * The enquiry presenter combines a formatter, the validator, preferences and both search and
     * profile repositories.
     */
    private EnquiryVehiclePresenter enquiryVehiclePresenter() {
      return EnquiryVehicleModule_PresenterFactory.presenter(
          fragment,
          appFormatter(),
          fieldValidatorProvider.get(),
          appPrefProvider.get(),
          searchRepositoryProvider.get(),
          profileRepositoryProvider.get());
    }

    @Override
    public void inject(EnquiryVehicleFragment fragment) {
      injectEnquiryVehicleFragment(fragment);
    }

    /**
     * Injects the base fields and then the extra AppPref field; adding a member to this fragment
     * means adding a matching line here.
     */
    private EnquiryVehicleFragment injectEnquiryVehicleFragment(EnquiryVehicleFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, enquiryVehiclePresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      // Besides the base fields, this fragment also gets its own AppPref, taken from the same
      // provider the presenter uses.
      EnquiryVehicleFragment_MembersInjector.injectAppPref(instance, appPrefProvider.get());
      return instance;
    }
  }

  private final class ContactListFragmentSubcomponentImpl
      implements FragmentsModule_ContactListFragment.ContactListFragmentSubcomponent {
    private final ContactListFragment fragment;

    private ContactListFragmentSubcomponentImpl(ContactListFragment fragmentParam) {

      this.fragment = fragmentParam;
    }

    /**
     * The contact list presenter is backed by the search repository, not a contact-specific one.
     */
    private ContactListPresenter contactListPresenter() {
      return ContactListModule_PresenterFactory.presenter(
          fragment, appPrefProvider.get(), searchRepositoryProvider.get());
    }

    @Override
    public void inject(ContactListFragment fragment) {
      injectContactListFragment(fragment);
    }

    /**
     * The contact list receives just the base fields.
     */
    private ContactListFragment injectContactListFragment(ContactListFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, contactListPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class FilterFragmentSubcomponentImpl
      implements FragmentsModule_FilterFragment.FilterFragmentSubcomponent {
    private final FilterFragment fragment;

    private FilterFragmentSubcomponentImpl(FilterFragment fragmentParam) {

      this.fragment = fragmentParam;
    }

    /**
     * The presenter gets the fragment, a formatter and both the search and private seller
     * repositories.
     */
    private FilterPresenter filterPresenter() {
      return FilterModule_PresenterFactory.presenter(
          fragment, appFormatter(),
          searchRepositoryProvider.get(),
          privateSellerRepositoryProvider.get());
    }

    @Override
    public void inject(FilterFragment fragment) {
      injectFilterFragment(fragment);
    }

    /**
     * Base fields go in first, then the formatter field that only the filter fragment declares.
     */
    private FilterFragment injectFilterFragment(FilterFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, filterPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      // The fragment receives a formatter of its own, taken from a separate appFormatter() call
      // from the one passed to the presenter.
      FilterFragment_MembersInjector.injectAppFormatter(instance, appFormatter());
      return instance;
    }
  }

  private final class MyAdFragmentSubcomponentImpl
      implements FragmentsModule_MyAdFragment.MyAdFragmentSubcomponent {
    private final MyAdFragment fragment;

    private MyAdFragmentSubcomponentImpl(MyAdFragment fragmentParam) {

      this.fragment = fragmentParam;
    }

    /**
     * The MyAd presenter is the only one here that takes CadPref, alongside AppPref, a formatter
     * and two repositories.
     */
    private MyAdPresenter myAdPresenter() {
      return new MyAdPresenter(
          fragment,
          appPrefProvider.get(),
          cadPrefProvider.get(), appFormatter(),
          profileRepositoryProvider.get(),
          privateSellerRepositoryProvider.get());
    }

    @Override
    public void inject(MyAdFragment fragment) {
      injectMyAdFragment(fragment);
    }

    /**
     * The MyAd fragment receives only the base fields; CadPref goes to the presenter, not to the
     * fragment.
     */
    private MyAdFragment injectMyAdFragment(MyAdFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, myAdPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class SaveSearchFormFragmentSubcomponentImpl
      implements FragmentsModule_SaveSearchFormFragment.SaveSearchFormFragmentSubcomponent {
    private final SaveSearchFormFragment fragment;

    private SaveSearchFormFragmentSubcomponentImpl(SaveSearchFormFragment fragmentParam) {

      this.fragment = fragmentParam;
    }

    /**
     * The presenter is produced through its module's factory method rather than a direct
     * constructor call, so the module decides how it is built.
     */
    private SaveSearchFormPresenter saveSearchFormPresenter() {
      return SaveSearchFormModule_PresenterFactory.presenter(
          fragment, appFormatter(),
          appPrefProvider.get(),
          searchRepositoryProvider.get(),
          privateSellerRepositoryProvider.get());
    }

    @Override
    public void inject(SaveSearchFormFragment fragment) {
      injectSaveSearchFormFragment(fragment);
    }

    /**
     * The save search form receives only the base fields; its formatter reaches it only through
     * the presenter.
     */
    private SaveSearchFormFragment injectSaveSearchFormFragment(SaveSearchFormFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, saveSearchFormPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Collects the two required inputs for the app component; both setters return this so calls can
   * be chained before build.
   */
  private static final class Builder implements AppComponent.Builder {
    private Configurations appConfig;

    private Context appContext;

    @Override
    public Builder appContext(Context appContext) {
      // A null context is rejected here, at the setter, so the failure points at the caller that
      // passed it rather than at the later build call.
      this.appContext = Preconditions.checkNotNull(appContext);
      return this;
    }

    @Override
    public Builder appConfig(Configurations configs) {
      // Null configurations are rejected at the setter, the same way as the context.
      this.appConfig = Preconditions.checkNotNull(configs);
      return this;
    }

    @Override
    public AppComponent build() {
      // build fails fast if either setter was never called, naming the missing type, rather than
      // producing a component with a null dependency.
      Preconditions.checkBuilderRequirement(appContext, Context.class);
      Preconditions.checkBuilderRequirement(appConfig, Configurations.class);
      // Both builder values were checked just above, so the component never sees a null context or
      // configuration; a fresh ICarModule is created on every build call.
      return new DaggerAppComponent(new ICarModule(), appContext, appConfig);
    }
  }
}
