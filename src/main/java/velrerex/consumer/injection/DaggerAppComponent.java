package velrerex.consumer.injection;

import android.content.Context;

import velrerex.consumer.Configurations;
import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.country.MyFormatter;
import velrerex.consumer.data.auth.repo.AuthRemote;
import velrerex.consumer.data.auth.repo.AuthRepository;
import velrerex.consumer.data.auth.repo.AuthenticateRepository;
import velrerex.consumer.data.compare.repo.CompareRepository;
import velrerex.consumer.data.database.AppDatabase;
import velrerex.consumer.data.garage.repo.GarageRemote;
import velrerex.consumer.data.garage.repo.GarageRepository;
import velrerex.consumer.data.inbox.repo.InboxRemote;
import velrerex.consumer.data.inbox.repo.InboxRepository;
import velrerex.consumer.data.lead.repo.LeadDao;
import velrerex.consumer.data.lead.repo.LeadRepository;
import velrerex.consumer.data.network.api.APIConfiguration;
import velrerex.consumer.data.network.api.AccountAPI;
import velrerex.consumer.data.network.api.AuthAPI;
import velrerex.consumer.data.network.api.CommsAPI;
import velrerex.consumer.data.network.api.ICarAPI;
import velrerex.consumer.data.network.api.IntentioAPI;
import velrerex.consumer.data.network.api.NewCarAPI;
import velrerex.consumer.data.network.authenticator.ICarAuthenticator;
import velrerex.consumer.data.network.authenticator.NewCarAuthenticator;
import velrerex.consumer.data.network.interceptor.HeaderInterceptor;
import velrerex.consumer.data.network.interceptor.ICarInterceptor;
import velrerex.consumer.data.network.interceptor.MaintenanceInterceptor;
import velrerex.consumer.data.network.interceptor.NewCarInterceptor;
import velrerex.consumer.data.newcar.model.repo.NewCarModelRemote;
import velrerex.consumer.data.newcar.model.repo.NewCarModelRepository;
import velrerex.consumer.data.news.repo.NewsRemote;
import velrerex.consumer.data.news.repo.NewsRepository;
import velrerex.consumer.data.privateseller.repo.PrivateSellerRemote;
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository;
import velrerex.consumer.helper.FieldValidator;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.preference.AuthPref;
import velrerex.consumer.preference.NewCarPref;
import velrerex.consumer.privateseller.createad.util.CadPref;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger component of the app. Its provider fields supply the app's APIs, repositories,
 * preferences, interceptors and per-screen subcomponent factories.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field is a javax.inject Provider, so every get() call asks for the dependency anew.
   * Whether it returns a shared instance or a fresh one depends on the binding's scope, which
   * these declarations do not show. Hold on to the Provider rather than the object when code needs
   * a value only later.
   */
  private Provider<AppDatabase> appDb$repo_library_one2carReleaseProvider;

  /**
   * This holds the app's Configurations. Other providers in this component can read settings
   * through it, so it has to exist before anything built from it.
   */
  private Provider<Configurations> appConfigProvider;

  private Provider<AuthPref> authPrefProvider;

  private Provider<AppPref> appPrefProvider;

  private Provider<CadPref> cadPrefProvider;

  private Provider<NewCarPref> newCarPrefProvider;

  private Provider<MyFormatter> myFormatterProvider;

  /**
   * This supplies the application Context as a plain Context. Anything stored for the life of the
   * component should take it from here rather than keep an Activity, which has a shorter life.
   */
  private Provider<Context> appContextProvider;

  /**
   * APIConfiguration is provided on its own, apart from the OkHttp client and the API interfaces.
   * Changing it affects every API built from it.
   */
  private Provider<APIConfiguration> apiConfigProvider;

  /**
   * Auth has two layers here, a remote source (AuthRemote) and the API interfaces (AccountAPI,
   * AuthAPI). The two repository types below sit on top of them: AuthRepository and
   * AuthenticateRepository are distinct and are not interchangeable.
   */
  private Provider<AuthRemote> authRemoteProvider;

  private Provider<AccountAPI> accountAPI$repo_library_one2carReleaseProvider;

  private Provider<AuthAPI> authAPI$repo_library_one2carReleaseProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<AuthenticateRepository> authenticateRepositoryProvider;

  /**
   * Inbox, garage, news, private-seller and new-car-model data each follow the same pair pattern,
   * a *Remote type plus a *Repository type. A new feature added in this style would need both
   * providers.
   */
  private Provider<InboxRemote> inboxRemoteProvider;

  private Provider<InboxRepository> inboxRepositoryProvider;

  private Provider<GarageRemote> garageRemoteProvider;

  private Provider<GarageRepository> garageRepositoryProvider;

  /**
   * This supplies an RxJava 3 CompositeDisposable. Disposing it cancels every subscription added
   * to it. If the same instance is shared, one dispose call ends the subscriptions of every other
   * holder as well.
   */
  private Provider<CompositeDisposable> disposable$repo_library_one2carReleaseProvider;

  /**
   * LeadDao is a database access type and CommsAPI is a network type. LeadRepository is the only
   * declared lead repository, and it is listed after both of them.
   */
  private Provider<LeadDao> leadDao$repo_library_one2carReleaseProvider;

  private Provider<CommsAPI> commsAPI$repo_library_one2carReleaseProvider;

  private Provider<LeadRepository> leadRepositoryProvider;

  private Provider<NewsRemote> newsRemoteProvider;

  private Provider<NewsRepository> newsRepositoryProvider;

  /**
   * CompareRepository has no matching *Remote provider in this component.
   */
  private Provider<CompareRepository> compareRepositoryProvider;

  private Provider<FieldValidator> fieldValidatorProvider;

  private Provider<IntentioAPI> intentioAPI$repo_library_one2carReleaseProvider;

  private Provider<PrivateSellerRemote> privateSellerRemoteProvider;

  private Provider<PrivateSellerRepository> privateSellerRepositoryProvider;

  private Provider<NewCarAPI> newCarAPI$repo_library_one2carReleaseProvider;

  private Provider<NewCarModelRemote> newCarModelRemoteProvider;

  private Provider<NewCarModelRepository> newCarModelRepositoryProvider;

  /**
   * The OkHttp setup is split across several providers: a Builder, four interceptors, and the
   * finished OkHttpClient. Interceptors only take effect on a client built after they are added to
   * the builder, so editing the client provider alone will not change how the builder is
   * configured.
   */
  private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  /**
   * HeaderInterceptor, MaintenanceInterceptor, ICarInterceptor and NewCarInterceptor are separate
   * types. OkHttp runs application interceptors in the order they were added, so changing that
   * order changes which one sees a request first.
   */
  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;

  private Provider<ICarInterceptor> iCarInterceptorProvider;

  private Provider<NewCarInterceptor> newCarInterceptorProvider;

  /**
   * This is the finished OkHttpClient shared through this provider. OkHttp clients are meant to be
   * reused, since each one keeps its own connection pool and thread pool.
   */
  private Provider<OkHttpClient> okHttpProvider;

  /**
   * ICarAPI and NewCarAPI each get their own authenticator type, NewCarAuthenticator and
   * ICarAuthenticator. An OkHttp Authenticator is called after a 401 response to build a retried
   * request, or returns null to give up. Swapping the two would send the wrong credentials to a
   * backend.
   */
  private Provider<ICarAPI> iCarAPI$repo_library_one2carReleaseProvider;

  private Provider<NewCarAuthenticator> newCarAuthenticator$repo_library_one2carReleaseProvider;

  private Provider<ICarAuthenticator> iCarAuthenticatorProvider;

  /**
   * From here on, each field is the factory for one Android subcomponent, for a screen, fragment
   * or service. An Activity subcomponent and its Fragment subcomponent are separate bindings, so a
   * new screen that uses both needs both entries.
   */
  private Provider<ActivitiesModule_BrandingHubActivity.BrandingHubActivitySubcomponent.Factory>
      brandingHubActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_BhubAboutFragment.BhubAboutFragmentSubcomponent.Factory>
      bhubAboutFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_BhubLocationFragment.BhubLocationFragmentSubcomponent.Factory>
      bhubLocationFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadActivity.CadActivitySubcomponent.Factory>
      cadActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadAddInfoActivity.CadAddInfoActivitySubcomponent.Factory>
      cadAddInfoActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_CadAddInfoFragment.CadAddInfoFragmentSubcomponent.Factory>
      cadAddInfoFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadCameraActivity.CadCameraActivitySubcomponent.Factory>
      cadCameraActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_CadCameraFragment.CadCameraFragmentSubcomponent.Factory>
      cadCameraFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadContactCardActivity.CadContactCardActivitySubcomponent.Factory>
      cadContactCardActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadContactInfoActivity.CadContactInfoActivitySubcomponent.Factory>
      cadContactInfoActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_CadContactInfoFragment.CadContactInfoFragmentSubcomponent.Factory>
      cadContactInfoFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadCropEditActivity.CadCropEditActivitySubcomponent.Factory>
      cadCropEditActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_CadCropEditFragment.CadCropEditFragmentSubcomponent.Factory>
      cadCropEditFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadDetailsActivity.CadDetailsActivitySubcomponent.Factory>
      cadDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadDetailsDescActivity.CadDetailsDescActivitySubcomponent.Factory>
      cadDetailsDescActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_CadDetailsDescFragment.CadDetailsDescFragmentSubcomponent.Factory>
      cadDetailsDescFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_CadDetailsFragment.CadDetailsFragmentSubcomponent.Factory>
      cadDetailsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_CadFragment.CadFragmentSubcomponent.Factory>
      cadFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadFullEditActivity.CadFullEditActivitySubcomponent.Factory>
      cadFullEditActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_CadFullEditFragment.CadFullEditFragmentSubcomponent.Factory>
      cadFullEditFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadGalleryActivity.CadGalleryActivitySubcomponent.Factory>
      cadGalleryActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_CadGalleryFragment.CadGalleryFragmentSubcomponent.Factory>
      cadGalleryFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadHelpActivity.CadHelpActivitySubcomponent.Factory>
      cadHelpActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_CadHelpFragment.CadHelpFragmentSubcomponent.Factory>
      cadHelpFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadHideInfoActivity.CadHideInfoActivitySubcomponent.Factory>
      cadHideInfoActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_CadHideInfoFragment.CadHideInfoFragmentSubcomponent.Factory>
      cadHideInfoFragmentSubcomponentFactoryProvider;

  /**
   * This is the one Service subcomponent in the list, taken from ServicesModule rather than
   * ActivitiesModule or FragmentsModule. It is built for a Service, not a screen.
   */
  private Provider<ServicesModule_CadImageUploadService.CadImageUploadServiceSubcomponent.Factory>
      cadImageUploadServiceSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadPhotoPreviewActivity.CadPhotoPreviewActivitySubcomponent.Factory>
      cadPhotoPreviewActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_CadPhotoPreviewFragment.CadPhotoPreviewFragmentSubcomponent.Factory>
      cadPhotoPreviewFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadRegCardActivity.CadRegCardActivitySubcomponent.Factory>
      cadRegCardActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadSelectionActivity.CadSelectionActivitySubcomponent.Factory>
      cadSelectionActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_CadSelectionFragment.CadSelectionFragmentSubcomponent.Factory>
      cadSelectionFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CadVariantActivity.CadVariantActivitySubcomponent.Factory>
      cadVariantActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_CadVariantFragment.CadVariantFragmentSubcomponent.Factory>
      cadVariantFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CalculatorActivity.CalculatorActivitySubcomponent.Factory>
      calculatorActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_CalculatorFragment.CalculatorFragmentSubcomponent.Factory>
      calculatorFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ChatbotPdpaActivity.ChatbotPdpaActivitySubcomponent.Factory>
      chatbotPdpaActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CheckPriceActivity.CheckPriceActivitySubcomponent.Factory>
      checkPriceActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_CheckPriceFragment.CheckPriceFragmentSubcomponent.Factory>
      checkPriceFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_CheckPricePopupFragment.CheckPricePopupFragmentSubcomponent.Factory>
      checkPricePopupFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CommentActivity.CommentActivitySubcomponent.Factory>
      commentActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_CompareActivity.CompareActivitySubcomponent.Factory>
      compareActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_CompareFragment.CompareFragmentSubcomponent.Factory>
      compareFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContactListActivity.ContactListActivitySubcomponent.Factory>
      contactListActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContactListFragment.ContactListFragmentSubcomponent.Factory>
      contactListFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_DeepLinkActivity.DeepLinkActivitySubcomponent.Factory>
      deepLinkActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_DetailsActivity.DetailsActivitySubcomponent.Factory>
      detailsActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_DetailsFragment.DetailsFragmentSubcomponent.Factory>
      detailsFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_DialogActivity.DialogActivitySubcomponent.Factory>
      dialogActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_EmptyResultActivity.EmptyResultActivitySubcomponent.Factory>
      emptyResultActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_EmptyResultFragment.EmptyResultFragmentSubcomponent.Factory>
      emptyResultFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_EnquiryVehicleActivity.EnquiryVehicleActivitySubcomponent.Factory>
      enquiryVehicleActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_EnquiryVehicleFragment.EnquiryVehicleFragmentSubcomponent.Factory>
      enquiryVehicleFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_FilterActivity.FilterActivitySubcomponent.Factory>
      filterActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_FilterFragment.FilterFragmentSubcomponent.Factory>
      filterFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_FilterSelectionActivity.FilterSelectionActivitySubcomponent.Factory>
      filterSelectionActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_InboxListFragment.InboxListFragmentSubcomponent.Factory>
      inboxListFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_LoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_LoginFragment.LoginFragmentSubcomponent.Factory>
      loginFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_MainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_MyAdFragment.MyAdFragmentSubcomponent.Factory>
      myAdFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_MyGarageActivity.MyGarageActivitySubcomponent.Factory>
      myGarageActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_MyGarageFragment.MyGarageFragmentSubcomponent.Factory>
      myGarageFragmentSubcomponentFactoryProvider;

  /**
   * The field name says myHome, but its type is
   * FragmentsModule_HomeFragment.MyHomeFragmentSubcomponent. Search by the type name when tracing
   * this binding.
   */
  private Provider<FragmentsModule_HomeFragment.MyHomeFragmentSubcomponent.Factory>
      myHomeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_MyYoutubePlayerFragment.MyYoutubePlayerFragmentSubcomponent.Factory>
      myYoutubePlayerFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_NewsAuthorActivity.NewsAuthorActivitySubcomponent.Factory>
      newsAuthorActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_NewsAuthorFragment.NewsAuthorFragmentSubcomponent.Factory>
      newsAuthorFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_NewsDetailsActivity.NewsDetailsActivitySubcomponent.Factory>
      newsDetailsActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_NewsDetailsFragment.NewsDetailsFragmentSubcomponent.Factory>
      newsDetailsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_NewsFragment.NewsFragmentSubcomponent.Factory>
      newsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_NewsHomeFragment.NewsHomeFragmentSubcomponent.Factory>
      newsHomeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_NewsListFragment.NewsListFragmentSubcomponent.Factory>
      newsListFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_NewsSearchActivity.NewsSearchActivitySubcomponent.Factory>
      newsSearchActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_NewsSearchFragment.NewsSearchFragmentSubcomponent.Factory>
      newsSearchFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_NewsSearchResultActivity.NewsSearchResultActivitySubcomponent.Factory>
      newsSearchResultActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_NewsSearchResultFragment.NewsSearchResultFragmentSubcomponent.Factory>
      newsSearchResultFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_NotificationConsentFragment.NotificationConsentFragmentSubcomponent.Factory>
      notificationConsentFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory>
      onboardingActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_PhotoGalleryActivity.PhotoGalleryActivitySubcomponent.Factory>
      photoGalleryActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_PhotoGalleryFragment.PhotoGalleryFragmentSubcomponent.Factory>
      photoGalleryFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_PhotoPreviewActivity.PhotoPreviewActivitySubcomponent.Factory>
      photoPreviewActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_PrChangePasswordActivity.PrChangePasswordActivitySubcomponent.Factory>
      prChangePasswordActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_PrChangePasswordFragment.PrChangePasswordFragmentSubcomponent.Factory>
      prChangePasswordFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_PrForgotPasswordActivity.PrForgotPasswordActivitySubcomponent.Factory>
      prForgotPasswordActivitySubcomponentFactoryProvider;

  /**
   * The forgot-password flow spans three activities (the main one, Status and ConfirmPhone) and
   * four fragments (the main one, Success, ConfirmPhone and Failed). Each one needs its own
   * factory, or injection fails for that screen.
   */
  private Provider<ActivitiesModule_PrForgotPasswordStatusActivity.PrForgotPasswordStatusActivitySubcomponent.Factory>
      prForgotPasswordStatusActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_PrForgotPasswordConfirmPhoneActivity.PrForgotPasswordConfirmPhoneActivitySubcomponent.Factory>
      prForgotPasswordConfirmPhoneActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_PrForgotPasswordFragment.PrForgotPasswordFragmentSubcomponent.Factory>
      prForgotPasswordFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_PrForgotPasswordSuccessFragment.PrForgotPasswordSuccessFragmentSubcomponent.Factory>
      prForgotPasswordSuccessFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_PrForgotPasswordConfirmPhoneFragment.PrForgotPasswordConfirmPhoneFragmentSubcomponent.Factory>
      prForgotPasswordConfirmPhoneFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_PrForgotPasswordFailedFragment.PrForgotPasswordFailedFragmentSubcomponent.Factory>
      prForgotPasswordFailedFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_PrPhoneVerificationActivity.PrPhoneVerificationActivitySubcomponent.Factory>
      prPhoneVerificationActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_PrPhoneVerificationFragment.PrPhoneVerificationFragmentSubcomponent.Factory>
      prPhoneVerificationFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_PrivateSellerActivity.PrivateSellerActivitySubcomponent.Factory>
      privateSellerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_PrVerifyPasswordActivity.PrVerifyPasswordActivitySubcomponent.Factory>
      prVerifyPasswordActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_PrVerifyPasswordFragment.PrVerifyPasswordFragmentSubcomponent.Factory>
      prVerifyPasswordFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ProfileDetailsActivity.ProfileDetailsActivitySubcomponent.Factory>
      profileDetailsActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_ProfileDetailsFragment.ProfileDetailsFragmentSubcomponent.Factory>
      profileDetailsFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ProfileEditActivity.ProfileEditActivitySubcomponent.Factory>
      profileEditActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_ProfileEditFragment.ProfileEditFragmentSubcomponent.Factory>
      profileEditFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ProfileFragment.ProfileFragmentSubcomponent.Factory>
      profileFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ProfileIncompleteActivity.ProfileIncompleteActivitySubcomponent.Factory>
      profileIncompleteActivitySubcomponentFactoryProvider;

  /**
   * AnalyticsHelper is provided here next to the UI factories. Like the other providers, this
   * binding's scope decides whether all screens share one helper.
   */
  private Provider<AnalyticsHelper> analyticsHelperProvider;

}
