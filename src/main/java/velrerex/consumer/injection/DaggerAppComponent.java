package velrerex.consumer.injection;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import velrerex.consumer.Configurations;
import velrerex.consumer.ConsumerApplication;
import velrerex.consumer.ConsumerApplication_MembersInjector;
import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.AnalyticsHelper_Factory;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper_Factory;
import velrerex.consumer.base.BaseActivity_MembersInjector;
import velrerex.consumer.base.BaseFragment_MembersInjector;
import velrerex.consumer.base.DialogActivity;
import velrerex.consumer.brandinghub.BrandingHubActivity;
import velrerex.consumer.brandinghub.BrandingHubActivity_MembersInjector;
import velrerex.consumer.brandinghub.BrandingHubPresenter;
import velrerex.consumer.brandinghub.about.BhubAboutFragment;
import velrerex.consumer.brandinghub.about.BhubAboutPresenter;
import velrerex.consumer.brandinghub.location.BhubLocationFragment;
import velrerex.consumer.brandinghub.location.BhubLocationPresenter;
import velrerex.consumer.calculator.CalculatorActivity;
import velrerex.consumer.calculator.CalculatorActivity_MembersInjector;
import velrerex.consumer.calculator.CalculatorFragment;
import velrerex.consumer.calculator.CalculatorPresenter;
import velrerex.consumer.cardetails.DetailsActivity;
import velrerex.consumer.cardetails.DetailsFragment;
import velrerex.consumer.cardetails.DetailsFragment_MembersInjector;
import velrerex.consumer.cardetails.DetailsPresenter;
import velrerex.consumer.cardetails.comment.CommentActivity;
import velrerex.consumer.cardetails.reviews.ReviewFlagFragment;
import velrerex.consumer.cardetails.reviews.ReviewFlagPresenter;
import velrerex.consumer.cardetails.reviews.ReviewListActivity;
import velrerex.consumer.cardetails.reviews.ReviewListFragment;
import velrerex.consumer.cardetails.reviews.ReviewListPresenter;
import velrerex.consumer.cardetails.reviews.SingleReviewActivity;
import velrerex.consumer.cardetails.reviews.SingleReviewFragment;
import velrerex.consumer.cardetails.reviews.SingleReviewPresenter;
import velrerex.consumer.cardetails.specs.SpecsActivity;
import velrerex.consumer.compare.CompareActivity;
import velrerex.consumer.compare.CompareFragment;
import velrerex.consumer.compare.CompareFragment_MembersInjector;
import velrerex.consumer.compare.ComparePresenter;
import velrerex.consumer.contact.ChatbotPdpaActivity;
import velrerex.consumer.contact.ContactListActivity;
import velrerex.consumer.contact.ContactListFragment;
import velrerex.consumer.contact.ContactListPresenter;
import velrerex.consumer.country.MyFormatter;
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
import velrerex.consumer.data.garage.repo.GarageRemote;
import velrerex.consumer.data.garage.repo.GarageRemote_Factory;
import velrerex.consumer.data.garage.repo.GarageRepository;
import velrerex.consumer.data.garage.repo.GarageRepository_Factory;
import velrerex.consumer.data.inbox.repo.InboxRemote;
import velrerex.consumer.data.inbox.repo.InboxRemote_Factory;
import velrerex.consumer.data.inbox.repo.InboxRepository;
import velrerex.consumer.data.inbox.repo.InboxRepository_Factory;
import velrerex.consumer.data.lead.repo.LeadDao;
import velrerex.consumer.data.lead.repo.LeadRepository;
import velrerex.consumer.data.lead.repo.LeadRepository_Factory;
import velrerex.consumer.data.network.api.APIConfiguration;
import velrerex.consumer.data.network.api.AccountAPI;
import velrerex.consumer.data.network.api.AuthAPI;
import velrerex.consumer.data.network.api.CommsAPI;
import velrerex.consumer.data.network.api.ICarAPI;
import velrerex.consumer.data.network.api.IntentioAPI;
import velrerex.consumer.data.network.api.NewCarAPI;
import velrerex.consumer.data.network.api.TimelineAPI;
import velrerex.consumer.data.network.api.VehicleAPI;
import velrerex.consumer.data.network.authenticator.ICarAuthenticator;
import velrerex.consumer.data.network.authenticator.ICarAuthenticator_Factory;
import velrerex.consumer.data.network.authenticator.NewCarAuthenticator;
import velrerex.consumer.data.network.interceptor.HeaderInterceptor;
import velrerex.consumer.data.network.interceptor.HeaderInterceptor_Factory;
import velrerex.consumer.data.network.interceptor.ICarInterceptor;
import velrerex.consumer.data.network.interceptor.ICarInterceptor_Factory;
import velrerex.consumer.data.network.interceptor.MaintenanceInterceptor;
import velrerex.consumer.data.network.interceptor.MaintenanceInterceptor_Factory;
import velrerex.consumer.data.network.interceptor.NewCarInterceptor;
import velrerex.consumer.data.network.interceptor.NewCarInterceptor_Factory;
import velrerex.consumer.data.network.interceptor.TimelineInterceptor;
import velrerex.consumer.data.network.interceptor.TimelineInterceptor_Factory;
import velrerex.consumer.data.newcar.model.repo.NewCarModelRemote;
import velrerex.consumer.data.newcar.model.repo.NewCarModelRemote_Factory;
import velrerex.consumer.data.newcar.model.repo.NewCarModelRepository;
import velrerex.consumer.data.newcar.model.repo.NewCarModelRepository_Factory;
import velrerex.consumer.data.newcar.review.repo.ReviewRemote;
import velrerex.consumer.data.newcar.review.repo.ReviewRemote_Factory;
import velrerex.consumer.data.newcar.review.repo.ReviewRepository;
import velrerex.consumer.data.newcar.review.repo.ReviewRepository_Factory;
import velrerex.consumer.data.news.repo.NewsRemote;
import velrerex.consumer.data.news.repo.NewsRemote_Factory;
import velrerex.consumer.data.news.repo.NewsRepository;
import velrerex.consumer.data.news.repo.NewsRepository_Factory;
import velrerex.consumer.data.privateseller.repo.PrivateSellerRemote;
import velrerex.consumer.data.privateseller.repo.PrivateSellerRemote_Factory;
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository;
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository_Factory;
import velrerex.consumer.data.profile.repo.ProfileRemote;
import velrerex.consumer.data.profile.repo.ProfileRemote_Factory;
import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.data.profile.repo.ProfileRepository_Factory;
import velrerex.consumer.data.search.repo.SearchRemote;
import velrerex.consumer.data.search.repo.SearchRemote_Factory;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.data.search.repo.SearchRepository_Factory;
import velrerex.consumer.data.tracking.repo.TrackingRemote;
import velrerex.consumer.data.tracking.repo.TrackingRemote_Factory;
import velrerex.consumer.data.tracking.repo.TrackingRepository;
import velrerex.consumer.data.tracking.repo.TrackingRepository_Factory;
import velrerex.consumer.deeplink.DeepLinkActivity;
import velrerex.consumer.deeplink.DeepLinkActivity_MembersInjector;
import velrerex.consumer.deeplink.DeepLinkPresenter;
import velrerex.consumer.di.module.ICarModule;
import velrerex.consumer.di.module.ICarModule_NewCarAuthenticator$consumerFactory;
import velrerex.consumer.di.module.ICarModule_OkHttpBuilderFactory;
import velrerex.consumer.di.module.ICarModule_OkHttpFactory;
import velrerex.consumer.di.module.RepoModule_AccountAPI$consumerFactory;
import velrerex.consumer.di.module.RepoModule_AppDb$consumerFactory;
import velrerex.consumer.di.module.RepoModule_AuthAPI$consumerFactory;
import velrerex.consumer.di.module.RepoModule_CommsAPI$consumerFactory;
import velrerex.consumer.di.module.RepoModule_Disposable$consumerFactory;
import velrerex.consumer.di.module.RepoModule_ICarAPI$consumerFactory;
import velrerex.consumer.di.module.RepoModule_IntentioAPI$consumerFactory;
import velrerex.consumer.di.module.RepoModule_LeadDao$repo_library_one2carReleaseFactory;
import velrerex.consumer.di.module.RepoModule_NewCarAPI$repo_library_one2carReleaseFactory;
import velrerex.consumer.di.module.RepoModule_TimelineAPI$repo_library_one2carReleaseFactory;
import velrerex.consumer.di.module.RepoModule_VehicleAPI$repo_library_one2carReleaseFactory;
import velrerex.consumer.entity.VehicleType;
import velrerex.consumer.gallery.MyYoutubePlayerFragment;
import velrerex.consumer.gallery.MyYoutubePlayerPresenter;
import velrerex.consumer.gallery.PhotoGalleryActivity;
import velrerex.consumer.gallery.PhotoGalleryFragment;
import velrerex.consumer.gallery.PhotoGalleryPresenter;
import velrerex.consumer.gallery.VideoPlayerFragment;
import velrerex.consumer.gallery.VideoPlayerPresenter;
import velrerex.consumer.gallery.preview.PhotoPreviewActivity;
import velrerex.consumer.helper.FieldValidator;
import velrerex.consumer.helper.FieldValidator_Factory;
import velrerex.consumer.home.HomeFragment_MembersInjector;
import velrerex.consumer.home.MyHomeFragment;
import velrerex.consumer.home.MyHomePresenter;
import velrerex.consumer.home.entity.ListingGroup;
import velrerex.consumer.inbox.InboxListFragment;
import velrerex.consumer.inbox.InboxListPresenter;
import velrerex.consumer.inbox.richmedia.RichMediaActivity;
import velrerex.consumer.inbox.richmedia.RichMediaFragment;
import velrerex.consumer.inbox.richmedia.RichMediaPresenter;
import velrerex.consumer.loginsignup.SplashLoginActivity;
import velrerex.consumer.loginsignup.SplashLoginActivity_MembersInjector;
import velrerex.consumer.loginsignup.SplashLoginPresenter;
import velrerex.consumer.loginsignup.login.LoginActivity;
import velrerex.consumer.loginsignup.login.LoginFragment;
import velrerex.consumer.loginsignup.login.LoginPresenter;
import velrerex.consumer.loginsignup.signup.SignUpActivity;
import velrerex.consumer.loginsignup.signup.SignUpFragment;
import velrerex.consumer.loginsignup.signup.SignUpPresenter;
import velrerex.consumer.main.MainActivity;
import velrerex.consumer.main.MainActivity_MembersInjector;
import velrerex.consumer.main.MainPresenter;
import velrerex.consumer.message.EnquiryVehicleActivity;
import velrerex.consumer.message.EnquiryVehicleFragment;
import velrerex.consumer.message.EnquiryVehicleFragment_MembersInjector;
import velrerex.consumer.message.EnquiryVehiclePresenter;
import velrerex.consumer.mygarage.MyGarageActivity;
import velrerex.consumer.mygarage.MyGarageFragment;
import velrerex.consumer.mygarage.MyGaragePresenter;
import velrerex.consumer.mygarage.checkprice.CheckPriceActivity;
import velrerex.consumer.mygarage.checkprice.CheckPriceFragment;
import velrerex.consumer.mygarage.checkprice.CheckPricePopupFragment;
import velrerex.consumer.mygarage.checkprice.CheckPricePopupPresenter;
import velrerex.consumer.mygarage.checkprice.CheckPricePresenter;
import velrerex.consumer.news.NewsFragment;
import velrerex.consumer.news.NewsPresenter;
import velrerex.consumer.news.author.NewsAuthorActivity;
import velrerex.consumer.news.author.NewsAuthorFragment;
import velrerex.consumer.news.author.NewsAuthorPresenter;
import velrerex.consumer.news.details.NewsDetailsActivity;
import velrerex.consumer.news.details.NewsDetailsFragment;
import velrerex.consumer.news.details.NewsDetailsPresenter;
import velrerex.consumer.news.details.video.VideoPlayerActivity;
import velrerex.consumer.news.details.video.YoutubePlayerActivity;
import velrerex.consumer.news.list.NewsHomeFragment;
import velrerex.consumer.news.list.NewsHomePresenter;
import velrerex.consumer.news.list.NewsListFragment;
import velrerex.consumer.news.list.NewsListPresenter;
import velrerex.consumer.news.search.NewsSearchActivity;
import velrerex.consumer.news.search.NewsSearchFragment;
import velrerex.consumer.news.search.NewsSearchPresenter;
import velrerex.consumer.news.search.result.NewsSearchResultActivity;
import velrerex.consumer.news.search.result.NewsSearchResultFragment;
import velrerex.consumer.news.search.result.NewsSearchResultPresenter;
import velrerex.consumer.onboarding.OnboardingActivity;
import velrerex.consumer.onboarding.OnboardingActivity_MembersInjector;
import velrerex.consumer.onboarding.OnboardingPresenter;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.preference.AppPref_Factory;
import velrerex.consumer.preference.AuthPref;
import velrerex.consumer.preference.AuthPref_Factory;
import velrerex.consumer.preference.NewCarPref;
import velrerex.consumer.preference.NewCarPref_Factory;
import velrerex.consumer.privateseller.PrivateSellerActivity;
import velrerex.consumer.privateseller.PrivateSellerActivity_MembersInjector;
import velrerex.consumer.privateseller.PrivateSellerPresenter;
import velrerex.consumer.privateseller.createad.CadActivity;
import velrerex.consumer.privateseller.createad.CadFragment;
import velrerex.consumer.privateseller.createad.CadPresenter;
import velrerex.consumer.privateseller.createad.contact.CadContactInfoActivity;
import velrerex.consumer.privateseller.createad.contact.CadContactInfoFragment;
import velrerex.consumer.privateseller.createad.contact.CadContactInfoPresenter;
import velrerex.consumer.privateseller.createad.contact.card.CadContactCardActivity;
import velrerex.consumer.privateseller.createad.details.CadDetailsActivity;
import velrerex.consumer.privateseller.createad.details.CadDetailsFragment;
import velrerex.consumer.privateseller.createad.details.CadDetailsPresenter;
import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescActivity;
import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescFragment;
import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescPresenter;
import velrerex.consumer.privateseller.createad.help.CadHelpActivity;
import velrerex.consumer.privateseller.createad.help.CadHelpFragment;
import velrerex.consumer.privateseller.createad.help.CadHelpPresenter;
import velrerex.consumer.privateseller.createad.image.camera.CadCameraActivity;
import velrerex.consumer.privateseller.createad.image.camera.CadCameraFragment;
import velrerex.consumer.privateseller.createad.image.camera.CadCameraPresenter;
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditActivity;
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditFragment;
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditPresenter;
import velrerex.consumer.privateseller.createad.image.edit.CadFullEditActivity;
import velrerex.consumer.privateseller.createad.image.edit.CadFullEditFragment;
import velrerex.consumer.privateseller.createad.image.edit.CadFullEditPresenter;
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryActivity;
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryFragment;
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryHelper;
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryPresenter;
import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoActivity;
import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoFragment;
import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoPresenter;
import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewActivity;
import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewFragment;
import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewPresenter;
import velrerex.consumer.privateseller.createad.image.preview.CadPreviewHelper;
import velrerex.consumer.privateseller.createad.regcard.CadRegCardActivity;
import velrerex.consumer.privateseller.createad.selection.CadSelectionActivity;
import velrerex.consumer.privateseller.createad.selection.CadSelectionFragment;
import velrerex.consumer.privateseller.createad.selection.CadSelectionPresenter;
import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoActivity;
import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoFragment;
import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoPresenter;
import velrerex.consumer.privateseller.createad.selection.variant.CadVariantActivity;
import velrerex.consumer.privateseller.createad.selection.variant.CadVariantFragment;
import velrerex.consumer.privateseller.createad.selection.variant.CadVariantPresenter;
import velrerex.consumer.privateseller.createad.upload.CadImageUploadPresenter;
import velrerex.consumer.privateseller.createad.upload.CadImageUploadService;
import velrerex.consumer.privateseller.createad.upload.CadImageUploadService_MembersInjector;
import velrerex.consumer.privateseller.createad.upload.CadUploadProgressManager;
import velrerex.consumer.privateseller.createad.util.CadPref;
import velrerex.consumer.privateseller.createad.util.CadPref_Factory;
import velrerex.consumer.privateseller.myad.MyAdFragment;
import velrerex.consumer.privateseller.myad.MyAdPresenter;
import velrerex.consumer.privateseller.upgradead.UpgradeAdActivity;
import velrerex.consumer.privateseller.upgradead.UpgradeAdFragment;
import velrerex.consumer.privateseller.upgradead.UpgradeAdPresenter;
import velrerex.consumer.profile.ProfileFragment;
import velrerex.consumer.profile.ProfilePresenter;
import velrerex.consumer.profile.details.ProfileDetailsActivity;
import velrerex.consumer.profile.details.ProfileDetailsFragment;
import velrerex.consumer.profile.details.ProfileDetailsPresenter;
import velrerex.consumer.profile.edit.ProfileEditActivity;
import velrerex.consumer.profile.edit.ProfileEditFragment;
import velrerex.consumer.profile.edit.ProfileEditPresenter;
import velrerex.consumer.profile.incomplete.ProfileIncompleteActivity;
import velrerex.consumer.profile.incomplete.ProfileIncompleteFragment;
import velrerex.consumer.profile.incomplete.ProfileIncompletePresenter;
import velrerex.consumer.profile.password.change.PrChangePasswordActivity;
import velrerex.consumer.profile.password.change.PrChangePasswordFragment;
import velrerex.consumer.profile.password.change.PrChangePasswordPresenter;
import velrerex.consumer.profile.password.forgot.PrForgotPasswordActivity;
import velrerex.consumer.profile.password.forgot.PrForgotPasswordFragment;
import velrerex.consumer.profile.password.forgot.PrForgotPasswordPresenter;
import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhoneActivity;
import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhoneFragment;
import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhonePresenter;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordFailedFragment;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordFailedPresenter;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordStatusActivity;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordSuccessFragment;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordSuccessPresenter;
import velrerex.consumer.profile.password.verify.PrVerifyPasswordActivity;
import velrerex.consumer.profile.password.verify.PrVerifyPasswordFragment;
import velrerex.consumer.profile.password.verify.PrVerifyPasswordPresenter;
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationActivity;
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationFragment;
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationPresenter;
import velrerex.consumer.push.NotificationConsentFragment;
import velrerex.consumer.push.NotificationConsentPresenter;
import velrerex.consumer.push.PushClickActivity;
import velrerex.consumer.push.PushClickActivity_MembersInjector;
import velrerex.consumer.report.ReportActivity;
import velrerex.consumer.report.ReportFragment;
import velrerex.consumer.report.ReportPresenter;
import velrerex.consumer.report.selection.StaticSelectionActivity;
import velrerex.consumer.report.selection.StaticSelectionFragment;
import velrerex.consumer.report.selection.StaticSelectionPresenter;
import velrerex.consumer.savecar.SavedCarActivity;
import velrerex.consumer.savecar.SavedCarFragment;
import velrerex.consumer.savecar.SavedCarFragment_MembersInjector;
import velrerex.consumer.savecar.SavedCarPresenter;
import velrerex.consumer.search.filter.FilterActivity;
import velrerex.consumer.search.filter.FilterFragment;
import velrerex.consumer.search.filter.FilterFragment_MembersInjector;
import velrerex.consumer.search.filter.FilterPresenter;
import velrerex.consumer.search.main.SearchActivity;
import velrerex.consumer.search.main.SearchFragment;
import velrerex.consumer.search.main.SearchPresenter;
import velrerex.consumer.search.save.SavedSearchListFragment;
import velrerex.consumer.search.save.SavedSearchListPresenter;
import velrerex.consumer.search.save.form.SaveSearchFormActivity;
import velrerex.consumer.search.save.form.SaveSearchFormFragment;
import velrerex.consumer.search.save.form.SaveSearchFormPresenter;
import velrerex.consumer.search.selection.FilterSelectionActivity;
import velrerex.consumer.search.selection.SearchSelectionActivity;
import velrerex.consumer.search.selection.SearchSelectionFragment;
import velrerex.consumer.search.selection.SearchSelectionPresenter;
import velrerex.consumer.searchresult.SearchResultActivity;
import velrerex.consumer.searchresult.SearchResultFragment;
import velrerex.consumer.searchresult.SearchResultFragment_MembersInjector;
import velrerex.consumer.searchresult.SearchResultPresenter;
import velrerex.consumer.searchresult.empty.EmptyResultActivity;
import velrerex.consumer.searchresult.empty.EmptyResultFragment;
import velrerex.consumer.searchresult.empty.EmptyResultPresenter;
import velrerex.consumer.splash.SplashActivity;
import velrerex.consumer.splash.SplashActivity_MembersInjector;
import velrerex.consumer.splash.SplashPresenter;
import velrerex.consumer.terms.TermsActivity;
import velrerex.consumer.terms.TermsFragment;
import velrerex.consumer.terms.TermsPresenter;
import velrerex.consumer.terms.list.TermsListActivity;
import velrerex.consumer.terms.list.TermsListFragment;
import velrerex.consumer.terms.list.TermsListPresenter;
import velrerex.consumer.utility.icar.AppFormatter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger component of the app. Its provider fields supply the app's APIs, repositories,
 * preferences, interceptors and per-screen subcomponent factories.
 *
 * Root component that wires activity and fragment injection. Each field holds a provider of a
 * subcomponent factory, and these providers are what the injector map hands out when an Android
 * class asks to be injected.
 *
 * Root component that wires the app graph. Providers wrapped in DoubleCheck hand out one shared
 * instance per component. Unwrapped factory providers build a new object on every get().
 *
 * Raw Provider types and unchecked casts appear throughout the wiring, so these warnings are
 * silenced for the whole component rather than at each use.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Every provider field here stays null until initialize runs. Reading one earlier gives a
  // NullPointerException rather than a factory.

  // These provider fields are not final and are not set in their declarations. Each one must
  // hold a provider before any subcomponent calls inject, or the get call throws a
  // NullPointerException.

  /*
   * These providers are shared by every subcomponent below. Each inject call reads them through
   * get(), so they must be assigned before any activity is injected.
   *
   * These providers are not final and are read on every injection. They must be assigned before
   * any subcomponent's inject runs, or get() will throw a NullPointerException.
   *
   * These providers are read with get() on every injection, so whether two screens share one
   * repository, pref or helper depends on the provider's own scoping, not on this class.
   *
   * Each provider is read with get() only when a fragment is injected, never when a subcomponent
   * is built, so all of these fields must be assigned before the first inject call.
   *
   * Each get() call may hand back a new or a shared instance, depending on how the provider was
   * bound. This class never caches the result itself.
   *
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

  // This is read by appFormatter on every call. It must be assigned before the first formatter is
  // asked for, or get() is called on null.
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
   *
   * Each field below holds a Provider of a per-class subcomponent factory. The field's generic
   * type names the concrete factory, while the map stores it under the wider
   * AndroidInjector.Factory type through an unchecked raw cast. A field whose factory does not
   * really build an injector for the class it is keyed under would compile, but fail only when
   * that class is injected.
   */
  private Provider<ActivitiesModule_BrandingHubActivity.BrandingHubActivitySubcomponent.Factory>
      brandingHubActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_BhubAboutFragment.BhubAboutFragmentSubcomponent.Factory>
      bhubAboutFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_BhubLocationFragment.BhubLocationFragmentSubcomponent.Factory>
      bhubLocationFragmentSubcomponentFactoryProvider;

  /**
   * The Cad entries come in activity/fragment pairs, each with its own factory. Registering only
   * the activity does not make its fragment injectable, and the same holds the other way round.
   */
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
   *
   * This is the only service-scoped factory among these fields. It is keyed by the service
   * class, in the same map as the activities and fragments.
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

  private Provider<FragmentsModule_ProfileIncompleteFragment.ProfileIncompleteFragmentSubcomponent.Factory>
      profileIncompleteFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_PushActivity.PushClickActivitySubcomponent.Factory>
      pushClickActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ReportActivity.ReportActivitySubcomponent.Factory>
      reportActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_ReportFragment.ReportFragmentSubcomponent.Factory>
      reportFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ReviewFlagFragment.ReviewFlagFragmentSubcomponent.Factory>
      reviewFlagFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ReviewListActivity.ReviewListActivitySubcomponent.Factory>
      reviewListActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_ReviewListFragment.ReviewListFragmentSubcomponent.Factory>
      reviewListFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_RichMediaActivity.RichMediaActivitySubcomponent.Factory>
      richMediaActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_RichMediaFragment.RichMediaFragmentSubcomponent.Factory>
      richMediaFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_SavedCarActivity.SavedCarActivitySubcomponent.Factory>
      savedCarActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_SavedCarFragment.SavedCarFragmentSubcomponent.Factory>
      savedCarFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_SavedSearchListFragment.SavedSearchListFragmentSubcomponent.Factory>
      savedSearchListFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_SaveSearchFormActivity.SaveSearchFormActivitySubcomponent.Factory>
      saveSearchFormActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_SaveSearchFormFragment.SaveSearchFormFragmentSubcomponent.Factory>
      saveSearchFormFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_SearchActivity.SearchActivitySubcomponent.Factory>
      searchActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_SearchFragment.SearchFragmentSubcomponent.Factory>
      searchFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_SearchResultActivity.SearchResultActivitySubcomponent.Factory>
      searchResultActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_SearchResultFragment.SearchResultFragmentSubcomponent.Factory>
      searchResultFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_SearchSelectionActivity.SearchSelectionActivitySubcomponent.Factory>
      searchSelectionActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_SearchSelectionFragment.SearchSelectionFragmentSubcomponent.Factory>
      searchSelectionFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_SignUpActivity.SignUpActivitySubcomponent.Factory>
      signUpActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_SignUpFragment.SignUpFragmentSubcomponent.Factory>
      signUpFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_SingleReviewActivity.SingleReviewActivitySubcomponent.Factory>
      singleReviewActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_SingleReviewFragment.SingleReviewFragmentSubcomponent.Factory>
      singleReviewFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_SpecsActivity.SpecsActivitySubcomponent.Factory>
      specsActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_SplashActivity.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_SplashLoginActivity.SplashLoginActivitySubcomponent.Factory>
      splashLoginActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_StaticSelectionActivity.StaticSelectionActivitySubcomponent.Factory>
      staticSelectionActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_StaticSelectionFragment.StaticSelectionFragmentSubcomponent.Factory>
      staticSelectionFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_TermsActivity.TermsActivitySubcomponent.Factory>
      termsActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_TermsFragment.TermsFragmentSubcomponent.Factory>
      termsFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_TermsListActivity.TermsListActivitySubcomponent.Factory>
      termsListActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_TermsListFragment.TermsListFragmentSubcomponent.Factory>
      termsListFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_UpgradeAdActivity.UpgradeAdActivitySubcomponent.Factory>
      upgradeAdActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_UpgradeAdFragment.UpgradeAdFragmentSubcomponent.Factory>
      upgradeAdFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_VideoPlayerActivity.VideoPlayerActivitySubcomponent.Factory>
      videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_VideoPlayerFragment.VideoPlayerFragmentSubcomponent.Factory>
      videoPlayerFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_YoutubePlayerActivity.YoutubePlayerActivitySubcomponent.Factory>
      youtubePlayerActivitySubcomponentFactoryProvider;

  /**
   * AnalyticsHelper is provided here next to the UI factories. Like the other providers, this
   * binding's scope decides whether all screens share one helper.
   */
  private Provider<AnalyticsHelper> analyticsHelperProvider;

  private Provider<SearchRemote> searchRemoteProvider;

  private Provider<TimelineInterceptor> timelineInterceptorProvider;

  private Provider<TimelineAPI> timelineAPI$consumerProvider;

  private Provider<TrackingRemote> trackingRemoteProvider;

  private Provider<TrackingRepository> trackingRepositoryProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  private Provider<TrackersHelper> trackersHelperProvider;

  private Provider<ProfileRemote> profileRemoteProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<ReviewRemote> reviewRemoteProvider;

  private Provider<ReviewRepository> reviewRepositoryProvider;

  private Provider<VehicleAPI> vehicleAPI$consumerProvider;

  /**
   * Application context, held for the component's lifetime; it is handed to helpers so they never
   * keep a reference to a single fragment.
   *
   * Held for the component's lifetime and passed to helpers that need a Context. Fragments never
   * receive it directly.
   *
   * Kept from the builder and not reassignable; the providers above are not final and are set
   * after construction.
   */
  private final Context appContext;

  private DaggerAppComponent(ICarModule iCarModuleParam, Context appContextParam,
      Configurations appConfigParam) {
    this.appContext = appContextParam;
    initialize(iCarModuleParam, appContextParam, appConfigParam);
    initialize2(iCarModuleParam, appContextParam, appConfigParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // A fresh injector is built on each call; nothing is cached here. It looks subcomponent
  // factories up by the injected object's class. The second argument is an empty map, so no lookup
  // by class-name string ever succeeds. An object whose class is absent from the class-keyed map
  // cannot be injected through this injector.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The map is built on each call as well. A subcomponent whose provider is not in that map
    // cannot be reached, even if its field is assigned in initialize.
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

    /**
     * Application-level component that holds one provider per injectable activity, fragment or service
     * and exposes them as a single class-keyed map. Adding a new screen means adding a provider field
     * for its subcomponent factory and a matching entry in the map below. If the entry is left out,
     * that screen cannot be injected through this map.
     *
     * Builds the lookup table from a concrete Android class to the provider of the factory that
     * creates its injector. The keys are exact classes, so a subclass of a listed activity or
     * fragment has no entry of its own unless it is put here too. Every entry holds a Provider,
     * not a factory, so no subcomponent factory is obtained until that class is actually injected.
     * A new map is built on each call, so callers should not expect to get back the same instance
     * twice.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // The expected size only pre-sizes the builder. If it differs from the number of puts, the
        // map still comes out right, only with some resizing or some unused capacity. Keep it in
        // step with the entry count when adding or removing screens. ImmutableMap.build() rejects
        // duplicate keys, so putting the same class twice fails here rather than letting one
        // factory silently replace another.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
                139)
                .put(SignUpFragment.class, (Provider) signUpFragmentSubcomponentFactoryProvider)
                .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
                .put(MyHomeFragment.class, (Provider) myHomeFragmentSubcomponentFactoryProvider)
                .put(InboxListFragment.class,
                        (Provider) inboxListFragmentSubcomponentFactoryProvider)
                .put(RichMediaFragment.class,
                        (Provider) richMediaFragmentSubcomponentFactoryProvider)
                .put(EnquiryVehicleFragment.class,
                        (Provider) enquiryVehicleFragmentSubcomponentFactoryProvider)
                .put(ContactListFragment.class,
                        (Provider) contactListFragmentSubcomponentFactoryProvider)
                .put(FilterFragment.class, (Provider) filterFragmentSubcomponentFactoryProvider)
                .put(MyAdFragment.class, (Provider) myAdFragmentSubcomponentFactoryProvider)
                .put(SaveSearchFormFragment.class,
                        (Provider) saveSearchFormFragmentSubcomponentFactoryProvider)
                .put(SavedSearchListFragment.class,
                        (Provider) savedSearchListFragmentSubcomponentFactoryProvider)
                .put(NewsAuthorFragment.class,
                        (Provider) newsAuthorFragmentSubcomponentFactoryProvider)
                .put(NewsDetailsFragment.class,
                        (Provider) newsDetailsFragmentSubcomponentFactoryProvider)
                .put(NewsHomeFragment.class,
                        (Provider) newsHomeFragmentSubcomponentFactoryProvider)
                .put(NewsListFragment.class, (Provider) newsListFragmentSubcomponentFactoryProvider)
                .put(NewsSearchFragment.class,
                        (Provider) newsSearchFragmentSubcomponentFactoryProvider)
                .put(NewsSearchResultFragment.class,
                        (Provider) newsSearchResultFragmentSubcomponentFactoryProvider)
                .put(SearchResultFragment.class,
                        (Provider) searchResultFragmentSubcomponentFactoryProvider)
                .put(EmptyResultFragment.class,
                        (Provider) emptyResultFragmentSubcomponentFactoryProvider)
                .put(TermsListFragment.class,
                        (Provider) termsListFragmentSubcomponentFactoryProvider)
                .put(TermsFragment.class, (Provider) termsFragmentSubcomponentFactoryProvider)
                .put(SavedCarFragment.class,
                        (Provider) savedCarFragmentSubcomponentFactoryProvider)
                .put(PrChangePasswordFragment.class,
                        (Provider) prChangePasswordFragmentSubcomponentFactoryProvider)
                .put(PrForgotPasswordFragment.class,
                        (Provider) prForgotPasswordFragmentSubcomponentFactoryProvider)
                .put(PrForgotPasswordConfirmPhoneFragment.class, (Provider) prForgotPasswordConfirmPhoneFragmentSubcomponentFactoryProvider)
                .put(PrForgotPasswordFailedFragment.class,
                        (Provider) prForgotPasswordFailedFragmentSubcomponentFactoryProvider)
                .put(PrForgotPasswordSuccessFragment.class, (Provider) prForgotPasswordSuccessFragmentSubcomponentFactoryProvider)
                .put(PrVerifyPasswordFragment.class,
                        (Provider) prVerifyPasswordFragmentSubcomponentFactoryProvider)
                .put(PrPhoneVerificationFragment.class,
                        (Provider) prPhoneVerificationFragmentSubcomponentFactoryProvider)
                .put(BhubAboutFragment.class,
                        (Provider) bhubAboutFragmentSubcomponentFactoryProvider)
                .put(BhubLocationFragment.class,
                        (Provider) bhubLocationFragmentSubcomponentFactoryProvider)
                .put(ProfileDetailsFragment.class,
                        (Provider) profileDetailsFragmentSubcomponentFactoryProvider)
                .put(ProfileEditFragment.class,
                        (Provider) profileEditFragmentSubcomponentFactoryProvider)
                .put(DetailsFragment.class, (Provider) detailsFragmentSubcomponentFactoryProvider)
                .put(CompareFragment.class, (Provider) compareFragmentSubcomponentFactoryProvider)
                .put(PhotoGalleryFragment.class,
                        (Provider) photoGalleryFragmentSubcomponentFactoryProvider)
                .put(VideoPlayerFragment.class,
                        (Provider) videoPlayerFragmentSubcomponentFactoryProvider)
                .put(MyYoutubePlayerFragment.class,
                        (Provider) myYoutubePlayerFragmentSubcomponentFactoryProvider)
                .put(CalculatorFragment.class,
                        (Provider) calculatorFragmentSubcomponentFactoryProvider)
                .put(CadFragment.class, (Provider) cadFragmentSubcomponentFactoryProvider)
                .put(CadCameraFragment.class,
                        (Provider) cadCameraFragmentSubcomponentFactoryProvider)
                .put(CadContactInfoFragment.class,
                        (Provider) cadContactInfoFragmentSubcomponentFactoryProvider)
                .put(UpgradeAdFragment.class,
                        (Provider) upgradeAdFragmentSubcomponentFactoryProvider)
                .put(CadSelectionFragment.class,
                        (Provider) cadSelectionFragmentSubcomponentFactoryProvider)
                .put(CadAddInfoFragment.class,
                        (Provider) cadAddInfoFragmentSubcomponentFactoryProvider)
                .put(CadVariantFragment.class,
                        (Provider) cadVariantFragmentSubcomponentFactoryProvider)
                .put(CadCropEditFragment.class,
                        (Provider) cadCropEditFragmentSubcomponentFactoryProvider)
                .put(ProfileIncompleteFragment.class,
                        (Provider) profileIncompleteFragmentSubcomponentFactoryProvider)
                .put(ProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider)
                .put(CadDetailsFragment.class,
                        (Provider) cadDetailsFragmentSubcomponentFactoryProvider)
                .put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider)
                .put(SearchSelectionFragment.class,
                        (Provider) searchSelectionFragmentSubcomponentFactoryProvider)
                .put(StaticSelectionFragment.class,
                        (Provider) staticSelectionFragmentSubcomponentFactoryProvider)
                .put(CadHideInfoFragment.class,
                        (Provider) cadHideInfoFragmentSubcomponentFactoryProvider)
                .put(NewsFragment.class, (Provider) newsFragmentSubcomponentFactoryProvider)
                .put(ReportFragment.class, (Provider) reportFragmentSubcomponentFactoryProvider)
                .put(CadDetailsDescFragment.class,
                        (Provider) cadDetailsDescFragmentSubcomponentFactoryProvider)
                .put(CadFullEditFragment.class,
                        (Provider) cadFullEditFragmentSubcomponentFactoryProvider)
                .put(CadGalleryFragment.class,
                        (Provider) cadGalleryFragmentSubcomponentFactoryProvider)
                .put(CadPhotoPreviewFragment.class,
                        (Provider) cadPhotoPreviewFragmentSubcomponentFactoryProvider)
                .put(CadHelpFragment.class, (Provider) cadHelpFragmentSubcomponentFactoryProvider)
                .put(SingleReviewFragment.class,
                        (Provider) singleReviewFragmentSubcomponentFactoryProvider)
                .put(ReviewListFragment.class,
                        (Provider) reviewListFragmentSubcomponentFactoryProvider)
                .put(ReviewFlagFragment.class,
                        (Provider) reviewFlagFragmentSubcomponentFactoryProvider)
                .put(NotificationConsentFragment.class,
                        (Provider) notificationConsentFragmentSubcomponentFactoryProvider)
                .put(CheckPricePopupFragment.class,
                        (Provider) checkPricePopupFragmentSubcomponentFactoryProvider)
                .put(CheckPriceFragment.class,
                        (Provider) checkPriceFragmentSubcomponentFactoryProvider)
                .put(MyGarageFragment.class, (Provider) myGarageFragmentSubcomponentFactoryProvider)
                .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
                .put(SplashLoginActivity.class,
                        (Provider) splashLoginActivitySubcomponentFactoryProvider)
                .put(SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider)
                .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
                .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
                .put(RichMediaActivity.class,
                        (Provider) richMediaActivitySubcomponentFactoryProvider)
                .put(EnquiryVehicleActivity.class,
                        (Provider) enquiryVehicleActivitySubcomponentFactoryProvider)
                .put(ContactListActivity.class,
                        (Provider) contactListActivitySubcomponentFactoryProvider)
                .put(ChatbotPdpaActivity.class,
                        (Provider) chatbotPdpaActivitySubcomponentFactoryProvider)
                .put(FilterActivity.class, (Provider) filterActivitySubcomponentFactoryProvider)
                .put(SaveSearchFormActivity.class,
                        (Provider) saveSearchFormActivitySubcomponentFactoryProvider)
                .put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider)
                .put(NewsAuthorActivity.class,
                        (Provider) newsAuthorActivitySubcomponentFactoryProvider)
                .put(NewsDetailsActivity.class,
                        (Provider) newsDetailsActivitySubcomponentFactoryProvider)
                .put(NewsSearchActivity.class,
                        (Provider) newsSearchActivitySubcomponentFactoryProvider)
                .put(NewsSearchResultActivity.class,
                        (Provider) newsSearchResultActivitySubcomponentFactoryProvider)
                .put(SearchResultActivity.class,
                        (Provider) searchResultActivitySubcomponentFactoryProvider)
                .put(EmptyResultActivity.class,
                        (Provider) emptyResultActivitySubcomponentFactoryProvider)
                .put(TermsListActivity.class,
                        (Provider) termsListActivitySubcomponentFactoryProvider)
                .put(TermsActivity.class, (Provider) termsActivitySubcomponentFactoryProvider)
                .put(SavedCarActivity.class, (Provider) savedCarActivitySubcomponentFactoryProvider)
                .put(PrChangePasswordActivity.class,
                        (Provider) prChangePasswordActivitySubcomponentFactoryProvider)
                .put(PrForgotPasswordActivity.class,
                        (Provider) prForgotPasswordActivitySubcomponentFactoryProvider)
                .put(PrForgotPasswordConfirmPhoneActivity.class, (Provider) prForgotPasswordConfirmPhoneActivitySubcomponentFactoryProvider)
                .put(PrForgotPasswordStatusActivity.class,
                        (Provider) prForgotPasswordStatusActivitySubcomponentFactoryProvider)
                .put(PrVerifyPasswordActivity.class,
                        (Provider) prVerifyPasswordActivitySubcomponentFactoryProvider)
                .put(PrPhoneVerificationActivity.class,
                        (Provider) prPhoneVerificationActivitySubcomponentFactoryProvider)
                .put(OnboardingActivity.class,
                        (Provider) onboardingActivitySubcomponentFactoryProvider)
                .put(BrandingHubActivity.class,
                        (Provider) brandingHubActivitySubcomponentFactoryProvider)
                .put(ProfileDetailsActivity.class,
                        (Provider) profileDetailsActivitySubcomponentFactoryProvider)
                .put(ProfileEditActivity.class,
                        (Provider) profileEditActivitySubcomponentFactoryProvider)
                .put(DetailsActivity.class, (Provider) detailsActivitySubcomponentFactoryProvider)
                .put(CompareActivity.class, (Provider) compareActivitySubcomponentFactoryProvider)
                .put(PhotoGalleryActivity.class,
                        (Provider) photoGalleryActivitySubcomponentFactoryProvider)
                .put(VideoPlayerActivity.class,
                        (Provider) videoPlayerActivitySubcomponentFactoryProvider)
                .put(CalculatorActivity.class,
                        (Provider) calculatorActivitySubcomponentFactoryProvider)
                .put(CadActivity.class, (Provider) cadActivitySubcomponentFactoryProvider)
                .put(CadCameraActivity.class,
                        (Provider) cadCameraActivitySubcomponentFactoryProvider)
                .put(CadContactInfoActivity.class,
                        (Provider) cadContactInfoActivitySubcomponentFactoryProvider)
                .put(UpgradeAdActivity.class,
                        (Provider) upgradeAdActivitySubcomponentFactoryProvider)
                .put(CadSelectionActivity.class,
                        (Provider) cadSelectionActivitySubcomponentFactoryProvider)
                .put(CadAddInfoActivity.class,
                        (Provider) cadAddInfoActivitySubcomponentFactoryProvider)
                .put(CadVariantActivity.class,
                        (Provider) cadVariantActivitySubcomponentFactoryProvider)
                .put(CadCropEditActivity.class,
                        (Provider) cadCropEditActivitySubcomponentFactoryProvider)
                .put(ProfileIncompleteActivity.class,
                        (Provider) profileIncompleteActivitySubcomponentFactoryProvider)
                .put(CadDetailsActivity.class,
                        (Provider) cadDetailsActivitySubcomponentFactoryProvider)
                .put(SearchSelectionActivity.class,
                        (Provider) searchSelectionActivitySubcomponentFactoryProvider)
                .put(FilterSelectionActivity.class,
                        (Provider) filterSelectionActivitySubcomponentFactoryProvider)
                .put(StaticSelectionActivity.class,
                        (Provider) staticSelectionActivitySubcomponentFactoryProvider)
                .put(DeepLinkActivity.class,
                        (Provider) deepLinkActivitySubcomponentFactoryProvider)
                .put(CadHideInfoActivity.class,
                        (Provider) cadHideInfoActivitySubcomponentFactoryProvider)
                .put(ReportActivity.class, (Provider) reportActivitySubcomponentFactoryProvider)
                .put(CadDetailsDescActivity.class,
                        (Provider) cadDetailsDescActivitySubcomponentFactoryProvider)
                .put(CadFullEditActivity.class,
                        (Provider) cadFullEditActivitySubcomponentFactoryProvider)
                .put(CadGalleryActivity.class,
                        (Provider) cadGalleryActivitySubcomponentFactoryProvider)
                .put(CadPhotoPreviewActivity.class,
                        (Provider) cadPhotoPreviewActivitySubcomponentFactoryProvider)
                .put(CadHelpActivity.class, (Provider) cadHelpActivitySubcomponentFactoryProvider)
                .put(PrivateSellerActivity.class,
                        (Provider) privateSellerActivitySubcomponentFactoryProvider)
                .put(CadRegCardActivity.class,
                        (Provider) cadRegCardActivitySubcomponentFactoryProvider)
                .put(CadContactCardActivity.class,
                        (Provider) cadContactCardActivitySubcomponentFactoryProvider)
                .put(PhotoPreviewActivity.class,
                        (Provider) photoPreviewActivitySubcomponentFactoryProvider)
                .put(YoutubePlayerActivity.class,
                        (Provider) youtubePlayerActivitySubcomponentFactoryProvider)
                .put(CommentActivity.class, (Provider) commentActivitySubcomponentFactoryProvider)
                .put(SpecsActivity.class, (Provider) specsActivitySubcomponentFactoryProvider)
                .put(ReviewListActivity.class,
                        (Provider) reviewListActivitySubcomponentFactoryProvider)
                .put(SingleReviewActivity.class,
                        (Provider) singleReviewActivitySubcomponentFactoryProvider)
                .put(DialogActivity.class, (Provider) dialogActivitySubcomponentFactoryProvider)
                .put(PushClickActivity.class,
                        (Provider) pushClickActivitySubcomponentFactoryProvider)
                .put(CheckPriceActivity.class,
                        (Provider) checkPriceActivitySubcomponentFactoryProvider)
                .put(MyGarageActivity.class, (Provider) myGarageActivitySubcomponentFactoryProvider)
                .put(CadImageUploadService.class,
                        (Provider) cadImageUploadServiceSubcomponentFactoryProvider)
                .build();
    }

  // Returns a new AppFormatter each time, wrapping whatever MyFormatter the provider yields at
  // that moment. Two callers therefore share a formatter only if the provider itself returns the
  // same instance.
  private AppFormatter appFormatter() {
    // The lookup goes through the provider rather than a stored instance. This defers creating
    // MyFormatter until a formatter is first needed.
    return AppModule_AppFormatterFactory.appFormatter(myFormatterProvider.get());
  }

  // Fills every subcomponent-factory provider field. It must finish before the injector map is
  // built, because the map reads these fields and would otherwise capture null entries. Each
  // provider here is an anonymous class, so a factory object is created on demand rather than up
  // front.
  private void initialize(
      final ICarModule iCarModule, final Context applicationContextParam, final Configurations configurationsParam) {
      // Each get() below returns a new factory instance; no provider caches its result. Code that
      // compares factories by identity across two get() calls will therefore see different
      // objects. The factories are inner classes, so each one keeps a reference to this component
      // and can reach its bindings.
      this.signUpFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_SignUpFragment.SignUpFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_SignUpFragment.SignUpFragmentSubcomponent.Factory get() {
            return new SignUpFragmentSubcomponentFactory();
          }
        };
      // Same on-demand pattern as the sign-up provider: one new factory per get().
      this.loginFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_LoginFragment.LoginFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_LoginFragment.LoginFragmentSubcomponent.Factory get() {
              return new LoginFragmentSubcomponentFactory();
            }
          };
      // The field, subcomponent and factory names all say MyHome, but the module type says
      // HomeFragment. The module key and the factory type must stay consistent for the map entry
      // to resolve.
      this.myHomeFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_HomeFragment.MyHomeFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_HomeFragment.MyHomeFragmentSubcomponent.Factory get() {
                return new MyHomeFragmentSubcomponentFactory();
              }
            };
      this.inboxListFragmentSubcomponentFactoryProvider =
              new Provider<FragmentsModule_InboxListFragment.InboxListFragmentSubcomponent.Factory>() {
                @Override
                public FragmentsModule_InboxListFragment.InboxListFragmentSubcomponent.Factory get() {
                  return new InboxListFragmentSubcomponentFactory();
                }
              };
    // From here the assignments follow the same shape. Their order carries no meaning, because
    // each provider only creates a factory when asked and none reads another field during
    // assignment.
    this.richMediaFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_RichMediaFragment.RichMediaFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_RichMediaFragment.RichMediaFragmentSubcomponent.Factory get() {
              return new RichMediaFragmentSubcomponentFactory();
            }
          };
    this.enquiryVehicleFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_EnquiryVehicleFragment.EnquiryVehicleFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_EnquiryVehicleFragment.EnquiryVehicleFragmentSubcomponent.Factory get() {
              return new EnquiryVehicleFragmentSubcomponentFactory();
            }
          };
      // The contact list has both a fragment and an activity subcomponent. Each has its own
      // provider field, so one can be changed without touching the other.
      this.contactListFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_ContactListFragment.ContactListFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_ContactListFragment.ContactListFragmentSubcomponent.Factory get() {
                return new ContactListFragmentSubcomponentFactory();
              }
            };
      this.filterFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_FilterFragment.FilterFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_FilterFragment.FilterFragmentSubcomponent.Factory get() {
                return new FilterFragmentSubcomponentFactory();
              }
            };
      this.myAdFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_MyAdFragment.MyAdFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_MyAdFragment.MyAdFragmentSubcomponent.Factory get() {
              return new MyAdFragmentSubcomponentFactory();
            }
          };
      this.saveSearchFormFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_SaveSearchFormFragment.SaveSearchFormFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_SaveSearchFormFragment.SaveSearchFormFragmentSubcomponent.Factory get() {
                return new SaveSearchFormFragmentSubcomponentFactory();
              }
            };
      this.savedSearchListFragmentSubcomponentFactoryProvider =
              new Provider<FragmentsModule_SavedSearchListFragment.SavedSearchListFragmentSubcomponent.Factory>() {
                @Override
                public FragmentsModule_SavedSearchListFragment.SavedSearchListFragmentSubcomponent.Factory get() {
                  return new SavedSearchListFragmentSubcomponentFactory();
                }
              };
      this.newsAuthorFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_NewsAuthorFragment.NewsAuthorFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_NewsAuthorFragment.NewsAuthorFragmentSubcomponent.Factory get() {
              return new NewsAuthorFragmentSubcomponentFactory();
            }
          };
    // The news screens each get a separate fragment subcomponent, so each one can declare its own
    // bindings.
    this.newsDetailsFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_NewsDetailsFragment.NewsDetailsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_NewsDetailsFragment.NewsDetailsFragmentSubcomponent.Factory get() {
            return new NewsDetailsFragmentSubcomponentFactory();
          }
        };
    this.newsHomeFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_NewsHomeFragment.NewsHomeFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_NewsHomeFragment.NewsHomeFragmentSubcomponent.Factory get() {
              return new NewsHomeFragmentSubcomponentFactory();
            }
          };
    this.newsListFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_NewsListFragment.NewsListFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_NewsListFragment.NewsListFragmentSubcomponent.Factory get() {
              return new NewsListFragmentSubcomponentFactory();
            }
          };
    this.newsSearchFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_NewsSearchFragment.NewsSearchFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_NewsSearchFragment.NewsSearchFragmentSubcomponent.Factory get() {
            return new NewsSearchFragmentSubcomponentFactory();
          }
        };
    this.newsSearchResultFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_NewsSearchResultFragment.NewsSearchResultFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_NewsSearchResultFragment.NewsSearchResultFragmentSubcomponent.Factory get() {
              return new NewsSearchResultFragmentSubcomponentFactory();
            }
          };
    this.searchResultFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_SearchResultFragment.SearchResultFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_SearchResultFragment.SearchResultFragmentSubcomponent.Factory get() {
                return new SearchResultFragmentSubcomponentFactory();
              }
            };
    // The empty-result fragment here and the empty-result activity further down are separate
    // subcomponents with separate factories.
    this.emptyResultFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_EmptyResultFragment.EmptyResultFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_EmptyResultFragment.EmptyResultFragmentSubcomponent.Factory get() {
                return new EmptyResultFragmentSubcomponentFactory();
              }
            };
    this.termsListFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_TermsListFragment.TermsListFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_TermsListFragment.TermsListFragmentSubcomponent.Factory get() {
                return new TermsListFragmentSubcomponentFactory();
              }
            };
    this.termsFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_TermsFragment.TermsFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_TermsFragment.TermsFragmentSubcomponent.Factory get() {
                return new TermsFragmentSubcomponentFactory();
              }
            };
    this.savedCarFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_SavedCarFragment.SavedCarFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_SavedCarFragment.SavedCarFragmentSubcomponent.Factory get() {
                return new SavedCarFragmentSubcomponentFactory();
              }
            };
    // Password and phone flows each get a fragment subcomponent here and a matching activity
    // subcomponent below. The activity side uses a single status screen where the fragment side
    // splits failure from success.
    this.prChangePasswordFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_PrChangePasswordFragment.PrChangePasswordFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_PrChangePasswordFragment.PrChangePasswordFragmentSubcomponent.Factory get() {
                return new PrChangePasswordFragmentSubcomponentFactory();
              }
            };
    this.prForgotPasswordFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_PrForgotPasswordFragment.PrForgotPasswordFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_PrForgotPasswordFragment.PrForgotPasswordFragmentSubcomponent.Factory get() {
                return new PrForgotPasswordFragmentSubcomponentFactory();
              }
            };
    // Confirm-phone fragment and activity are registered as separate entries keyed by different
    // classes.
    this.prForgotPasswordConfirmPhoneFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_PrForgotPasswordConfirmPhoneFragment.PrForgotPasswordConfirmPhoneFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_PrForgotPasswordConfirmPhoneFragment.PrForgotPasswordConfirmPhoneFragmentSubcomponent.Factory get() {
                return new PrForgotPasswordConfirmPhoneFragmentSubcomponentFactory();
              }
            };
    // Failed and success fragments map to two providers. Their activity counterpart uses one
    // status subcomponent.
    this.prForgotPasswordFailedFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_PrForgotPasswordFailedFragment.PrForgotPasswordFailedFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_PrForgotPasswordFailedFragment.PrForgotPasswordFailedFragmentSubcomponent.Factory get() {
                return new PrForgotPasswordFailedFragmentSubcomponentFactory();
              }
            };
    this.prForgotPasswordSuccessFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_PrForgotPasswordSuccessFragment.PrForgotPasswordSuccessFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_PrForgotPasswordSuccessFragment.PrForgotPasswordSuccessFragmentSubcomponent.Factory get() {
                return new PrForgotPasswordSuccessFragmentSubcomponentFactory();
              }
            };
    this.prVerifyPasswordFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_PrVerifyPasswordFragment.PrVerifyPasswordFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_PrVerifyPasswordFragment.PrVerifyPasswordFragmentSubcomponent.Factory get() {
                return new PrVerifyPasswordFragmentSubcomponentFactory();
              }
            };
    this.prPhoneVerificationFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_PrPhoneVerificationFragment.PrPhoneVerificationFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_PrPhoneVerificationFragment.PrPhoneVerificationFragmentSubcomponent.Factory get() {
                return new PrPhoneVerificationFragmentSubcomponentFactory();
              }
            };
    // The branding hub about and location fragments sit under the branding hub activity registered
    // near the end of this method. Both levels need a provider for their injection to work.
    this.bhubAboutFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_BhubAboutFragment.BhubAboutFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_BhubAboutFragment.BhubAboutFragmentSubcomponent.Factory get() {
                return new BhubAboutFragmentSubcomponentFactory();
              }
            };
    this.bhubLocationFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_BhubLocationFragment.BhubLocationFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_BhubLocationFragment.BhubLocationFragmentSubcomponent.Factory get() {
                return new BhubLocationFragmentSubcomponentFactory();
              }
            };
    this.profileDetailsFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_ProfileDetailsFragment.ProfileDetailsFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_ProfileDetailsFragment.ProfileDetailsFragmentSubcomponent.Factory get() {
                return new ProfileDetailsFragmentSubcomponentFactory();
              }
            };
    this.profileEditFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_ProfileEditFragment.ProfileEditFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_ProfileEditFragment.ProfileEditFragmentSubcomponent.Factory get() {
                return new ProfileEditFragmentSubcomponentFactory();
              }
            };
    // The details fragment and the details activity, assigned last in this method, are separate
    // subcomponents. Injecting one does not inject the other.
    this.detailsFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_DetailsFragment.DetailsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_DetailsFragment.DetailsFragmentSubcomponent.Factory get() {
              return new DetailsFragmentSubcomponentFactory();
            }
          };
      this.compareFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CompareFragment.CompareFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CompareFragment.CompareFragmentSubcomponent.Factory get() {
                return new CompareFragmentSubcomponentFactory();
              }
            };
      this.photoGalleryFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_PhotoGalleryFragment.PhotoGalleryFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_PhotoGalleryFragment.PhotoGalleryFragmentSubcomponent.Factory get() {
                return new PhotoGalleryFragmentSubcomponentFactory();
              }
            };
    // Video, YouTube and photo gallery fragments each have their own factory, so their bindings do
    // not leak into one another.
    this.videoPlayerFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_VideoPlayerFragment.VideoPlayerFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_VideoPlayerFragment.VideoPlayerFragmentSubcomponent.Factory get() {
                return new VideoPlayerFragmentSubcomponentFactory();
              }
            };
    this.myYoutubePlayerFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_MyYoutubePlayerFragment.MyYoutubePlayerFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_MyYoutubePlayerFragment.MyYoutubePlayerFragmentSubcomponent.Factory get() {
                return new MyYoutubePlayerFragmentSubcomponentFactory();
              }
            };
    this.calculatorFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CalculatorFragment.CalculatorFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CalculatorFragment.CalculatorFragmentSubcomponent.Factory get() {
                return new CalculatorFragmentSubcomponentFactory();
              }
            };
    // The ad-creation fragments from here on are each registered separately, so every step of that
    // flow is injected on its own. Removing one provider leaves that fragment without a factory.
    this.cadFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadFragment.CadFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadFragment.CadFragmentSubcomponent.Factory get() {
                return new CadFragmentSubcomponentFactory();
              }
            };
    this.cadCameraFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadCameraFragment.CadCameraFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadCameraFragment.CadCameraFragmentSubcomponent.Factory get() {
                return new CadCameraFragmentSubcomponentFactory();
              }
            };
    this.cadContactInfoFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadContactInfoFragment.CadContactInfoFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadContactInfoFragment.CadContactInfoFragmentSubcomponent.Factory get() {
                return new CadContactInfoFragmentSubcomponentFactory();
              }
            };
    this.upgradeAdFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_UpgradeAdFragment.UpgradeAdFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_UpgradeAdFragment.UpgradeAdFragmentSubcomponent.Factory get() {
                return new UpgradeAdFragmentSubcomponentFactory();
              }
            };
    this.cadSelectionFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadSelectionFragment.CadSelectionFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadSelectionFragment.CadSelectionFragmentSubcomponent.Factory get() {
                return new CadSelectionFragmentSubcomponentFactory();
              }
            };
    this.cadAddInfoFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadAddInfoFragment.CadAddInfoFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadAddInfoFragment.CadAddInfoFragmentSubcomponent.Factory get() {
                return new CadAddInfoFragmentSubcomponentFactory();
              }
            };
    this.cadVariantFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadVariantFragment.CadVariantFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadVariantFragment.CadVariantFragmentSubcomponent.Factory get() {
                return new CadVariantFragmentSubcomponentFactory();
              }
            };
    this.cadCropEditFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadCropEditFragment.CadCropEditFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadCropEditFragment.CadCropEditFragmentSubcomponent.Factory get() {
                return new CadCropEditFragmentSubcomponentFactory();
              }
            };
      // Profile-incomplete and profile fragments are independent entries; replacing one does not
      // change the other.
      this.profileIncompleteFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_ProfileIncompleteFragment.ProfileIncompleteFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_ProfileIncompleteFragment.ProfileIncompleteFragmentSubcomponent.Factory get() {
                return new ProfileIncompleteFragmentSubcomponentFactory();
              }
            };
    this.profileFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_ProfileFragment.ProfileFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_ProfileFragment.ProfileFragmentSubcomponent.Factory get() {
                return new ProfileFragmentSubcomponentFactory();
              }
            };
      // The ad details fragment is assigned here, apart from the other ad-creation entries. Its
      // place in the sequence has no effect, because providers are only resolved when called.
      this.cadDetailsFragmentSubcomponentFactoryProvider =
              new Provider<FragmentsModule_CadDetailsFragment.CadDetailsFragmentSubcomponent.Factory>() {
                @Override
                public FragmentsModule_CadDetailsFragment.CadDetailsFragmentSubcomponent.Factory get() {
                  return new CadDetailsFragmentSubcomponentFactory();
                }
              };
      this.searchFragmentSubcomponentFactoryProvider =
              new Provider<FragmentsModule_SearchFragment.SearchFragmentSubcomponent.Factory>() {
                @Override
                public FragmentsModule_SearchFragment.SearchFragmentSubcomponent.Factory get() {
                  return new SearchFragmentSubcomponentFactory();
                }
              };
      this.searchSelectionFragmentSubcomponentFactoryProvider =
              new Provider<FragmentsModule_SearchSelectionFragment.SearchSelectionFragmentSubcomponent.Factory>() {
                @Override
                public FragmentsModule_SearchSelectionFragment.SearchSelectionFragmentSubcomponent.Factory get() {
                  return new SearchSelectionFragmentSubcomponentFactory();
                }
              };
      // The static selection fragment and the search selection fragment above use different
      // subcomponents even though their names are alike.
      this.staticSelectionFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_StaticSelectionFragment.StaticSelectionFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_StaticSelectionFragment.StaticSelectionFragmentSubcomponent.Factory get() {
                return new StaticSelectionFragmentSubcomponentFactory();
              }
            };
    this.cadHideInfoFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadHideInfoFragment.CadHideInfoFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadHideInfoFragment.CadHideInfoFragmentSubcomponent.Factory get() {
                return new CadHideInfoFragmentSubcomponentFactory();
              }
            };
      this.newsFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_NewsFragment.NewsFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_NewsFragment.NewsFragmentSubcomponent.Factory get() {
                return new NewsFragmentSubcomponentFactory();
              }
            };
      this.reportFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_ReportFragment.ReportFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_ReportFragment.ReportFragmentSubcomponent.Factory get() {
                return new ReportFragmentSubcomponentFactory();
              }
            };
    this.cadDetailsDescFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadDetailsDescFragment.CadDetailsDescFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadDetailsDescFragment.CadDetailsDescFragmentSubcomponent.Factory get() {
                return new CadDetailsDescFragmentSubcomponentFactory();
              }
            };
    this.cadFullEditFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadFullEditFragment.CadFullEditFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadFullEditFragment.CadFullEditFragmentSubcomponent.Factory get() {
                return new CadFullEditFragmentSubcomponentFactory();
              }
            };
    this.cadGalleryFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadGalleryFragment.CadGalleryFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadGalleryFragment.CadGalleryFragmentSubcomponent.Factory get() {
                return new CadGalleryFragmentSubcomponentFactory();
              }
            };
    this.cadPhotoPreviewFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadPhotoPreviewFragment.CadPhotoPreviewFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadPhotoPreviewFragment.CadPhotoPreviewFragmentSubcomponent.Factory get() {
                return new CadPhotoPreviewFragmentSubcomponentFactory();
              }
            };
    this.cadHelpFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CadHelpFragment.CadHelpFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CadHelpFragment.CadHelpFragmentSubcomponent.Factory get() {
                return new CadHelpFragmentSubcomponentFactory();
              }
            };
    // The review fragments (single, list, flag) each get a new factory per get().
    this.singleReviewFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_SingleReviewFragment.SingleReviewFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_SingleReviewFragment.SingleReviewFragmentSubcomponent.Factory get() {
                return new SingleReviewFragmentSubcomponentFactory();
              }
            };
    this.reviewListFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_ReviewListFragment.ReviewListFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_ReviewListFragment.ReviewListFragmentSubcomponent.Factory get() {
                return new ReviewListFragmentSubcomponentFactory();
              }
            };
    this.reviewFlagFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_ReviewFlagFragment.ReviewFlagFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_ReviewFlagFragment.ReviewFlagFragmentSubcomponent.Factory get() {
                return new ReviewFlagFragmentSubcomponentFactory();
              }
            };
    this.notificationConsentFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_NotificationConsentFragment.NotificationConsentFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_NotificationConsentFragment.NotificationConsentFragmentSubcomponent.Factory get() {
                return new NotificationConsentFragmentSubcomponentFactory();
              }
            };
      // Check-price popup and check-price screen are separate entries, so the popup can be
      // injected without the full screen.
      this.checkPricePopupFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CheckPricePopupFragment.CheckPricePopupFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CheckPricePopupFragment.CheckPricePopupFragmentSubcomponent.Factory get() {
                return new CheckPricePopupFragmentSubcomponentFactory();
              }
            };
    this.checkPriceFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_CheckPriceFragment.CheckPriceFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_CheckPriceFragment.CheckPriceFragmentSubcomponent.Factory get() {
                return new CheckPriceFragmentSubcomponentFactory();
              }
            };
      this.myGarageFragmentSubcomponentFactoryProvider =
            new Provider<FragmentsModule_MyGarageFragment.MyGarageFragmentSubcomponent.Factory>() {
              @Override
              public FragmentsModule_MyGarageFragment.MyGarageFragmentSubcomponent.Factory get() {
                return new MyGarageFragmentSubcomponentFactory();
              }
            };
    // From here, activity subcomponent factories follow the same one-factory-per-get() rule as the
    // fragment ones. Activities and fragments share the same injector map, keyed by class, so an
    // activity and a fragment never collide.
    this.splashActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_SplashActivity.SplashActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_SplashActivity.SplashActivitySubcomponent.Factory get() {
                return new SplashActivitySubcomponentFactory();
              }
            };
    // Splash and splash-login are distinct activities, each with its own factory.
    this.splashLoginActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_SplashLoginActivity.SplashLoginActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_SplashLoginActivity.SplashLoginActivitySubcomponent.Factory get() {
                return new SplashLoginActivitySubcomponentFactory();
              }
            };
    this.signUpActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_SignUpActivity.SignUpActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_SignUpActivity.SignUpActivitySubcomponent.Factory get() {
                return new SignUpActivitySubcomponentFactory();
              }
            };
    this.loginActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_LoginActivity.LoginActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_LoginActivity.LoginActivitySubcomponent.Factory get() {
                return new LoginActivitySubcomponentFactory();
              }
            };
    // The main activity uses the same lazy pattern, so no work for it happens in initialize beyond
    // creating this anonymous provider.
    this.mainActivitySubcomponentFactoryProvider =
          new Provider<ActivitiesModule_MainActivity.MainActivitySubcomponent.Factory>() {
            @Override
            public ActivitiesModule_MainActivity.MainActivitySubcomponent.Factory get() {
              return new MainActivitySubcomponentFactory();
            }
          };
    this.richMediaActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_RichMediaActivity.RichMediaActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_RichMediaActivity.RichMediaActivitySubcomponent.Factory get() {
                return new RichMediaActivitySubcomponentFactory();
              }
            };
    this.enquiryVehicleActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_EnquiryVehicleActivity.EnquiryVehicleActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_EnquiryVehicleActivity.EnquiryVehicleActivitySubcomponent.Factory get() {
                return new EnquiryVehicleActivitySubcomponentFactory();
              }
            };
    // This is the activity counterpart of the contact list fragment provider above; both must be
    // present for each screen to be injected.
    this.contactListActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_ContactListActivity.ContactListActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_ContactListActivity.ContactListActivitySubcomponent.Factory get() {
                return new ContactListActivitySubcomponentFactory();
              }
            };
    // The chatbot consent activity is registered like the others; its factory is only created when
    // the activity is injected.
    this.chatbotPdpaActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_ChatbotPdpaActivity.ChatbotPdpaActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_ChatbotPdpaActivity.ChatbotPdpaActivitySubcomponent.Factory get() {
                return new ChatbotPdpaActivitySubcomponentFactory();
              }
            };
    this.filterActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_FilterActivity.FilterActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_FilterActivity.FilterActivitySubcomponent.Factory get() {
                return new FilterActivitySubcomponentFactory();
              }
            };
    this.saveSearchFormActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_SaveSearchFormActivity.SaveSearchFormActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_SaveSearchFormActivity.SaveSearchFormActivitySubcomponent.Factory get() {
                return new SaveSearchFormActivitySubcomponentFactory();
              }
            };
    this.searchActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_SearchActivity.SearchActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_SearchActivity.SearchActivitySubcomponent.Factory get() {
                return new SearchActivitySubcomponentFactory();
              }
            };
    this.newsAuthorActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_NewsAuthorActivity.NewsAuthorActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_NewsAuthorActivity.NewsAuthorActivitySubcomponent.Factory get() {
                return new NewsAuthorActivitySubcomponentFactory();
              }
            };
    this.newsDetailsActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_NewsDetailsActivity.NewsDetailsActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_NewsDetailsActivity.NewsDetailsActivitySubcomponent.Factory get() {
                return new NewsDetailsActivitySubcomponentFactory();
              }
            };
    this.newsSearchActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_NewsSearchActivity.NewsSearchActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_NewsSearchActivity.NewsSearchActivitySubcomponent.Factory get() {
                return new NewsSearchActivitySubcomponentFactory();
              }
            };
    this.newsSearchResultActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_NewsSearchResultActivity.NewsSearchResultActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_NewsSearchResultActivity.NewsSearchResultActivitySubcomponent.Factory get() {
                return new NewsSearchResultActivitySubcomponentFactory();
              }
            };
    this.searchResultActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_SearchResultActivity.SearchResultActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_SearchResultActivity.SearchResultActivitySubcomponent.Factory get() {
                return new SearchResultActivitySubcomponentFactory();
              }
            };
    // This is the activity counterpart of the empty-result fragment provider.
    this.emptyResultActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_EmptyResultActivity.EmptyResultActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_EmptyResultActivity.EmptyResultActivitySubcomponent.Factory get() {
                return new EmptyResultActivitySubcomponentFactory();
              }
            };
    this.termsListActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_TermsListActivity.TermsListActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_TermsListActivity.TermsListActivitySubcomponent.Factory get() {
                return new TermsListActivitySubcomponentFactory();
              }
            };
    this.termsActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_TermsActivity.TermsActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_TermsActivity.TermsActivitySubcomponent.Factory get() {
                return new TermsActivitySubcomponentFactory();
              }
            };
    this.savedCarActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_SavedCarActivity.SavedCarActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_SavedCarActivity.SavedCarActivitySubcomponent.Factory get() {
                return new SavedCarActivitySubcomponentFactory();
              }
            };
    this.prChangePasswordActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_PrChangePasswordActivity.PrChangePasswordActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_PrChangePasswordActivity.PrChangePasswordActivitySubcomponent.Factory get() {
                return new PrChangePasswordActivitySubcomponentFactory();
              }
            };
    this.prForgotPasswordActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_PrForgotPasswordActivity.PrForgotPasswordActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_PrForgotPasswordActivity.PrForgotPasswordActivitySubcomponent.Factory get() {
                return new PrForgotPasswordActivitySubcomponentFactory();
              }
            };
    this.prForgotPasswordConfirmPhoneActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_PrForgotPasswordConfirmPhoneActivity.PrForgotPasswordConfirmPhoneActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_PrForgotPasswordConfirmPhoneActivity.PrForgotPasswordConfirmPhoneActivitySubcomponent.Factory get() {
                return new PrForgotPasswordConfirmPhoneActivitySubcomponentFactory();
              }
            };
    // One status activity stands for both the failed and success fragment outcomes.
    this.prForgotPasswordStatusActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_PrForgotPasswordStatusActivity.PrForgotPasswordStatusActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_PrForgotPasswordStatusActivity.PrForgotPasswordStatusActivitySubcomponent.Factory get() {
                return new PrForgotPasswordStatusActivitySubcomponentFactory();
              }
            };
    this.prVerifyPasswordActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_PrVerifyPasswordActivity.PrVerifyPasswordActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_PrVerifyPasswordActivity.PrVerifyPasswordActivitySubcomponent.Factory get() {
                return new PrVerifyPasswordActivitySubcomponentFactory();
              }
            };
    this.prPhoneVerificationActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_PrPhoneVerificationActivity.PrPhoneVerificationActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_PrPhoneVerificationActivity.PrPhoneVerificationActivitySubcomponent.Factory get() {
                return new PrPhoneVerificationActivitySubcomponentFactory();
              }
            };
    // The onboarding activity has no fragment counterpart in this method.
    this.onboardingActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory get() {
                return new OnboardingActivitySubcomponentFactory();
              }
            };
    // The branding hub activity hosts the about and location fragment subcomponents assigned
    // earlier.
    this.brandingHubActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_BrandingHubActivity.BrandingHubActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_BrandingHubActivity.BrandingHubActivitySubcomponent.Factory get() {
                return new BrandingHubActivitySubcomponentFactory();
              }
            };
    this.profileDetailsActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_ProfileDetailsActivity.ProfileDetailsActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_ProfileDetailsActivity.ProfileDetailsActivitySubcomponent.Factory get() {
                return new ProfileDetailsActivitySubcomponentFactory();
              }
            };
    this.profileEditActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_ProfileEditActivity.ProfileEditActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_ProfileEditActivity.ProfileEditActivitySubcomponent.Factory get() {
                return new ProfileEditActivitySubcomponentFactory();
              }
            };
    // Last assignment in initialize. After it returns, every provider field used by the injector
    // map must be non-null.
    this.detailsActivitySubcomponentFactoryProvider =
            new Provider<ActivitiesModule_DetailsActivity.DetailsActivitySubcomponent.Factory>() {
              @Override
              public ActivitiesModule_DetailsActivity.DetailsActivitySubcomponent.Factory get() {
                return new DetailsActivitySubcomponentFactory();
              }
            };
  }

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
    this.disposable$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_Disposable$consumerFactory.create());
    // Wraps the Context passed to the builder. InstanceFactory rejects a null instance, so a null
    // appContextParam fails here while the component is being built, not when the Context is first
    // used.
    this.appContextProvider = InstanceFactory.create(appContextParam);
    // AppPref is scoped, so every interceptor, remote and repository below reads and writes the
    // same preference object.
    this.appPrefProvider = DoubleCheck.provider(AppPref_Factory.create(appContextProvider));
    // The database is scoped to keep one AppDatabase per component. Opening a second instance
    // would give two handles on the same database.
    this.appDb$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_AppDb$consumerFactory.create(appContextProvider));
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
    this.authAPI$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_AuthAPI$consumerFactory.create(okHttpProvider, apiConfigProvider));
    // Not scoped. The ICar, Comms, Account, Vehicle and Intentio APIs each get their own
    // authenticator instance. All of them share the one scoped AuthPref and AuthAPI.
    this.iCarAuthenticatorProvider = ICarAuthenticator_Factory.create(appContextProvider, authPrefProvider, authAPI$repo_library_one2carReleaseProvider);
    // The main ICar API is scoped, so search, profile, news, private-seller and garage remotes all
    // use one client instance.
    this.iCarAPI$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_ICarAPI$consumerFactory.create(okHttpBuilderProvider, iCarInterceptorProvider, iCarAuthenticatorProvider, apiConfigProvider));
    this.searchRemoteProvider = DoubleCheck.provider(SearchRemote_Factory.create(appPrefProvider, iCarAPI$repo_library_one2carReleaseProvider));
    // The timeline client gets its own interceptor but no authenticator, unlike the ICar-family
    // APIs.
    this.timelineInterceptorProvider = TimelineInterceptor_Factory.create(apiConfigProvider, appPrefProvider);
    this.timelineAPI$consumerProvider = DoubleCheck.provider(RepoModule_TimelineAPI$repo_library_one2carReleaseFactory.create(okHttpBuilderProvider, timelineInterceptorProvider, apiConfigProvider));
    this.trackingRemoteProvider = DoubleCheck.provider(TrackingRemote_Factory.create(timelineAPI$consumerProvider));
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
    this.commsAPI$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_CommsAPI$consumerFactory.create(okHttpBuilderProvider, iCarInterceptorProvider, iCarAuthenticatorProvider, apiConfigProvider));
    this.accountAPI$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_AccountAPI$consumerFactory.create(okHttpBuilderProvider, iCarInterceptorProvider, iCarAuthenticatorProvider, apiConfigProvider));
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
    this.newCarAuthenticator$repo_library_one2carReleaseProvider = ICarModule_NewCarAuthenticator$consumerFactory.create(iCarModuleParam, newCarPrefProvider, okHttpProvider, apiConfigProvider);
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
    this.vehicleAPI$consumerProvider = DoubleCheck.provider(RepoModule_VehicleAPI$repo_library_one2carReleaseFactory.create(okHttpBuilderProvider, iCarInterceptorProvider, iCarAuthenticatorProvider, apiConfigProvider));
    this.intentioAPI$repo_library_one2carReleaseProvider = DoubleCheck.provider(RepoModule_IntentioAPI$consumerFactory.create(okHttpBuilderProvider, iCarInterceptorProvider, iCarAuthenticatorProvider, apiConfigProvider));
    // The garage remote combines three separately scoped clients: ICar, Vehicle and Intentio.
    this.garageRemoteProvider = DoubleCheck.provider(GarageRemote_Factory.create(iCarAPI$repo_library_one2carReleaseProvider, vehicleAPI$consumerProvider, intentioAPI$repo_library_one2carReleaseProvider));
    this.garageRepositoryProvider = DoubleCheck.provider(GarageRepository_Factory.create(appPrefProvider, garageRemoteProvider));
  }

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

  // Injector implementations and factories for a group of activities, each of which injects the shared
  // base activity members and, where needed, its own presenter.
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
     * Root component: one Subcomponent Factory/Impl pair per activity. Each Impl fills the same three
     * BaseActivity members; only the calculator and branding hub take more. Every helper is read
     * through a Provider on this outer object, so each injection sees whatever scope that Provider
     * applies.
     *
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
     * hub presenter is built from it.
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

        @Override
        public void inject(BrandingHubActivity activity) {
            injectBrandingHubActivity(activity);
        }

        /**
         * Same three base injections as the other screens, plus the presenter field declared on this
         * activity.
         */
        private BrandingHubActivity injectBrandingHubActivity(BrandingHubActivity instance) {
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            // The screen-specific presenter is assigned after the three base fields, in the same order
            // as the onboarding screen.
            BrandingHubActivity_MembersInjector.injectMyPresenter(instance, brandingHubPresenter());
            return instance;
        }
    }

    /**
     * Builds per-activity subcomponents that fill in the fields every activity inherits from its base
     * class, plus a presenter for the onboarding and branding hub screens. Each activity type gets a
     * Factory that checks the activity and a SubcomponentImpl that performs the injection.
     *
     * The news search, news details, news author, search, save-search form, filter, chatbot,
     * contact list, enquiry and rich media subcomponents all share this shape. The constructor
     * drops the activity, and inject sets only the dispatcher, the analytics helper and the
     * trackers helper.
     */
    private final class NewsSearchActivitySubcomponentImpl implements ActivitiesModule_NewsSearchActivity.NewsSearchActivitySubcomponent {
        /**
         * The activity argument is accepted to satisfy the factory but not kept, since nothing here
         * depends on the specific activity.
         */
        private NewsSearchActivitySubcomponentImpl(NewsSearchActivity activity) {
        }

        @Override
        public void inject(NewsSearchActivity activity) {
            // All the work is delegated to a helper so inject stays a one-line entry point, matching the
            // other screens.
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

  private final class NewsSearchResultActivitySubcomponentFactory implements ActivitiesModule_NewsSearchResultActivity.NewsSearchResultActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_NewsSearchResultActivity.NewsSearchResultActivitySubcomponent create(
        NewsSearchResultActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      // inject is therefore never reached with a null activity from this factory.
      Preconditions.checkNotNull(activity);
      return new NewsSearchResultActivitySubcomponentImpl(activity);
    }
  }

  private final class NewsSearchResultActivitySubcomponentImpl implements ActivitiesModule_NewsSearchResultActivity.NewsSearchResultActivitySubcomponent {
    /**
     * Like the other plain screens, the activity is not retained. All dependencies come from the
     * enclosing component's providers.
     */
    private NewsSearchResultActivitySubcomponentImpl(NewsSearchResultActivity newsSearchResultActivity) {

    }

    @Override
    public void inject(NewsSearchResultActivity activity) {
      injectNewsSearchResultActivity(activity);
    }

    private NewsSearchResultActivity injectNewsSearchResultActivity(
        NewsSearchResultActivity instance) {
      // Every screen receives the same three base dependencies in the same order: the Android
      // injector, analytics, then trackers. A new screen that extends the base activity needs all
      // three lines or its base fields stay unset.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // get() runs on each injection, so the provider decides whether screens share one
      // AnalyticsHelper or each get their own.
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      // Trackers are set after analytics. Neither call reads the other, so the order only keeps
      // the screens uniform.
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      // The instance is returned for chaining, but inject discards it, so the activity is modified
      // in place.
      return instance;
    }
  }

  private final class SearchResultActivitySubcomponentFactory implements ActivitiesModule_SearchResultActivity.SearchResultActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_SearchResultActivity.SearchResultActivitySubcomponent create(
        SearchResultActivity activity) {
      // The same null check as the other factories: create rejects null and always returns a fresh
      // subcomponent.
      Preconditions.checkNotNull(activity);
      return new SearchResultActivitySubcomponentImpl(activity);
    }
  }

  private final class SearchResultActivitySubcomponentImpl implements ActivitiesModule_SearchResultActivity.SearchResultActivitySubcomponent {
    private SearchResultActivitySubcomponentImpl(SearchResultActivity searchResultActivity) {

    }

    @Override
    public void inject(SearchResultActivity activity) {
      injectSearchResultActivity(activity);
    }

    private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class EmptyResultActivitySubcomponentFactory implements ActivitiesModule_EmptyResultActivity.EmptyResultActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_EmptyResultActivity.EmptyResultActivitySubcomponent create(
        EmptyResultActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EmptyResultActivitySubcomponentImpl(activity);
    }
  }

  private final class EmptyResultActivitySubcomponentImpl implements ActivitiesModule_EmptyResultActivity.EmptyResultActivitySubcomponent {
    /**
     * The constructor keeps nothing, so one subcomponent could serve any EmptyResultActivity. Each
     * factory call still creates a new one.
     */
    private EmptyResultActivitySubcomponentImpl(EmptyResultActivity emptyResultActivity) {

    }

    @Override
    public void inject(EmptyResultActivity activity) {
      injectEmptyResultActivity(activity);
    }

    private EmptyResultActivity injectEmptyResultActivity(EmptyResultActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class TermsListActivitySubcomponentFactory implements ActivitiesModule_TermsListActivity.TermsListActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_TermsListActivity.TermsListActivitySubcomponent create(
        TermsListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TermsListActivitySubcomponentImpl(activity);
    }
  }

  private final class TermsListActivitySubcomponentImpl implements ActivitiesModule_TermsListActivity.TermsListActivitySubcomponent {
    private TermsListActivitySubcomponentImpl(TermsListActivity termsListActivity) {

    }

    @Override
    public void inject(TermsListActivity activity) {
      injectTermsListActivity(activity);
    }

    private TermsListActivity injectTermsListActivity(TermsListActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class TermsActivitySubcomponentFactory implements ActivitiesModule_TermsActivity.TermsActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_TermsActivity.TermsActivitySubcomponent create(TermsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TermsActivitySubcomponentImpl(activity);
    }
  }

  private final class TermsActivitySubcomponentImpl implements ActivitiesModule_TermsActivity.TermsActivitySubcomponent {
    private TermsActivitySubcomponentImpl(TermsActivity termsActivity) {

    }

    @Override
    public void inject(TermsActivity activity) {
      injectTermsActivity(activity);
    }

    private TermsActivity injectTermsActivity(TermsActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class SavedCarActivitySubcomponentFactory implements ActivitiesModule_SavedCarActivity.SavedCarActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_SavedCarActivity.SavedCarActivitySubcomponent create(
        SavedCarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SavedCarActivitySubcomponentImpl(activity);
    }
  }

  private final class SavedCarActivitySubcomponentImpl implements ActivitiesModule_SavedCarActivity.SavedCarActivitySubcomponent {
    private SavedCarActivitySubcomponentImpl(SavedCarActivity savedCarActivity) {

    }

    @Override
    public void inject(SavedCarActivity activity) {
      injectSavedCarActivity(activity);
    }

    private SavedCarActivity injectSavedCarActivity(SavedCarActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class PrChangePasswordActivitySubcomponentFactory implements ActivitiesModule_PrChangePasswordActivity.PrChangePasswordActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_PrChangePasswordActivity.PrChangePasswordActivitySubcomponent create(
        PrChangePasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrChangePasswordActivitySubcomponentImpl(activity);
    }
  }

  private final class PrChangePasswordActivitySubcomponentImpl implements ActivitiesModule_PrChangePasswordActivity.PrChangePasswordActivitySubcomponent {
    /**
     * The password screens use only the base dependencies. Adding a presenter here would need a
     * stored activity, as on the onboarding screen.
     */
    private PrChangePasswordActivitySubcomponentImpl(
        PrChangePasswordActivity prChangePasswordActivity) {

    }

    @Override
    public void inject(PrChangePasswordActivity activity) {
      injectPrChangePasswordActivity(activity);
    }

    private PrChangePasswordActivity injectPrChangePasswordActivity(PrChangePasswordActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class PrForgotPasswordActivitySubcomponentFactory implements ActivitiesModule_PrForgotPasswordActivity.PrForgotPasswordActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_PrForgotPasswordActivity.PrForgotPasswordActivitySubcomponent create(
        PrForgotPasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrForgotPasswordActivitySubcomponentImpl(activity);
    }
  }

  private final class PrForgotPasswordActivitySubcomponentImpl implements ActivitiesModule_PrForgotPasswordActivity.PrForgotPasswordActivitySubcomponent {
    private PrForgotPasswordActivitySubcomponentImpl(
        PrForgotPasswordActivity prForgotPasswordActivity) {

    }

    @Override
    public void inject(PrForgotPasswordActivity activity) {
      injectPrForgotPasswordActivity(activity);
    }

    private PrForgotPasswordActivity injectPrForgotPasswordActivity(
        PrForgotPasswordActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class PrForgotPasswordConfirmPhoneActivitySubcomponentFactory implements ActivitiesModule_PrForgotPasswordConfirmPhoneActivity.PrForgotPasswordConfirmPhoneActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_PrForgotPasswordConfirmPhoneActivity.PrForgotPasswordConfirmPhoneActivitySubcomponent create(
        PrForgotPasswordConfirmPhoneActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrForgotPasswordConfirmPhoneActivitySubcomponentImpl(activity);
    }
  }

  private final class PrForgotPasswordConfirmPhoneActivitySubcomponentImpl implements ActivitiesModule_PrForgotPasswordConfirmPhoneActivity.PrForgotPasswordConfirmPhoneActivitySubcomponent {
    /**
     * This subcomponent keeps no state between calls, so calling inject again simply reassigns the
     * three base fields.
     */
    private PrForgotPasswordConfirmPhoneActivitySubcomponentImpl(
        PrForgotPasswordConfirmPhoneActivity prForgotPasswordConfirmPhoneActivity) {

    }

    @Override
    public void inject(PrForgotPasswordConfirmPhoneActivity activity) {
      injectPrForgotPasswordConfirmPhoneActivity(activity);
    }

    private PrForgotPasswordConfirmPhoneActivity injectPrForgotPasswordConfirmPhoneActivity(
        PrForgotPasswordConfirmPhoneActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class PrForgotPasswordStatusActivitySubcomponentFactory implements ActivitiesModule_PrForgotPasswordStatusActivity.PrForgotPasswordStatusActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_PrForgotPasswordStatusActivity.PrForgotPasswordStatusActivitySubcomponent create(
        PrForgotPasswordStatusActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrForgotPasswordStatusActivitySubcomponentImpl(activity);
    }
  }

  private final class PrForgotPasswordStatusActivitySubcomponentImpl implements ActivitiesModule_PrForgotPasswordStatusActivity.PrForgotPasswordStatusActivitySubcomponent {
    private PrForgotPasswordStatusActivitySubcomponentImpl(
        PrForgotPasswordStatusActivity prForgotPasswordStatusActivity) {

    }

    @Override
    public void inject(PrForgotPasswordStatusActivity activity) {
      injectPrForgotPasswordStatusActivity(activity);
    }

    private PrForgotPasswordStatusActivity injectPrForgotPasswordStatusActivity(
        PrForgotPasswordStatusActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class PrVerifyPasswordActivitySubcomponentFactory implements ActivitiesModule_PrVerifyPasswordActivity.PrVerifyPasswordActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_PrVerifyPasswordActivity.PrVerifyPasswordActivitySubcomponent create(
        PrVerifyPasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrVerifyPasswordActivitySubcomponentImpl(activity);
    }
  }

  private final class PrVerifyPasswordActivitySubcomponentImpl implements ActivitiesModule_PrVerifyPasswordActivity.PrVerifyPasswordActivitySubcomponent {
    private PrVerifyPasswordActivitySubcomponentImpl(
        PrVerifyPasswordActivity prVerifyPasswordActivity) {

    }

    @Override
    public void inject(PrVerifyPasswordActivity activity) {
      injectPrVerifyPasswordActivity(activity);
    }

    private PrVerifyPasswordActivity injectPrVerifyPasswordActivity(
        PrVerifyPasswordActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class PrPhoneVerificationActivitySubcomponentFactory implements ActivitiesModule_PrPhoneVerificationActivity.PrPhoneVerificationActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_PrPhoneVerificationActivity.PrPhoneVerificationActivitySubcomponent create(
        PrPhoneVerificationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrPhoneVerificationActivitySubcomponentImpl(activity);
    }
  }

  private final class PrPhoneVerificationActivitySubcomponentImpl implements ActivitiesModule_PrPhoneVerificationActivity.PrPhoneVerificationActivitySubcomponent {
    private PrPhoneVerificationActivitySubcomponentImpl(
        PrPhoneVerificationActivity prPhoneVerificationActivity) {

    }

    @Override
    public void inject(PrPhoneVerificationActivity activity) {
      injectPrPhoneVerificationActivity(activity);
    }

    private PrPhoneVerificationActivity injectPrPhoneVerificationActivity(
        PrPhoneVerificationActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

  private final class OnboardingActivitySubcomponentFactory implements ActivitiesModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_OnboardingActivity.OnboardingActivitySubcomponent create(
        OnboardingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OnboardingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This is the only subcomponent that keeps the activity passed to create. The presenter it
   * builds needs that activity, while the other screens only receive shared dependencies.
   */
  private final class OnboardingActivitySubcomponentImpl implements ActivitiesModule_OnboardingActivity.OnboardingActivitySubcomponent {
    private final OnboardingActivity onboardingActivity;

    /**
     * The activity stored here is the one given to the factory, not the one later passed to
     * inject. Callers are expected to pass the same instance to both.
     */
    private OnboardingActivitySubcomponentImpl(OnboardingActivity onboardingActivity) {
      this.onboardingActivity = onboardingActivity;
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    /**
     * Base fields are set first and the presenter last. The base class is therefore fully
     * populated by the time the presenter field is assigned.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      // A new presenter is built on every inject call. Injecting the same activity twice replaces
      // its presenter rather than reusing the first one.
      OnboardingActivity_MembersInjector.injectMyPresenter(instance, onboardingPresenter());
      return instance;
    }

    /**
     * The presenter is bound to the stored onboardingActivity and to the AppPref current at call
     * time. If inject were given a different activity, the presenter would still point at the one
     * from create.
     */
    private OnboardingPresenter onboardingPresenter() {
      // appPrefProvider.get() is called once per presenter. Whether two presenters share an
      // AppPref depends on how that provider is bound.
      return OnboardingModule_PresenterFactory.presenter(onboardingActivity, appPrefProvider.get()) ;
    }
  }

  private final class BrandingHubActivitySubcomponentFactory implements ActivitiesModule_BrandingHubActivity.BrandingHubActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_BrandingHubActivity.BrandingHubActivitySubcomponent create(
        BrandingHubActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BrandingHubActivitySubcomponentImpl(activity);
    }
  }

    /**
     * Dagger-style root component for the activity graph. The five providers below are shared by every
     * nested subcomponent, which reads them through the enclosing instance, so they must be set before
     * any factory's create or inject runs. Each activity gets a factory that checks its argument and
     * builds an impl, and the impl only copies providers and presenters into the activity's fields.
     *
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

  /**
   * Component for the app graph: each nested factory builds a per-screen subcomponent, and each
   * subcomponent's inject fills a fragment's presenter, analytics and trackers through
   * BaseFragment_MembersInjector.
   *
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

  /**
   * Root component that builds one subcomponent per fragment type. Each subcomponent gives its
   * fragment a presenter plus the shared analytics and trackers helpers. The providers below are
   * read on every injection, so a fragment gets whatever instance its provider hands out at that
   * moment.
   *
   * Creates the subcomponent for one CadDetailsDescFragment. The fragment passed here becomes the
   * instance that subcomponent is bound to.
   */
  private final class CadDetailsDescFragmentSubcomponentFactory
      implements FragmentsModule_CadDetailsDescFragment.CadDetailsDescFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_CadDetailsDescFragment.CadDetailsDescFragmentSubcomponent create(
        CadDetailsDescFragment cadDetailsDescFragment) {
      // A null fragment fails here with an exception, before any subcomponent exists. The same
      // rule holds in every factory below.
      Preconditions.checkNotNull(cadDetailsDescFragment);
      return new CadDetailsDescFragmentSubcomponentImpl(cadDetailsDescFragment);
    }
  }

  /**
   * Binds a subcomponent to one ReportFragment. A null fragment is rejected before construction.
   */
  private final class ReportFragmentSubcomponentFactory
      implements FragmentsModule_ReportFragment.ReportFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ReportFragment.ReportFragmentSubcomponent create(
        ReportFragment reportFragment) {
      Preconditions.checkNotNull(reportFragment);
      return new ReportFragmentSubcomponentImpl(reportFragment);
    }
  }

  /**
   * Subcomponent scoped to a single ReportFragment. The presenter it builds always targets the
   * fragment given to the factory.
   */
  private final class ReportFragmentSubcomponentImpl
      implements FragmentsModule_ReportFragment.ReportFragmentSubcomponent {
    /**
     * This is the view handed to the presenter. The argument of inject() is only the object whose
     * members get filled, so the two should be the same fragment.
     */
    private final ReportFragment fragment;

    private ReportFragmentSubcomponentImpl(ReportFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * The parameter shadows the field. Injecting a different fragment would still wire a presenter
     * that talks to the field's fragment.
     */
    @Override
    public void inject(ReportFragment fragment) {
      injectReportFragment(fragment);
    }

    /**
     * Each call builds a new presenter, so injecting twice replaces the earlier presenter on the
     * fragment.
     */
    private ReportPresenter reportPresenter() {
      return ReportModule_PresenterFactory.presenter(
          fragment,
          DaggerAppComponent.this.fieldValidatorProvider.get(),
          DaggerAppComponent.this.searchRepositoryProvider.get());
    }

    /**
     * Sets the presenter first, then analytics, then trackers, and returns the same instance it
     * was given.
     */
    private ReportFragment injectReportFragment(ReportFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, reportPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one NewsFragment. A null fragment is rejected.
   */
  private final class NewsFragmentSubcomponentFactory
      implements FragmentsModule_NewsFragment.NewsFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_NewsFragment.NewsFragmentSubcomponent create(NewsFragment newsFragment) {
      Preconditions.checkNotNull(newsFragment);
      return new NewsFragmentSubcomponentImpl(newsFragment);
    }
  }

  /**
   * Subcomponent for one NewsFragment. Its presenter needs only the fragment, with no shared
   * repositories or preferences.
   */
  private final class NewsFragmentSubcomponentImpl
      implements FragmentsModule_NewsFragment.NewsFragmentSubcomponent {
    private final NewsFragment fragment;

    private NewsFragmentSubcomponentImpl(NewsFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(NewsFragment fragment) {
      injectNewsFragment(fragment);
    }

    /**
     * Built directly with the bound fragment, not read from a module.
     */
    private NewsPresenter newsPresenter() {
      return new NewsPresenter(fragment);
    }

    /**
     * Follows the same order as the other fragments: presenter, analytics, trackers.
     */
    private NewsFragment injectNewsFragment(NewsFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, newsPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one CadHideInfoFragment. A null fragment is rejected.
   */
  private final class CadHideInfoFragmentSubcomponentFactory
      implements FragmentsModule_CadHideInfoFragment.CadHideInfoFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_CadHideInfoFragment.CadHideInfoFragmentSubcomponent create(
        CadHideInfoFragment cadHideInfoFragment) {
      Preconditions.checkNotNull(cadHideInfoFragment);
      return new CadHideInfoFragmentSubcomponentImpl(cadHideInfoFragment);
    }
  }

  /**
   * Subcomponent for one CadHideInfoFragment. Its presenter uses the app preferences.
   */
  private final class CadHideInfoFragmentSubcomponentImpl
      implements FragmentsModule_CadHideInfoFragment.CadHideInfoFragmentSubcomponent {
    private final CadHideInfoFragment fragment;

    private CadHideInfoFragmentSubcomponentImpl(CadHideInfoFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(CadHideInfoFragment fragment) {
      injectCadHideInfoFragment(fragment);
    }

    /**
     * A new presenter on each call, built with the bound fragment and whatever appPrefProvider
     * returns now.
     */
    private CadHideInfoPresenter cadHideInfoPresenter() {
      return CadHideInfoModule_PresenterFactory.presenter(
          fragment, DaggerAppComponent.this.appPrefProvider.get());
    }

    private CadHideInfoFragment injectCadHideInfoFragment(CadHideInfoFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, cadHideInfoPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one StaticSelectionFragment. A null fragment is rejected.
   */
  private final class StaticSelectionFragmentSubcomponentFactory
      implements FragmentsModule_StaticSelectionFragment.StaticSelectionFragmentSubcomponent
          .Factory {
    @Override
    public FragmentsModule_StaticSelectionFragment.StaticSelectionFragmentSubcomponent create(
        StaticSelectionFragment staticSelectionFragment) {
      Preconditions.checkNotNull(staticSelectionFragment);
      return new StaticSelectionFragmentSubcomponentImpl(staticSelectionFragment);
    }
  }

  /**
   * Subcomponent for one StaticSelectionFragment. Its presenter depends only on the fragment.
   */
  private final class StaticSelectionFragmentSubcomponentImpl
      implements FragmentsModule_StaticSelectionFragment.StaticSelectionFragmentSubcomponent {
    private final StaticSelectionFragment fragment;

    private StaticSelectionFragmentSubcomponentImpl(StaticSelectionFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(StaticSelectionFragment fragment) {
      injectStaticSelectionFragment(fragment);
    }

    private StaticSelectionPresenter staticSelectionPresenter() {
      return StaticSelectionModule_PresenterFactory.presenter(fragment);
    }

    private StaticSelectionFragment injectStaticSelectionFragment(StaticSelectionFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, staticSelectionPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one SearchSelectionFragment. A null fragment is rejected.
   */
  private final class SearchSelectionFragmentSubcomponentFactory
      implements FragmentsModule_SearchSelectionFragment.SearchSelectionFragmentSubcomponent
          .Factory {
    @Override
    public FragmentsModule_SearchSelectionFragment.SearchSelectionFragmentSubcomponent create(
        SearchSelectionFragment searchSelectionFragment) {
      Preconditions.checkNotNull(searchSelectionFragment);
      return new SearchSelectionFragmentSubcomponentImpl(searchSelectionFragment);
    }
  }

  /**
   * Subcomponent for one SearchSelectionFragment. Its presenter gets a formatter and the search
   * repository.
   */
  private final class SearchSelectionFragmentSubcomponentImpl
      implements FragmentsModule_SearchSelectionFragment.SearchSelectionFragmentSubcomponent {
    private final SearchSelectionFragment fragment;

    private SearchSelectionFragmentSubcomponentImpl(SearchSelectionFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(SearchSelectionFragment fragment) {
      injectSearchSelectionFragment(fragment);
    }

    /**
     * appFormatter() is called again for each presenter, so the result is not cached here.
     */
    private SearchSelectionPresenter searchSelectionPresenter() {
      return SearchSelectionModule_PresenterFactory.presenter(
          fragment,
          DaggerAppComponent.this.appFormatter(),
          DaggerAppComponent.this.searchRepositoryProvider.get());
    }

    private SearchSelectionFragment injectSearchSelectionFragment(SearchSelectionFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, searchSelectionPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one SearchFragment. A null fragment is rejected.
   */
  private final class SearchFragmentSubcomponentFactory
      implements FragmentsModule_SearchFragment.SearchFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_SearchFragment.SearchFragmentSubcomponent create(
        SearchFragment searchFragment) {
      Preconditions.checkNotNull(searchFragment);
      return new SearchFragmentSubcomponentImpl(searchFragment);
    }
  }

  /**
   * Subcomponent for one SearchFragment. Its presenter uses both the search and the private seller
   * repositories.
   */
  private final class SearchFragmentSubcomponentImpl
      implements FragmentsModule_SearchFragment.SearchFragmentSubcomponent {
    private final SearchFragment fragment;

    private SearchFragmentSubcomponentImpl(SearchFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    /**
     * Argument order must match the module's presenter method: fragment, formatter, search
     * repository, private seller repository.
     */
    private SearchPresenter searchPresenter() {
      return SearchModule_PresenterFactory.presenter(
          fragment,
          DaggerAppComponent.this.appFormatter(),
          DaggerAppComponent.this.searchRepositoryProvider.get(),
          DaggerAppComponent.this.privateSellerRepositoryProvider.get());
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, searchPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one CadDetailsFragment. A null fragment is rejected.
   */
  private final class CadDetailsFragmentSubcomponentFactory
      implements FragmentsModule_CadDetailsFragment.CadDetailsFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_CadDetailsFragment.CadDetailsFragmentSubcomponent create(
        CadDetailsFragment cadDetailsFragment) {
      Preconditions.checkNotNull(cadDetailsFragment);
      return new CadDetailsFragmentSubcomponentImpl(cadDetailsFragment);
    }
  }

  /**
   * Subcomponent for one CadDetailsFragment. It has the widest dependency set of these presenters.
   */
  private final class CadDetailsFragmentSubcomponentImpl
      implements FragmentsModule_CadDetailsFragment.CadDetailsFragmentSubcomponent {
    private final CadDetailsFragment fragment;

    private CadDetailsFragmentSubcomponentImpl(CadDetailsFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(CadDetailsFragment fragment) {
      injectCadDetailsFragment(fragment);
    }

    /**
     * Built from the application context rather than the fragment, so the helper holds no
     * reference to the fragment's context. A new helper is made for each presenter.
     */
    private CadPreviewHelper cadPreviewHelper() {
      return new CadPreviewHelper(DaggerAppComponent.this.appContext);
    }

    /**
     * Argument order must match the module method: fragment, app prefs, cad prefs, private seller
     * repo, profile repo, preview helper.
     */
    private CadDetailsPresenter cadDetailsPresenter() {
      return CadDetailsModule_PresenterFactory.presenter(
          fragment,
          DaggerAppComponent.this.appPrefProvider.get(),
          DaggerAppComponent.this.cadPrefProvider.get(),
          DaggerAppComponent.this.privateSellerRepositoryProvider.get(),
          DaggerAppComponent.this.profileRepositoryProvider.get(),
          cadPreviewHelper());
    }

    private CadDetailsFragment injectCadDetailsFragment(CadDetailsFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, cadDetailsPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one ProfileFragment. A null fragment is rejected.
   */
  private final class ProfileFragmentSubcomponentFactory
      implements FragmentsModule_ProfileFragment.ProfileFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ProfileFragment.ProfileFragmentSubcomponent create(
        ProfileFragment profileFragment) {
      Preconditions.checkNotNull(profileFragment);
      return new ProfileFragmentSubcomponentImpl(profileFragment);
    }
  }

  /**
   * Subcomponent for one ProfileFragment. Its presenter reads both the app and the auth
   * preferences.
   */
  private final class ProfileFragmentSubcomponentImpl
      implements FragmentsModule_ProfileFragment.ProfileFragmentSubcomponent {
    private final ProfileFragment fragment;

    private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    /**
     * Argument order must match the module method: fragment, app prefs, auth prefs, profile
     * repository.
     */
    private ProfilePresenter profilePresenter() {
      return ProfileModule_PresenterFactory.presenter(
          fragment,
          DaggerAppComponent.this.appPrefProvider.get(),
          DaggerAppComponent.this.authPrefProvider.get(),
          DaggerAppComponent.this.profileRepositoryProvider.get());
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, profilePresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one ProfileIncompleteFragment. A null fragment is rejected.
   */
  private final class ProfileIncompleteFragmentSubcomponentFactory
      implements FragmentsModule_ProfileIncompleteFragment.ProfileIncompleteFragmentSubcomponent
          .Factory {
    @Override
    public FragmentsModule_ProfileIncompleteFragment.ProfileIncompleteFragmentSubcomponent create(
        ProfileIncompleteFragment profileIncompleteFragment) {
      Preconditions.checkNotNull(profileIncompleteFragment);
      return new ProfileIncompleteFragmentSubcomponentImpl(profileIncompleteFragment);
    }
  }

  /**
   * Subcomponent for one ProfileIncompleteFragment.
   */
  private final class ProfileIncompleteFragmentSubcomponentImpl
      implements FragmentsModule_ProfileIncompleteFragment.ProfileIncompleteFragmentSubcomponent {
    private final ProfileIncompleteFragment fragment;

    private ProfileIncompleteFragmentSubcomponentImpl(ProfileIncompleteFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(ProfileIncompleteFragment fragment) {
      injectProfileIncompleteFragment(fragment);
    }

    /**
     * Calls the presenter constructor directly, so the argument order follows that constructor:
     * fragment, validator, app prefs, profile repository.
     */
    private ProfileIncompletePresenter profileIncompletePresenter() {
      return new ProfileIncompletePresenter(
          fragment,
          DaggerAppComponent.this.fieldValidatorProvider.get(),
          DaggerAppComponent.this.appPrefProvider.get(),
          DaggerAppComponent.this.profileRepositoryProvider.get());
    }

    private ProfileIncompleteFragment injectProfileIncompleteFragment(
        ProfileIncompleteFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, profileIncompletePresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one CadCropEditFragment. A null fragment is rejected.
   */
  private final class CadCropEditFragmentSubcomponentFactory
      implements FragmentsModule_CadCropEditFragment.CadCropEditFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_CadCropEditFragment.CadCropEditFragmentSubcomponent create(
        CadCropEditFragment cadCropEditFragment) {
      Preconditions.checkNotNull(cadCropEditFragment);
      return new CadCropEditFragmentSubcomponentImpl(cadCropEditFragment);
    }
  }

  /**
   * Subcomponent for one CadCropEditFragment. Its presenter depends only on the fragment.
   */
  private final class CadCropEditFragmentSubcomponentImpl
      implements FragmentsModule_CadCropEditFragment.CadCropEditFragmentSubcomponent {
    private final CadCropEditFragment fragment;

    private CadCropEditFragmentSubcomponentImpl(CadCropEditFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(CadCropEditFragment fragment) {
      injectCadCropEditFragment(fragment);
    }

    private CadCropEditPresenter cadCropEditPresenter() {
      return CadCropEditModule_PresenterFactory.presenter(fragment);
    }

    private CadCropEditFragment injectCadCropEditFragment(CadCropEditFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, cadCropEditPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Binds a subcomponent to one CadVariantFragment. A null fragment is rejected.
   */
  private final class CadVariantFragmentSubcomponentFactory
      implements FragmentsModule_CadVariantFragment.CadVariantFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_CadVariantFragment.CadVariantFragmentSubcomponent create(
        CadVariantFragment cadVariantFragment) {
      Preconditions.checkNotNull(cadVariantFragment);
      return new CadVariantFragmentSubcomponentImpl(cadVariantFragment);
    }
  }

  /**
   * Subcomponent for one CadVariantFragment. Its presenter depends only on the fragment.
   */
  private final class CadVariantFragmentSubcomponentImpl
      implements FragmentsModule_CadVariantFragment.CadVariantFragmentSubcomponent {
    private final CadVariantFragment fragment;

    private CadVariantFragmentSubcomponentImpl(CadVariantFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void inject(CadVariantFragment fragment) {
      injectCadVariantFragment(fragment);
    }

    private CadVariantPresenter cadVariantPresenter() {
      return CadVariantModule_PresenterFactory.presenter(fragment);
    }

    private CadVariantFragment injectCadVariantFragment(CadVariantFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, cadVariantPresenter());
      BaseFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(
          instance, DaggerAppComponent.this.trackersHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one CadAddInfoFragment. Its presenter uses the private seller repository.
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

    /**
     * A new presenter on each call, bound to the field's fragment rather than the argument of
     * inject().
     */
    private CadAddInfoPresenter cadAddInfoPresenter() {
      return CadAddInfoModule_PresenterFactory.presenter(
          fragment, DaggerAppComponent.this.privateSellerRepositoryProvider.get());
    }

    private CadAddInfoFragment injectCadAddInfoFragment(CadAddInfoFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, cadAddInfoPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
      BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
      return instance;
    }
  }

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

    /**
     * Root component that builds one subcomponent per fragment. The shared providers below are read by
     * every nested subcomponent through DaggerAppComponent.this, so they must be assigned before any
     * fragment is injected.
     */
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

    /**
     * Raw Provider types and unchecked casts appear throughout the wiring, so these warnings are
     * silenced for the whole component rather than at each use.
     */
    // Factory for the terms list subcomponent. Every create call returns a new impl bound to the
    // fragment it was given.
    private final class TermsListFragmentSubcomponentFactory implements FragmentsModule_TermsListFragment.TermsListFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_TermsListFragment.TermsListFragmentSubcomponent create(TermsListFragment termsListFragment) {
            // A null fragment fails here with a NullPointerException, before an impl exists. No
            // inject call ever receives a subcomponent holding a null fragment.
            Preconditions.checkNotNull(termsListFragment);
            return new TermsListFragmentSubcomponentImpl(termsListFragment);
        }
    }

    // The impl keeps the fragment from create, and its presenter is always built around that
    // stored fragment. The fragment passed to inject only receives the fields. If a caller passes
    // a different fragment to inject than to create, the presenter ends up serving the wrong view.
    private final class TermsListFragmentSubcomponentImpl implements FragmentsModule_TermsListFragment.TermsListFragmentSubcomponent {
        private final TermsListFragment termsListFragment;

        private TermsListFragmentSubcomponentImpl(TermsListFragment termsListFragment) {
            this.termsListFragment = termsListFragment;
        }

        @Override
        public void inject(TermsListFragment termsListFragment) {
            injectTermsListFragment(termsListFragment);
        }

        /**
         * Each call builds a new presenter, and nothing here caches it. Injecting the same
         * fragment twice gives it a second presenter, which replaces the first.
         */
        private TermsListPresenter termsListPresenter() {
            return new TermsListPresenter(termsListFragment);
        }

        /**
         * The base members go in first and the subclass members, where there are any, go in last.
         * The provider get calls run on every injection, so any reuse of those objects depends on
         * how the providers were set up.
         */
        private TermsListFragment injectTermsListFragment(TermsListFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, termsListPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class TermsFragmentSubcomponentFactory implements FragmentsModule_TermsFragment.TermsFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_TermsFragment.TermsFragmentSubcomponent create(TermsFragment termsFragment) {
            Preconditions.checkNotNull(termsFragment);
            return new TermsFragmentSubcomponentImpl(termsFragment);
        }
    }

    // Same pattern as the terms list subcomponent. Here the presenter comes from a module factory
    // that receives the stored fragment.
    private final class TermsFragmentSubcomponentImpl implements FragmentsModule_TermsFragment.TermsFragmentSubcomponent {
        private final TermsFragment termsFragment;

        private TermsFragmentSubcomponentImpl(TermsFragment termsFragment) {
            this.termsFragment = termsFragment;
        }

        @Override
        public void inject(TermsFragment termsFragment) {
            injectTermsFragment(termsFragment);
        }

        private TermsPresenter termsPresenter() {
            // Each call delegates to the module factory, so every injection asks it for a
            // presenter again.
            return TermsModule_PresenterFactory.presenter(termsFragment);
        }

        private TermsFragment injectTermsFragment(TermsFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, termsPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class SearchResultFragmentSubcomponentFactory implements FragmentsModule_SearchResultFragment.SearchResultFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_SearchResultFragment.SearchResultFragmentSubcomponent create(SearchResultFragment searchResultFragment) {
            Preconditions.checkNotNull(searchResultFragment);
            return new SearchResultFragmentSubcomponentImpl(searchResultFragment);
        }
    }

    // This subcomponent needs more than the fragment. Both the presenter's view and its listing
    // group come from module methods that read the stored fragment.
    private final class SearchResultFragmentSubcomponentImpl implements FragmentsModule_SearchResultFragment.SearchResultFragmentSubcomponent {
        private final SearchResultFragment searchResultFragment;

        private SearchResultFragmentSubcomponentImpl(SearchResultFragment searchResultFragment) {
            this.searchResultFragment = searchResultFragment;
        }

        @Override
        public void inject(SearchResultFragment searchResultFragment) {
            injectSearchResultFragment(searchResultFragment);
        }

        /**
         * This view is read from the fragment kept at create time, not from the fragment passed to
         * inject.
         */
        private SearchResultPresenter.View view() {
            return SearchResultModule_ViewFactory.view(searchResultFragment);
        }

        /**
         * The listing group is read on every presenter build. Its value reflects the fragment's
         * state at injection time, so it must already be set when inject runs.
         */
        private ListingGroup listingGroup() {
            return SearchResultModule_ListingGroupFactory.listingGroup(searchResultFragment);
        }

        private SearchResultPresenter searchResultPresenter() {
            // The arguments must stay in the order the constructor declares. Several of them are
            // repositories, so a swap of two same-typed values would still compile.
            return new SearchResultPresenter(view(), appPrefProvider.get(), searchRepositoryProvider.get(), compareRepositoryProvider.get(), trackingRepositoryProvider.get(), listingGroup());
        }

        /**
         * Search results get one member beyond the base set. The formatter is injected last, after
         * the three members common to all fragments.
         */
        private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, searchResultPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            // This assignment goes through the fragment's own members injector, because the base
            // injector only covers presenter, analytics and trackers.
            SearchResultFragment_MembersInjector.injectAppFormatter(instance, appFormatter());
            return instance;
        }
    }

    private final class EmptyResultFragmentSubcomponentFactory implements FragmentsModule_EmptyResultFragment.EmptyResultFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_EmptyResultFragment.EmptyResultFragmentSubcomponent create(EmptyResultFragment emptyResultFragment) {
            Preconditions.checkNotNull(emptyResultFragment);
            return new EmptyResultFragmentSubcomponentImpl(emptyResultFragment);
        }
    }

    // Same pattern as the terms subcomponent. The empty-result presenter comes from a module
    // factory that receives the stored fragment.
    private final class EmptyResultFragmentSubcomponentImpl implements FragmentsModule_EmptyResultFragment.EmptyResultFragmentSubcomponent {
        private final EmptyResultFragment emptyResultFragment;

        private EmptyResultFragmentSubcomponentImpl(EmptyResultFragment emptyResultFragment) {
            this.emptyResultFragment = emptyResultFragment;
        }

        @Override
        public void inject(EmptyResultFragment emptyResultFragment) {
            injectEmptyResultFragment(emptyResultFragment);
        }

        private EmptyResultPresenter emptyResultPresenter() {
            return EmptyResultModule_PresenterFactory.presenter(emptyResultFragment);
        }

        private EmptyResultFragment injectEmptyResultFragment(EmptyResultFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, emptyResultPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class SavedCarFragmentSubcomponentFactory implements FragmentsModule_SavedCarFragment.SavedCarFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_SavedCarFragment.SavedCarFragmentSubcomponent create(SavedCarFragment savedCarFragment) {
            Preconditions.checkNotNull(savedCarFragment);
            return new SavedCarFragmentSubcomponentImpl(savedCarFragment);
        }
    }

    // Like the search result subcomponent, this one reads extra inputs from the stored fragment:
    // the view and the vehicle type.
    private final class SavedCarFragmentSubcomponentImpl implements FragmentsModule_SavedCarFragment.SavedCarFragmentSubcomponent {
        private final SavedCarFragment savedCarFragment;

        private SavedCarFragmentSubcomponentImpl(SavedCarFragment savedCarFragment) {
            this.savedCarFragment = savedCarFragment;
        }

        @Override
        public void inject(SavedCarFragment savedCarFragment) {
            injectSavedCarFragment(savedCarFragment);
        }

        private SavedCarPresenter.View view() {
            return SavedCarModule_ViewFactory.view(savedCarFragment);
        }

        /**
         * The vehicle type is read from the fragment on every presenter build. It must be
         * available by the time inject runs.
         */
        private VehicleType vehicleType() {
            return SavedCarModule_VehicleTypeFactory.vehicleType(savedCarFragment);
        }

        private SavedCarPresenter savedCarPresenter() {
            // The argument order differs from the search result presenter, with the vehicle type
            // placed between the repositories. Keep it matched to this constructor, not to the
            // other one.
            return new SavedCarPresenter(view(), appPrefProvider.get(), searchRepositoryProvider.get(), vehicleType(), compareRepositoryProvider.get());
        }

        private SavedCarFragment injectSavedCarFragment(SavedCarFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, savedCarPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            // Saved cars also receive the formatter after the base members, through their own
            // members injector.
            SavedCarFragment_MembersInjector.injectAppFormatter(instance, appFormatter());
            return instance;
        }
    }

    private final class SavedSearchListFragmentSubcomponentFactory implements FragmentsModule_SavedSearchListFragment.SavedSearchListFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_SavedSearchListFragment.SavedSearchListFragmentSubcomponent create(SavedSearchListFragment savedSearchListFragment) {
            Preconditions.checkNotNull(savedSearchListFragment);
            return new SavedSearchListFragmentSubcomponentImpl(savedSearchListFragment);
        }
    }

    // The presenter takes the stored fragment directly, together with the preferences and the
    // search repository.
    private final class SavedSearchListFragmentSubcomponentImpl implements FragmentsModule_SavedSearchListFragment.SavedSearchListFragmentSubcomponent {
        private final SavedSearchListFragment savedSearchListFragment;

        private SavedSearchListFragmentSubcomponentImpl(SavedSearchListFragment savedSearchListFragment) {
            this.savedSearchListFragment = savedSearchListFragment;
        }

        @Override
        public void inject(SavedSearchListFragment savedSearchListFragment) {
            injectSavedSearchListFragment(savedSearchListFragment);
        }

        private SavedSearchListPresenter savedSearchListPresenter() {
            return new SavedSearchListPresenter(savedSearchListFragment, appPrefProvider.get(), searchRepositoryProvider.get());
        }

        private SavedSearchListFragment injectSavedSearchListFragment(SavedSearchListFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, savedSearchListPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class NewsAuthorFragmentSubcomponentFactory implements FragmentsModule_NewsAuthorFragment.NewsAuthorFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_NewsAuthorFragment.NewsAuthorFragmentSubcomponent create(NewsAuthorFragment newsAuthorFragment) {
            Preconditions.checkNotNull(newsAuthorFragment);
            return new NewsAuthorFragmentSubcomponentImpl(newsAuthorFragment);
        }
    }

    // News author, details, list and search result all build their presenters through module
    // factories. Each of them receives the stored fragment and the news repository.
    private final class NewsAuthorFragmentSubcomponentImpl implements FragmentsModule_NewsAuthorFragment.NewsAuthorFragmentSubcomponent {
        private final NewsAuthorFragment newsAuthorFragment;

        private NewsAuthorFragmentSubcomponentImpl(NewsAuthorFragment newsAuthorFragment) {
            this.newsAuthorFragment = newsAuthorFragment;
        }

        @Override
        public void inject(NewsAuthorFragment newsAuthorFragment) {
            injectNewsAuthorFragment(newsAuthorFragment);
        }

        private NewsAuthorPresenter newsAuthorPresenter() {
            // The news repository provider is read on every injection, together with the fragment
            // kept at create time.
            return NewsAuthorModule_PresenterFactory.presenter(newsAuthorFragment, newsRepositoryProvider.get());
        }

        private NewsAuthorFragment injectNewsAuthorFragment(NewsAuthorFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, newsAuthorPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class NewsDetailsFragmentSubcomponentFactory implements FragmentsModule_NewsDetailsFragment.NewsDetailsFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_NewsDetailsFragment.NewsDetailsFragmentSubcomponent create(NewsDetailsFragment newsDetailsFragment) {
            Preconditions.checkNotNull(newsDetailsFragment);
            return new NewsDetailsFragmentSubcomponentImpl(newsDetailsFragment);
        }
    }

    private final class NewsDetailsFragmentSubcomponentImpl implements FragmentsModule_NewsDetailsFragment.NewsDetailsFragmentSubcomponent {
        private final NewsDetailsFragment newsDetailsFragment;

        private NewsDetailsFragmentSubcomponentImpl(NewsDetailsFragment newsDetailsFragment) {
            this.newsDetailsFragment = newsDetailsFragment;
        }

        @Override
        public void inject(NewsDetailsFragment newsDetailsFragment) {
            injectNewsDetailsFragment(newsDetailsFragment);
        }

        private NewsDetailsPresenter newsDetailsPresenter() {
            return NewsDetailsModule_PresenterFactory.presenter(newsDetailsFragment, newsRepositoryProvider.get());
        }

        private NewsDetailsFragment injectNewsDetailsFragment(NewsDetailsFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, newsDetailsPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class NewsHomeFragmentSubcomponentFactory implements FragmentsModule_NewsHomeFragment.NewsHomeFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_NewsHomeFragment.NewsHomeFragmentSubcomponent create(NewsHomeFragment newsHomeFragment) {
            Preconditions.checkNotNull(newsHomeFragment);
            return new NewsHomeFragmentSubcomponentImpl(newsHomeFragment);
        }
    }

    // The home presenter is built with its constructor rather than a module factory. It receives
    // the stored fragment and the news repository.
    private final class NewsHomeFragmentSubcomponentImpl implements FragmentsModule_NewsHomeFragment.NewsHomeFragmentSubcomponent {
        private final NewsHomeFragment newsHomeFragment;

        private NewsHomeFragmentSubcomponentImpl(NewsHomeFragment newsHomeFragment) {
            this.newsHomeFragment = newsHomeFragment;
        }

        @Override
        public void inject(NewsHomeFragment newsHomeFragment) {
            injectNewsHomeFragment(newsHomeFragment);
        }

        private NewsHomePresenter newsHomePresenter() {
            return new NewsHomePresenter(newsHomeFragment, newsRepositoryProvider.get());
        }

        private NewsHomeFragment injectNewsHomeFragment(NewsHomeFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, newsHomePresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class NewsListFragmentSubcomponentFactory implements FragmentsModule_NewsListFragment.NewsListFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_NewsListFragment.NewsListFragmentSubcomponent create(NewsListFragment newsListFragment) {
            Preconditions.checkNotNull(newsListFragment);
            return new NewsListFragmentSubcomponentImpl(newsListFragment);
        }
    }

    private final class NewsListFragmentSubcomponentImpl implements FragmentsModule_NewsListFragment.NewsListFragmentSubcomponent {
        private final NewsListFragment newsListFragment;

        private NewsListFragmentSubcomponentImpl(NewsListFragment newsListFragment) {
            this.newsListFragment = newsListFragment;
        }

        @Override
        public void inject(NewsListFragment newsListFragment) {
            injectNewsListFragment(newsListFragment);
        }

        private NewsListPresenter newsListPresenter() {
            return NewsListModule_PresenterFactory.presenter(newsListFragment, newsRepositoryProvider.get());
        }

        private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, newsListPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class NewsSearchFragmentSubcomponentFactory implements FragmentsModule_NewsSearchFragment.NewsSearchFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_NewsSearchFragment.NewsSearchFragmentSubcomponent create(NewsSearchFragment newsSearchFragment) {
            Preconditions.checkNotNull(newsSearchFragment);
            return new NewsSearchFragmentSubcomponentImpl(newsSearchFragment);
        }
    }

    // News search is the only news screen that also receives the app preferences. They come before
    // the news repository in the constructor.
    private final class NewsSearchFragmentSubcomponentImpl implements FragmentsModule_NewsSearchFragment.NewsSearchFragmentSubcomponent {
        private final NewsSearchFragment newsSearchFragment;

        private NewsSearchFragmentSubcomponentImpl(NewsSearchFragment newsSearchFragment) {
            this.newsSearchFragment = newsSearchFragment;
        }

        @Override
        public void inject(NewsSearchFragment newsSearchFragment) {
            injectNewsSearchFragment(newsSearchFragment);
        }

        private NewsSearchPresenter newsSearchPresenter() {
            return new NewsSearchPresenter(newsSearchFragment, appPrefProvider.get(), newsRepositoryProvider.get());
        }

        private NewsSearchFragment injectNewsSearchFragment(NewsSearchFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, newsSearchPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class NewsSearchResultFragmentSubcomponentFactory implements FragmentsModule_NewsSearchResultFragment.NewsSearchResultFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_NewsSearchResultFragment.NewsSearchResultFragmentSubcomponent create(NewsSearchResultFragment newsSearchResultFragment) {
            Preconditions.checkNotNull(newsSearchResultFragment);
            return new NewsSearchResultFragmentSubcomponentImpl(newsSearchResultFragment);
        }
    }

    // Same pattern as the other news subcomponents. The fragment given to create must be the one
    // later passed to inject.
    private final class NewsSearchResultFragmentSubcomponentImpl implements FragmentsModule_NewsSearchResultFragment.NewsSearchResultFragmentSubcomponent {
        private final NewsSearchResultFragment newsSearchResultFragment;

        private NewsSearchResultFragmentSubcomponentImpl(NewsSearchResultFragment newsSearchResultFragment) {
            this.newsSearchResultFragment = newsSearchResultFragment;
        }

        @Override
        public void inject(NewsSearchResultFragment newsSearchResultFragment) {
            injectNewsSearchResultFragment(newsSearchResultFragment);
        }

        private NewsSearchResultPresenter newsSearchResultPresenter() {
            return NewsSearchResultModule_PresenterFactory.presenter(newsSearchResultFragment, newsRepositoryProvider.get());
        }

        private NewsSearchResultFragment injectNewsSearchResultFragment(NewsSearchResultFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, newsSearchResultPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

  /**
   * Dagger component for the app: it holds the shared providers and one factory and subcomponent per
   * fragment screen, each injecting a presenter, analytics and trackers.
   *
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
