package velrerex.consumer.injection;

import android.content.Context;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import velrerex.consumer.Configurations;
import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.AnalyticsHelper_Factory;
import velrerex.consumer.analytics.trackers.TrackersHelper_Factory;
import velrerex.consumer.country.MyFormatter_Factory;
import velrerex.consumer.data.auth.repo.AuthRemote;
import velrerex.consumer.data.auth.repo.AuthRemote_Factory;
import velrerex.consumer.data.auth.repo.AuthRepository;
import velrerex.consumer.data.auth.repo.AuthRepository_Factory;
import velrerex.consumer.data.auth.repo.AuthenticateRepository;
import velrerex.consumer.data.auth.repo.AuthenticateRepository_Factory;
import velrerex.consumer.data.compare.repo.CompareRepository;
import velrerex.consumer.data.compare.repo.CompareRepository_Factory;
import velrerex.consumer.data.database.AppDatabase;
import velrerex.consumer.data.garage.repo.GarageRemote_Factory;
import velrerex.consumer.data.garage.repo.GarageRepository_Factory;
import velrerex.consumer.data.inbox.repo.InboxRemote_Factory;
import velrerex.consumer.data.inbox.repo.InboxRepository_Factory;
import velrerex.consumer.data.lead.repo.LeadRepository_Factory;
import velrerex.consumer.data.network.api.APIConfiguration;
import velrerex.consumer.data.network.api.AccountAPI;
import velrerex.consumer.data.network.api.AuthAPI;
import velrerex.consumer.data.network.api.CommsAPI;
import velrerex.consumer.data.network.authenticator.ICarAuthenticator_Factory;
import velrerex.consumer.data.network.interceptor.HeaderInterceptor_Factory;
import velrerex.consumer.data.network.interceptor.ICarInterceptor_Factory;
import velrerex.consumer.data.network.interceptor.MaintenanceInterceptor_Factory;
import velrerex.consumer.data.network.interceptor.NewCarInterceptor_Factory;
import velrerex.consumer.data.network.interceptor.TimelineInterceptor_Factory;
import velrerex.consumer.data.newcar.model.repo.NewCarModelRemote_Factory;
import velrerex.consumer.data.newcar.model.repo.NewCarModelRepository_Factory;
import velrerex.consumer.data.newcar.review.repo.ReviewRemote_Factory;
import velrerex.consumer.data.newcar.review.repo.ReviewRepository_Factory;
import velrerex.consumer.data.news.repo.NewsRemote_Factory;
import velrerex.consumer.data.news.repo.NewsRepository_Factory;
import velrerex.consumer.data.privateseller.repo.PrivateSellerRemote_Factory;
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository_Factory;
import velrerex.consumer.data.profile.repo.ProfileRemote_Factory;
import velrerex.consumer.data.profile.repo.ProfileRepository_Factory;
import velrerex.consumer.data.search.repo.SearchRemote_Factory;
import velrerex.consumer.data.search.repo.SearchRepository_Factory;
import velrerex.consumer.data.tracking.repo.TrackingRemote_Factory;
import velrerex.consumer.data.tracking.repo.TrackingRepository_Factory;
import velrerex.consumer.di.module.ICarModule;
import velrerex.consumer.di.module.ICarModule_NewCarAuthenticator$repo_library_one2carReleaseFactory;
import velrerex.consumer.di.module.ICarModule_OkHttpBuilderFactory;
import velrerex.consumer.di.module.ICarModule_OkHttpFactory;
import velrerex.consumer.di.module.RepoModule_AccountAPI$repo_library_one2carReleaseFactory;
import velrerex.consumer.di.module.RepoModule_AppDb$repo_library_one2carReleaseFactory;
import velrerex.consumer.di.module.RepoModule_AuthAPI$repo_library_one2carReleaseFactory;
import velrerex.consumer.di.module.RepoModule_CommsAPI$repo_library_one2carReleaseFactory;
import velrerex.consumer.di.module.RepoModule_Disposable$repo_library_one2carReleaseFactory;
import velrerex.consumer.di.module.RepoModule_ICarAPI$repo_library_one2carReleaseFactory;
import velrerex.consumer.di.module.RepoModule_IntentioAPI$repo_library_one2carReleaseFactory;
import velrerex.consumer.di.module.RepoModule_LeadDao$repo_library_one2carReleaseFactory;
import velrerex.consumer.di.module.RepoModule_NewCarAPI$repo_library_one2carReleaseFactory;
import velrerex.consumer.di.module.RepoModule_TimelineAPI$repo_library_one2carReleaseFactory;
import velrerex.consumer.di.module.RepoModule_VehicleAPI$repo_library_one2carReleaseFactory;
import velrerex.consumer.helper.FieldValidator_Factory;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.preference.AppPref_Factory;
import velrerex.consumer.preference.AuthPref;
import velrerex.consumer.preference.AuthPref_Factory;
import velrerex.consumer.preference.NewCarPref_Factory;
import velrerex.consumer.privateseller.createad.util.CadPref;
import velrerex.consumer.privateseller.createad.util.CadPref_Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Root component that wires the app graph. Providers wrapped in DoubleCheck hand out one shared
 * instance per component. Unwrapped factory providers build a new object on every get().
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AccountAPI> accountAPI$repo_library_one2carReleaseProvider;

  private Provider<AnalyticsHelper> analyticsHelperProvider;

  private Provider<APIConfiguration> apiConfigProvider;

  private Provider<Configurations> appConfigProvider;

  private Provider<Context> appContextProvider;

  private Provider<AppDatabase> appDb$repo_library_one2carReleaseProvider;

  private Provider<AppPref> appPrefProvider;

  private Provider<AuthAPI> authAPI$repo_library_one2carReleaseProvider;

  private Provider<AuthPref> authPrefProvider;

  private Provider<AuthRemote> authRemoteProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<AuthenticateRepository> authenticateRepositoryProvider;

  private Provider<ActivitiesModule_CadActivity.CadActivitySubcomponent.Factory>
      cadActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadAddInfoActivity.CadAddInfoActivitySubcomponent.Factory>
      cadAddInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadCameraActivity.CadCameraActivitySubcomponent.Factory>
      cadCameraActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadContactCardActivity.CadContactCardActivitySubcomponent.Factory>
      cadContactCardActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadContactInfoActivity.CadContactInfoActivitySubcomponent.Factory>
      cadContactInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadCropEditActivity.CadCropEditActivitySubcomponent.Factory>
      cadCropEditActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadDetailsActivity.CadDetailsActivitySubcomponent.Factory>
      cadDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadDetailsDescActivity.CadDetailsDescActivitySubcomponent.Factory>
      cadDetailsDescActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadFullEditActivity.CadFullEditActivitySubcomponent.Factory>
      cadFullEditActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadGalleryActivity.CadGalleryActivitySubcomponent.Factory>
      cadGalleryActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadHelpActivity.CadHelpActivitySubcomponent.Factory>
      cadHelpActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadHideInfoActivity.CadHideInfoActivitySubcomponent.Factory>
      cadHideInfoActivitySubcomponentFactoryProvider;

  private Provider<ServicesModule_CadImageUploadService.CadImageUploadServiceSubcomponent.Factory>
      cadImageUploadServiceSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadPhotoPreviewActivity.CadPhotoPreviewActivitySubcomponent.Factory>
      cadPhotoPreviewActivitySubcomponentFactoryProvider;

  private Provider<CadPref> cadPrefProvider;

  private Provider<ActivitiesModule_CadRegCardActivity.CadRegCardActivitySubcomponent.Factory>
      cadRegCardActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadSelectionActivity.CadSelectionActivitySubcomponent.Factory>
      cadSelectionActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadVariantActivity.CadVariantActivitySubcomponent.Factory>
      cadVariantActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CalculatorActivity.CalculatorActivitySubcomponent.Factory>
      calculatorActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CheckPriceActivity.CheckPriceActivitySubcomponent.Factory>
      checkPriceActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CommentActivity.CommentActivitySubcomponent.Factory>
      commentActivitySubcomponentFactoryProvider;

  private Provider<CommsAPI> commsAPI$repo_library_one2carReleaseProvider;

  private Provider<ActivitiesModule_CompareActivity.CompareActivitySubcomponent.Factory>
      compareActivitySubcomponentFactoryProvider;

  private Provider<CompareRepository> compareRepositoryProvider;

  private Provider<ActivitiesModule_DeepLinkActivity.DeepLinkActivitySubcomponent.Factory>
      deepLinkActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_DialogActivity.DialogActivitySubcomponent.Factory>
      dialogActivitySubcomponentFactoryProvider;

  private Provider<CompositeDisposable> disposable$repo_library_one2carReleaseProvider;

  /**
   * Assigns the second batch of provider fields. A factory keeps the provider references it is
   * given at create() time, so every provider must be assigned before any line passes it to a
   * factory. If a line used a field that was still null, the factory would hold null and fail only
   * later, at its first get(). When adding a binding, put it after everything it depends on.
   */
  private void initialize2(final ICarModule iCarModuleParam, final Context appContextParam,
      final Configurations appConfigParam) {
    // Each get() returns a new subcomponent factory. The anonymous providers capture this
    // component, so the factories can reach its scoped bindings when an activity is injected. They
    // reference no fields, so their position in this method does not matter.
    this.compareActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CompareActivity.CompareActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CompareActivity.CompareActivitySubcomponent.Factory get() {
        return new CompareActivitySubcomponentFactory();
      }
    };
    this.photoGalleryActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_PhotoGalleryActivity.PhotoGalleryActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_PhotoGalleryActivity.PhotoGalleryActivitySubcomponent.Factory get() {
        return new PhotoGalleryActivitySubcomponentFactory();
      }
    };
    this.videoPlayerActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_VideoPlayerActivity.VideoPlayerActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_VideoPlayerActivity.VideoPlayerActivitySubcomponent.Factory get() {
        return new VideoPlayerActivitySubcomponentFactory();
      }
    };
    this.calculatorActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CalculatorActivity.CalculatorActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CalculatorActivity.CalculatorActivitySubcomponent.Factory get() {
        return new CalculatorActivitySubcomponentFactory();
      }
    };
    this.cadActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CadActivity.CadActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CadActivity.CadActivitySubcomponent.Factory get() {
        return new CadActivitySubcomponentFactory();
      }
    };
    this.cadCameraActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CadCameraActivity.CadCameraActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CadCameraActivity.CadCameraActivitySubcomponent.Factory get() {
        return new CadCameraActivitySubcomponentFactory();
      }
    };
    this.cadContactInfoActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CadContactInfoActivity.CadContactInfoActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CadContactInfoActivity.CadContactInfoActivitySubcomponent.Factory get(
          ) {
        return new CadContactInfoActivitySubcomponentFactory();
      }
    };
    this.upgradeAdActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_UpgradeAdActivity.UpgradeAdActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_UpgradeAdActivity.UpgradeAdActivitySubcomponent.Factory get() {
        return new UpgradeAdActivitySubcomponentFactory();
      }
    };
    this.cadSelectionActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CadSelectionActivity.CadSelectionActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CadSelectionActivity.CadSelectionActivitySubcomponent.Factory get() {
        return new CadSelectionActivitySubcomponentFactory();
      }
    };
    this.cadAddInfoActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CadAddInfoActivity.CadAddInfoActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CadAddInfoActivity.CadAddInfoActivitySubcomponent.Factory get() {
        return new CadAddInfoActivitySubcomponentFactory();
      }
    };
    this.cadVariantActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CadVariantActivity.CadVariantActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CadVariantActivity.CadVariantActivitySubcomponent.Factory get() {
        return new CadVariantActivitySubcomponentFactory();
      }
    };
    this.cadCropEditActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CadCropEditActivity.CadCropEditActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CadCropEditActivity.CadCropEditActivitySubcomponent.Factory get() {
        return new CadCropEditActivitySubcomponentFactory();
      }
    };
    this.profileIncompleteActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ProfileIncompleteActivity.ProfileIncompleteActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ProfileIncompleteActivity.ProfileIncompleteActivitySubcomponent.Factory get(
          ) {
        return new ProfileIncompleteActivitySubcomponentFactory();
      }
    };
    this.cadDetailsActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CadDetailsActivity.CadDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CadDetailsActivity.CadDetailsActivitySubcomponent.Factory get() {
        return new CadDetailsActivitySubcomponentFactory();
      }
    };
    this.searchSelectionActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_SearchSelectionActivity.SearchSelectionActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_SearchSelectionActivity.SearchSelectionActivitySubcomponent.Factory get(
          ) {
        return new SearchSelectionActivitySubcomponentFactory();
      }
    };
    this.filterSelectionActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_FilterSelectionActivity.FilterSelectionActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_FilterSelectionActivity.FilterSelectionActivitySubcomponent.Factory get(
          ) {
        return new FilterSelectionActivitySubcomponentFactory();
      }
    };
    this.staticSelectionActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_StaticSelectionActivity.StaticSelectionActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_StaticSelectionActivity.StaticSelectionActivitySubcomponent.Factory get(
          ) {
        return new StaticSelectionActivitySubcomponentFactory();
      }
    };
    this.deepLinkActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_DeepLinkActivity.DeepLinkActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_DeepLinkActivity.DeepLinkActivitySubcomponent.Factory get() {
        return new DeepLinkActivitySubcomponentFactory();
      }
    };
    this.cadHideInfoActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CadHideInfoActivity.CadHideInfoActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CadHideInfoActivity.CadHideInfoActivitySubcomponent.Factory get() {
        return new CadHideInfoActivitySubcomponentFactory();
      }
    };
    this.reportActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ReportActivity.ReportActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ReportActivity.ReportActivitySubcomponent.Factory get() {
        return new ReportActivitySubcomponentFactory();
      }
    };
    this.cadDetailsDescActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CadDetailsDescActivity.CadDetailsDescActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CadDetailsDescActivity.CadDetailsDescActivitySubcomponent.Factory get(
          ) {
        return new CadDetailsDescActivitySubcomponentFactory();
      }
    };
    this.cadFullEditActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CadFullEditActivity.CadFullEditActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CadFullEditActivity.CadFullEditActivitySubcomponent.Factory get() {
        return new CadFullEditActivitySubcomponentFactory();
      }
    };
    this.cadGalleryActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CadGalleryActivity.CadGalleryActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CadGalleryActivity.CadGalleryActivitySubcomponent.Factory get() {
        return new CadGalleryActivitySubcomponentFactory();
      }
    };
    this.cadPhotoPreviewActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CadPhotoPreviewActivity.CadPhotoPreviewActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CadPhotoPreviewActivity.CadPhotoPreviewActivitySubcomponent.Factory get(
          ) {
        return new CadPhotoPreviewActivitySubcomponentFactory();
      }
    };
    this.cadHelpActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CadHelpActivity.CadHelpActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CadHelpActivity.CadHelpActivitySubcomponent.Factory get() {
        return new CadHelpActivitySubcomponentFactory();
      }
    };
    this.privateSellerActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_PrivateSellerActivity.PrivateSellerActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_PrivateSellerActivity.PrivateSellerActivitySubcomponent.Factory get() {
        return new PrivateSellerActivitySubcomponentFactory();
      }
    };
    this.cadRegCardActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CadRegCardActivity.CadRegCardActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CadRegCardActivity.CadRegCardActivitySubcomponent.Factory get() {
        return new CadRegCardActivitySubcomponentFactory();
      }
    };
    this.cadContactCardActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CadContactCardActivity.CadContactCardActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CadContactCardActivity.CadContactCardActivitySubcomponent.Factory get(
          ) {
        return new CadContactCardActivitySubcomponentFactory();
      }
    };
    this.photoPreviewActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_PhotoPreviewActivity.PhotoPreviewActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_PhotoPreviewActivity.PhotoPreviewActivitySubcomponent.Factory get() {
        return new PhotoPreviewActivitySubcomponentFactory();
      }
    };
    this.youtubePlayerActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_YoutubePlayerActivity.YoutubePlayerActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_YoutubePlayerActivity.YoutubePlayerActivitySubcomponent.Factory get(
          ) {
        return new YoutubePlayerActivitySubcomponentFactory();
      }
    };
    this.commentActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CommentActivity.CommentActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CommentActivity.CommentActivitySubcomponent.Factory get() {
        return new CommentActivitySubcomponentFactory();
      }
    };
    this.specsActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_SpecsActivity.SpecsActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_SpecsActivity.SpecsActivitySubcomponent.Factory get() {
        return new SpecsActivitySubcomponentFactory();
      }
    };
    this.reviewListActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ReviewListActivity.ReviewListActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ReviewListActivity.ReviewListActivitySubcomponent.Factory get() {
        return new ReviewListActivitySubcomponentFactory();
      }
    };
    this.singleReviewActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_SingleReviewActivity.SingleReviewActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_SingleReviewActivity.SingleReviewActivitySubcomponent.Factory get() {
        return new SingleReviewActivitySubcomponentFactory();
      }
    };
    this.dialogActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_DialogActivity.DialogActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_DialogActivity.DialogActivitySubcomponent.Factory get() {
        return new DialogActivitySubcomponentFactory();
      }
    };
    this.pushClickActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_PushActivity.PushClickActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_PushActivity.PushClickActivitySubcomponent.Factory get() {
        return new PushClickActivitySubcomponentFactory();
      }
    };
    this.checkPriceActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_CheckPriceActivity.CheckPriceActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_CheckPriceActivity.CheckPriceActivitySubcomponent.Factory get() {
        return new CheckPriceActivitySubcomponentFactory();
      }
    };
    this.myGarageActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_MyGarageActivity.MyGarageActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_MyGarageActivity.MyGarageActivitySubcomponent.Factory get() {
        return new MyGarageActivitySubcomponentFactory();
      }
    };
    // The same pattern is used for a service: this provider returns a new factory for the image
    // upload service on each call.
    this.cadImageUploadServiceSubcomponentFactoryProvider = new Provider<ServicesModule_CadImageUploadService.CadImageUploadServiceSubcomponent.Factory>() {
      @Override
      public ServicesModule_CadImageUploadService.CadImageUploadServiceSubcomponent.Factory get() {
        return new CadImageUploadServiceSubcomponentFactory();
      }
    };
    // This CompositeDisposable is scoped, so AnalyticsHelper and TrackersHelper below receive the
    // same container. Clearing it from one of them affects the other.
    this.disposable$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_Disposable$repo_library_one2carReleaseFactory.create());
    // Wraps the Context passed to the builder. InstanceFactory rejects a null instance, so a null
    // appContextParam fails here while the component is being built, not when the Context is first
    // used.
    this.appContextProvider = InstanceFactory.create(appContextParam);
    // AppPref is scoped, so every interceptor, remote and repository below reads and writes the
    // same preference object.
    this.appPrefProvider = DoubleCheck.provider(AppPref_Factory.create(appContextProvider));
    // The database is scoped to keep one AppDatabase per component. Opening a second instance
    // would give two handles on the same database.
    this.appDb$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_AppDb$repo_library_one2carReleaseFactory.create(appContextProvider));
    // Not scoped: each get() asks the shared AppDatabase for its lead DAO again. Only the single
    // database instance is cached.
    this.leadDao$repo_library_one2carReleaseProvider = RepoModule_LeadDao$repo_library_one2carReleaseFactory.create(appDb$repo_library_one2carReleaseProvider);
    // Same null rule as the Context above: appConfigParam must be non-null when the component is
    // built.
    this.appConfigProvider = InstanceFactory.create(appConfigParam);
    // APIConfiguration is scoped and built from the Context and Configurations. Every interceptor,
    // HTTP client and API below takes its settings from this one object, so changes to it reach
    // all of them.
    this.apiConfigProvider = DoubleCheck.provider(AppModule_ApiConfigFactory.create(appContextProvider, appConfigProvider));
    // Not scoped: each request for the header interceptor creates a new one. Any state it holds is
    // not shared between clients.
    this.headerInterceptorProvider = HeaderInterceptor_Factory.create(apiConfigProvider, appPrefProvider);
    this.maintenanceInterceptorProvider = MaintenanceInterceptor_Factory.create(appContextProvider);
    // The OkHttp builder is not scoped. Each API built below gets its own builder that already
    // carries the header and maintenance interceptors. An API can then add its own interceptor and
    // authenticator without those leaking into the other clients.
    this.okHttpBuilderProvider = ICarModule_OkHttpBuilderFactory.create(iCarModuleParam, appContextProvider, apiConfigProvider, headerInterceptorProvider, maintenanceInterceptorProvider);
    // The ICar interceptor depends only on AppPref. It is shared by reference as a provider, but
    // is built again for every API that requests it.
    this.iCarInterceptorProvider = ICarInterceptor_Factory.create(appPrefProvider);
    // AuthPref must exist before the ICar authenticator is created two lines below.
    this.authPrefProvider = DoubleCheck.provider(AuthPref_Factory.create(appContextProvider));
    // Built from a fresh builder on every get(). It is used only by the auth API and the new-car
    // authenticator, so those clients do not go through the ICar interceptor or authenticator.
    this.okHttpProvider = ICarModule_OkHttpFactory.create(iCarModuleParam, okHttpBuilderProvider);
    // The auth API is scoped and sits on the plain client above. The ICar authenticator calls it,
    // so it must be assigned before the authenticator's factory is created on the next line.
    this.authAPI$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_AuthAPI$repo_library_one2carReleaseFactory.create(okHttpProvider, apiConfigProvider));
    // Not scoped. The ICar, Comms, Account, Vehicle and Intentio APIs each get their own
    // authenticator instance. All of them share the one scoped AuthPref and AuthAPI.
    this.iCarAuthenticatorProvider = ICarAuthenticator_Factory.create(appContextProvider, authPrefProvider, authAPI$repo_library_one2carReleaseProvider);
    // The main ICar API is scoped, so search, profile, news, private-seller and garage remotes all
    // use one client instance.
    this.iCarAPI$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_ICarAPI$repo_library_one2carReleaseFactory.create(okHttpBuilderProvider, iCarInterceptorProvider, iCarAuthenticatorProvider, apiConfigProvider));
    this.searchRemoteProvider = DoubleCheck.provider(SearchRemote_Factory.create(appPrefProvider, iCarAPI$repo_library_one2carReleaseProvider));
    // The timeline client gets its own interceptor but no authenticator, unlike the ICar-family
    // APIs.
    this.timelineInterceptorProvider = TimelineInterceptor_Factory.create(apiConfigProvider, appPrefProvider);
    this.timelineAPI$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_TimelineAPI$repo_library_one2carReleaseFactory.create(okHttpBuilderProvider, timelineInterceptorProvider, apiConfigProvider));
    this.trackingRemoteProvider = DoubleCheck.provider(TrackingRemote_Factory.create(timelineAPI$repo_library_one2carReleaseProvider));
    // Tracking must be assigned before search, lead and analytics, because each of those takes the
    // tracking repository as a dependency.
    this.trackingRepositoryProvider = DoubleCheck.provider(TrackingRepository_Factory.create(appPrefProvider, trackingRemoteProvider));
    // SearchRepository depends on tracking, so it comes after it. It must itself be ready before
    // the lead and compare repositories.
    this.searchRepositoryProvider = DoubleCheck.provider(SearchRepository_Factory.create(appPrefProvider, searchRemoteProvider, trackingRepositoryProvider));
    // The lead DAO provider above is unscoped, but this repository is scoped. Its get() resolves
    // the DAO once, when the repository is first built.
    this.leadRepositoryProvider = DoubleCheck.provider(LeadRepository_Factory.create(leadDao$repo_library_one2carReleaseProvider, searchRepositoryProvider));
    // Needs the shared disposable, AppPref, lead and tracking repositories. All of them must be
    // assigned above this line.
    this.analyticsHelperProvider = DoubleCheck.provider(AnalyticsHelper_Factory.create(appContextProvider, disposable$repo_library_one2carReleaseProvider, appPrefProvider, leadRepositoryProvider, trackingRepositoryProvider));
    this.trackersHelperProvider = DoubleCheck.provider(TrackersHelper_Factory.create(disposable$repo_library_one2carReleaseProvider, trackingRepositoryProvider));
    this.compareRepositoryProvider = DoubleCheck.provider(CompareRepository_Factory.create(searchRepositoryProvider));
    // Comms and Account use the same recipe as the ICar API: a new builder plus the ICar
    // interceptor and authenticator. Each is still a separate scoped client.
    this.commsAPI$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_CommsAPI$repo_library_one2carReleaseFactory.create(okHttpBuilderProvider, iCarInterceptorProvider, iCarAuthenticatorProvider, apiConfigProvider));
    this.accountAPI$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_AccountAPI$repo_library_one2carReleaseFactory.create(okHttpBuilderProvider, iCarInterceptorProvider, iCarAuthenticatorProvider, apiConfigProvider));
    // Takes three separate clients. Comms and Account must be assigned before this line.
    this.profileRemoteProvider = DoubleCheck.provider(ProfileRemote_Factory.create(appContextProvider, appPrefProvider, iCarAPI$repo_library_one2carReleaseProvider, commsAPI$repo_library_one2carReleaseProvider, accountAPI$repo_library_one2carReleaseProvider));
    this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepository_Factory.create(appPrefProvider, profileRemoteProvider));
    // Shares the scoped AuthAPI that the ICar authenticator also uses.
    this.authRemoteProvider = DoubleCheck.provider(AuthRemote_Factory.create(authAPI$repo_library_one2carReleaseProvider));
    this.authenticateRepositoryProvider = DoubleCheck.provider(AuthenticateRepository_Factory.create(authPrefProvider, authRemoteProvider));
    // AuthRepository sits on top of AuthenticateRepository, which in turn reads AuthPref. The two
    // auth repositories are distinct singletons.
    this.authRepositoryProvider = DoubleCheck.provider(AuthRepository_Factory.create(appPrefProvider, authenticateRepositoryProvider));
    this.inboxRemoteProvider = DoubleCheck.provider(InboxRemote_Factory.create(appPrefProvider, commsAPI$repo_library_one2carReleaseProvider));
    this.inboxRepositoryProvider = DoubleCheck.provider(InboxRepository_Factory.create(inboxRemoteProvider));
    // NewCarPref is scoped and shared by the new-car interceptor, the new-car authenticator and
    // ReviewRepository.
    this.newCarPrefProvider = DoubleCheck.provider(NewCarPref_Factory.create(appContextProvider));
    this.newCarInterceptorProvider = NewCarInterceptor_Factory.create(newCarPrefProvider);
    // Not scoped. It is built from the plain OkHttp provider, so each get() also creates a new
    // client. In practice it is requested only once, by the scoped new-car API on the next line.
    this.newCarAuthenticator$repo_library_one2carReleaseProvider = ICarModule_NewCarAuthenticator$repo_library_one2carReleaseFactory.create(iCarModuleParam, newCarPrefProvider, okHttpProvider, apiConfigProvider);
    // The new-car API uses its own interceptor and authenticator pair instead of the ICar pair, so
    // requests to it do not carry the ICar auth handling.
    this.newCarAPI$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_NewCarAPI$repo_library_one2carReleaseFactory.create(okHttpBuilderProvider, newCarInterceptorProvider, newCarAuthenticator$repo_library_one2carReleaseProvider, apiConfigProvider));
    this.reviewRemoteProvider = DoubleCheck.provider(ReviewRemote_Factory.create(newCarAPI$repo_library_one2carReleaseProvider));
    // Needs APIConfiguration and NewCarPref in addition to the review remote.
    this.reviewRepositoryProvider = DoubleCheck.provider(ReviewRepository_Factory.create(apiConfigProvider, newCarPrefProvider, reviewRemoteProvider));
    // Scoped even though it takes no inputs, so every consumer shares one validator.
    this.fieldValidatorProvider = DoubleCheck.provider(FieldValidator_Factory.create());
    this.myFormatterProvider = DoubleCheck.provider(MyFormatter_Factory.create(appContextProvider));
    // Shares the same scoped new-car API as the review remote.
    this.newCarModelRemoteProvider = DoubleCheck.provider(NewCarModelRemote_Factory.create(newCarAPI$repo_library_one2carReleaseProvider));
    this.newCarModelRepositoryProvider = DoubleCheck.provider(NewCarModelRepository_Factory.create(apiConfigProvider, newCarModelRemoteProvider));
    this.newsRemoteProvider = DoubleCheck.provider(NewsRemote_Factory.create(iCarAPI$repo_library_one2carReleaseProvider));
    this.newsRepositoryProvider = DoubleCheck.provider(NewsRepository_Factory.create(newsRemoteProvider));
    this.privateSellerRemoteProvider = DoubleCheck.provider(PrivateSellerRemote_Factory.create(appPrefProvider, iCarAPI$repo_library_one2carReleaseProvider));
    this.privateSellerRepositoryProvider = DoubleCheck.provider(PrivateSellerRepository_Factory.create(privateSellerRemoteProvider));
    this.cadPrefProvider = DoubleCheck.provider(CadPref_Factory.create(appContextProvider));
    // Vehicle and Intentio follow the ICar-family recipe. Both must be assigned before the garage
    // remote below.
    this.vehicleAPI$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_VehicleAPI$repo_library_one2carReleaseFactory.create(okHttpBuilderProvider, iCarInterceptorProvider, iCarAuthenticatorProvider, apiConfigProvider));
    this.intentioAPI$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_IntentioAPI$repo_library_one2carReleaseFactory.create(okHttpBuilderProvider, iCarInterceptorProvider, iCarAuthenticatorProvider, apiConfigProvider));
    // The garage remote combines three separately scoped clients: ICar, Vehicle and Intentio.
    this.garageRemoteProvider = DoubleCheck.provider(GarageRemote_Factory.create(iCarAPI$repo_library_one2carReleaseProvider, vehicleAPI$repo_library_one2carReleaseProvider, intentioAPI$repo_library_one2carReleaseProvider));
    this.garageRepositoryProvider = DoubleCheck.provider(GarageRepository_Factory.create(appPrefProvider, garageRemoteProvider));
  }
}
