/*
 * Declares which activities Dagger's Android extension can field-inject. Each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent for its return type and
 * register that subcomponent's injector factory in a map keyed by the activity class. The
 * dispatching injector from AndroidInjectionModule consults this map when an activity calls
 * AndroidInjection.inject. Modules named in an annotation, such as BrandingHubModule, are
 * installed only in that activity's subcomponent. The method names are never used, and an activity
 * absent from this list cannot be injected this way.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.android.ContributesAndroidInjector
import velrerex.consumer.base.DialogActivity
import velrerex.consumer.brandinghub.BrandingHubActivity
import velrerex.consumer.calculator.CalculatorActivity
import velrerex.consumer.cardetails.DetailsActivity
import velrerex.consumer.cardetails.comment.CommentActivity
import velrerex.consumer.cardetails.reviews.ReviewListActivity
import velrerex.consumer.cardetails.reviews.SingleReviewActivity
import velrerex.consumer.cardetails.specs.SpecsActivity
import velrerex.consumer.compare.CompareActivity
import velrerex.consumer.contact.ChatbotPdpaActivity
import velrerex.consumer.contact.ContactListActivity
import velrerex.consumer.deeplink.DeepLinkActivity
import velrerex.consumer.gallery.PhotoGalleryActivity
import velrerex.consumer.gallery.preview.PhotoPreviewActivity
import velrerex.consumer.inbox.richmedia.RichMediaActivity
import velrerex.consumer.loginsignup.SplashLoginActivity
import velrerex.consumer.loginsignup.login.LoginActivity
import velrerex.consumer.loginsignup.signup.SignUpActivity
import velrerex.consumer.main.MainActivity
import velrerex.consumer.message.EnquiryVehicleActivity
import velrerex.consumer.mygarage.MyGarageActivity
import velrerex.consumer.mygarage.checkprice.CheckPriceActivity
import velrerex.consumer.news.author.NewsAuthorActivity
import velrerex.consumer.news.details.NewsDetailsActivity
import velrerex.consumer.news.details.video.VideoPlayerActivity
import velrerex.consumer.news.details.video.YoutubePlayerActivity
import velrerex.consumer.news.search.NewsSearchActivity
import velrerex.consumer.news.search.result.NewsSearchResultActivity
import velrerex.consumer.onboarding.OnboardingActivity
import velrerex.consumer.privateseller.PrivateSellerActivity
import velrerex.consumer.privateseller.createad.CadActivity
import velrerex.consumer.privateseller.createad.contact.CadContactInfoActivity
import velrerex.consumer.privateseller.createad.contact.card.CadContactCardActivity
import velrerex.consumer.privateseller.createad.details.CadDetailsActivity
import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescActivity
import velrerex.consumer.privateseller.createad.help.CadHelpActivity
import velrerex.consumer.privateseller.createad.image.camera.CadCameraActivity
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditActivity
import velrerex.consumer.privateseller.createad.image.edit.CadFullEditActivity
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryActivity
import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoActivity
import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewActivity
import velrerex.consumer.privateseller.createad.regcard.CadRegCardActivity
import velrerex.consumer.privateseller.createad.selection.CadSelectionActivity
import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoActivity
import velrerex.consumer.privateseller.createad.selection.variant.CadVariantActivity
import velrerex.consumer.privateseller.upgradead.UpgradeAdActivity
import velrerex.consumer.profile.details.ProfileDetailsActivity
import velrerex.consumer.profile.edit.ProfileEditActivity
import velrerex.consumer.profile.incomplete.ProfileIncompleteActivity
import velrerex.consumer.profile.password.change.PrChangePasswordActivity
import velrerex.consumer.profile.password.forgot.PrForgotPasswordActivity
import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhoneActivity
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordStatusActivity
import velrerex.consumer.profile.password.verify.PrVerifyPasswordActivity
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationActivity
import velrerex.consumer.push.PushClickActivity
import velrerex.consumer.report.ReportActivity
import velrerex.consumer.report.selection.StaticSelectionActivity
import velrerex.consumer.savecar.SavedCarActivity
import velrerex.consumer.search.filter.FilterActivity
import velrerex.consumer.search.main.SearchActivity
import velrerex.consumer.search.save.form.SaveSearchFormActivity
import velrerex.consumer.search.selection.FilterSelectionActivity
import velrerex.consumer.search.selection.SearchSelectionActivity
import velrerex.consumer.searchresult.SearchResultActivity
import velrerex.consumer.searchresult.empty.EmptyResultActivity
import velrerex.consumer.splash.SplashActivity
import velrerex.consumer.terms.TermsActivity
import velrerex.consumer.terms.list.TermsListActivity

/**
 * Including FragmentsModule puts the fragment injectors into the parent graph that includes this
 * module, not into any single activity's subcomponent.
 */
@Module(includes = [FragmentsModule::class])
interface ActivitiesModule {

    /**
     * Bindings from SplashModule are visible only inside the splash subcomponent; that
     * subcomponent also binds the SplashActivity instance itself, so those bindings can take it as
     * a parameter.
     */
    @ContributesAndroidInjector(modules = [SplashModule::class]) fun splashActivity(): SplashActivity
    @ContributesAndroidInjector(modules = [OnboardingModule::class]) fun onboardingActivity(): OnboardingActivity
    /**
     * DeepLinkModule, like SplashModule, is installed in this one subcomponent only, so its
     * bindings cannot satisfy dependencies of any other activity.
     */
    @ContributesAndroidInjector(modules = [DeepLinkModule::class]) fun deepLinkActivity(): DeepLinkActivity
    @ContributesAndroidInjector(modules = [SplashLoginModule::class]) fun splashLoginActivity(): SplashLoginActivity
    /**
     * With no modules listed, the subcomponent resolves this activity's dependencies only from the
     * parent graph plus the activity instance itself.
     */
    @ContributesAndroidInjector fun loginActivity(): LoginActivity
    @ContributesAndroidInjector fun chatbotPdpaActivity(): ChatbotPdpaActivity
    @ContributesAndroidInjector fun signUpActivity(): SignUpActivity
    /**
     * Only the return type identifies an entry; declaring the same activity type twice would
     * produce colliding map keys, which Dagger rejects at compile time.
     */
    @ContributesAndroidInjector fun prForgotPasswordActivity(): PrForgotPasswordActivity
    @ContributesAndroidInjector fun prForgotPasswordStatusActivity(): PrForgotPasswordStatusActivity
    @ContributesAndroidInjector fun prForgotPasswordConfirmPhoneActivity(): PrForgotPasswordConfirmPhoneActivity

    /**
     * MainModule's bindings exist only within MainActivity's subcomponent, and a new subcomponent
     * is created each time an activity instance is injected.
     */
    @ContributesAndroidInjector(modules = [MainModule::class]) fun mainActivity(): MainActivity
    @ContributesAndroidInjector fun termsActivity(): TermsActivity
    @ContributesAndroidInjector fun termsListActivity(): TermsListActivity
    /**
     * The map is keyed by the exact runtime class, so a subclass of DialogActivity would need an
     * entry of its own.
     */
    @ContributesAndroidInjector fun dialogActivity(): DialogActivity

    /** Search Flow */
    @ContributesAndroidInjector fun searchActivity(): SearchActivity
    /**
     * The search-flow activities list no extra modules, so everything they inject must be
     * satisfiable from parent-graph bindings.
     */
    @ContributesAndroidInjector fun filterActivity(): FilterActivity
    @ContributesAndroidInjector fun searchSelectionActivity(): SearchSelectionActivity
    @ContributesAndroidInjector fun filterSelectionActivity(): FilterSelectionActivity
    /**
     * Removing a line here makes that activity's injection fail at run time, because the
     * dispatching injector finds no factory bound for its class.
     */
    @ContributesAndroidInjector fun saveSearchFormActivity(): SaveSearchFormActivity

    /** Search Result Flow */
    @ContributesAndroidInjector fun searchResultActivity(): SearchResultActivity
    @ContributesAndroidInjector fun emptyResultActivity(): EmptyResultActivity
    @ContributesAndroidInjector fun myGarageActivity(): MyGarageActivity
    @ContributesAndroidInjector fun checkPriceActivity(): CheckPriceActivity

    /** Inbox Flow */
    @ContributesAndroidInjector fun pushActivity(): PushClickActivity
    /**
     * RichMediaActivity is registered, but RichMediaActivity2 is not; that one extends plain
     * Activity and its onCreate uses no injected member.
     */
    @ContributesAndroidInjector fun richMediaActivity(): RichMediaActivity

    /** Private Seller Flow */
    @ContributesAndroidInjector(modules = [PrivateSellerModule::class]) fun privateSellerActivity(): PrivateSellerActivity
    @ContributesAndroidInjector     fun upgradeAdActivity(): UpgradeAdActivity
    /**
     * The Cad* create-ad screens are declared one by one; a new screen in that flow needs a
     * matching line here before its injection can work.
     */
    @ContributesAndroidInjector fun cadSelectionActivity(): CadSelectionActivity
    @ContributesAndroidInjector fun cadVariantActivity(): CadVariantActivity
    @ContributesAndroidInjector fun cadAddInfoActivity(): CadAddInfoActivity
    @ContributesAndroidInjector fun cadDetailsActivity(): CadDetailsActivity
    @ContributesAndroidInjector fun cadDetailsDescActivity(): CadDetailsDescActivity
    @ContributesAndroidInjector fun cadGalleryActivity(): CadGalleryActivity
    @ContributesAndroidInjector fun cadCameraActivity(): CadCameraActivity
    @ContributesAndroidInjector fun cadCropEditActivity(): CadCropEditActivity
    @ContributesAndroidInjector fun cadPhotoPreviewActivity(): CadPhotoPreviewActivity
    @ContributesAndroidInjector fun cadHideInfoActivity(): CadHideInfoActivity
    @ContributesAndroidInjector fun cadContactInfoActivity(): CadContactInfoActivity
    @ContributesAndroidInjector fun cadRegCardActivity(): CadRegCardActivity
    @ContributesAndroidInjector fun cadHelpActivity(): CadHelpActivity
    @ContributesAndroidInjector fun cadFullEditActivity(): CadFullEditActivity
    /**
     * CadActivity appears after its sub-screens; declaration order does not matter because each
     * entry only adds a map key.
     */
    @ContributesAndroidInjector fun cadActivity(): CadActivity
    @ContributesAndroidInjector fun cadContactCardActivity(): CadContactCardActivity

    /** Car Details */
    @ContributesAndroidInjector fun detailsActivity(): DetailsActivity
    @ContributesAndroidInjector fun specsActivity(): SpecsActivity
    @ContributesAndroidInjector fun reviewListActivity(): ReviewListActivity
    @ContributesAndroidInjector fun singleReviewActivity(): SingleReviewActivity
    /**
     * An entry here only makes injection possible; the activity, or a base class it extends, must
     * still call the injector, which for activities is done before super.onCreate.
     */
    @ContributesAndroidInjector fun commentActivity(): CommentActivity

    /** Photo Gallery */
    @ContributesAndroidInjector fun photoPreviewActivity(): PhotoPreviewActivity
    /**
     * PhotoGalleryActivity and PhotoPreviewActivity share one heading but get separate,
     * independent subcomponents.
     */
    @ContributesAndroidInjector fun photoGalleryActivity(): PhotoGalleryActivity

    /** Compare Flow */
    @ContributesAndroidInjector fun compareActivity(): CompareActivity

    /** Branding Hub Flow */
    @ContributesAndroidInjector(modules = [BrandingHubModule::class]) fun brandingHubActivity(): BrandingHubActivity

    /** News */
    @ContributesAndroidInjector fun newsAuthorActivity(): NewsAuthorActivity
    @ContributesAndroidInjector fun newsDetailsActivity(): NewsDetailsActivity
    @ContributesAndroidInjector fun newsSearchActivity(): NewsSearchActivity
    @ContributesAndroidInjector fun newsSearchResultActivity(): NewsSearchResultActivity

    /** Contact */
    @ContributesAndroidInjector fun contactListActivity(): ContactListActivity
    @ContributesAndroidInjector fun enquiryVehicleActivity(): EnquiryVehicleActivity
    /**
     * The headings group entries for readers only; YoutubePlayerActivity sits under Contact even
     * though its package is news.details.video, and this has no effect on the graph.
     */
    @ContributesAndroidInjector fun youtubePlayerActivity(): YoutubePlayerActivity

    /** Report Flow */
    @ContributesAndroidInjector fun reportActivity(): ReportActivity
    @ContributesAndroidInjector fun staticSelectionActivity(): StaticSelectionActivity

    /** Others */
    @ContributesAndroidInjector fun calculatorActivity(): CalculatorActivity
    @ContributesAndroidInjector fun savedCarActivity(): SavedCarActivity
    @ContributesAndroidInjector fun videoPlayerActivity(): VideoPlayerActivity

    /** Profile Flow */
    @ContributesAndroidInjector fun profileIncompleteActivity(): ProfileIncompleteActivity
    /**
     * Adding a module to one of these entries later changes only that activity's subcomponent and
     * leaves the rest of the graph as it is.
     */
    @ContributesAndroidInjector fun profileDetailsActivity(): ProfileDetailsActivity
    @ContributesAndroidInjector fun profileEditActivity(): ProfileEditActivity
    @ContributesAndroidInjector fun prPhoneVerificationActivity(): PrPhoneVerificationActivity
    @ContributesAndroidInjector fun prVerifyPasswordActivity(): PrVerifyPasswordActivity
    @ContributesAndroidInjector fun prChangePasswordActivity(): PrChangePasswordActivity

}
