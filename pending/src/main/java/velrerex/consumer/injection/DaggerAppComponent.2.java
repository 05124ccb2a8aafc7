package velrerex.consumer.injection;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import velrerex.consumer.base.DialogActivity;
import velrerex.consumer.brandinghub.BrandingHubActivity;
import velrerex.consumer.brandinghub.about.BhubAboutFragment;
import velrerex.consumer.brandinghub.location.BhubLocationFragment;
import velrerex.consumer.calculator.CalculatorActivity;
import velrerex.consumer.calculator.CalculatorFragment;
import velrerex.consumer.cardetails.DetailsActivity;
import velrerex.consumer.cardetails.DetailsFragment;
import velrerex.consumer.cardetails.comment.CommentActivity;
import velrerex.consumer.cardetails.reviews.ReviewFlagFragment;
import velrerex.consumer.cardetails.reviews.ReviewListActivity;
import velrerex.consumer.cardetails.reviews.ReviewListFragment;
import velrerex.consumer.cardetails.reviews.SingleReviewActivity;
import velrerex.consumer.cardetails.reviews.SingleReviewFragment;
import velrerex.consumer.cardetails.specs.SpecsActivity;
import velrerex.consumer.compare.CompareActivity;
import velrerex.consumer.compare.CompareFragment;
import velrerex.consumer.contact.ChatbotPdpaActivity;
import velrerex.consumer.contact.ContactListActivity;
import velrerex.consumer.contact.ContactListFragment;
import velrerex.consumer.deeplink.DeepLinkActivity;
import velrerex.consumer.gallery.MyYoutubePlayerFragment;
import velrerex.consumer.gallery.PhotoGalleryActivity;
import velrerex.consumer.gallery.PhotoGalleryFragment;
import velrerex.consumer.gallery.VideoPlayerFragment;
import velrerex.consumer.gallery.preview.PhotoPreviewActivity;
import velrerex.consumer.home.MyHomeFragment;
import velrerex.consumer.inbox.InboxListFragment;
import velrerex.consumer.inbox.richmedia.RichMediaActivity;
import velrerex.consumer.inbox.richmedia.RichMediaFragment;
import velrerex.consumer.loginsignup.SplashLoginActivity;
import velrerex.consumer.loginsignup.login.LoginActivity;
import velrerex.consumer.loginsignup.login.LoginFragment;
import velrerex.consumer.loginsignup.signup.SignUpActivity;
import velrerex.consumer.loginsignup.signup.SignUpFragment;
import velrerex.consumer.main.MainActivity;
import velrerex.consumer.message.EnquiryVehicleActivity;
import velrerex.consumer.message.EnquiryVehicleFragment;
import velrerex.consumer.mygarage.MyGarageActivity;
import velrerex.consumer.mygarage.MyGarageFragment;
import velrerex.consumer.mygarage.checkprice.CheckPriceActivity;
import velrerex.consumer.mygarage.checkprice.CheckPriceFragment;
import velrerex.consumer.mygarage.checkprice.CheckPricePopupFragment;
import velrerex.consumer.news.NewsFragment;
import velrerex.consumer.news.author.NewsAuthorActivity;
import velrerex.consumer.news.author.NewsAuthorFragment;
import velrerex.consumer.news.details.NewsDetailsActivity;
import velrerex.consumer.news.details.NewsDetailsFragment;
import velrerex.consumer.news.details.video.VideoPlayerActivity;
import velrerex.consumer.news.details.video.YoutubePlayerActivity;
import velrerex.consumer.news.list.NewsHomeFragment;
import velrerex.consumer.news.list.NewsListFragment;
import velrerex.consumer.news.search.NewsSearchActivity;
import velrerex.consumer.news.search.NewsSearchFragment;
import velrerex.consumer.news.search.result.NewsSearchResultActivity;
import velrerex.consumer.news.search.result.NewsSearchResultFragment;
import velrerex.consumer.onboarding.OnboardingActivity;
import velrerex.consumer.privateseller.PrivateSellerActivity;
import velrerex.consumer.privateseller.createad.CadActivity;
import velrerex.consumer.privateseller.createad.CadFragment;
import velrerex.consumer.privateseller.createad.contact.CadContactInfoActivity;
import velrerex.consumer.privateseller.createad.contact.CadContactInfoFragment;
import velrerex.consumer.privateseller.createad.contact.card.CadContactCardActivity;
import velrerex.consumer.privateseller.createad.details.CadDetailsActivity;
import velrerex.consumer.privateseller.createad.details.CadDetailsFragment;
import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescActivity;
import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescFragment;
import velrerex.consumer.privateseller.createad.help.CadHelpActivity;
import velrerex.consumer.privateseller.createad.help.CadHelpFragment;
import velrerex.consumer.privateseller.createad.image.camera.CadCameraActivity;
import velrerex.consumer.privateseller.createad.image.camera.CadCameraFragment;
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditActivity;
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditFragment;
import velrerex.consumer.privateseller.createad.image.edit.CadFullEditActivity;
import velrerex.consumer.privateseller.createad.image.edit.CadFullEditFragment;
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryActivity;
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryFragment;
import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoActivity;
import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoFragment;
import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewActivity;
import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewFragment;
import velrerex.consumer.privateseller.createad.regcard.CadRegCardActivity;
import velrerex.consumer.privateseller.createad.selection.CadSelectionActivity;
import velrerex.consumer.privateseller.createad.selection.CadSelectionFragment;
import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoActivity;
import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoFragment;
import velrerex.consumer.privateseller.createad.selection.variant.CadVariantActivity;
import velrerex.consumer.privateseller.createad.selection.variant.CadVariantFragment;
import velrerex.consumer.privateseller.createad.upload.CadImageUploadService;
import velrerex.consumer.privateseller.myad.MyAdFragment;
import velrerex.consumer.privateseller.upgradead.UpgradeAdActivity;
import velrerex.consumer.privateseller.upgradead.UpgradeAdFragment;
import velrerex.consumer.profile.ProfileFragment;
import velrerex.consumer.profile.details.ProfileDetailsActivity;
import velrerex.consumer.profile.details.ProfileDetailsFragment;
import velrerex.consumer.profile.edit.ProfileEditActivity;
import velrerex.consumer.profile.edit.ProfileEditFragment;
import velrerex.consumer.profile.incomplete.ProfileIncompleteActivity;
import velrerex.consumer.profile.incomplete.ProfileIncompleteFragment;
import velrerex.consumer.profile.password.change.PrChangePasswordActivity;
import velrerex.consumer.profile.password.change.PrChangePasswordFragment;
import velrerex.consumer.profile.password.forgot.PrForgotPasswordActivity;
import velrerex.consumer.profile.password.forgot.PrForgotPasswordFragment;
import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhoneActivity;
import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhoneFragment;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordFailedFragment;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordStatusActivity;
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordSuccessFragment;
import velrerex.consumer.profile.password.verify.PrVerifyPasswordActivity;
import velrerex.consumer.profile.password.verify.PrVerifyPasswordFragment;
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationActivity;
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationFragment;
import velrerex.consumer.push.NotificationConsentFragment;
import velrerex.consumer.push.PushClickActivity;
import velrerex.consumer.report.ReportActivity;
import velrerex.consumer.report.ReportFragment;
import velrerex.consumer.report.selection.StaticSelectionActivity;
import velrerex.consumer.report.selection.StaticSelectionFragment;
import velrerex.consumer.savecar.SavedCarActivity;
import velrerex.consumer.savecar.SavedCarFragment;
import velrerex.consumer.search.filter.FilterActivity;
import velrerex.consumer.search.filter.FilterFragment;
import velrerex.consumer.search.main.SearchActivity;
import velrerex.consumer.search.main.SearchFragment;
import velrerex.consumer.search.save.SavedSearchListFragment;
import velrerex.consumer.search.save.form.SaveSearchFormActivity;
import velrerex.consumer.search.save.form.SaveSearchFormFragment;
import velrerex.consumer.search.selection.FilterSelectionActivity;
import velrerex.consumer.search.selection.SearchSelectionActivity;
import velrerex.consumer.search.selection.SearchSelectionFragment;
import velrerex.consumer.searchresult.SearchResultActivity;
import velrerex.consumer.searchresult.SearchResultFragment;
import velrerex.consumer.searchresult.empty.EmptyResultActivity;
import velrerex.consumer.searchresult.empty.EmptyResultFragment;
import velrerex.consumer.splash.SplashActivity;
import velrerex.consumer.terms.TermsActivity;
import velrerex.consumer.terms.TermsFragment;
import velrerex.consumer.terms.list.TermsListActivity;
import velrerex.consumer.terms.list.TermsListFragment;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level component that holds one provider per injectable activity, fragment or service
 * and exposes them as a single class-keyed map. Adding a new screen means adding a provider field
 * for its subcomponent factory and a matching entry in the map below. If the entry is left out,
 * that screen cannot be injected through this map.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each field below holds a Provider of a per-class subcomponent factory. The field's generic
     * type names the concrete factory, while the map stores it under the wider
     * AndroidInjector.Factory type through an unchecked raw cast. A field whose factory does not
     * really build an injector for the class it is keyed under would compile, but fail only when
     * that class is injected.
     */
    private Provider<FragmentsModule_BhubAboutFragment.BhubAboutFragmentSubcomponent.Factory> bhubAboutFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_BhubLocationFragment.BhubLocationFragmentSubcomponent.Factory> bhubLocationFragmentSubcomponentFactoryProvider;

    private Provider<ActivitiesModule_BrandingHubActivity.BrandingHubActivitySubcomponent.Factory> brandingHubActivitySubcomponentFactoryProvider;

    /**
     * The Cad entries come in activity/fragment pairs, each with its own factory. Registering only
     * the activity does not make its fragment injectable, and the same holds the other way round.
     */
    private Provider<ActivitiesModule_CadActivity.CadActivitySubcomponent.Factory> cadActivitySubcomponentFactoryProvider;

    private Provider<ActivitiesModule_CadAddInfoActivity.CadAddInfoActivitySubcomponent.Factory> cadAddInfoActivitySubcomponentFactoryProvider;

    private Provider<FragmentsModule_CadAddInfoFragment.CadAddInfoFragmentSubcomponent.Factory> cadAddInfoFragmentSubcomponentFactoryProvider;

    private Provider<ActivitiesModule_CadCameraActivity.CadCameraActivitySubcomponent.Factory> cadCameraActivitySubcomponentFactoryProvider;

    private Provider<FragmentsModule_CadCameraFragment.CadCameraFragmentSubcomponent.Factory> cadCameraFragmentSubcomponentFactoryProvider;

    private Provider<ActivitiesModule_CadContactCardActivity.CadContactCardActivitySubcomponent.Factory> cadContactCardActivitySubcomponentFactoryProvider;

    private Provider<ActivitiesModule_CadContactInfoActivity.CadContactInfoActivitySubcomponent.Factory> cadContactInfoActivitySubcomponentFactoryProvider;

    private Provider<FragmentsModule_CadContactInfoFragment.CadContactInfoFragmentSubcomponent.Factory> cadContactInfoFragmentSubcomponentFactoryProvider;

    private Provider<ActivitiesModule_CadCropEditActivity.CadCropEditActivitySubcomponent.Factory> cadCropEditActivitySubcomponentFactoryProvider;

    private Provider<FragmentsModule_CadCropEditFragment.CadCropEditFragmentSubcomponent.Factory> cadCropEditFragmentSubcomponentFactoryProvider;

    private Provider<ActivitiesModule_CadDetailsActivity.CadDetailsActivitySubcomponent.Factory> cadDetailsActivitySubcomponentFactoryProvider;

    private Provider<ActivitiesModule_CadDetailsDescActivity.CadDetailsDescActivitySubcomponent.Factory> cadDetailsDescActivitySubcomponentFactoryProvider;

    private Provider<FragmentsModule_CadDetailsDescFragment.CadDetailsDescFragmentSubcomponent.Factory> cadDetailsDescFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_CadDetailsFragment.CadDetailsFragmentSubcomponent.Factory> cadDetailsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_CadFragment.CadFragmentSubcomponent.Factory> cadFragmentSubcomponentFactoryProvider;

    private Provider<ActivitiesModule_CadFullEditActivity.CadFullEditActivitySubcomponent.Factory> cadFullEditActivitySubcomponentFactoryProvider;

    private Provider<FragmentsModule_CadFullEditFragment.CadFullEditFragmentSubcomponent.Factory> cadFullEditFragmentSubcomponentFactoryProvider;

    private Provider<ActivitiesModule_CadGalleryActivity.CadGalleryActivitySubcomponent.Factory> cadGalleryActivitySubcomponentFactoryProvider;

    private Provider<FragmentsModule_CadGalleryFragment.CadGalleryFragmentSubcomponent.Factory> cadGalleryFragmentSubcomponentFactoryProvider;

    private Provider<ActivitiesModule_CadHelpActivity.CadHelpActivitySubcomponent.Factory> cadHelpActivitySubcomponentFactoryProvider;

    private Provider<FragmentsModule_CadHelpFragment.CadHelpFragmentSubcomponent.Factory> cadHelpFragmentSubcomponentFactoryProvider;

    private Provider<ActivitiesModule_CadHideInfoActivity.CadHideInfoActivitySubcomponent.Factory> cadHideInfoActivitySubcomponentFactoryProvider;

    private Provider<FragmentsModule_CadHideInfoFragment.CadHideInfoFragmentSubcomponent.Factory> cadHideInfoFragmentSubcomponentFactoryProvider;

    /**
     * This is the only service-scoped factory among these fields. It is keyed by the service
     * class, in the same map as the activities and fragments.
     */
    private Provider<ServicesModule_CadImageUploadService.CadImageUploadServiceSubcomponent.Factory> cadImageUploadServiceSubcomponentFactoryProvider;

    private Provider<ActivitiesModule_CadPhotoPreviewActivity.CadPhotoPreviewActivitySubcomponent.Factory> cadPhotoPreviewActivitySubcomponentFactoryProvider;

    /**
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
}
