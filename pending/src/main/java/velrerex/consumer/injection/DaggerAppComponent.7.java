package velrerex.consumer.injection;
import dagger.internal.Preconditions;
import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseActivity_MembersInjector;
import velrerex.consumer.brandinghub.BrandingHubActivity;
import velrerex.consumer.brandinghub.BrandingHubPresenter;
import velrerex.consumer.calculator.CalculatorActivity;
import velrerex.consumer.calculator.CalculatorActivity_MembersInjector;
import velrerex.consumer.cardetails.DetailsActivity;
import velrerex.consumer.compare.CompareActivity;
import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.gallery.PhotoGalleryActivity;
import velrerex.consumer.news.details.video.VideoPlayerActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.createad.CadActivity;
import velrerex.consumer.privateseller.createad.contact.CadContactInfoActivity;
import velrerex.consumer.privateseller.createad.image.camera.CadCameraActivity;
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditActivity;
import velrerex.consumer.privateseller.createad.selection.CadSelectionActivity;
import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoActivity;
import velrerex.consumer.privateseller.createad.selection.variant.CadVariantActivity;
import velrerex.consumer.privateseller.upgradead.UpgradeAdActivity;
import velrerex.consumer.profile.details.ProfileDetailsActivity;
import velrerex.consumer.profile.edit.ProfileEditActivity;

import javax.inject.Provider;

/**
 * Root component: one Subcomponent Factory/Impl pair per activity. Each Impl fills the same three
 * BaseActivity members; only the calculator and branding hub take more. Every helper is read
 * through a Provider on this outer object, so each injection sees whatever scope that Provider
 * applies.
 */
public final class DaggerAppComponent implements AppComponent {

    private Provider<AnalyticsHelper> analyticsHelperProvider;
    private Provider<AppPref> appPrefProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    private Provider<TrackersHelper> trackersHelperProvider;

    private final class CadCropEditActivitySubcomponentImpl implements ActivitiesModule_CadCropEditActivity.CadCropEditActivitySubcomponent {

        /**
         * The activity is taken only to fit the factory signature and is not kept; injection works
         * on the instance passed to inject.
         */
        private CadCropEditActivitySubcomponentImpl(CadCropEditActivity activity) {}

        /**
         * Entry point used by the Android injector; the activity passed here is the one filled,
         * not the one given to the constructor.
         */
        @Override
        public void inject(CadCropEditActivity activity) {
            injectCadCropEditActivity(activity);
        }

        /**
         * Fills the BaseActivity members: the dispatching injector, analytics and trackers, in
         * that order. Returns the same instance it was given. Adding a member to BaseActivity
         * means adding a matching line to every Impl in this file.
         */
        private CadCropEditActivity injectCadCropEditActivity(CadCropEditActivity instance) {
            // The dispatching injector is handed to the activity so that objects it hosts can be
            // injected through this same graph.
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            // Reached through DaggerAppComponent.this, because each Impl is an inner class that
            // shares the root's Providers and has none of its own.
            BaseActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }


    /**
     * Builds one subcomponent per activity instance. A null activity fails in checkNotNull before
     * any subcomponent is made.
     */
    private final class CadCropEditActivitySubcomponentFactory implements ActivitiesModule_CadCropEditActivity.CadCropEditActivitySubcomponent.Factory {

        @Override
        public ActivitiesModule_CadCropEditActivity.CadCropEditActivitySubcomponent create(CadCropEditActivity activity) {
            // Fails fast here with a clear error, instead of a later null inside injection.
            Preconditions.checkNotNull(activity);
            return new CadCropEditActivitySubcomponentImpl(activity);
        }
    }

    private final class CadVariantActivitySubcomponentImpl implements ActivitiesModule_CadVariantActivity.CadVariantActivitySubcomponent {

        private CadVariantActivitySubcomponentImpl(CadVariantActivity activity) {}

        @Override
        public void inject(CadVariantActivity activity) {
            injectCadVariantActivity(activity);
        }

        /**
         * Same three BaseActivity members as every plain activity subcomponent, set on the
         * instance passed in.
         */
        private CadVariantActivity injectCadVariantActivity(CadVariantActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }


    private final class CadVariantActivitySubcomponentFactory implements ActivitiesModule_CadVariantActivity.CadVariantActivitySubcomponent.Factory {

        @Override
        public ActivitiesModule_CadVariantActivity.CadVariantActivitySubcomponent create(CadVariantActivity activity) {
            // A null activity is rejected before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new CadVariantActivitySubcomponentImpl(activity);
        }
    }

    private final class CadAddInfoActivitySubcomponentImpl implements ActivitiesModule_CadAddInfoActivity.CadAddInfoActivitySubcomponent {

        private CadAddInfoActivitySubcomponentImpl(CadAddInfoActivity activity) {}

        @Override
        public void inject(CadAddInfoActivity activity) {
            injectCadAddInfoActivity(activity);
        }

        /**
         * Same three BaseActivity members as every plain activity subcomponent, set on the
         * instance passed in.
         */
        private CadAddInfoActivity injectCadAddInfoActivity(CadAddInfoActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }


    private final class CadAddInfoActivitySubcomponentFactory implements ActivitiesModule_CadAddInfoActivity.CadAddInfoActivitySubcomponent.Factory {

        @Override
        public ActivitiesModule_CadAddInfoActivity.CadAddInfoActivitySubcomponent create(CadAddInfoActivity activity) {
            // A null activity is rejected before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new CadAddInfoActivitySubcomponentImpl(activity);
        }
    }

    private final class CadSelectionActivitySubcomponentImpl implements ActivitiesModule_CadSelectionActivity.CadSelectionActivitySubcomponent {

        private CadSelectionActivitySubcomponentImpl(CadSelectionActivity activity) {}

        @Override
        public void inject(CadSelectionActivity activity) {
            injectCadSelectionActivity(activity);
        }

        /**
         * Same three BaseActivity members as every plain activity subcomponent, set on the
         * instance passed in.
         */
        private CadSelectionActivity injectCadSelectionActivity(CadSelectionActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }


    private final class CadSelectionActivitySubcomponentFactory implements ActivitiesModule_CadSelectionActivity.CadSelectionActivitySubcomponent.Factory {

        @Override
        public ActivitiesModule_CadSelectionActivity.CadSelectionActivitySubcomponent create(CadSelectionActivity activity) {
            // A null activity is rejected before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new CadSelectionActivitySubcomponentImpl(activity);
        }
    }

    private final class UpgradeAdActivitySubcomponentImpl implements ActivitiesModule_UpgradeAdActivity.UpgradeAdActivitySubcomponent {

        private UpgradeAdActivitySubcomponentImpl(UpgradeAdActivity activity) {}

        @Override
        public void inject(UpgradeAdActivity activity) {
            injectUpgradeAdActivity(activity);
        }

        /**
         * Same three BaseActivity members as every plain activity subcomponent, set on the
         * instance passed in.
         */
        private UpgradeAdActivity injectUpgradeAdActivity(UpgradeAdActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }


    private final class UpgradeAdActivitySubcomponentFactory implements ActivitiesModule_UpgradeAdActivity.UpgradeAdActivitySubcomponent.Factory {

        @Override
        public ActivitiesModule_UpgradeAdActivity.UpgradeAdActivitySubcomponent create(UpgradeAdActivity activity) {
            // A null activity is rejected before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new UpgradeAdActivitySubcomponentImpl(activity);
        }
    }

    private final class CadContactInfoActivitySubcomponentImpl implements ActivitiesModule_CadContactInfoActivity.CadContactInfoActivitySubcomponent {

        private CadContactInfoActivitySubcomponentImpl(CadContactInfoActivity activity) {}

        @Override
        public void inject(CadContactInfoActivity activity) {
            injectCadContactInfoActivity(activity);
        }

        /**
         * Same three BaseActivity members as every plain activity subcomponent, set on the
         * instance passed in.
         */
        private CadContactInfoActivity injectCadContactInfoActivity(CadContactInfoActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }


    private final class CadContactInfoActivitySubcomponentFactory implements ActivitiesModule_CadContactInfoActivity.CadContactInfoActivitySubcomponent.Factory {

        @Override
        public ActivitiesModule_CadContactInfoActivity.CadContactInfoActivitySubcomponent create(CadContactInfoActivity activity) {
            // A null activity is rejected before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new CadContactInfoActivitySubcomponentImpl(activity);
        }
    }

    private final class CadCameraActivitySubcomponentImpl implements ActivitiesModule_CadCameraActivity.CadCameraActivitySubcomponent {

        private CadCameraActivitySubcomponentImpl(CadCameraActivity activity) {}

        @Override
        public void inject(CadCameraActivity activity) {
            injectCadCameraActivity(activity);
        }

        /**
         * Same three BaseActivity members as every plain activity subcomponent, set on the
         * instance passed in.
         */
        private CadCameraActivity injectCadCameraActivity(CadCameraActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }


    private final class CadCameraActivitySubcomponentFactory implements ActivitiesModule_CadCameraActivity.CadCameraActivitySubcomponent.Factory {

        @Override
        public ActivitiesModule_CadCameraActivity.CadCameraActivitySubcomponent create(CadCameraActivity activity) {
            // A null activity is rejected before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new CadCameraActivitySubcomponentImpl(activity);
        }
    }

    private final class CadActivitySubcomponentImpl implements ActivitiesModule_CadActivity.CadActivitySubcomponent {

        private CadActivitySubcomponentImpl(CadActivity activity) {}

        @Override
        public void inject(CadActivity activity) {
            injectCadActivity(activity);
        }

        /**
         * Same three BaseActivity members as every plain activity subcomponent, set on the
         * instance passed in.
         */
        private CadActivity injectCadActivity(CadActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }


    private final class CadActivitySubcomponentFactory implements ActivitiesModule_CadActivity.CadActivitySubcomponent.Factory {

        @Override
        public ActivitiesModule_CadActivity.CadActivitySubcomponent create(CadActivity activity) {
            // A null activity is rejected before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new CadActivitySubcomponentImpl(activity);
        }
    }

    private final class CalculatorActivitySubcomponentImpl implements ActivitiesModule_CalculatorActivity.CalculatorActivitySubcomponent {

        private CalculatorActivitySubcomponentImpl(CalculatorActivity activity) {}

        @Override
        public void inject(CalculatorActivity activity) {
            injectCalculatorActivity(activity);
        }

        /**
         * The calculator gets the three BaseActivity members first, then AppPref. Its extra member
         * comes from CalculatorActivity_MembersInjector, not the base injector.
         */
        private CalculatorActivity injectCalculatorActivity(CalculatorActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, DaggerAppComponent.this.trackersHelperProvider.get());
            // Only the calculator takes AppPref here. An activity that reads AppPref but is
            // injected through any other Impl will find that field unset.
            CalculatorActivity_MembersInjector.injectAppPref(instance, DaggerAppComponent.this.appPrefProvider.get());
            return instance;
        }
    }


    private final class CalculatorActivitySubcomponentFactory implements ActivitiesModule_CalculatorActivity.CalculatorActivitySubcomponent.Factory {

        @Override
        public ActivitiesModule_CalculatorActivity.CalculatorActivitySubcomponent create(CalculatorActivity activity) {
            // A null activity is rejected before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new CalculatorActivitySubcomponentImpl(activity);
        }
    }

    private final class VideoPlayerActivitySubcomponentImpl implements ActivitiesModule_VideoPlayerActivity.VideoPlayerActivitySubcomponent {

        private VideoPlayerActivitySubcomponentImpl(VideoPlayerActivity activity) {}

        @Override
        public void inject(VideoPlayerActivity activity) {
            injectVideoPlayerActivity(activity);
        }

        /**
         * Same three BaseActivity members as every plain activity subcomponent, set on the
         * instance passed in.
         */
        private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }


    private final class VideoPlayerActivitySubcomponentFactory implements ActivitiesModule_VideoPlayerActivity.VideoPlayerActivitySubcomponent.Factory {

        @Override
        public ActivitiesModule_VideoPlayerActivity.VideoPlayerActivitySubcomponent create(VideoPlayerActivity activity) {
            // A null activity is rejected before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new VideoPlayerActivitySubcomponentImpl(activity);
        }
    }

    private final class PhotoGalleryActivitySubcomponentImpl implements ActivitiesModule_PhotoGalleryActivity.PhotoGalleryActivitySubcomponent {

        private PhotoGalleryActivitySubcomponentImpl(PhotoGalleryActivity activity) {}

        @Override
        public void inject(PhotoGalleryActivity activity) {
            injectPhotoGalleryActivity(activity);
        }

        /**
         * Same three BaseActivity members as every plain activity subcomponent, set on the
         * instance passed in.
         */
        private PhotoGalleryActivity injectPhotoGalleryActivity(PhotoGalleryActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }


    private final class PhotoGalleryActivitySubcomponentFactory implements ActivitiesModule_PhotoGalleryActivity.PhotoGalleryActivitySubcomponent.Factory {

        @Override
        public ActivitiesModule_PhotoGalleryActivity.PhotoGalleryActivitySubcomponent create(PhotoGalleryActivity activity) {
            // A null activity is rejected before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new PhotoGalleryActivitySubcomponentImpl(activity);
        }
    }

    private final class CompareActivitySubcomponentImpl implements ActivitiesModule_CompareActivity.CompareActivitySubcomponent {

        private CompareActivitySubcomponentImpl(CompareActivity activity) {}

        @Override
        public void inject(CompareActivity activity) {
            injectCompareActivity(activity);
        }

        /**
         * Same three BaseActivity members as every plain activity subcomponent, set on the
         * instance passed in.
         */
        private CompareActivity injectCompareActivity(CompareActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }


    private final class CompareActivitySubcomponentFactory implements ActivitiesModule_CompareActivity.CompareActivitySubcomponent.Factory {

        @Override
        public ActivitiesModule_CompareActivity.CompareActivitySubcomponent create(CompareActivity activity) {
            // A null activity is rejected before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new CompareActivitySubcomponentImpl(activity);
        }
    }

    private final class DetailsActivitySubcomponentImpl implements ActivitiesModule_DetailsActivity.DetailsActivitySubcomponent {

        private DetailsActivitySubcomponentImpl(DetailsActivity activity) {}

        @Override
        public void inject(DetailsActivity activity) {
            injectDetailsActivity(activity);
        }

        /**
         * Same three BaseActivity members as every plain activity subcomponent, set on the
         * instance passed in.
         */
        private DetailsActivity injectDetailsActivity(DetailsActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }


    private final class DetailsActivitySubcomponentFactory implements ActivitiesModule_DetailsActivity.DetailsActivitySubcomponent.Factory {

        @Override
        public ActivitiesModule_DetailsActivity.DetailsActivitySubcomponent create(DetailsActivity activity) {
            // A null activity is rejected before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new DetailsActivitySubcomponentImpl(activity);
        }
    }

    private final class ProfileEditActivitySubcomponentImpl implements ActivitiesModule_ProfileEditActivity.ProfileEditActivitySubcomponent {

        private ProfileEditActivitySubcomponentImpl(ProfileEditActivity activity) {}

        @Override
        public void inject(ProfileEditActivity activity) {
            injectProfileEditActivity(activity);
        }

        /**
         * Same three BaseActivity members as every plain activity subcomponent, set on the
         * instance passed in.
         */
        private ProfileEditActivity injectProfileEditActivity(ProfileEditActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }


    private final class ProfileEditActivitySubcomponentFactory implements ActivitiesModule_ProfileEditActivity.ProfileEditActivitySubcomponent.Factory {

        @Override
        public ActivitiesModule_ProfileEditActivity.ProfileEditActivitySubcomponent create(ProfileEditActivity activity) {
            // A null activity is rejected before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new ProfileEditActivitySubcomponentImpl(activity);
        }
    }

    private final class ProfileDetailsActivitySubcomponentImpl implements ActivitiesModule_ProfileDetailsActivity.ProfileDetailsActivitySubcomponent {

        private ProfileDetailsActivitySubcomponentImpl(ProfileDetailsActivity activity) {}

        @Override
        public void inject(ProfileDetailsActivity activity) {
            injectProfileDetailsActivity(activity);
        }

        /**
         * Same three BaseActivity members as every plain activity subcomponent, set on the
         * instance passed in.
         */
        private ProfileDetailsActivity injectProfileDetailsActivity(ProfileDetailsActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, DaggerAppComponent.this.trackersHelperProvider.get());
            return instance;
        }
    }


    private final class ProfileDetailsActivitySubcomponentFactory implements ActivitiesModule_ProfileDetailsActivity.ProfileDetailsActivitySubcomponent.Factory {

        @Override
        public ActivitiesModule_ProfileDetailsActivity.ProfileDetailsActivitySubcomponent create(ProfileDetailsActivity activity) {
            // A null activity is rejected before a subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new ProfileDetailsActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Unlike the other activity subcomponents, this one keeps the activity, because the branding
     * hub presenter is built from it. No inject(...) body is shown here, so no BaseActivity
     * members are set by this class.
     */
    private final class BrandingHubActivitySubcomponentImpl implements ActivitiesModule_BrandingHubActivity.BrandingHubActivitySubcomponent {
        /**
         * Held for the subcomponent's whole life and passed to every presenter it builds, so the
         * presenter is tied to this one activity instance.
         */
        private final BrandingHubActivity activity;

        private BrandingHubActivitySubcomponentImpl(BrandingHubActivity activity) {
            this.activity = activity;
        }

        /**
         * Builds the presenter from the held activity plus the current profile repository. The
         * result is returned, not cached here, so each call asks BrandingHubModule for a presenter
         * again.
         */
        private BrandingHubPresenter brandingHubPresenter() {
            // profileRepositoryProvider is read on each call. Reusing one instance across calls
            // depends on how that Provider is scoped.
            return BrandingHubModule_PresenterFactory.presenter(activity, DaggerAppComponent.this.profileRepositoryProvider.get());
        }
    }
}
