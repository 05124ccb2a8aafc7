package velrerex.consumer.injection;
import dagger.internal.Preconditions;
import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseActivity_MembersInjector;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.deeplink.DeepLinkActivity;
import velrerex.consumer.deeplink.DeepLinkActivity_MembersInjector;
import velrerex.consumer.deeplink.DeepLinkPresenter;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.PrivateSellerActivity;
import velrerex.consumer.privateseller.PrivateSellerActivity_MembersInjector;
import velrerex.consumer.privateseller.PrivateSellerPresenter;
import velrerex.consumer.privateseller.createad.details.CadDetailsActivity;
import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescActivity;
import velrerex.consumer.privateseller.createad.help.CadHelpActivity;
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditActivity;
import velrerex.consumer.privateseller.createad.image.edit.CadFullEditActivity;
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryActivity;
import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoActivity;
import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewActivity;
import velrerex.consumer.profile.incomplete.ProfileIncompleteActivity;
import velrerex.consumer.report.ReportActivity;
import velrerex.consumer.report.selection.StaticSelectionActivity;
import velrerex.consumer.search.selection.FilterSelectionActivity;
import velrerex.consumer.search.selection.SearchSelectionActivity;

import javax.inject.Provider;

// Injector implementations and factories for a group of activities, each of which injects the shared
// base activity members and, where needed, its own presenter.
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are shared by every subcomponent below. Each inject call reads them through
   * get(), so they must be assigned before any activity is injected.
   */
  private Provider<AnalyticsHelper> analyticsHelperProvider;
  /**
   * This is read by both presenter factories, for private seller and for deep link.
   */
  private Provider<AppPref> appPrefProvider;
  /**
   * This is used only by the deep link presenter.
   */
  private Provider<SearchRepository> searchRepositoryProvider;
  private Provider<TrackersHelper> trackersHelperProvider;

  /**
   * This injects the private seller activity: the three base members, then its own presenter.
   */
  private final class PrivateSellerActivitySubcomponentImpl
      implements ActivitiesModule_PrivateSellerActivity.PrivateSellerActivitySubcomponent {
    /**
     * This is held for the presenter factory. The activity is non-null because the factory checks
     * it before constructing this object.
     */
    private final PrivateSellerActivity activity;

    private PrivateSellerActivitySubcomponentImpl(PrivateSellerActivity arg0) {
      activity = arg0;
    }

    private PrivateSellerPresenter privateSellerPresenter() {
      // A new presenter is built on every call and bound to the activity captured when this
      // subcomponent was created, not to the instance later passed to inject. The two must be the
      // same object, or the presenter will talk to a different activity than the one it is stored
      // on.
      return PrivateSellerModule_PresenterFactory.presenter(activity, appPrefProvider.get());
    }

    @Override
    public void inject(PrivateSellerActivity arg0) {
      // The injected instance is returned by the helper but discarded here, since inject is void.
      injectPrivateSellerActivity(arg0);
    }

    /**
     * This returns the same instance it was given, after setting all four fields.
     */
    private PrivateSellerActivity injectPrivateSellerActivity(PrivateSellerActivity instance) {
      // The dispatching injector, analytics and trackers are fetched fresh from their providers on
      // each injection. Whether the same instance comes back each time depends on the providers,
      // not on this class.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      // The presenter is set last, after the base members. Moving it earlier matters only if its
      // construction or first use reads those base fields, so keep the base injections ahead of
      // it.
      PrivateSellerActivity_MembersInjector.injectMyPresenter(instance, privateSellerPresenter());
      return instance;
    }
  }

  /**
   * This is stateless. Each create call returns a new subcomponent for exactly one activity
   * instance.
   */
  private final class PrivateSellerActivitySubcomponentFactory
      implements ActivitiesModule_PrivateSellerActivity.PrivateSellerActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_PrivateSellerActivity.PrivateSellerActivitySubcomponent create(PrivateSellerActivity arg0) {
      // A null activity fails here with a NullPointerException, so the subcomponent never holds or
      // injects a null activity.
      Preconditions.checkNotNull(arg0);
      return new PrivateSellerActivitySubcomponentImpl(arg0);
    }
  }

  private final class CadHelpActivitySubcomponentImpl
      implements ActivitiesModule_CadHelpActivity.CadHelpActivitySubcomponent {

    /**
     * The argument is unused because this activity receives only the base members and nothing here
     * needs the instance.
     */
    private CadHelpActivitySubcomponentImpl(CadHelpActivity arg0) {


    }

    @Override
    public void inject(CadHelpActivity arg0) {
      injectCadHelpActivity(arg0);
    }

    /**
     * Only the shared base activity members are set, with no presenter for this screen.
     */
    private CadHelpActivity injectCadHelpActivity(CadHelpActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class CadHelpActivitySubcomponentFactory
      implements ActivitiesModule_CadHelpActivity.CadHelpActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_CadHelpActivity.CadHelpActivitySubcomponent create(CadHelpActivity arg0) {
      // This rejects a null activity even though the constructor never stores it, so every factory
      // fails the same way on null.
      Preconditions.checkNotNull(arg0);
      return new CadHelpActivitySubcomponentImpl(arg0);
    }
  }

  private final class CadPhotoPreviewActivitySubcomponentImpl
      implements ActivitiesModule_CadPhotoPreviewActivity.CadPhotoPreviewActivitySubcomponent {

    private CadPhotoPreviewActivitySubcomponentImpl(CadPhotoPreviewActivity arg0) {


    }

    @Override
    public void inject(CadPhotoPreviewActivity arg0) {
      injectCadPhotoPreviewActivity(arg0);
    }

    /**
     * This sets only the base members. It matches the other presenter-less screens, so changes to
     * base injection must be repeated in each.
     */
    private CadPhotoPreviewActivity injectCadPhotoPreviewActivity(CadPhotoPreviewActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class CadPhotoPreviewActivitySubcomponentFactory
      implements ActivitiesModule_CadPhotoPreviewActivity.CadPhotoPreviewActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_CadPhotoPreviewActivity.CadPhotoPreviewActivitySubcomponent create(CadPhotoPreviewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CadPhotoPreviewActivitySubcomponentImpl(arg0);
    }
  }

  private final class CadGalleryActivitySubcomponentImpl
      implements ActivitiesModule_CadGalleryActivity.CadGalleryActivitySubcomponent {

    private CadGalleryActivitySubcomponentImpl(CadGalleryActivity arg0) {


    }

    @Override
    public void inject(CadGalleryActivity arg0) {
      injectCadGalleryActivity(arg0);
    }

    /**
     * This sets only the base members, with the same three steps as every other base-only screen.
     */
    private CadGalleryActivity injectCadGalleryActivity(CadGalleryActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class CadGalleryActivitySubcomponentFactory
      implements ActivitiesModule_CadGalleryActivity.CadGalleryActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_CadGalleryActivity.CadGalleryActivitySubcomponent create(CadGalleryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CadGalleryActivitySubcomponentImpl(arg0);
    }
  }

  private final class CadFullEditActivitySubcomponentImpl
      implements ActivitiesModule_CadFullEditActivity.CadFullEditActivitySubcomponent {

    private CadFullEditActivitySubcomponentImpl(CadFullEditActivity arg0) {


    }

    @Override
    public void inject(CadFullEditActivity arg0) {
      injectCadFullEditActivity(arg0);
    }

    /**
     * This sets only the base members.
     */
    private CadFullEditActivity injectCadFullEditActivity(CadFullEditActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class CadFullEditActivitySubcomponentFactory
      implements ActivitiesModule_CadFullEditActivity.CadFullEditActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_CadFullEditActivity.CadFullEditActivitySubcomponent create(CadFullEditActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CadFullEditActivitySubcomponentImpl(arg0);
    }
  }

  private final class CadDetailsDescActivitySubcomponentImpl
      implements ActivitiesModule_CadDetailsDescActivity.CadDetailsDescActivitySubcomponent {

    private CadDetailsDescActivitySubcomponentImpl(CadDetailsDescActivity arg0) {


    }

    @Override
    public void inject(CadDetailsDescActivity arg0) {
      injectCadDetailsDescActivity(arg0);
    }

    /**
     * This sets only the base members.
     */
    private CadDetailsDescActivity injectCadDetailsDescActivity(CadDetailsDescActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class CadDetailsDescActivitySubcomponentFactory
      implements ActivitiesModule_CadDetailsDescActivity.CadDetailsDescActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_CadDetailsDescActivity.CadDetailsDescActivitySubcomponent create(CadDetailsDescActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CadDetailsDescActivitySubcomponentImpl(arg0);
    }
  }

  private final class ReportActivitySubcomponentImpl
      implements ActivitiesModule_ReportActivity.ReportActivitySubcomponent {

    private ReportActivitySubcomponentImpl(ReportActivity arg0) {


    }

    @Override
    public void inject(ReportActivity arg0) {
      injectReportActivity(arg0);
    }

    /**
     * This sets only the base members.
     */
    private ReportActivity injectReportActivity(ReportActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class ReportActivitySubcomponentFactory
      implements ActivitiesModule_ReportActivity.ReportActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ReportActivity.ReportActivitySubcomponent create(ReportActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReportActivitySubcomponentImpl(arg0);
    }
  }

  private final class CadHideInfoActivitySubcomponentImpl
      implements ActivitiesModule_CadHideInfoActivity.CadHideInfoActivitySubcomponent {

    private CadHideInfoActivitySubcomponentImpl(CadHideInfoActivity arg0) {


    }

    @Override
    public void inject(CadHideInfoActivity arg0) {
      injectCadHideInfoActivity(arg0);
    }

    /**
     * This sets only the base members.
     */
    private CadHideInfoActivity injectCadHideInfoActivity(CadHideInfoActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class CadHideInfoActivitySubcomponentFactory
      implements ActivitiesModule_CadHideInfoActivity.CadHideInfoActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_CadHideInfoActivity.CadHideInfoActivitySubcomponent create(CadHideInfoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CadHideInfoActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * This injects the deep link activity: the base members, then a presenter that also needs the
   * search repository.
   */
  private final class DeepLinkActivitySubcomponentImpl
      implements ActivitiesModule_DeepLinkActivity.DeepLinkActivitySubcomponent {
    /**
     * This is kept only because the presenter factory needs the activity. Subcomponents without a
     * presenter drop their argument entirely.
     */
    private final DeepLinkActivity activity;

    private DeepLinkActivitySubcomponentImpl(DeepLinkActivity arg0) {
      activity = arg0;
    }

    private DeepLinkPresenter deepLinkPresenter() {
      // A new presenter is built on each call and bound to the activity captured at creation, not
      // to the argument of inject. It reads the preference and search repository providers at that
      // moment, so it gets whatever instances those providers hand out then.
      return DeepLinkModule_PresenterFactory.presenter(activity, appPrefProvider.get(), searchRepositoryProvider.get());
    }

    @Override
    public void inject(DeepLinkActivity arg0) {
      injectDeepLinkActivity(arg0);
    }

    /**
     * The order is the base members first, then the screen-specific presenter, the same as the
     * private seller path.
     */
    private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      // The presenter is set after the base members. Keep this order if the presenter's
      // construction or the activity's use of it comes to rely on the analytics, trackers or
      // injector already being set.
      DeepLinkActivity_MembersInjector.injectMyPresenter(instance, deepLinkPresenter());
      return instance;
    }
  }

  /**
   * This is stateless and returns a new subcomponent per activity, with a null check first.
   */
  private final class DeepLinkActivitySubcomponentFactory
      implements ActivitiesModule_DeepLinkActivity.DeepLinkActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_DeepLinkActivity.DeepLinkActivitySubcomponent create(DeepLinkActivity arg0) {
      // A null activity is rejected here, before the presenter could later be built around it.
      Preconditions.checkNotNull(arg0);
      return new DeepLinkActivitySubcomponentImpl(arg0);
    }
  }

  private final class StaticSelectionActivitySubcomponentImpl
      implements ActivitiesModule_StaticSelectionActivity.StaticSelectionActivitySubcomponent {

    private StaticSelectionActivitySubcomponentImpl(StaticSelectionActivity arg0) {


    }

    @Override
    public void inject(StaticSelectionActivity arg0) {
      injectStaticSelectionActivity(arg0);
    }

    /**
     * This sets only the base members.
     */
    private StaticSelectionActivity injectStaticSelectionActivity(StaticSelectionActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class StaticSelectionActivitySubcomponentFactory
      implements ActivitiesModule_StaticSelectionActivity.StaticSelectionActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_StaticSelectionActivity.StaticSelectionActivitySubcomponent create(StaticSelectionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new StaticSelectionActivitySubcomponentImpl(arg0);
    }
  }

  private final class FilterSelectionActivitySubcomponentImpl
      implements ActivitiesModule_FilterSelectionActivity.FilterSelectionActivitySubcomponent {

    private FilterSelectionActivitySubcomponentImpl(FilterSelectionActivity arg0) {


    }

    @Override
    public void inject(FilterSelectionActivity arg0) {
      injectFilterSelectionActivity(arg0);
    }

    /**
     * This sets only the base members.
     */
    private FilterSelectionActivity injectFilterSelectionActivity(FilterSelectionActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class FilterSelectionActivitySubcomponentFactory
      implements ActivitiesModule_FilterSelectionActivity.FilterSelectionActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_FilterSelectionActivity.FilterSelectionActivitySubcomponent create(FilterSelectionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FilterSelectionActivitySubcomponentImpl(arg0);
    }
  }

  private final class SearchSelectionActivitySubcomponentImpl
      implements ActivitiesModule_SearchSelectionActivity.SearchSelectionActivitySubcomponent {

    private SearchSelectionActivitySubcomponentImpl(SearchSelectionActivity arg0) {


    }

    @Override
    public void inject(SearchSelectionActivity arg0) {
      injectSearchSelectionActivity(arg0);
    }

    /**
     * This sets only the base members.
     */
    private SearchSelectionActivity injectSearchSelectionActivity(SearchSelectionActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class SearchSelectionActivitySubcomponentFactory
      implements ActivitiesModule_SearchSelectionActivity.SearchSelectionActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_SearchSelectionActivity.SearchSelectionActivitySubcomponent create(SearchSelectionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchSelectionActivitySubcomponentImpl(arg0);
    }
  }

  private final class CadDetailsActivitySubcomponentImpl
      implements ActivitiesModule_CadDetailsActivity.CadDetailsActivitySubcomponent {

    private CadDetailsActivitySubcomponentImpl(CadDetailsActivity arg0) {


    }

    @Override
    public void inject(CadDetailsActivity arg0) {
      injectCadDetailsActivity(arg0);
    }

    /**
     * This sets only the base members.
     */
    private CadDetailsActivity injectCadDetailsActivity(CadDetailsActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class CadDetailsActivitySubcomponentFactory
      implements ActivitiesModule_CadDetailsActivity.CadDetailsActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_CadDetailsActivity.CadDetailsActivitySubcomponent create(CadDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CadDetailsActivitySubcomponentImpl(arg0);
    }
  }

  private final class ProfileIncompleteActivitySubcomponentImpl
      implements ActivitiesModule_ProfileIncompleteActivity.ProfileIncompleteActivitySubcomponent {

    private ProfileIncompleteActivitySubcomponentImpl(ProfileIncompleteActivity arg0) {


    }

    @Override
    public void inject(ProfileIncompleteActivity arg0) {
      injectProfileIncompleteActivity(arg0);
    }

    /**
     * This sets only the base members.
     */
    private ProfileIncompleteActivity injectProfileIncompleteActivity(ProfileIncompleteActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class ProfileIncompleteActivitySubcomponentFactory
      implements ActivitiesModule_ProfileIncompleteActivity.ProfileIncompleteActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ProfileIncompleteActivity.ProfileIncompleteActivitySubcomponent create(ProfileIncompleteActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileIncompleteActivitySubcomponentImpl(arg0);
    }
  }

  private final class CadCropEditActivitySubcomponentImpl
      implements ActivitiesModule_CadCropEditActivity.CadCropEditActivitySubcomponent {

    private CadCropEditActivitySubcomponentImpl(CadCropEditActivity arg0) {


    }

    @Override
    public void inject(CadCropEditActivity arg0) {
      injectCadCropEditActivity(arg0);
    }
  }

}
