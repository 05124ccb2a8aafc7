package velrerex.consumer.injection;

import android.content.Context;
import dagger.internal.Preconditions;
import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseFragment_MembersInjector;
import velrerex.consumer.cardetails.reviews.ReviewFlagFragment;
import velrerex.consumer.cardetails.reviews.ReviewFlagPresenter;
import velrerex.consumer.cardetails.reviews.ReviewListFragment;
import velrerex.consumer.cardetails.reviews.ReviewListPresenter;
import velrerex.consumer.cardetails.reviews.SingleReviewFragment;
import velrerex.consumer.cardetails.reviews.SingleReviewPresenter;
import velrerex.consumer.data.garage.repo.GarageRepository;
import velrerex.consumer.data.newcar.review.repo.ReviewRepository;
import velrerex.consumer.mygarage.MyGarageFragment;
import velrerex.consumer.mygarage.MyGaragePresenter;
import velrerex.consumer.mygarage.checkprice.CheckPriceFragment;
import velrerex.consumer.mygarage.checkprice.CheckPricePopupFragment;
import velrerex.consumer.mygarage.checkprice.CheckPricePopupPresenter;
import velrerex.consumer.mygarage.checkprice.CheckPricePresenter;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescFragment;
import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescPresenter;
import velrerex.consumer.privateseller.createad.help.CadHelpFragment;
import velrerex.consumer.privateseller.createad.help.CadHelpPresenter;
import velrerex.consumer.privateseller.createad.image.edit.CadFullEditFragment;
import velrerex.consumer.privateseller.createad.image.edit.CadFullEditPresenter;
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryFragment;
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryHelper;
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryPresenter;
import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewFragment;
import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewPresenter;
import velrerex.consumer.privateseller.createad.image.preview.CadPreviewHelper;
import velrerex.consumer.push.NotificationConsentFragment;
import velrerex.consumer.push.NotificationConsentPresenter;
import velrerex.consumer.splash.SplashActivity;

import javax.inject.Provider;

/**
 * Component for the app graph: each nested factory builds a per-screen subcomponent, and each
 * subcomponent's inject fills a fragment's presenter, analytics and trackers through
 * BaseFragment_MembersInjector.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * These providers are read with get() on every injection, so whether two screens share one
   * repository, pref or helper depends on the provider's own scoping, not on this class.
   */
  private Provider<GarageRepository> garageRepositoryProvider;
  private Provider<TrackersHelper> trackersHelperProvider;
  private Provider<AnalyticsHelper> analyticsHelperProvider;
  private Provider<AppPref> appPrefProvider;
  private Provider<ReviewRepository> reviewRepositoryProvider;
  /**
   * Application context, held for the component's lifetime; it is handed to helpers so they never
   * keep a reference to a single fragment.
   */
  private final Context appContext;

  /**
   * Builds the splash subcomponent for one activity; a null activity is rejected before any
   * subcomponent exists.
   */
  private final class SplashActivitySubcomponentFactory implements ActivitiesModule_SplashActivity.SplashActivitySubcomponent.Factory {

    @Override
    public ActivitiesModule_SplashActivity.SplashActivitySubcomponent create(SplashActivity activity) {
      // Throws NullPointerException on null, so a subcomponent is never created around a missing
      // activity.
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Each fragment factory below follows the same rule: reject null, then bind the given fragment
   * into a new subcomponent.
   */
  private final class MyGarageFragmentSubcomponentFactory implements FragmentsModule_MyGarageFragment.MyGarageFragmentSubcomponent.Factory {

    @Override
    public FragmentsModule_MyGarageFragment.MyGarageFragmentSubcomponent create(MyGarageFragment fragment) {
      // Fails fast here rather than later inside the presenter factory, which receives this
      // fragment as its view.
      Preconditions.checkNotNull(fragment);
      return new MyGarageFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds the fragment passed to create; the presenter is always built against that field, while
   * inject writes into its own argument, so create and inject must receive the same fragment.
   */
  private final class MyGarageFragmentSubcomponentImpl implements FragmentsModule_MyGarageFragment.MyGarageFragmentSubcomponent {
    private final MyGarageFragment fragment;

    private MyGarageFragmentSubcomponentImpl(MyGarageFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * Returns a new presenter on every call; nothing here caches it, so injecting twice yields two
     * presenters.
     */
    private MyGaragePresenter myGaragePresenter() {
      return MyGarageModule_PresenterFactory.presenter(fragment, appFormatter(), appPrefProvider.get(), garageRepositoryProvider.get());
    }

    @Override
    public void inject(MyGarageFragment fragment) {
      // The parameter shadows the field of the same name; members go into this argument, the
      // presenter's view is still the field.
      injectMyGarageFragment(fragment);
    }

    /**
     * Presenter is injected first, then analytics, then trackers; all three are set before inject
     * returns, so the fragment can rely on them from that point on.
     */
    private MyGarageFragment injectMyGarageFragment(MyGarageFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, myGaragePresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class CheckPriceFragmentSubcomponentFactory implements FragmentsModule_CheckPriceFragment.CheckPriceFragmentSubcomponent.Factory {

    @Override
    public FragmentsModule_CheckPriceFragment.CheckPriceFragmentSubcomponent create(
        CheckPriceFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CheckPriceFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same wiring as the garage screen: formatter, preferences and the garage repository feed a
   * presenter bound to the created fragment.
   */
  private final class CheckPriceFragmentSubcomponentImpl implements FragmentsModule_CheckPriceFragment.CheckPriceFragmentSubcomponent {
    private final CheckPriceFragment fragment;

    private CheckPriceFragmentSubcomponentImpl(CheckPriceFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * A new presenter each call, built from the current provider values rather than values
     * captured at create time.
     */
    private CheckPricePresenter checkPricePresenter() {
      return CheckPriceModule_PresenterFactory.presenter(fragment, appFormatter(), appPrefProvider.get(), garageRepositoryProvider.get());
    }

    @Override
    public void inject(CheckPriceFragment fragment) {
      injectCheckPriceFragment(fragment);
    }

    /**
     * Same order as the other screens: presenter, analytics, trackers.
     */
    private CheckPriceFragment injectCheckPriceFragment(CheckPriceFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, checkPricePresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class CheckPricePopupFragmentSubcomponentFactory implements FragmentsModule_CheckPricePopupFragment.CheckPricePopupFragmentSubcomponent.Factory {

    @Override
    public FragmentsModule_CheckPricePopupFragment.CheckPricePopupFragmentSubcomponent create(
        CheckPricePopupFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CheckPricePopupFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Popup screen whose presenter needs only its view, so no provider is read to build it.
   */
  private final class CheckPricePopupFragmentSubcomponentImpl implements FragmentsModule_CheckPricePopupFragment.CheckPricePopupFragmentSubcomponent {
    private final CheckPricePopupFragment fragment;

    private CheckPricePopupFragmentSubcomponentImpl(CheckPricePopupFragment fragment) {
      this.fragment = fragment;
    }

    private CheckPricePopupPresenter checkPricePopupPresenter() {
      // Constructed directly with the fragment captured at create; no preferences or repository
      // reach this presenter.
      return new CheckPricePopupPresenter(fragment);
    }

    @Override
    public void inject(CheckPricePopupFragment fragment) {
      injectCheckPricePopupFragment(fragment);
    }

    private CheckPricePopupFragment injectCheckPricePopupFragment(CheckPricePopupFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, checkPricePopupPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class NotificationConsentFragmentSubcomponentFactory implements FragmentsModule_NotificationConsentFragment.NotificationConsentFragmentSubcomponent.Factory {

    @Override
    public FragmentsModule_NotificationConsentFragment.NotificationConsentFragmentSubcomponent create(
        NotificationConsentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NotificationConsentFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Consent screen; its presenter gets the preferences alongside the view.
   */
  private final class NotificationConsentFragmentSubcomponentImpl implements FragmentsModule_NotificationConsentFragment.NotificationConsentFragmentSubcomponent {
    private final NotificationConsentFragment fragment;

    private NotificationConsentFragmentSubcomponentImpl(NotificationConsentFragment fragment) {
      this.fragment = fragment;
    }

    private NotificationConsentPresenter notificationConsentPresenter() {
      // Preferences are fetched from the provider at each presenter build, not stored in the
      // subcomponent.
      return NotificationConsentModule_PresenterFactory.presenter(fragment, appPrefProvider.get());
    }

    @Override
    public void inject(NotificationConsentFragment fragment) {
      injectNotificationConsentFragment(fragment);
    }

    private NotificationConsentFragment injectNotificationConsentFragment(NotificationConsentFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, notificationConsentPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class ReviewFlagFragmentSubcomponentFactory implements FragmentsModule_ReviewFlagFragment.ReviewFlagFragmentSubcomponent.Factory {

    @Override
    public FragmentsModule_ReviewFlagFragment.ReviewFlagFragmentSubcomponent create(
        ReviewFlagFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReviewFlagFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The three review screens (flag, list, single) share the review repository provider and differ
   * only in the presenter factory they call.
   */
  private final class ReviewFlagFragmentSubcomponentImpl implements FragmentsModule_ReviewFlagFragment.ReviewFlagFragmentSubcomponent {
    private final ReviewFlagFragment fragment;

    private ReviewFlagFragmentSubcomponentImpl(ReviewFlagFragment fragment) {
      this.fragment = fragment;
    }

    private ReviewFlagPresenter reviewFlagPresenter() {
      // Repository comes from the shared provider; sharing across screens follows that provider's
      // scoping.
      return ReviewFlagModule_PresenterFactory.presenter(fragment, reviewRepositoryProvider.get());
    }

    @Override
    public void inject(ReviewFlagFragment fragment) {
      injectReviewFlagFragment(fragment);
    }

    private ReviewFlagFragment injectReviewFlagFragment(ReviewFlagFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, reviewFlagPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class ReviewListFragmentSubcomponentFactory implements FragmentsModule_ReviewListFragment.ReviewListFragmentSubcomponent.Factory {

    @Override
    public FragmentsModule_ReviewListFragment.ReviewListFragmentSubcomponent create(
        ReviewListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReviewListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * List screen variant of the review wiring; see the flag screen for the shared rules.
   */
  private final class ReviewListFragmentSubcomponentImpl implements FragmentsModule_ReviewListFragment.ReviewListFragmentSubcomponent {
    private final ReviewListFragment fragment;

    private ReviewListFragmentSubcomponentImpl(ReviewListFragment fragment) {
      this.fragment = fragment;
    }

    private ReviewListPresenter reviewListPresenter() {
      return ReviewListModule_PresenterFactory.presenter(fragment, reviewRepositoryProvider.get());
    }

    @Override
    public void inject(ReviewListFragment fragment) {
      injectReviewListFragment(fragment);
    }

    private ReviewListFragment injectReviewListFragment(ReviewListFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, reviewListPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class SingleReviewFragmentSubcomponentFactory implements FragmentsModule_SingleReviewFragment.SingleReviewFragmentSubcomponent.Factory {

    @Override
    public FragmentsModule_SingleReviewFragment.SingleReviewFragmentSubcomponent create(
        SingleReviewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SingleReviewFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Single review variant; the presenter still binds to the fragment held from create.
   */
  private final class SingleReviewFragmentSubcomponentImpl implements FragmentsModule_SingleReviewFragment.SingleReviewFragmentSubcomponent {
    private final SingleReviewFragment fragment;

    private SingleReviewFragmentSubcomponentImpl(SingleReviewFragment fragment) {
      this.fragment = fragment;
    }

    private SingleReviewPresenter singleReviewPresenter() {
      return SingleReviewModule_PresenterFactory.presenter(fragment, reviewRepositoryProvider.get());
    }

    @Override
    public void inject(SingleReviewFragment fragment) {
      injectSingleReviewFragment(fragment);
    }

    private SingleReviewFragment injectSingleReviewFragment(SingleReviewFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, singleReviewPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class CadHelpFragmentSubcomponentFactory implements FragmentsModule_CadHelpFragment.CadHelpFragmentSubcomponent.Factory {

    @Override
    public FragmentsModule_CadHelpFragment.CadHelpFragmentSubcomponent create(CadHelpFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CadHelpFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Help screen of the ad creation flow; the presenter is built directly from the view alone.
   */
  private final class CadHelpFragmentSubcomponentImpl implements FragmentsModule_CadHelpFragment.CadHelpFragmentSubcomponent {
    private final CadHelpFragment fragment;

    private CadHelpFragmentSubcomponentImpl(CadHelpFragment fragment) {
      this.fragment = fragment;
    }

    private CadHelpPresenter cadHelpPresenter() {
      return new CadHelpPresenter(fragment);
    }

    @Override
    public void inject(CadHelpFragment fragment) {
      injectCadHelpFragment(fragment);
    }

    private CadHelpFragment injectCadHelpFragment(CadHelpFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, cadHelpPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class CadPhotoPreviewFragmentSubcomponentFactory implements FragmentsModule_CadPhotoPreviewFragment.CadPhotoPreviewFragmentSubcomponent.Factory {

    @Override
    public FragmentsModule_CadPhotoPreviewFragment.CadPhotoPreviewFragmentSubcomponent create(
        CadPhotoPreviewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CadPhotoPreviewFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Photo preview screen; the preview helper gets the application context, not the fragment.
   */
  private final class CadPhotoPreviewFragmentSubcomponentImpl implements FragmentsModule_CadPhotoPreviewFragment.CadPhotoPreviewFragmentSubcomponent {
    private final CadPhotoPreviewFragment fragment;

    private CadPhotoPreviewFragmentSubcomponentImpl(CadPhotoPreviewFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * A new helper per call, so each presenter build gets its own instance; it holds appContext,
     * which outlives the fragment.
     */
    private CadPreviewHelper cadPreviewHelper() {
      return new CadPreviewHelper(appContext);
    }

    private CadPhotoPreviewPresenter cadPhotoPreviewPresenter() {
      // Preferences and a fresh preview helper are passed with the view into the presenter
      // factory.
      return CadPhotoPreviewModule_PresenterFactory.presenter(fragment, appPrefProvider.get(), cadPreviewHelper());
    }

    @Override
    public void inject(CadPhotoPreviewFragment fragment) {
      injectCadPhotoPreviewFragment(fragment);
    }

    private CadPhotoPreviewFragment injectCadPhotoPreviewFragment(CadPhotoPreviewFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, cadPhotoPreviewPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class CadGalleryFragmentSubcomponentFactory implements FragmentsModule_CadGalleryFragment.CadGalleryFragmentSubcomponent.Factory {

    @Override
    public FragmentsModule_CadGalleryFragment.CadGalleryFragmentSubcomponent create(
        CadGalleryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CadGalleryFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Gallery screen; its helper is created inline with no arguments, one per presenter.
   */
  private final class CadGalleryFragmentSubcomponentImpl implements FragmentsModule_CadGalleryFragment.CadGalleryFragmentSubcomponent {
    private final CadGalleryFragment fragment;

    private CadGalleryFragmentSubcomponentImpl(CadGalleryFragment fragment) {
      this.fragment = fragment;
    }

    private CadGalleryPresenter cadGalleryPresenter() {
      // The helper is not shared: each presenter build makes a new one.
      return CadGalleryModule_PresenterFactory.presenter(fragment, new CadGalleryHelper());
    }

    @Override
    public void inject(CadGalleryFragment fragment) {
      injectCadGalleryFragment(fragment);
    }

    private CadGalleryFragment injectCadGalleryFragment(CadGalleryFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, cadGalleryPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class CadFullEditFragmentSubcomponentFactory implements FragmentsModule_CadFullEditFragment.CadFullEditFragmentSubcomponent.Factory {

    @Override
    public FragmentsModule_CadFullEditFragment.CadFullEditFragmentSubcomponent create(
        CadFullEditFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CadFullEditFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Full edit screen; the presenter factory takes only the view.
   */
  private final class CadFullEditFragmentSubcomponentImpl implements FragmentsModule_CadFullEditFragment.CadFullEditFragmentSubcomponent {
    private final CadFullEditFragment fragment;

    private CadFullEditFragmentSubcomponentImpl(CadFullEditFragment fragment) {
      this.fragment = fragment;
    }

    private CadFullEditPresenter cadFullEditPresenter() {
      return CadFullEditModule_PresenterFactory.presenter(fragment);
    }

    @Override
    public void inject(CadFullEditFragment fragment) {
      injectCadFullEditFragment(fragment);
    }

    private CadFullEditFragment injectCadFullEditFragment(CadFullEditFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, cadFullEditPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Description step of ad details; the presenter factory takes only the view, and the fragment
   * held here is the one the presenter is bound to.
   */
  private final class CadDetailsDescFragmentSubcomponentImpl implements FragmentsModule_CadDetailsDescFragment.CadDetailsDescFragmentSubcomponent {
    private final CadDetailsDescFragment fragment;

    private CadDetailsDescFragmentSubcomponentImpl(CadDetailsDescFragment fragment) {
      this.fragment = fragment;
    }

    private CadDetailsDescPresenter cadDetailsDescPresenter() {
      return CadDetailsDescModule_PresenterFactory.presenter(fragment);
    }

    @Override
    public void inject(CadDetailsDescFragment fragment) {
      injectCadDetailsDescFragment(fragment);
    }

    /**
     * Same injection order as every other screen: presenter, then analytics, then trackers.
     */
    private CadDetailsDescFragment injectCadDetailsDescFragment(CadDetailsDescFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, cadDetailsDescPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }
}
