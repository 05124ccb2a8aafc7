/*
 * Registers per-fragment injectors with Dagger Android. For each abstract method here, the
 * annotation processor generates a subcomponent for the returned fragment type that installs the
 * listed module, and binds that subcomponent's factory into a map keyed by the fragment class.
 * When a fragment asks the Android injector to inject it, the map lookup finds its factory, the
 * fragment instance is bound into a new subcomponent, and the listed module's presenter or View
 * bindings are resolved against it. None of this applies until the interface is itself included in
 * a Dagger component or module.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.android.ContributesAndroidInjector

import velrerex.consumer.brandinghub.about.BhubAboutFragment
import velrerex.consumer.brandinghub.location.BhubLocationFragment
import velrerex.consumer.calculator.CalculatorFragment
import velrerex.consumer.cardetails.DetailsFragment
import velrerex.consumer.cardetails.reviews.ReviewFlagFragment
import velrerex.consumer.cardetails.reviews.ReviewListFragment
import velrerex.consumer.cardetails.reviews.SingleReviewFragment
import velrerex.consumer.compare.CompareFragment
import velrerex.consumer.contact.ContactListFragment
import velrerex.consumer.gallery.MyYoutubePlayerFragment
import velrerex.consumer.gallery.PhotoGalleryFragment
import velrerex.consumer.gallery.VideoPlayerFragment
import velrerex.consumer.home.MyHomeFragment
import velrerex.consumer.inbox.InboxListFragment
import velrerex.consumer.inbox.richmedia.RichMediaFragment
import velrerex.consumer.loginsignup.login.LoginFragment
import velrerex.consumer.loginsignup.signup.SignUpFragment
import velrerex.consumer.message.EnquiryVehicleFragment
import velrerex.consumer.mygarage.MyGarageFragment
import velrerex.consumer.mygarage.checkprice.CheckPriceFragment
import velrerex.consumer.mygarage.checkprice.CheckPricePopupFragment
import velrerex.consumer.news.NewsFragment
import velrerex.consumer.news.author.NewsAuthorFragment
import velrerex.consumer.news.details.NewsDetailsFragment
import velrerex.consumer.news.list.NewsHomeFragment
import velrerex.consumer.news.list.NewsListFragment
import velrerex.consumer.news.search.NewsSearchFragment
import velrerex.consumer.news.search.result.NewsSearchResultFragment
import velrerex.consumer.privateseller.createad.CadFragment
import velrerex.consumer.privateseller.createad.contact.CadContactInfoFragment
import velrerex.consumer.privateseller.createad.details.CadDetailsFragment
import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescFragment
import velrerex.consumer.privateseller.createad.help.CadHelpFragment
import velrerex.consumer.privateseller.createad.image.camera.CadCameraFragment
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditFragment
import velrerex.consumer.privateseller.createad.image.edit.CadFullEditFragment
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryFragment
import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoFragment
import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewFragment
import velrerex.consumer.privateseller.createad.selection.CadSelectionFragment
import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoFragment
import velrerex.consumer.privateseller.createad.selection.variant.CadVariantFragment
import velrerex.consumer.privateseller.myad.MyAdFragment
import velrerex.consumer.privateseller.upgradead.UpgradeAdFragment
import velrerex.consumer.profile.ProfileFragment
import velrerex.consumer.profile.details.ProfileDetailsFragment
import velrerex.consumer.profile.edit.ProfileEditFragment
import velrerex.consumer.profile.incomplete.ProfileIncompleteFragment
import velrerex.consumer.profile.password.change.PrChangePasswordFragment
import velrerex.consumer.profile.password.forgot.PrForgotPasswordFragment
import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhoneFragment
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordFailedFragment
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordSuccessFragment
import velrerex.consumer.profile.password.verify.PrVerifyPasswordFragment
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationFragment
import velrerex.consumer.push.NotificationConsentFragment
import velrerex.consumer.report.ReportFragment
import velrerex.consumer.report.selection.StaticSelectionFragment
import velrerex.consumer.savecar.SavedCarFragment
import velrerex.consumer.search.filter.FilterFragment
import velrerex.consumer.search.main.SearchFragment
import velrerex.consumer.search.save.SavedSearchListFragment
import velrerex.consumer.search.save.form.SaveSearchFormFragment
import velrerex.consumer.search.selection.SearchSelectionFragment
import velrerex.consumer.searchresult.SearchResultFragment
import velrerex.consumer.searchresult.empty.EmptyResultFragment
import velrerex.consumer.terms.TermsFragment
import velrerex.consumer.terms.list.TermsListFragment

/**
 * Only Dagger's annotation processor reads these methods and no code calls them, hence the
 * suppressed warning. Deleting a method deletes that fragment's injector, and injecting that
 * fragment then fails at runtime because no factory is found for its class.
 */
@Suppress("unused")
@Module
interface FragmentsModule {

    /**
     * Every method here has the same shape: no parameters, the fragment class as return type, and
     * exactly one module in the annotation. The return type is the map key, so two methods
     * returning the same fragment class would clash and fail the Dagger build.
     */
    @ContributesAndroidInjector(modules = [ProfileModule::class])
    fun profileFragment(): ProfileFragment

    /**
     * TermsFragment and TermsListFragment each get their own subcomponent, so a binding in
     * TermsModule is not visible to TermsListFragment or the other way round. A binding both need
     * has to live in the parent graph or in both modules.
     */
    @ContributesAndroidInjector(modules = [TermsModule::class])
    fun termsFragment(): TermsFragment

    @ContributesAndroidInjector(modules = [TermsListModule::class])
    fun termsListFragment(): TermsListFragment

    @ContributesAndroidInjector(modules = [SignUpModule::class])
    fun signUpFragment(): SignUpFragment

    /**
     * LoginModule reads "layoutId" from this fragment's arguments while building the presenter, so
     * the arguments must be set before the fragment injects itself.
     */
    @ContributesAndroidInjector(modules = [LoginModule::class])
    fun loginFragment(): LoginFragment

    /**
     * HomeModule can bind MyHomeFragment as MyHomePresenter.View because the subcomponent
     * generated here holds the instance being injected.
     */
    @ContributesAndroidInjector(modules = [HomeModule::class])
    fun homeFragment(): MyHomeFragment

    @ContributesAndroidInjector(modules = [SearchSelectionModule::class])
    fun searchSelectionFragment(): SearchSelectionFragment

    /**
     * No method here carries a scope annotation, so the generated subcomponents are unscoped.
     * Whether an object inside them is reused then depends on the listed module; InboxListModule,
     * for example, builds a new presenter on each injection.
     */
    @ContributesAndroidInjector(modules = [SearchModule::class])
    fun searchFragment(): SearchFragment

    @ContributesAndroidInjector(modules = [SearchResultModule::class])
    fun searchResultFragment(): SearchResultFragment

    @ContributesAndroidInjector(modules = [SaveSearchFormModule::class])
    fun saveSearchFormFragment(): SaveSearchFormFragment

    @ContributesAndroidInjector(modules = [EmptyResultModule::class])
    fun emptyResultFragment(): EmptyResultFragment

    @ContributesAndroidInjector(modules = [SavedSearchListModule::class])
    fun savedSearchListFragment(): SavedSearchListFragment

    @ContributesAndroidInjector(modules = [DetailsModule::class])
    fun detailsFragment(): DetailsFragment

    @ContributesAndroidInjector(modules = [FilterModule::class])
    fun filterFragment(): FilterFragment

    @ContributesAndroidInjector(modules = [CalculatorModule::class])
    fun calculatorFragment(): CalculatorFragment

    @ContributesAndroidInjector(modules = [PhotoGalleryModule::class])
    fun photoGalleryFragment(): PhotoGalleryFragment

    @ContributesAndroidInjector(modules = [ReviewListModule::class])
    fun reviewListFragment(): ReviewListFragment

    @ContributesAndroidInjector(modules = [SingleReviewModule::class])
    fun singleReviewFragment(): SingleReviewFragment

    @ContributesAndroidInjector(modules = [ReviewFlagModule::class])
    fun reviewFlagFragment(): ReviewFlagFragment

    /**
     * MyGarageModule pulls "single" and "form" out of MyGarageFragment's arguments.
     * CheckPriceFragment and CheckPricePopupFragment use their own modules, so none of that
     * argument parsing is shared with them.
     */
    @ContributesAndroidInjector(modules = [MyGarageModule::class])
    fun myGarageFragment(): MyGarageFragment

    @ContributesAndroidInjector(modules = [CheckPriceModule::class])
    fun checkPriceFragment(): CheckPriceFragment

    @ContributesAndroidInjector(modules = [StaticSelectionModule::class])
    fun staticSelectionFragment(): StaticSelectionFragment

    @ContributesAndroidInjector(modules = [SavedCarModule::class])
    fun savedCarFragment(): SavedCarFragment

    /**
     * MyYoutubePlayerModule throws IllegalArgumentException when "video" or "thumb" is missing, so
     * injecting that fragment without both arguments fails at injection time rather than later in
     * the presenter.
     */
    @ContributesAndroidInjector(modules = [VideoPlayerModule::class])
    fun videoPlayerFragment(): VideoPlayerFragment

    @ContributesAndroidInjector(modules = [MyYoutubePlayerModule::class])
    fun myYoutubePlayerFragment(): MyYoutubePlayerFragment

    /**
     * InboxListModule passes the InboxListFragment bound by this subcomponent straight into the
     * presenter. AppPref and InboxRepository must come from the enclosing graph.
     */
    @ContributesAndroidInjector(modules = [InboxListModule::class])
    fun inboxListFragment(): InboxListFragment

    @ContributesAndroidInjector(modules = [NotificationConsentModule::class])
    fun notificationConsentFragment(): NotificationConsentFragment

    @ContributesAndroidInjector(modules = [RichMediaModule::class])
    fun richMediaFragment(): RichMediaFragment

    @ContributesAndroidInjector(modules = [ReportModule::class])
    fun reportFragment(): ReportFragment

    @ContributesAndroidInjector(modules = [EnquiryVehicleModule::class])
    fun enquiryVehicleFragment(): EnquiryVehicleFragment

    @ContributesAndroidInjector(modules = [ContactListModule::class])
    fun contactListFragment(): ContactListFragment

    @ContributesAndroidInjector(modules = [PrForgotPasswordModule::class])
    fun prForgotPasswordFragment(): PrForgotPasswordFragment

    /**
     * Declaration order has no effect, since Dagger keys each injector by class rather than
     * position; CompareFragment sitting among the password screens changes nothing.
     */
    @ContributesAndroidInjector(modules = [CompareModule::class])
    fun compareFragment(): CompareFragment

    @ContributesAndroidInjector(modules = [PrForgotPasswordConfirmPhoneModule::class])
    fun prForgotPasswordConfirmPhoneFragment(): PrForgotPasswordConfirmPhoneFragment

    @ContributesAndroidInjector(modules = [PrForgotPasswordFailedModule::class])
    fun prForgotPasswordFailedFragment(): PrForgotPasswordFailedFragment

    @ContributesAndroidInjector(modules = [PrForgotPasswordSuccessModule::class])
    fun prForgotPasswordSuccessFragment(): PrForgotPasswordSuccessFragment

    @ContributesAndroidInjector(modules = [PrVerifyPasswordModule::class])
    fun prVerifyPasswordFragment(): PrVerifyPasswordFragment

    @ContributesAndroidInjector(modules = [PrChangePasswordModule::class])
    fun prChangePasswordFragment(): PrChangePasswordFragment

    @ContributesAndroidInjector(modules = [PrPhoneVerificationModule::class])
    fun prPhoneVerificationFragment(): PrPhoneVerificationFragment

    /**
     * Each create-ad fragment below is injected through its own subcomponent. An object that
     * several of these screens must share therefore cannot be created inside one Cad module; it
     * has to come from a binding in the parent graph.
     */
    @ContributesAndroidInjector(modules = [CadModule::class])
    fun cadFragment(): CadFragment

    @ContributesAndroidInjector(modules = [CadSelectionModule::class])
    fun cadSelectionFragment(): CadSelectionFragment

    @ContributesAndroidInjector(modules = [CadVariantModule::class])
    fun cadVariantFragment(): CadVariantFragment

    @ContributesAndroidInjector(modules = [CadAddInfoModule::class])
    fun cadAddInfoFragment(): CadAddInfoFragment

    @ContributesAndroidInjector(modules = [CadPhotoPreviewModule::class])
    fun cadPhotoPreviewFragment(): CadPhotoPreviewFragment

    @ContributesAndroidInjector(modules = [CadGalleryModule::class])
    fun cadGalleryFragment(): CadGalleryFragment

    @ContributesAndroidInjector(modules = [CadCameraModule::class])
    fun cadCameraFragment(): CadCameraFragment

    @ContributesAndroidInjector(modules = [CadDetailsModule::class])
    fun cadDetailsFragment(): CadDetailsFragment

    @ContributesAndroidInjector(modules = [CadDetailsDescModule::class])
    fun cadDetailsDescFragment(): CadDetailsDescFragment

    @ContributesAndroidInjector(modules = [CadHelpModule::class])
    fun cadHelpFragment(): CadHelpFragment

    @ContributesAndroidInjector(modules = [CadFullEditModule::class])
    fun cadFullEditFragment(): CadFullEditFragment

    @ContributesAndroidInjector(modules = [CadCropEditModule::class])
    fun cadCropEditFragment(): CadCropEditFragment

    @ContributesAndroidInjector(modules = [UpgradeAdModule::class])
    fun upgradeAdFragment(): UpgradeAdFragment

    @ContributesAndroidInjector(modules = [CadContactInfoModule::class])
    fun cadContactInfoFragment(): CadContactInfoFragment

    /**
     * MyAdModule only binds MyAdFragment as MyAdPresenter.View, so the presenter's other
     * dependencies are not supplied by that module.
     */
    @ContributesAndroidInjector(modules = [MyAdModule::class])
    fun myAdFragment(): MyAdFragment

    @ContributesAndroidInjector(modules = [BhubLocationModule::class])
    fun bhubLocationFragment(): BhubLocationFragment

    @ContributesAndroidInjector(modules = [BhubAboutModule::class])
    fun bhubAboutFragment(): BhubAboutFragment

    @ContributesAndroidInjector(modules = [CadHideInfoModule::class])
    fun cadHideInfoFragment(): CadHideInfoFragment

    @ContributesAndroidInjector(modules = [NewsModule::class])
    fun newsFragment(): NewsFragment

    @ContributesAndroidInjector(modules = [NewsListModule::class])
    fun newsListFragment(): NewsListFragment

    @ContributesAndroidInjector(modules = [NewsSearchModule::class])
    fun newsSearchFragment(): NewsSearchFragment

    @ContributesAndroidInjector(modules = [NewsSearchResultModule::class])
    fun newsSearchResultFragment(): NewsSearchResultFragment

    /**
     * NewsDetailsModule reads "type", "news_id", "init_photo" and "auto_play" from this fragment's
     * arguments, so the fragment must be created with them before it injects itself.
     */
    @ContributesAndroidInjector(modules = [NewsDetailsModule::class])
    fun newsDetailsFragment(): NewsDetailsFragment

    /**
     * NewsAuthorModule accepts either an "author" EditorInfo or a bare "author_id", so this
     * fragment can be opened with either argument.
     */
    @ContributesAndroidInjector(modules = [NewsAuthorModule::class])
    fun newsAuthorFragment(): NewsAuthorFragment

    /**
     * Like HomeModule, NewsHomeModule only binds the fragment as its presenter's View.
     */
    @ContributesAndroidInjector(modules = [NewsHomeModule::class])
    fun newsHomeFragment(): NewsHomeFragment

    /**
     * Injector lookup matches the fragment's exact runtime class, so a fragment extending another
     * registered fragment still needs its own entry here.
     */
    @ContributesAndroidInjector(modules = [CheckPricePopupModule::class])
    fun checkPricePopupFragment(): CheckPricePopupFragment

    @ContributesAndroidInjector(modules = [ProfileDetailsModule::class])
    fun profileDetailsFragment(): ProfileDetailsFragment

    @ContributesAndroidInjector(modules = [ProfileIncompleteModule::class])
    fun profileIncompleteFragment(): ProfileIncompleteFragment

    /**
     * To add a screen, declare another method with the new fragment type and its module. The
     * fragment still has to request injection itself, because the annotation only creates the
     * factory.
     */
    @ContributesAndroidInjector(modules = [ProfileEditModule::class])
    fun profileEditFragment(): ProfileEditFragment

}
