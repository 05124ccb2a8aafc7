/*
 * Drives a profile screen that works in buying or selling mode: it reads and writes flags in
 * AppPref, loads user data through ProfileRepository, and hands every screen change to the View.
 * init runs first and sets up mode, language and login state. initLogin either shows the login
 * prompt or fetches user details, and it is run again by onLoginStateUpdated after a login change.
 * A language change sets notifyLanguageChange before refreshUi, and the next init reads and clears
 * it. Each repository subscription is passed to addDisposable, and every View call goes through
 * the nullable view, so calls made after it is gone do nothing.
 */
package velrerex.consumer.profile

import velrerex.consumer.AppConfig
import velrerex.consumer.Language
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.auth.info.ProfileMode
import velrerex.consumer.data.profile.info.UserDetailsInfo
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.preference.AppPref
import velrerex.consumer.preference.AuthPref
import velrerex.consumer.preference.TipKey
import velrerex.consumer.utility.icar.listen

class ProfilePresenter(
    view: ProfilePresenter.View,
    private val selling: Boolean,
    private val appPref: AppPref,
    private val authPref: AuthPref,
    private val repo: ProfileRepository
) : BasePresenter<ProfilePresenter.View>(view) {

    interface View : BasePresenter.View {
        fun setMode(selling: Boolean)
        fun showModeTooltip()
        fun setInboxChecked(checked: Boolean)
        fun setUserInfo(info: UserDetailsInfo)
        fun showLoginView(show: Boolean)
        fun fcmTopicSubscription(subscribe: Boolean)
        fun deleteAccount(firstName: String)
        fun forceLogout()
        fun ensureTooltipDismiss()
        fun broadcastLogout()
        fun openLoginSignUp(forSell: Boolean = false)
        fun showLanguageOption(show: Boolean)
        fun setLanguageName(name: String)
        fun notifyLanguageChanged()
        fun showLanguageDialog(preLanguage: Language)
        fun refreshUi()
        fun loadMicroAppInfo()
        fun launchPlayStore()
        fun launchShare()
        fun launchFeedback()
        fun openTerms()
        fun openPrivateSeller()
        fun openMain()
        fun showDealerDialog()
        fun openProfileDetails()
        fun openDebugPreview()
    }

    override fun init() {
        view?.run {
            setMode(selling)
            this.showLanguageOption(true)
            setLanguageName(appPref.language.langName)
            // The flag is cleared before notifying, so the notice appears once per change even if
            // init runs again.
            if (appPref.notifyLanguageChange) {
                appPref.notifyLanguageChange = false
                notifyLanguageChanged()
            }
            initLogin()
        }
    }

    override fun onViewResumed() {
        view?.run {
            trackScreen("usr:profile")
        }
    }

    private fun initLogin() {
        if (!appPref.isLoggedIn) {
            view?.showLoginView(true)
        } else {
            view?.showLoginView(false)
            view?.showLoading(true)
            // The loading state is turned off in doAfterTerminate, so it clears whether the fetch
            // ends normally or with an error.
            val d = repo.getUserDetails()
                .listen()
                .doAfterTerminate { view?.showLoading(false) }
                .subscribe { info ->
                    view?.setUserInfo(info)
                }
            addDisposable(d)
        }
    }

    fun onUiResume() {
        view?.setInboxChecked(appPref.isInboxEnabled)
        if (appPref.isLoggedIn) {
            // The cached userInfo is shown at once on resume; a null cache leaves the current
            // display as it is.
            appPref.userInfo?.let { view?.setUserInfo(it) }
        }
        // The mode tooltip applies to buying mode only. It is marked as shown before it is
        // displayed, so it appears at most once per TipKey.
        if (selling) return
        TipKey.PROFILE_SELL.also {
            if (!appPref.isTooltipShown(it)) {
                appPref.setTooltipShown(it)
                view?.showModeTooltip()
            }
        }
    }

    fun onToggleModeClick() {
        if (selling) {
            appPref.profileMode = ProfileMode.BUYER
            view?.openMain()
            view?.exit()
        } else {
            // A logged-out buyer is sent to sign-up with forSell set to true instead of switching
            // mode.
            if (appPref.isLoggedIn) onSellLoggedIn()
            else view?.openLoginSignUp(true)
        }
    }

    fun onLoginClick() {
        view?.openLoginSignUp()
    }

    fun onLogoutClick() {
        view?.broadcastLogout()
    }

    fun onRateUsClick() {
        view?.launchPlayStore()
    }

    fun onFeedbackClick() {
        view?.launchFeedback()
    }

    fun onLanguageClick() {
        view?.showLanguageDialog(appPref.language)
    }

    fun onTermsClick() {
        view?.openTerms()
    }

    fun onShareClick() {
        view?.launchShare()
    }

    fun onDeleteAccountClick() {
        view?.run {
            // A missing or blank first name falls back to the literal "delete"; for example, a
            // firstName of "  " passes "delete".
            val name = appPref.userInfo?.firstName?.takeIf { it.isNotBlank() }
            deleteAccount(firstName = name ?: "delete")
        }
    }

    fun onDeleteAccountConfirm() {
        view?.let {
            if (it.isNetworkAvailable()) {
                it.showLoading(true)
                // If there is no loginInfo, an empty accountId is sent to the repository.
                val accountId = appPref.loginInfo?.accountId.orEmpty()
                val d = repo.deleteUserAccount(sellerId = accountId)
                    .listen()
                    .doAfterTerminate {
                        view?.showLoading(false)
                    }
                    .subscribe {
                        // The view is force-logged-out before the auth preferences are cleared,
                        // and this happens only when the delete emits a result.
                        view?.forceLogout()
                        authPref.clear()
                    }
                addDisposable(d)
            } else {
                it.showNoConnectionDialog()
            }
        }
    }

    fun onNewLanguageSelected(language: Language) {
        // Picking the current language returns early, so it sets no flag and triggers no reload.
        if (appPref.language == language) return
        appPref.language = language
        appPref.notifyLanguageChange = true
        AppConfig.setLanguage(language)
        view?.run {
            loadMicroAppInfo()
            refreshUi()
        }
    }

    fun onLoginStateUpdated() {
        view?.run {
            // In selling mode a login change restarts into the main screen. In buying mode the
            // login view is reloaded and push registration runs, and its result is ignored.
            if (selling) {
                openMain()
                exit()
            } else {
                initLogin()
                val d = repo.registerPush()
                    .listen()
                    .subscribe()
                addDisposable(d)
            }
        }
    }

    fun onSellLoggedIn() {
        // A missing loginInfo counts as private and goes to the seller flow. A non-private user
        // gets the dealer dialog, and profileMode is left unchanged.
        val isUserPrivate = appPref.loginInfo?.isUserPrivate ?: true
        if (!isUserPrivate) {
            view?.showDealerDialog()
        } else {
            appPref.profileMode = ProfileMode.SELLER
            view?.openPrivateSeller()
            view?.exit()
        }
    }

    fun onInfoClick() {
        // Clicks while logged out are ignored.
        if (appPref.isLoggedIn)
            view?.openProfileDetails()
    }

    fun onInboxChecked(checked: Boolean) {
        // The preference is saved before the view changes the FCM topic subscription.
        appPref.isInboxEnabled = checked
        view?.fcmTopicSubscription(checked)
    }

    fun onUiPause() {
        view?.ensureTooltipDismiss()
    }

    fun onAppVersionClick() {
        this.view?.openDebugPreview()
    }
}
