package velrerex.consumer.injection;

import dagger.internal.Preconditions;
import velrerex.consumer.ConsumerApplication;
import velrerex.consumer.ConsumerApplication_MembersInjector;
import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseActivity_MembersInjector;
import velrerex.consumer.base.DialogActivity;
import velrerex.consumer.cardetails.comment.CommentActivity;
import velrerex.consumer.cardetails.reviews.ReviewListActivity;
import velrerex.consumer.cardetails.reviews.SingleReviewActivity;
import velrerex.consumer.cardetails.specs.SpecsActivity;
import velrerex.consumer.data.auth.repo.AuthRepository;
import velrerex.consumer.data.compare.repo.CompareRepository;
import velrerex.consumer.data.inbox.repo.InboxRepository;
import velrerex.consumer.data.newcar.review.repo.ReviewRepository;
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository;
import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.data.tracking.repo.TrackingRepository;
import velrerex.consumer.gallery.preview.PhotoPreviewActivity;
import velrerex.consumer.mygarage.MyGarageActivity;
import velrerex.consumer.mygarage.checkprice.CheckPriceActivity;
import velrerex.consumer.news.details.video.YoutubePlayerActivity;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.PrivateSellerActivity;
import velrerex.consumer.privateseller.createad.contact.card.CadContactCardActivity;
import velrerex.consumer.privateseller.createad.regcard.CadRegCardActivity;
import velrerex.consumer.privateseller.createad.upload.CadImageUploadPresenter;
import velrerex.consumer.privateseller.createad.upload.CadImageUploadService;
import velrerex.consumer.privateseller.createad.upload.CadImageUploadService_MembersInjector;
import velrerex.consumer.privateseller.createad.upload.CadUploadProgressManager;
import velrerex.consumer.privateseller.createad.util.CadPref;
import velrerex.consumer.push.PushClickActivity;
import velrerex.consumer.push.PushClickActivity_MembersInjector;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<AnalyticsHelper> analyticsHelperProvider;
    private Provider<TrackersHelper> trackersHelperProvider;

    private Provider<CompareRepository> compareRepositoryProvider;
    private Provider<AppPref> appPrefProvider;

    private Provider<SearchRepository> searchRepositoryProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    private Provider<AuthRepository> authRepositoryProvider;
    private Provider<InboxRepository> inboxRepositoryProvider;
    private Provider<ReviewRepository> reviewRepositoryProvider;
    private Provider<PrivateSellerRepository> privateSellerRepositoryProvider;
    private Provider<TrackingRepository> trackingRepositoryProvider;
    private Provider<CadPref> cadPrefProvider;
    private Provider<CompositeDisposable> disposable$repo_library_one2carReleaseProvider;

    /**
     * Must run on the application before anything asks it for an Android injector, since that
     * field is only set here.
     */
    @Override public void inject(ConsumerApplication app) {
        injectConsumerApplication(app);
    }

    /**
     * Each accessor calls get() anew, so whether callers share one object or receive a fresh one
     * depends on the scope of the binding behind each provider.
     */
    @Override public AnalyticsHelper analytics() {
        return analyticsHelperProvider.get();
    }

    @Override public TrackersHelper tracking() {
        return trackersHelperProvider.get();
    }

    @Override public CompareRepository compareRepository() {
        return compareRepositoryProvider.get();
    }

    @Override public AppPref appPref() {
        return appPrefProvider.get();
    }

    @Override public SearchRepository searchRepo() {
        return searchRepositoryProvider.get();
    }

    @Override public ProfileRepository profileRepo() {
        return profileRepositoryProvider.get();
    }

    @Override public AuthRepository authRepo() {
        return authRepositoryProvider.get();
    }

    @Override public InboxRepository inboxRepo() {
        return inboxRepositoryProvider.get();
    }

    @Override public ReviewRepository reviewRepo() {
        return reviewRepositoryProvider.get();
    }

    /**
     * Returns whatever disposable$repo_library_one2carReleaseProvider supplies; callers that
     * dispose it may affect others holding the same instance if that binding is shared.
     */
    @Override public CompositeDisposable disposables() {
        return disposable$repo_library_one2carReleaseProvider.get();
    }

    /**
     * The Android injector is set before the disposables, and both are set before any caller can
     * use the application.
     */
    private ConsumerApplication injectConsumerApplication(ConsumerApplication instance) {
        ConsumerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        // The application receives the same kind of CompositeDisposable that disposables() hands
        // out; whether it is the same instance rests on that provider's binding.
        ConsumerApplication_MembersInjector.injectDisposables(instance, disposable$repo_library_one2carReleaseProvider.get());
        return instance;
    }

    /**
     * Rejects a null service with a NullPointerException before any subcomponent is built.
     */
    private final class CadImageUploadServiceSubcomponentFactory
            implements ServicesModule_CadImageUploadService.CadImageUploadServiceSubcomponent.Factory {
        @Override public ServicesModule_CadImageUploadService.CadImageUploadServiceSubcomponent create(
                CadImageUploadService arg0) {
            Preconditions.checkNotNull(arg0);
            return new CadImageUploadServiceSubcomponentImpl(arg0);
        }
    }

    /**
     * Holds the service it was created for, so the presenter and progress manager built here are
     * tied to that one service instance.
     */
    private final class CadImageUploadServiceSubcomponentImpl
            implements ServicesModule_CadImageUploadService.CadImageUploadServiceSubcomponent {
        private final CadImageUploadService cadImageUploadService;

        private CadImageUploadServiceSubcomponentImpl(CadImageUploadService cadImageUploadService) {
            this.cadImageUploadService = cadImageUploadService;
        }

        /**
         * Builds a new progress manager on every call, so each presenter gets its own manager
         * rather than sharing one.
         */
        private CadUploadProgressManager cadUploadProgressManager() {
            return new CadUploadProgressManager(cadImageUploadService, cadPrefProvider.get());
        }

        /**
         * The CadPref reaches the presenter directly and again through the progress manager;
         * whether both see the same object rests on how cadPrefProvider is bound.
         */
        private CadImageUploadPresenter cadImageUploadPresenter() {
            return new CadImageUploadPresenter(cadImageUploadService, cadPrefProvider.get(),
                    cadUploadProgressManager(), privateSellerRepositoryProvider.get(),
                    profileRepositoryProvider.get());
        }

        /**
         * The instance given here may differ from the one passed to the factory; only this
         * argument is injected.
         */
        @Override public void inject(CadImageUploadService arg0) {
            injectCadImageUploadService(arg0);
        }

        /**
         * Only the presenter is set here; the service's other members, if any, stay unset by this
         * component.
         */
        private CadImageUploadService injectCadImageUploadService(CadImageUploadService instance) {
            CadImageUploadService_MembersInjector.injectPresenter(instance, cadImageUploadPresenter());
            return instance;
        }
    }

    private final class PushClickActivitySubcomponentImpl
            implements ActivitiesModule_PushActivity.PushClickActivitySubcomponent {
        /**
         * The activity is not kept; injection works on the instance passed to inject.
         */
        private PushClickActivitySubcomponentImpl(PushClickActivity arg0) {
        }

        @Override public void inject(PushClickActivity arg0) {
            injectPushClickActivity(arg0);
        }

        /**
         * Base activity members are set first, then the tracking repository that only
         * PushClickActivity takes.
         */
        private PushClickActivity injectPushClickActivity(PushClickActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            PushClickActivity_MembersInjector.injectTrackRepo(instance, trackingRepositoryProvider.get());
            return instance;
        }
    }

    private final class PushClickActivitySubcomponentFactory
            implements ActivitiesModule_PushActivity.PushClickActivitySubcomponent.Factory {
        /**
         * A null activity fails here with a NullPointerException instead of later during
         * injection.
         */
        @Override public ActivitiesModule_PushActivity.PushClickActivitySubcomponent create(PushClickActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new PushClickActivitySubcomponentImpl(arg0);
        }
    }

    private final class SingleReviewActivitySubcomponentImpl
            implements ActivitiesModule_SingleReviewActivity.SingleReviewActivitySubcomponent {
        private SingleReviewActivitySubcomponentImpl(SingleReviewActivity arg0) {
        }

        @Override public void inject(SingleReviewActivity arg0) {
            injectSingleReviewActivity(arg0);
        }

        /**
         * Same three base members every BaseActivity subtype receives here; an activity that needs
         * more gets its own extra injector calls, as PushClickActivity does.
         */
        private SingleReviewActivity injectSingleReviewActivity(SingleReviewActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class SingleReviewActivitySubcomponentFactory
            implements ActivitiesModule_SingleReviewActivity.SingleReviewActivitySubcomponent.Factory {
        @Override public ActivitiesModule_SingleReviewActivity.SingleReviewActivitySubcomponent create(
                SingleReviewActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new SingleReviewActivitySubcomponentImpl(arg0);
        }
    }

    private final class MyGarageActivitySubcomponentFactory
            implements ActivitiesModule_MyGarageActivity.MyGarageActivitySubcomponent.Factory {
        @Override public ActivitiesModule_MyGarageActivity.MyGarageActivitySubcomponent create(
                MyGarageActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new MyGarageActivitySubcomponentImpl(arg0);
        }
    }

    private final class MyGarageActivitySubcomponentImpl
            implements ActivitiesModule_MyGarageActivity.MyGarageActivitySubcomponent {
        private MyGarageActivitySubcomponentImpl(MyGarageActivity arg0) {
        }

        @Override public void inject(MyGarageActivity arg0) {
            injectMyGarageActivity(arg0);
        }

        private MyGarageActivity injectMyGarageActivity(MyGarageActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class CheckPriceActivitySubcomponentFactory
            implements ActivitiesModule_CheckPriceActivity.CheckPriceActivitySubcomponent.Factory {
        @Override public ActivitiesModule_CheckPriceActivity.CheckPriceActivitySubcomponent create(
                CheckPriceActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new CheckPriceActivitySubcomponentImpl(arg0);
        }
    }

    private final class CheckPriceActivitySubcomponentImpl
            implements ActivitiesModule_CheckPriceActivity.CheckPriceActivitySubcomponent {
        private CheckPriceActivitySubcomponentImpl(CheckPriceActivity arg0) {
        }

        @Override public void inject(CheckPriceActivity arg0) {
            injectCheckPriceActivity(arg0);
        }

        private CheckPriceActivity injectCheckPriceActivity(CheckPriceActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class DialogActivitySubcomponentFactory
            implements ActivitiesModule_DialogActivity.DialogActivitySubcomponent.Factory {
        @Override public ActivitiesModule_DialogActivity.DialogActivitySubcomponent create(DialogActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new DialogActivitySubcomponentImpl(arg0);
        }
    }

    private final class DialogActivitySubcomponentImpl
            implements ActivitiesModule_DialogActivity.DialogActivitySubcomponent {
        private DialogActivitySubcomponentImpl(DialogActivity arg0) {
        }

        @Override public void inject(DialogActivity arg0) {
            injectDialogActivity(arg0);
        }

        private DialogActivity injectDialogActivity(DialogActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class ReviewListActivitySubcomponentFactory
            implements ActivitiesModule_ReviewListActivity.ReviewListActivitySubcomponent.Factory {
        @Override public ActivitiesModule_ReviewListActivity.ReviewListActivitySubcomponent create(
                ReviewListActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new ReviewListActivitySubcomponentImpl(arg0);
        }
    }

    private final class ReviewListActivitySubcomponentImpl
            implements ActivitiesModule_ReviewListActivity.ReviewListActivitySubcomponent {
        private ReviewListActivitySubcomponentImpl(ReviewListActivity arg0) {
        }

        @Override public void inject(ReviewListActivity arg0) {
            injectReviewListActivity(arg0);
        }

        private ReviewListActivity injectReviewListActivity(ReviewListActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class SpecsActivitySubcomponentFactory
            implements ActivitiesModule_SpecsActivity.SpecsActivitySubcomponent.Factory {
        @Override public ActivitiesModule_SpecsActivity.SpecsActivitySubcomponent create(SpecsActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new SpecsActivitySubcomponentImpl(arg0);
        }
    }

    private final class SpecsActivitySubcomponentImpl
            implements ActivitiesModule_SpecsActivity.SpecsActivitySubcomponent {
        private SpecsActivitySubcomponentImpl(SpecsActivity arg0) {
        }

        @Override public void inject(SpecsActivity arg0) {
            injectSpecsActivity(arg0);
        }

        private SpecsActivity injectSpecsActivity(SpecsActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class CommentActivitySubcomponentFactory
            implements ActivitiesModule_CommentActivity.CommentActivitySubcomponent.Factory {
        @Override public ActivitiesModule_CommentActivity.CommentActivitySubcomponent create(CommentActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new CommentActivitySubcomponentImpl(arg0);
        }
    }

    private final class CommentActivitySubcomponentImpl
            implements ActivitiesModule_CommentActivity.CommentActivitySubcomponent {
        private CommentActivitySubcomponentImpl(CommentActivity arg0) {
        }

        @Override public void inject(CommentActivity arg0) {
            injectCommentActivity(arg0);
        }

        private CommentActivity injectCommentActivity(CommentActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class YoutubePlayerActivitySubcomponentFactory
            implements ActivitiesModule_YoutubePlayerActivity.YoutubePlayerActivitySubcomponent.Factory {
        @Override public ActivitiesModule_YoutubePlayerActivity.YoutubePlayerActivitySubcomponent create(
                YoutubePlayerActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new YoutubePlayerActivitySubcomponentImpl(arg0);
        }
    }

    private final class YoutubePlayerActivitySubcomponentImpl
            implements ActivitiesModule_YoutubePlayerActivity.YoutubePlayerActivitySubcomponent {
        private YoutubePlayerActivitySubcomponentImpl(YoutubePlayerActivity arg0) {
        }

        @Override public void inject(YoutubePlayerActivity arg0) {
            injectYoutubePlayerActivity(arg0);
        }

        private YoutubePlayerActivity injectYoutubePlayerActivity(YoutubePlayerActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class PhotoPreviewActivitySubcomponentFactory
            implements ActivitiesModule_PhotoPreviewActivity.PhotoPreviewActivitySubcomponent.Factory {
        @Override public ActivitiesModule_PhotoPreviewActivity.PhotoPreviewActivitySubcomponent create(
                PhotoPreviewActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new PhotoPreviewActivitySubcomponentImpl(arg0);
        }
    }

    private final class PhotoPreviewActivitySubcomponentImpl
            implements ActivitiesModule_PhotoPreviewActivity.PhotoPreviewActivitySubcomponent {
        private PhotoPreviewActivitySubcomponentImpl(PhotoPreviewActivity arg0) {
        }

        @Override public void inject(PhotoPreviewActivity arg0) {
            injectPhotoPreviewActivity(arg0);
        }

        private PhotoPreviewActivity injectPhotoPreviewActivity(PhotoPreviewActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class CadContactCardActivitySubcomponentFactory
            implements ActivitiesModule_CadContactCardActivity.CadContactCardActivitySubcomponent.Factory {
        @Override public ActivitiesModule_CadContactCardActivity.CadContactCardActivitySubcomponent create(
                CadContactCardActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new CadContactCardActivitySubcomponentImpl(arg0);
        }
    }

    private final class CadContactCardActivitySubcomponentImpl
            implements ActivitiesModule_CadContactCardActivity.CadContactCardActivitySubcomponent {
        private CadContactCardActivitySubcomponentImpl(CadContactCardActivity arg0) {
        }

        @Override public void inject(CadContactCardActivity arg0) {
            injectCadContactCardActivity(arg0);
        }

        private CadContactCardActivity injectCadContactCardActivity(
                CadContactCardActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class CadRegCardActivitySubcomponentFactory
            implements ActivitiesModule_CadRegCardActivity.CadRegCardActivitySubcomponent.Factory {
        @Override public ActivitiesModule_CadRegCardActivity.CadRegCardActivitySubcomponent create(
                CadRegCardActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new CadRegCardActivitySubcomponentImpl(arg0);
        }
    }

    private final class CadRegCardActivitySubcomponentImpl
            implements ActivitiesModule_CadRegCardActivity.CadRegCardActivitySubcomponent {
        private CadRegCardActivitySubcomponentImpl(CadRegCardActivity arg0) {
        }

        @Override public void inject(CadRegCardActivity arg0) {
            injectCadRegCardActivity(arg0);
        }

        private CadRegCardActivity injectCadRegCardActivity(CadRegCardActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class PrivateSellerActivitySubcomponentImpl
            implements ActivitiesModule_PrivateSellerActivity.PrivateSellerActivitySubcomponent {
        private final PrivateSellerActivity arg0;
    }
}
