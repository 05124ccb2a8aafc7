package velrerex.consumer.injection;
import dagger.internal.Preconditions;
import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseFragment_MembersInjector;
import velrerex.consumer.brandinghub.about.BhubAboutFragment;
import velrerex.consumer.brandinghub.about.BhubAboutPresenter;
import velrerex.consumer.brandinghub.location.BhubLocationFragment;
import velrerex.consumer.brandinghub.location.BhubLocationPresenter;
import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.helper.FieldValidator;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.preference.AuthPref;
import velrerex.consumer.profile.details.ProfileDetailsFragment;
import velrerex.consumer.profile.details.ProfileDetailsPresenter;
import velrerex.consumer.profile.edit.ProfileEditFragment;
import velrerex.consumer.profile.edit.ProfileEditPresenter;
import velrerex.consumer.profile.password.change.PrChangePasswordFragment;
import velrerex.consumer.profile.password.change.PrChangePasswordPresenter;
import velrerex.consumer.profile.password.forgot.PrForgotPasswordFragment;
import velrerex.consumer.profile.password.forgot.PrForgotPasswordPresenter;
import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhoneFragment;
import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhonePresenter;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordFailedFragment;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordFailedPresenter;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordSuccessFragment;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordSuccessPresenter;
import velrerex.consumer.profile.password.verify.PrVerifyPasswordFragment;
import velrerex.consumer.profile.password.verify.PrVerifyPasswordPresenter;
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationFragment;
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationPresenter;

import javax.inject.Provider;

/**
 * Root component that builds one subcomponent per fragment. The shared providers below are read by
 * every nested subcomponent through DaggerAppComponent.this, so they must be assigned before any
 * fragment is injected.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each get() call may hand back a new or a shared instance, depending on how the provider was
     * bound. This class never caches the result itself.
     */
    private Provider<AnalyticsHelper> analyticsHelperProvider;

    private Provider<AppPref> appPrefProvider;

    private Provider<AuthPref> authPrefProvider;

    private Provider<FieldValidator> fieldValidatorProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<TrackersHelper> trackersHelperProvider;

    private final class ProfileEditFragmentSubcomponentFactory implements FragmentsModule_ProfileEditFragment.ProfileEditFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_ProfileEditFragment.ProfileEditFragmentSubcomponent create(ProfileEditFragment fragment) {
            // A null fragment fails here, before a subcomponent exists, instead of later inside
            // the presenter constructor.
            Preconditions.checkNotNull(fragment);
            return new ProfileEditFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Holds the single fragment it was created for. The presenter built here is bound to that
     * instance, not to the one passed to inject().
     */
    private final class ProfileEditFragmentSubcomponentImpl implements FragmentsModule_ProfileEditFragment.ProfileEditFragmentSubcomponent {
        private final ProfileEditFragment fragment;

        private ProfileEditFragmentSubcomponentImpl(ProfileEditFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * A new presenter is constructed on every call. Calling this twice would give two
         * presenters sharing the same fragment.
         */
        private ProfileEditPresenter profileEditPresenter() {
            // Argument order must match the ProfileEditPresenter constructor: validator, app
            // prefs, repository. The casts only restate the provider's type parameter.
            return new ProfileEditPresenter(fragment, (FieldValidator) DaggerAppComponent.this.fieldValidatorProvider.get(), (AppPref) DaggerAppComponent.this.appPrefProvider.get(), (ProfileRepository) DaggerAppComponent.this.profileRepositoryProvider.get());
        }

        @Override
        public void inject(ProfileEditFragment fragment) {
            // The fragment passed here receives members, but the presenter is still built from the
            // fragment captured at creation. The two are expected to be the same instance.
            injectProfileEditFragment(fragment);
        }

        /**
         * The presenter is injected first, then analytics, then trackers. All three go through
         * BaseFragment_MembersInjector, so the fragment only needs the base-class fields.
         */
        private ProfileEditFragment injectProfileEditFragment(ProfileEditFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, profileEditPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsHelper) DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, (TrackersHelper) DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }

    private final class ProfileDetailsFragmentSubcomponentFactory implements FragmentsModule_ProfileDetailsFragment.ProfileDetailsFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_ProfileDetailsFragment.ProfileDetailsFragmentSubcomponent create(ProfileDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ProfileDetailsFragmentSubcomponentImpl(fragment);
        }
    }

    private final class ProfileDetailsFragmentSubcomponentImpl implements FragmentsModule_ProfileDetailsFragment.ProfileDetailsFragmentSubcomponent {
        private final ProfileDetailsFragment fragment;

        private ProfileDetailsFragmentSubcomponentImpl(ProfileDetailsFragment fragment) {
            this.fragment = fragment;
        }

        private ProfileDetailsPresenter profileDetailsPresenter() {
            // Needs no FieldValidator, unlike the edit screen. Only app prefs and the repository
            // are supplied.
            return new ProfileDetailsPresenter(fragment, (AppPref) DaggerAppComponent.this.appPrefProvider.get(), (ProfileRepository) DaggerAppComponent.this.profileRepositoryProvider.get());
        }

        @Override
        public void inject(ProfileDetailsFragment fragment) {
            injectProfileDetailsFragment(fragment);
        }

        private ProfileDetailsFragment injectProfileDetailsFragment(ProfileDetailsFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, profileDetailsPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsHelper) DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, (TrackersHelper) DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }

    private final class BhubLocationFragmentSubcomponentFactory implements FragmentsModule_BhubLocationFragment.BhubLocationFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_BhubLocationFragment.BhubLocationFragmentSubcomponent create(BhubLocationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BhubLocationFragmentSubcomponentImpl(fragment);
        }
    }

    private final class BhubLocationFragmentSubcomponentImpl implements FragmentsModule_BhubLocationFragment.BhubLocationFragmentSubcomponent {
        private final BhubLocationFragment fragment;

        private BhubLocationFragmentSubcomponentImpl(BhubLocationFragment fragment) {
            this.fragment = fragment;
        }

        private BhubLocationPresenter bhubLocationPresenter() {
            // The presenter comes from a module factory method, not a constructor, so its
            // dependencies are decided by that module. Only the fragment is passed.
            return BhubLocationModule_PresenterFactory.presenter(fragment);
        }

        @Override
        public void inject(BhubLocationFragment fragment) {
            injectBhubLocationFragment(fragment);
        }

        private BhubLocationFragment injectBhubLocationFragment(BhubLocationFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, bhubLocationPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsHelper) DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, (TrackersHelper) DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }

    private final class BhubAboutFragmentSubcomponentFactory implements FragmentsModule_BhubAboutFragment.BhubAboutFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_BhubAboutFragment.BhubAboutFragmentSubcomponent create(BhubAboutFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BhubAboutFragmentSubcomponentImpl(fragment);
        }
    }

    private final class BhubAboutFragmentSubcomponentImpl implements FragmentsModule_BhubAboutFragment.BhubAboutFragmentSubcomponent {
        private final BhubAboutFragment fragment;

        private BhubAboutFragmentSubcomponentImpl(BhubAboutFragment fragment) {
            this.fragment = fragment;
        }

        private BhubAboutPresenter bhubAboutPresenter() {
            // Same module-factory route as the location screen. Only the fragment is passed.
            return BhubAboutModule_PresenterFactory.presenter(fragment);
        }

        @Override
        public void inject(BhubAboutFragment fragment) {
            injectBhubAboutFragment(fragment);
        }

        private BhubAboutFragment injectBhubAboutFragment(BhubAboutFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, bhubAboutPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsHelper) DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, (TrackersHelper) DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }

    private final class PrPhoneVerificationFragmentSubcomponentFactory implements FragmentsModule_PrPhoneVerificationFragment.PrPhoneVerificationFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_PrPhoneVerificationFragment.PrPhoneVerificationFragmentSubcomponent create(PrPhoneVerificationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PrPhoneVerificationFragmentSubcomponentImpl(fragment);
        }
    }

    private final class PrPhoneVerificationFragmentSubcomponentImpl implements FragmentsModule_PrPhoneVerificationFragment.PrPhoneVerificationFragmentSubcomponent {
        private final PrPhoneVerificationFragment fragment;

        private PrPhoneVerificationFragmentSubcomponentImpl(PrPhoneVerificationFragment fragment) {
            this.fragment = fragment;
        }

        private PrPhoneVerificationPresenter prPhoneVerificationPresenter() {
            // Built by the module with the repository, so swapping the repository binding changes
            // what this screen talks to.
            return PrPhoneVerificationModule_PresenterFactory.presenter(fragment, (ProfileRepository) DaggerAppComponent.this.profileRepositoryProvider.get());
        }

        @Override
        public void inject(PrPhoneVerificationFragment fragment) {
            injectPrPhoneVerificationFragment(fragment);
        }

        private PrPhoneVerificationFragment injectPrPhoneVerificationFragment(PrPhoneVerificationFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, prPhoneVerificationPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsHelper) DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, (TrackersHelper) DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }

    private final class PrVerifyPasswordFragmentSubcomponentFactory implements FragmentsModule_PrVerifyPasswordFragment.PrVerifyPasswordFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_PrVerifyPasswordFragment.PrVerifyPasswordFragmentSubcomponent create(PrVerifyPasswordFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PrVerifyPasswordFragmentSubcomponentImpl(fragment);
        }
    }

    private final class PrVerifyPasswordFragmentSubcomponentImpl implements FragmentsModule_PrVerifyPasswordFragment.PrVerifyPasswordFragmentSubcomponent {
        private final PrVerifyPasswordFragment fragment;

        private PrVerifyPasswordFragmentSubcomponentImpl(PrVerifyPasswordFragment fragment) {
            this.fragment = fragment;
        }

        private PrVerifyPasswordPresenter prVerifyPasswordPresenter() {
            // Gets app prefs only, with no repository access from this presenter.
            return new PrVerifyPasswordPresenter(fragment, (AppPref) DaggerAppComponent.this.appPrefProvider.get());
        }

        @Override
        public void inject(PrVerifyPasswordFragment fragment) {
            injectPrVerifyPasswordFragment(fragment);
        }

        private PrVerifyPasswordFragment injectPrVerifyPasswordFragment(PrVerifyPasswordFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, prVerifyPasswordPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsHelper) DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, (TrackersHelper) DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }

    private final class PrForgotPasswordSuccessFragmentSubcomponentFactory implements FragmentsModule_PrForgotPasswordSuccessFragment.PrForgotPasswordSuccessFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_PrForgotPasswordSuccessFragment.PrForgotPasswordSuccessFragmentSubcomponent create(PrForgotPasswordSuccessFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PrForgotPasswordSuccessFragmentSubcomponentImpl(fragment);
        }
    }

    private final class PrForgotPasswordSuccessFragmentSubcomponentImpl implements FragmentsModule_PrForgotPasswordSuccessFragment.PrForgotPasswordSuccessFragmentSubcomponent {
        private final PrForgotPasswordSuccessFragment fragment;

        private PrForgotPasswordSuccessFragmentSubcomponentImpl(PrForgotPasswordSuccessFragment fragment) {
            this.fragment = fragment;
        }

        private PrForgotPasswordSuccessPresenter prForgotPasswordSuccessPresenter() {
            // Success and failed screens each get a fresh repository lookup per injection.
            return PrForgotPasswordSuccessModule_PresenterFactory.presenter(fragment, (ProfileRepository) DaggerAppComponent.this.profileRepositoryProvider.get());
        }

        @Override
        public void inject(PrForgotPasswordSuccessFragment fragment) {
            injectPrForgotPasswordSuccessFragment(fragment);
        }

        private PrForgotPasswordSuccessFragment injectPrForgotPasswordSuccessFragment(PrForgotPasswordSuccessFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, prForgotPasswordSuccessPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsHelper) DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, (TrackersHelper) DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }

    private final class PrForgotPasswordFailedFragmentSubcomponentFactory implements FragmentsModule_PrForgotPasswordFailedFragment.PrForgotPasswordFailedFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_PrForgotPasswordFailedFragment.PrForgotPasswordFailedFragmentSubcomponent create(PrForgotPasswordFailedFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PrForgotPasswordFailedFragmentSubcomponentImpl(fragment);
        }
    }

    private final class PrForgotPasswordFailedFragmentSubcomponentImpl implements FragmentsModule_PrForgotPasswordFailedFragment.PrForgotPasswordFailedFragmentSubcomponent {
        private final PrForgotPasswordFailedFragment fragment;

        private PrForgotPasswordFailedFragmentSubcomponentImpl(PrForgotPasswordFailedFragment fragment) {
            this.fragment = fragment;
        }

        private PrForgotPasswordFailedPresenter prForgotPasswordFailedPresenter() {
            return PrForgotPasswordFailedModule_PresenterFactory.presenter(fragment, (ProfileRepository) DaggerAppComponent.this.profileRepositoryProvider.get());
        }

        @Override
        public void inject(PrForgotPasswordFailedFragment fragment) {
            injectPrForgotPasswordFailedFragment(fragment);
        }

        private PrForgotPasswordFailedFragment injectPrForgotPasswordFailedFragment(PrForgotPasswordFailedFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, prForgotPasswordFailedPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsHelper) DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, (TrackersHelper) DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }

    private final class PrForgotPasswordConfirmPhoneFragmentSubcomponentFactory implements FragmentsModule_PrForgotPasswordConfirmPhoneFragment.PrForgotPasswordConfirmPhoneFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_PrForgotPasswordConfirmPhoneFragment.PrForgotPasswordConfirmPhoneFragmentSubcomponent create(PrForgotPasswordConfirmPhoneFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PrForgotPasswordConfirmPhoneFragmentSubcomponentImpl(fragment);
        }
    }

    private final class PrForgotPasswordConfirmPhoneFragmentSubcomponentImpl implements FragmentsModule_PrForgotPasswordConfirmPhoneFragment.PrForgotPasswordConfirmPhoneFragmentSubcomponent {
        private final PrForgotPasswordConfirmPhoneFragment fragment;

        private PrForgotPasswordConfirmPhoneFragmentSubcomponentImpl(PrForgotPasswordConfirmPhoneFragment fragment) {
            this.fragment = fragment;
        }

        private PrForgotPasswordConfirmPhonePresenter prForgotPasswordConfirmPhonePresenter() {
            // The module factory receives only the fragment. No shared provider is read for this
            // presenter.
            return PrForgotPasswordConfirmPhoneModule_PresenterFactory.presenter(fragment);
        }

        @Override
        public void inject(PrForgotPasswordConfirmPhoneFragment fragment) {
            injectPrForgotPasswordConfirmPhoneFragment(fragment);
        }

        private PrForgotPasswordConfirmPhoneFragment injectPrForgotPasswordConfirmPhoneFragment(PrForgotPasswordConfirmPhoneFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, prForgotPasswordConfirmPhonePresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsHelper) DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, (TrackersHelper) DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }

    private final class PrForgotPasswordFragmentSubcomponentFactory implements FragmentsModule_PrForgotPasswordFragment.PrForgotPasswordFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_PrForgotPasswordFragment.PrForgotPasswordFragmentSubcomponent create(PrForgotPasswordFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PrForgotPasswordFragmentSubcomponentImpl(fragment);
        }
    }

    private final class PrForgotPasswordFragmentSubcomponentImpl implements FragmentsModule_PrForgotPasswordFragment.PrForgotPasswordFragmentSubcomponent {
        private final PrForgotPasswordFragment fragment;

        private PrForgotPasswordFragmentSubcomponentImpl(PrForgotPasswordFragment fragment) {
            this.fragment = fragment;
        }

        private PrForgotPasswordPresenter prForgotPasswordPresenter() {
            // Built directly by its constructor, unlike the sibling forgot-password screens that
            // go through module factories.
            return new PrForgotPasswordPresenter(fragment, (ProfileRepository) DaggerAppComponent.this.profileRepositoryProvider.get());
        }

        @Override
        public void inject(PrForgotPasswordFragment fragment) {
            injectPrForgotPasswordFragment(fragment);
        }

        private PrForgotPasswordFragment injectPrForgotPasswordFragment(PrForgotPasswordFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, prForgotPasswordPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsHelper) DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, (TrackersHelper) DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }

    private final class PrChangePasswordFragmentSubcomponentFactory implements FragmentsModule_PrChangePasswordFragment.PrChangePasswordFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_PrChangePasswordFragment.PrChangePasswordFragmentSubcomponent create(PrChangePasswordFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PrChangePasswordFragmentSubcomponentImpl(fragment);
        }
    }

    private final class PrChangePasswordFragmentSubcomponentImpl implements FragmentsModule_PrChangePasswordFragment.PrChangePasswordFragmentSubcomponent {
        private final PrChangePasswordFragment fragment;

        private PrChangePasswordFragmentSubcomponentImpl(PrChangePasswordFragment fragment) {
            this.fragment = fragment;
        }

        private PrChangePasswordPresenter prChangePasswordPresenter() {
            // The widest set of dependencies in this component. Argument order is validator, app
            // prefs, auth prefs, repository, and it must match the module's presenter method. This
            // is the only place authPrefProvider is read.
            return PrChangePasswordModule_PresenterFactory.presenter(fragment, (FieldValidator) DaggerAppComponent.this.fieldValidatorProvider.get(), (AppPref) DaggerAppComponent.this.appPrefProvider.get(), (AuthPref) DaggerAppComponent.this.authPrefProvider.get(), (ProfileRepository) DaggerAppComponent.this.profileRepositoryProvider.get());
        }

        @Override
        public void inject(PrChangePasswordFragment fragment) {
            injectPrChangePasswordFragment(fragment);
        }

        private PrChangePasswordFragment injectPrChangePasswordFragment(PrChangePasswordFragment instance) {
            // Fields are filled in the same order as on the other screens: presenter, analytics,
            // trackers.
            BaseFragment_MembersInjector.injectPresenter(instance, prChangePasswordPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsHelper) DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, (TrackersHelper) DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }
}
