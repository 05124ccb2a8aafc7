package velrerex.consumer.injection;
import dagger.internal.Preconditions;
import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseFragment_MembersInjector;
import velrerex.consumer.calculator.CalculatorFragment;
import velrerex.consumer.calculator.CalculatorPresenter;
import velrerex.consumer.cardetails.DetailsFragment;
import velrerex.consumer.cardetails.DetailsFragment_MembersInjector;
import velrerex.consumer.cardetails.DetailsPresenter;
import velrerex.consumer.compare.CompareFragment;
import velrerex.consumer.compare.CompareFragment_MembersInjector;
import velrerex.consumer.compare.ComparePresenter;
import velrerex.consumer.data.compare.repo.CompareRepository;
import velrerex.consumer.data.newcar.review.repo.ReviewRepository;
import velrerex.consumer.data.news.repo.NewsRepository;
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository;
import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.data.tracking.repo.TrackingRepository;
import velrerex.consumer.gallery.MyYoutubePlayerFragment;
import velrerex.consumer.gallery.MyYoutubePlayerPresenter;
import velrerex.consumer.gallery.PhotoGalleryFragment;
import velrerex.consumer.gallery.PhotoGalleryPresenter;
import velrerex.consumer.gallery.VideoPlayerFragment;
import velrerex.consumer.gallery.VideoPlayerPresenter;
import velrerex.consumer.helper.FieldValidator;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.createad.CadFragment;
import velrerex.consumer.privateseller.createad.CadPresenter;
import velrerex.consumer.privateseller.createad.contact.CadContactInfoFragment;
import velrerex.consumer.privateseller.createad.contact.CadContactInfoPresenter;
import velrerex.consumer.privateseller.createad.image.camera.CadCameraFragment;
import velrerex.consumer.privateseller.createad.image.camera.CadCameraPresenter;
import velrerex.consumer.privateseller.createad.selection.CadSelectionFragment;
import velrerex.consumer.privateseller.createad.selection.CadSelectionPresenter;
import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoFragment;
import velrerex.consumer.privateseller.upgradead.UpgradeAdFragment;
import velrerex.consumer.privateseller.upgradead.UpgradeAdPresenter;

import javax.inject.Provider;

// Injector for:
// - DetailsFragment
// - CompareFragment
// - PhotoGalleryFragment
// - VideoPlayerFragment
// - MyYoutubePlayerFragment
// - CalculatorFragment
// - CadFragment
// - CadCameraFragment
// - CadContactInfoFragment
// - UpgradeAdFragment
// - CadSelectionFragment
// - CadAddInfoFragment

public final class DaggerAppComponent implements AppComponent {
    /**
     * Each provider is read with get() only when a fragment is injected, never when a subcomponent
     * is built, so all of these fields must be assigned before the first inject call.
     */
    private Provider<AnalyticsHelper> analyticsHelperProvider;
    private Provider<AppPref> appPrefProvider;
    private Provider<CompareRepository> compareRepositoryProvider;
    private Provider<FieldValidator> fieldValidatorProvider;
    private Provider<NewsRepository> newsRepositoryProvider;
    private Provider<PrivateSellerRepository> privateSellerRepositoryProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    private Provider<ReviewRepository> reviewRepositoryProvider;
    private Provider<SearchRepository> searchRepositoryProvider;
    private Provider<TrackersHelper> trackersHelperProvider;
    private Provider<TrackingRepository> trackingRepositoryProvider;

    /**
     * Builds the graph for one DetailsFragment. The fragment given to the factory is kept and
     * handed to the presenter, so each subcomponent serves the fragment it was created for.
     */
    private final class DetailsFragmentSubcomponentImpl
            implements FragmentsModule_DetailsFragment.DetailsFragmentSubcomponent {
        /**
         * Never null: the factory checks it before calling the constructor.
         */
        private final DetailsFragment fragment;

        private DetailsFragmentSubcomponentImpl(DetailsFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Each call builds a new presenter. The arguments are positional, so their order must
         * match the factory method's parameter list; two repository arguments swapped by mistake
         * would break that match.
         */
        private DetailsPresenter detailsPresenter() {
            return DetailsModule_PresenterFactory.presenter(
                    fragment,
                    appFormatter(),
                    appPrefProvider.get(),
                    searchRepositoryProvider.get(),
                    compareRepositoryProvider.get(),
                    reviewRepositoryProvider.get(),
                    newsRepositoryProvider.get(),
                    trackingRepositoryProvider.get()
            );
        }

        @Override
        public void inject(DetailsFragment fragment) {
            // The presenter is built from the stored field, not from this argument. If a different
            // DetailsFragment is passed here, it gets a presenter wired to the fragment the
            // subcomponent was created with.
            injectDetailsFragment(fragment);
        }

        /**
         * The base-class members go in first (presenter, then analytics, then trackers) and the
         * DetailsFragment's own formatter goes in last. Returning the instance lets calls be
         * chained.
         */
        private DetailsFragment injectDetailsFragment(DetailsFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, detailsPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            // This makes a second appFormatter() call, separate from the one passed to the
            // presenter. Both objects see the same instance only if appFormatter() returns a
            // shared one.
            DetailsFragment_MembersInjector.injectAppFormatter(instance, appFormatter());
            return instance;
        }
    }

    /**
     * Builds the graph for one CompareFragment, wired the same way as the details subcomponent but
     * with fewer repositories.
     */
    private final class CompareFragmentSubcomponentImpl
            implements FragmentsModule_CompareFragment.CompareFragmentSubcomponent {
        private final CompareFragment fragment;

        private CompareFragmentSubcomponentImpl(CompareFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The arguments are positional and must keep the order the factory method declares.
         */
        private ComparePresenter comparePresenter() {
            return CompareModule_PresenterFactory.presenter(
                    fragment,
                    appFormatter(),
                    appPrefProvider.get(),
                    searchRepositoryProvider.get(),
                    compareRepositoryProvider.get()
            );
        }

        @Override
        public void inject(CompareFragment fragment) {
            // The presenter uses the fragment stored at creation, not this argument.
            injectCompareFragment(fragment);
        }

        /**
         * The base members are set before the fragment's own formatter, matching the details
         * injection order.
         */
        private CompareFragment injectCompareFragment(CompareFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, comparePresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            CompareFragment_MembersInjector.injectAppFormatter(instance, appFormatter());
            return instance;
        }
    }

    /**
     * This gallery presenter needs nothing but its fragment. The fragment still receives the
     * shared analytics and trackers.
     */
    private final class PhotoGalleryFragmentSubcomponentImpl
            implements FragmentsModule_PhotoGalleryFragment.PhotoGalleryFragmentSubcomponent {
        private final PhotoGalleryFragment fragment;

        private PhotoGalleryFragmentSubcomponentImpl(PhotoGalleryFragment fragment) {
            this.fragment = fragment;
        }

        private PhotoGalleryPresenter photoGalleryPresenter() {
            return PhotoGalleryModule_PresenterFactory.presenter(fragment);
        }

        @Override
        public void inject(PhotoGalleryFragment fragment) {
            // The presenter is bound to the stored fragment, not to this argument.
            injectPhotoGalleryFragment(fragment);
        }

        private PhotoGalleryFragment injectPhotoGalleryFragment(PhotoGalleryFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, photoGalleryPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    /**
     * Wired the same way as the photo gallery: the presenter takes only the fragment.
     */
    private final class VideoPlayerFragmentSubcomponentImpl
            implements FragmentsModule_VideoPlayerFragment.VideoPlayerFragmentSubcomponent {
        private final VideoPlayerFragment fragment;

        private VideoPlayerFragmentSubcomponentImpl(VideoPlayerFragment fragment) {
            this.fragment = fragment;
        }

        private VideoPlayerPresenter videoPlayerPresenter() {
            return VideoPlayerModule_PresenterFactory.presenter(fragment);
        }

        @Override
        public void inject(VideoPlayerFragment fragment) {
            // The presenter is bound to the stored fragment, not to this argument.
            injectVideoPlayerFragment(fragment);
        }

        private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, videoPlayerPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    /**
     * Wired the same way as the other player fragments: the presenter takes only the fragment.
     */
    private final class MyYoutubePlayerFragmentSubcomponentImpl
            implements FragmentsModule_MyYoutubePlayerFragment.MyYoutubePlayerFragmentSubcomponent {
        private final MyYoutubePlayerFragment fragment;

        private MyYoutubePlayerFragmentSubcomponentImpl(MyYoutubePlayerFragment fragment) {
            this.fragment = fragment;
        }

        private MyYoutubePlayerPresenter myYoutubePlayerPresenter() {
            return MyYoutubePlayerModule_PresenterFactory.presenter(fragment);
        }

        @Override
        public void inject(MyYoutubePlayerFragment fragment) {
            // The presenter is bound to the stored fragment, not to this argument.
            injectMyYoutubePlayerFragment(fragment);
        }

        private MyYoutubePlayerFragment injectMyYoutubePlayerFragment(MyYoutubePlayerFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, myYoutubePlayerPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    /**
     * The calculator presenter takes the fragment and an appFormatter() value and no repositories.
     */
    private final class CalculatorFragmentSubcomponentImpl
            implements FragmentsModule_CalculatorFragment.CalculatorFragmentSubcomponent {
        private final CalculatorFragment fragment;

        private CalculatorFragmentSubcomponentImpl(CalculatorFragment fragment) {
            this.fragment = fragment;
        }

        private CalculatorPresenter calculatorPresenter() {
            return CalculatorModule_PresenterFactory.presenter(fragment, appFormatter());
        }

        @Override
        public void inject(CalculatorFragment fragment) {
            // The presenter is bound to the stored fragment, not to this argument.
            injectCalculatorFragment(fragment);
        }

        private CalculatorFragment injectCalculatorFragment(CalculatorFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, calculatorPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    /**
     * Unlike most subcomponents here, this presenter is built with its constructor directly rather
     * than through a module factory, so changing the CadPresenter constructor affects this line.
     */
    private final class CadFragmentSubcomponentImpl
            implements FragmentsModule_CadFragment.CadFragmentSubcomponent {
        private final CadFragment fragment;

        private CadFragmentSubcomponentImpl(CadFragment fragment) {
            this.fragment = fragment;
        }

        private CadPresenter cadPresenter() {
            // A new presenter is made on every injection, so injecting twice replaces the earlier
            // one.
            return new CadPresenter(fragment);
        }

        @Override
        public void inject(CadFragment fragment) {
            // The presenter is bound to the stored fragment, not to this argument.
            injectCadFragment(fragment);
        }

        private CadFragment injectCadFragment(CadFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, cadPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    /**
     * The camera presenter depends only on its fragment.
     */
    private final class CadCameraFragmentSubcomponentImpl
            implements FragmentsModule_CadCameraFragment.CadCameraFragmentSubcomponent {
        private final CadCameraFragment fragment;

        private CadCameraFragmentSubcomponentImpl(CadCameraFragment fragment) {
            this.fragment = fragment;
        }

        private CadCameraPresenter cadCameraPresenter() {
            return CadCameraModule_PresenterFactory.presenter(fragment);
        }

        @Override
        public void inject(CadCameraFragment fragment) {
            // The presenter is bound to the stored fragment, not to this argument.
            injectCadCameraFragment(fragment);
        }

        private CadCameraFragment injectCadCameraFragment(CadCameraFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, cadCameraPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    /**
     * The contact-info presenter takes a field validator and the profile repository along with its
     * fragment.
     */
    private final class CadContactInfoFragmentSubcomponentImpl
            implements FragmentsModule_CadContactInfoFragment.CadContactInfoFragmentSubcomponent {
        private final CadContactInfoFragment fragment;

        private CadContactInfoFragmentSubcomponentImpl(CadContactInfoFragment fragment) {
            this.fragment = fragment;
        }

        private CadContactInfoPresenter cadContactInfoPresenter() {
            // The arguments are positional: fragment, then validator, then repository.
            return CadContactInfoModule_PresenterFactory.presenter(
                    fragment,
                    fieldValidatorProvider.get(),
                    profileRepositoryProvider.get()
            );
        }

        @Override
        public void inject(CadContactInfoFragment fragment) {
            // The presenter is bound to the stored fragment, not to this argument.
            injectCadContactInfoFragment(fragment);
        }

        private CadContactInfoFragment injectCadContactInfoFragment(CadContactInfoFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, cadContactInfoPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    /**
     * This presenter is also built with its constructor directly, so its parameter list must stay
     * fragment then private-seller repository.
     */
    private final class UpgradeAdFragmentSubcomponentImpl
            implements FragmentsModule_UpgradeAdFragment.UpgradeAdFragmentSubcomponent {
        private final UpgradeAdFragment fragment;

        private UpgradeAdFragmentSubcomponentImpl(UpgradeAdFragment fragment) {
            this.fragment = fragment;
        }

        private UpgradeAdPresenter upgradeAdPresenter() {
            return new UpgradeAdPresenter(fragment, privateSellerRepositoryProvider.get());
        }

        @Override
        public void inject(UpgradeAdFragment fragment) {
            // The presenter is bound to the stored fragment, not to this argument.
            injectUpgradeAdFragment(fragment);
        }

        private UpgradeAdFragment injectUpgradeAdFragment(UpgradeAdFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, upgradeAdPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    /**
     * The selection presenter shares the private-seller repository provider with the upgrade-ad
     * presenter.
     */
    private final class CadSelectionFragmentSubcomponentImpl
            implements FragmentsModule_CadSelectionFragment.CadSelectionFragmentSubcomponent {
        private final CadSelectionFragment fragment;

        private CadSelectionFragmentSubcomponentImpl(CadSelectionFragment fragment) {
            this.fragment = fragment;
        }

        private CadSelectionPresenter cadSelectionPresenter() {
            return CadSelectionModule_PresenterFactory.presenter(fragment, privateSellerRepositoryProvider.get());
        }

        @Override
        public void inject(CadSelectionFragment fragment) {
            // The presenter is bound to the stored fragment, not to this argument.
            injectCadSelectionFragment(fragment);
        }

        private CadSelectionFragment injectCadSelectionFragment(CadSelectionFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, cadSelectionPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    /**
     * This subcomponent keeps its fragment like the others and injects the same three base
     * members.
     */
    private final class CadAddInfoFragmentSubcomponentImpl
            implements FragmentsModule_CadAddInfoFragment.CadAddInfoFragmentSubcomponent {
        private final CadAddInfoFragment fragment;

        private CadAddInfoFragmentSubcomponentImpl(CadAddInfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void inject(CadAddInfoFragment fragment) {
            // The fragment is injected through the same base-member order as the other
            // subcomponents.
            injectCadAddInfoFragment(fragment);
        }

        private CadAddInfoFragment injectCadAddInfoFragment(CadAddInfoFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, cadAddInfoPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    /**
     * Each create call returns a new subcomponent, so two calls with the same fragment yield two
     * independent graphs.
     */
    private final class DetailsFragmentSubcomponentFactory
            implements FragmentsModule_DetailsFragment.DetailsFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_DetailsFragment.DetailsFragmentSubcomponent create(DetailsFragment fragment) {
            // A null fragment fails here, before any subcomponent exists, rather than later inside
            // the presenter.
            Preconditions.checkNotNull(fragment);
            return new DetailsFragmentSubcomponentImpl(fragment);
        }
    }

    private final class CompareFragmentSubcomponentFactory
            implements FragmentsModule_CompareFragment.CompareFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_CompareFragment.CompareFragmentSubcomponent create(CompareFragment fragment) {
            // Rejects a null fragment before construction, so the stored field is never null.
            Preconditions.checkNotNull(fragment);
            return new CompareFragmentSubcomponentImpl(fragment);
        }
    }

    private final class PhotoGalleryFragmentSubcomponentFactory
            implements FragmentsModule_PhotoGalleryFragment.PhotoGalleryFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_PhotoGalleryFragment.PhotoGalleryFragmentSubcomponent create(PhotoGalleryFragment fragment) {
            // Rejects a null fragment before construction, so the stored field is never null.
            Preconditions.checkNotNull(fragment);
            return new PhotoGalleryFragmentSubcomponentImpl(fragment);
        }
    }

    private final class VideoPlayerFragmentSubcomponentFactory
            implements FragmentsModule_VideoPlayerFragment.VideoPlayerFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_VideoPlayerFragment.VideoPlayerFragmentSubcomponent create(VideoPlayerFragment fragment) {
            // Rejects a null fragment before construction, so the stored field is never null.
            Preconditions.checkNotNull(fragment);
            return new VideoPlayerFragmentSubcomponentImpl(fragment);
        }
    }

    private final class MyYoutubePlayerFragmentSubcomponentFactory
            implements FragmentsModule_MyYoutubePlayerFragment.MyYoutubePlayerFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_MyYoutubePlayerFragment.MyYoutubePlayerFragmentSubcomponent create(
                MyYoutubePlayerFragment fragment) {
            // Rejects a null fragment before construction, so the stored field is never null.
            Preconditions.checkNotNull(fragment);
            return new MyYoutubePlayerFragmentSubcomponentImpl(fragment);
        }
    }

    private final class CalculatorFragmentSubcomponentFactory
            implements FragmentsModule_CalculatorFragment.CalculatorFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_CalculatorFragment.CalculatorFragmentSubcomponent create(CalculatorFragment fragment) {
            // Rejects a null fragment before construction, so the stored field is never null.
            Preconditions.checkNotNull(fragment);
            return new CalculatorFragmentSubcomponentImpl(fragment);
        }
    }

    private final class CadFragmentSubcomponentFactory
            implements FragmentsModule_CadFragment.CadFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_CadFragment.CadFragmentSubcomponent create(CadFragment fragment) {
            // Rejects a null fragment before construction, so the stored field is never null.
            Preconditions.checkNotNull(fragment);
            return new CadFragmentSubcomponentImpl(fragment);
        }
    }

    private final class CadCameraFragmentSubcomponentFactory
            implements FragmentsModule_CadCameraFragment.CadCameraFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_CadCameraFragment.CadCameraFragmentSubcomponent create(CadCameraFragment fragment) {
            // Rejects a null fragment before construction, so the stored field is never null.
            Preconditions.checkNotNull(fragment);
            return new CadCameraFragmentSubcomponentImpl(fragment);
        }
    }

    private final class CadContactInfoFragmentSubcomponentFactory
            implements FragmentsModule_CadContactInfoFragment.CadContactInfoFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_CadContactInfoFragment.CadContactInfoFragmentSubcomponent create(
                CadContactInfoFragment fragment) {
            // Rejects a null fragment before construction, so the stored field is never null.
            Preconditions.checkNotNull(fragment);
            return new CadContactInfoFragmentSubcomponentImpl(fragment);
        }
    }

    private final class UpgradeAdFragmentSubcomponentFactory
            implements FragmentsModule_UpgradeAdFragment.UpgradeAdFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_UpgradeAdFragment.UpgradeAdFragmentSubcomponent create(UpgradeAdFragment fragment) {
            // Rejects a null fragment before construction, so the stored field is never null.
            Preconditions.checkNotNull(fragment);
            return new UpgradeAdFragmentSubcomponentImpl(fragment);
        }
    }

    private final class CadSelectionFragmentSubcomponentFactory
            implements FragmentsModule_CadSelectionFragment.CadSelectionFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_CadSelectionFragment.CadSelectionFragmentSubcomponent create(
                CadSelectionFragment fragment) {
            // Rejects a null fragment before construction, so the stored field is never null.
            Preconditions.checkNotNull(fragment);
            return new CadSelectionFragmentSubcomponentImpl(fragment);
        }
    }

    private final class CadAddInfoFragmentSubcomponentFactory
            implements FragmentsModule_CadAddInfoFragment.CadAddInfoFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_CadAddInfoFragment.CadAddInfoFragmentSubcomponent create(CadAddInfoFragment fragment) {
            // Rejects a null fragment before construction, so the stored field is never null.
            Preconditions.checkNotNull(fragment);
            return new CadAddInfoFragmentSubcomponentImpl(fragment);
        }
    }
}
