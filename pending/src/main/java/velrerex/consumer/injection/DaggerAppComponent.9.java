package velrerex.consumer.injection;
import dagger.internal.Preconditions;
import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseActivity_MembersInjector;
import velrerex.consumer.contact.ChatbotPdpaActivity;
import velrerex.consumer.contact.ContactListActivity;
import velrerex.consumer.data.auth.repo.AuthRepository;
import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.inbox.richmedia.RichMediaActivity;
import velrerex.consumer.loginsignup.SplashLoginActivity;
import velrerex.consumer.loginsignup.SplashLoginActivity_MembersInjector;
import velrerex.consumer.loginsignup.SplashLoginPresenter;
import velrerex.consumer.loginsignup.login.LoginActivity;
import velrerex.consumer.loginsignup.signup.SignUpActivity;
import velrerex.consumer.main.MainActivity;
import velrerex.consumer.main.MainActivity_MembersInjector;
import velrerex.consumer.main.MainPresenter;
import velrerex.consumer.message.EnquiryVehicleActivity;
import velrerex.consumer.news.author.NewsAuthorActivity;
import velrerex.consumer.news.details.NewsDetailsActivity;
import velrerex.consumer.news.search.NewsSearchActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.search.filter.FilterActivity;
import velrerex.consumer.search.main.SearchActivity;
import velrerex.consumer.search.save.form.SaveSearchFormActivity;
import velrerex.consumer.splash.SplashActivity;
import velrerex.consumer.splash.SplashActivity_MembersInjector;
import velrerex.consumer.splash.SplashPresenter;

import javax.inject.Provider;

/**
 * Dagger-style root component for the activity graph. The five providers below are shared by every
 * nested subcomponent, which reads them through the enclosing instance, so they must be set before
 * any factory's create or inject runs. Each activity gets a factory that checks its argument and
 * builds an impl, and the impl only copies providers and presenters into the activity's fields.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<TrackersHelper> trackersHelperProvider;
    private Provider<AppPref> appPrefProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    private Provider<AuthRepository> authRepositoryProvider;
    private Provider<AnalyticsHelper> analyticsHelperProvider;

    /**
     * Subcomponent for MainActivity. It keeps the activity because MainPresenter is built from it,
     * unlike the subcomponents that only fill in the base fields.
     */
    private final class MainActivitySubcomponentImpl implements ActivitiesModule_MainActivity.MainActivitySubcomponent {
        private MainActivitySubcomponentImpl(MainActivity activity) {
            this.activity = activity;
        }

        /**
         * A new presenter is built on every call, so each inject call hands the activity a fresh
         * MainPresenter tied to the activity given to the factory, which need not be the one
         * passed to inject.
         */
        private MainPresenter mainPresenter() {
            // Argument order is activity, AppPref, ProfileRepository, and it must match the
            // factory method's signature. The repository is read from the provider at call time,
            // not when the subcomponent is created.
            return MainModule_PresenterFactory.presenter(activity, appPrefProvider.get(),
                    profileRepositoryProvider.get());
        }

        private final MainActivity activity;

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * The three base-class fields are set first and the MainActivity presenter last, the same
         * order as every other activity here. Every object comes from a provider at call time, so
         * an injected object is shared between activities only if its provider returns the same
         * instance.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            // Gives the activity its own dispatcher, so fragments or other objects under it can be
            // injected through the same graph.
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            MainActivity_MembersInjector.injectMyPresenter(instance, mainPresenter());
            return instance;
        }
    }

    /**
     * Null-checks the activity before building the subcomponent, so a null activity fails here and
     * not later, when the presenter is built with it.
     */
    private final class MainActivitySubcomponentFactory implements ActivitiesModule_MainActivity.MainActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_MainActivity.MainActivitySubcomponent create(MainActivity activity) {
            // Throws NullPointerException on null. The subcomponent stores the reference and uses
            // it whenever the presenter is built, so a null would otherwise surface only at inject
            // time.
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponentImpl(activity);
        }
    }

    /**
     * LoginActivity needs no presenter, so the activity passed to the constructor is not kept and
     * inject only fills the base-class fields.
     */
    private final class LoginActivitySubcomponentImpl implements ActivitiesModule_LoginActivity.LoginActivitySubcomponent {
        private LoginActivitySubcomponentImpl(LoginActivity activity) {
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        private LoginActivity injectLoginActivity(LoginActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class LoginActivitySubcomponentFactory implements ActivitiesModule_LoginActivity.LoginActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_LoginActivity.LoginActivitySubcomponent create(LoginActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LoginActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Same shape as the login subcomponent: the activity is ignored and only the base fields are
     * injected.
     */
    private final class SignUpActivitySubcomponentImpl implements ActivitiesModule_SignUpActivity.SignUpActivitySubcomponent {
        private SignUpActivitySubcomponentImpl(SignUpActivity activity) {
        }

        @Override
        public void inject(SignUpActivity activity) {
            injectSignUpActivity(activity);
        }

        private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class SignUpActivitySubcomponentFactory implements ActivitiesModule_SignUpActivity.SignUpActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_SignUpActivity.SignUpActivitySubcomponent create(SignUpActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SignUpActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Keeps the activity because SplashLoginPresenter is built from it together with AppPref and
     * AuthRepository.
     */
    private final class SplashLoginActivitySubcomponentImpl implements ActivitiesModule_SplashLoginActivity.SplashLoginActivitySubcomponent {
        private SplashLoginActivitySubcomponentImpl(SplashLoginActivity activity) {
            this.activity = activity;
        }

        /**
         * Uses the auth repository rather than the profile repository that the main presenter
         * takes. Changing the module signature means changing this call to match.
         */
        private SplashLoginPresenter splashLoginPresenter() {
            return SplashLoginModule_PresenterFactory.presenter(activity, appPrefProvider.get(),
                    authRepositoryProvider.get());
        }

        private final SplashLoginActivity activity;

        @Override
        public void inject(SplashLoginActivity activity) {
            injectSplashLoginActivity(activity);
        }

        private SplashLoginActivity injectSplashLoginActivity(SplashLoginActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            // The presenter is set after the base fields, so anything the presenter setter relies
            // on from the base class is already in place.
            SplashLoginActivity_MembersInjector.injectMyPresenter(instance, splashLoginPresenter());
            return instance;
        }
    }

    private final class SplashLoginActivitySubcomponentFactory implements ActivitiesModule_SplashLoginActivity.SplashLoginActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_SplashLoginActivity.SplashLoginActivitySubcomponent create(SplashLoginActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashLoginActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Keeps the activity for SplashPresenter, which takes only the activity and AppPref, with no
     * repository.
     */
    private final class SplashActivitySubcomponentImpl implements ActivitiesModule_SplashActivity.SplashActivitySubcomponent {
        private SplashActivitySubcomponentImpl(SplashActivity activity) {
            this.activity = activity;
        }

        /**
         * A fresh presenter is built on each inject call, with AppPref read from its provider at
         * that moment.
         */
        private SplashPresenter splashPresenter() {
            return SplashModule_PresenterFactory.presenter(activity, appPrefProvider.get());
        }

        private final SplashActivity activity;

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        private SplashActivity injectSplashActivity(SplashActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            SplashActivity_MembersInjector.injectMyPresenter(instance, splashPresenter());
            return instance;
        }
    }

    /**
     * The news search, news details, news author, search, save-search form, filter, chatbot,
     * contact list, enquiry and rich media subcomponents all share this shape. The constructor
     * drops the activity, and inject sets only the dispatcher, the analytics helper and the
     * trackers helper.
     */
    private final class NewsSearchActivitySubcomponentImpl implements ActivitiesModule_NewsSearchActivity.NewsSearchActivitySubcomponent {
        private NewsSearchActivitySubcomponentImpl(NewsSearchActivity activity) {
        }

        @Override
        public void inject(NewsSearchActivity activity) {
            injectNewsSearchActivity(activity);
        }

        /**
         * Returns the same instance it was given, so callers can chain from it. inject ignores the
         * return value.
         */
        private NewsSearchActivity injectNewsSearchActivity(NewsSearchActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    /**
     * Every factory in this class rejects a null activity in the same way before building its
     * impl, even when the impl never uses the activity.
     */
    private final class NewsSearchActivitySubcomponentFactory implements ActivitiesModule_NewsSearchActivity.NewsSearchActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_NewsSearchActivity.NewsSearchActivitySubcomponent create(NewsSearchActivity activity) {
            Preconditions.checkNotNull(activity);
            return new NewsSearchActivitySubcomponentImpl(activity);
        }
    }

    private final class NewsDetailsActivitySubcomponentImpl implements ActivitiesModule_NewsDetailsActivity.NewsDetailsActivitySubcomponent {
        private NewsDetailsActivitySubcomponentImpl(NewsDetailsActivity activity) {
        }

        @Override
        public void inject(NewsDetailsActivity activity) {
            injectNewsDetailsActivity(activity);
        }

        private NewsDetailsActivity injectNewsDetailsActivity(NewsDetailsActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class NewsDetailsActivitySubcomponentFactory implements ActivitiesModule_NewsDetailsActivity.NewsDetailsActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_NewsDetailsActivity.NewsDetailsActivitySubcomponent create(NewsDetailsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new NewsDetailsActivitySubcomponentImpl(activity);
        }
    }

    private final class NewsAuthorActivitySubcomponentImpl implements ActivitiesModule_NewsAuthorActivity.NewsAuthorActivitySubcomponent {
        private NewsAuthorActivitySubcomponentImpl(NewsAuthorActivity activity) {
        }

        @Override
        public void inject(NewsAuthorActivity activity) {
            injectNewsAuthorActivity(activity);
        }

        private NewsAuthorActivity injectNewsAuthorActivity(NewsAuthorActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class NewsAuthorActivitySubcomponentFactory implements ActivitiesModule_NewsAuthorActivity.NewsAuthorActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_NewsAuthorActivity.NewsAuthorActivitySubcomponent create(NewsAuthorActivity activity) {
            Preconditions.checkNotNull(activity);
            return new NewsAuthorActivitySubcomponentImpl(activity);
        }
    }

    private final class SearchActivitySubcomponentImpl implements ActivitiesModule_SearchActivity.SearchActivitySubcomponent {
        private SearchActivitySubcomponentImpl(SearchActivity activity) {
        }

        @Override
        public void inject(SearchActivity activity) {
            injectSearchActivity(activity);
        }

        private SearchActivity injectSearchActivity(SearchActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class SearchActivitySubcomponentFactory implements ActivitiesModule_SearchActivity.SearchActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_SearchActivity.SearchActivitySubcomponent create(SearchActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SearchActivitySubcomponentImpl(activity);
        }
    }

    private final class SaveSearchFormActivitySubcomponentImpl implements ActivitiesModule_SaveSearchFormActivity.SaveSearchFormActivitySubcomponent {
        private SaveSearchFormActivitySubcomponentImpl(SaveSearchFormActivity activity) {
        }

        @Override
        public void inject(SaveSearchFormActivity activity) {
            injectSaveSearchFormActivity(activity);
        }

        private SaveSearchFormActivity injectSaveSearchFormActivity(SaveSearchFormActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class SaveSearchFormActivitySubcomponentFactory implements ActivitiesModule_SaveSearchFormActivity.SaveSearchFormActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_SaveSearchFormActivity.SaveSearchFormActivitySubcomponent create(SaveSearchFormActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SaveSearchFormActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Filter screen subcomponent: base-class fields only, with no presenter or repository.
     */
    private final class FilterActivitySubcomponentImpl implements ActivitiesModule_FilterActivity.FilterActivitySubcomponent {
        private FilterActivitySubcomponentImpl(FilterActivity activity) {
        }

        @Override
        public void inject(FilterActivity activity) {
            injectFilterActivity(activity);
        }

        private FilterActivity injectFilterActivity(FilterActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class FilterActivitySubcomponentFactory implements ActivitiesModule_FilterActivity.FilterActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_FilterActivity.FilterActivitySubcomponent create(FilterActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FilterActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Chatbot subcomponent: base-class fields only. Any extra dependency has to be added both here
     * and to the base-class injection order above.
     */
    private final class ChatbotPdpaActivitySubcomponentImpl implements ActivitiesModule_ChatbotPdpaActivity.ChatbotPdpaActivitySubcomponent {
        private ChatbotPdpaActivitySubcomponentImpl(ChatbotPdpaActivity activity) {
        }

        @Override
        public void inject(ChatbotPdpaActivity activity) {
            injectChatbotPdpaActivity(activity);
        }

        private ChatbotPdpaActivity injectChatbotPdpaActivity(ChatbotPdpaActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class ChatbotPdpaActivitySubcomponentFactory implements ActivitiesModule_ChatbotPdpaActivity.ChatbotPdpaActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_ChatbotPdpaActivity.ChatbotPdpaActivitySubcomponent create(ChatbotPdpaActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChatbotPdpaActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Contact list subcomponent: base-class fields only.
     */
    private final class ContactListActivitySubcomponentImpl implements ActivitiesModule_ContactListActivity.ContactListActivitySubcomponent {
        private ContactListActivitySubcomponentImpl(ContactListActivity activity) {
        }

        @Override
        public void inject(ContactListActivity activity) {
            injectContactListActivity(activity);
        }

        private ContactListActivity injectContactListActivity(ContactListActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class ContactListActivitySubcomponentFactory implements ActivitiesModule_ContactListActivity.ContactListActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_ContactListActivity.ContactListActivitySubcomponent create(ContactListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ContactListActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Enquiry screen subcomponent: base-class fields only.
     */
    private final class EnquiryVehicleActivitySubcomponentImpl implements ActivitiesModule_EnquiryVehicleActivity.EnquiryVehicleActivitySubcomponent {
        private EnquiryVehicleActivitySubcomponentImpl(EnquiryVehicleActivity activity) {
        }

        @Override
        public void inject(EnquiryVehicleActivity activity) {
            injectEnquiryVehicleActivity(activity);
        }

        private EnquiryVehicleActivity injectEnquiryVehicleActivity(EnquiryVehicleActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class EnquiryVehicleActivitySubcomponentFactory implements ActivitiesModule_EnquiryVehicleActivity.EnquiryVehicleActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_EnquiryVehicleActivity.EnquiryVehicleActivitySubcomponent create(EnquiryVehicleActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EnquiryVehicleActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Rich media subcomponent: base-class fields only, like the rest of the presenter-less
     * activities.
     */
    private final class RichMediaActivitySubcomponentImpl implements ActivitiesModule_RichMediaActivity.RichMediaActivitySubcomponent {
        private RichMediaActivitySubcomponentImpl(RichMediaActivity activity) {
        }

        @Override
        public void inject(RichMediaActivity activity) {
            injectRichMediaActivity(activity);
        }

        private RichMediaActivity injectRichMediaActivity(RichMediaActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class RichMediaActivitySubcomponentFactory implements ActivitiesModule_RichMediaActivity.RichMediaActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_RichMediaActivity.RichMediaActivitySubcomponent create(RichMediaActivity activity) {
            Preconditions.checkNotNull(activity);
            return new RichMediaActivitySubcomponentImpl(activity);
        }
    }
}
