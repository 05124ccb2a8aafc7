/*
 * Runs the login choice screen. It reacts to Facebook, Google, email, sign-up, skip and back taps,
 * and drives the View contract declared at the end. Social buttons ask the View to start a social
 * login, whose result comes back through onFacebookLoginUpdate or onGoogleLoginUpdate. Those
 * callbacks and the skip path build a LoginForm for runLogin, which sends it to AuthRepository and
 * passes a successful result to processLoggedIn. layoutType and forced are fixed at construction,
 * and choose the layout, the skip behaviour and the analytics categories.
 */
package velrerex.consumer.loginsignup

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.auth.info.LoginInfo
import velrerex.consumer.data.auth.repo.AuthRepository
import velrerex.consumer.data.network.NetworkException
import velrerex.consumer.entity.LoginForm
import velrerex.consumer.entity.LoginVia
import velrerex.consumer.entity.UserType
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.listen

import java.net.HttpURLConnection

import timber.log.Timber

/**
 * forced reaches the View only as the showSkip flag of initLayout, so it matters only when
 * layoutType is not 1.
 */
class SplashLoginPresenter(
    view: View,
    private val layoutType: Int,
    private val forced: Boolean,
    private val appPref: AppPref,
    private val repo: AuthRepository
) : BasePresenter<SplashLoginPresenter.View>(view) {

    override fun init() {
        // Every handler goes through view?, so calls made after the view is detached do nothing.
        view?.run {
            sendScreenEvent("Login")

            // layout type 1 shows the main layout
            if (layoutType == 1) {
                initMainLayout()
            } else {
                initLayout(layoutType, forced)
            }
        }
    }

    override fun onViewResumed() {
        view?.trackScreen("aut:login_sel")
    }

    fun onFacebookClick() {
        view?.run {
            // Checking connectivity before starting the social flow means an offline user gets the
            // no-connection dialog instead of a login attempt.
            if (isNetworkAvailable) {
                startSocialLogin(LoginVia.FB)
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onGoogleClick() {
        view?.run {
            if (isNetworkAvailable) {
                startSocialLogin(LoginVia.GOOGLE)
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onEmailClick() {
        view?.openLogin(layoutType)
    }

    fun onEmailLoggedIn() {
        view?.returnSuccess()
    }

    fun onSignUpClick() {
        view?.openSignUp(layoutType)
    }

    /**
     * Only layout type 1 can log in anonymously; every other layout treats skip exactly like back,
     * including the My Garage event for type 6.
     */
    fun onSkipClick() {
        view?.run {
            if (layoutType == 1) {
                // The user metric is set here without an account id, using the parameter's null
                // default, because there is no account yet.
                setEventUserMetric()
                sendEvent("Login", "Skip Login", "Tap")

                if (isNetworkAvailable) {
                    //login skip if network is available
                    val loginForm = LoginForm().also {
                        it.userType = UserType.ANONYMOUS
                        it.username = "guest@guest.example"
                        it.password = "YOUR_ANONYMOUS_PASSWORD"
                    }

                    // The anonymous login shares runLogin with the social paths, so on success it
                    // reaches processLoggedIn, which calls openMain because layoutType is 1.
                    runLogin(loginForm)
                } else {
                    showNoConnectionDialog()
                }
            } else {
                onBackClick()
            }
        }
    }

    fun onBackClick() {
        // layout type 6 is opened from My Garage
        if (layoutType == 6) {
            // The event is sent before exit so that it is recorded while the view is still
            // attached.
            view?.sendEvent("My Garage", "tap", "My Garage", null, "Garage Skip login")
        }

        view?.exit()
    }

    /**
     * The loading indicator is shown before the request and hidden in doAfterTerminate, which runs
     * after either the success or the error callback.
     */
    private fun runLogin(data: LoginForm) {
        view?.showLoading(true)

        repo.login(data)
            .listen()
            .doAfterTerminate { view?.showLoading(false) }
            .subscribe({
                processLoggedIn(it)
            }) {
                view?.run {
                    //when any error logout social logged in if any
                    appPref.loginForm?.loginType?.let {
                        logoutSocial(it)
                    }

                    // Errors that are not NetworkException show no dialog; they only hide loading
                    // and log out the social session. A 401 or 409 maps to a fixed string, and any
                    // other code shows the exception message.
                    if (it is NetworkException) {
                        when (it.code) {
                            HttpURLConnection.HTTP_UNAUTHORIZED -> showMessageDialog(R.string.login_signup_msg_username_password_incorrect)
                            HttpURLConnection.HTTP_CONFLICT -> showMessageDialog(R.string.login_signup_msg_user_already_exists)
                            else -> showMessageDialog(it.message)
                        }
                    }
                }
            }
            .also { addDisposable(it) }
    }

    /**
     * The metric is set with the returned account id before any events are sent, and
     * notifyLoggedIn always comes before navigation. An email-based login type falls into the
     * empty branch and sends no social event.
     */
    private fun processLoggedIn(data: LoginInfo) {
        view?.run {
            setEventUserMetric(data.accountId)

            when (data.loginType) {
                LoginVia.FB -> sendSocialLoginEvent(data, this, "Facebook")
                LoginVia.GOOGLE -> sendSocialLoginEvent(data, this, "Google+")
                else -> { }
            }

            notifyLoggedIn()

            // For example, layoutType 4 calls returnSuccess and does not open the main screen.
            if (layoutType == 1) {
                openMain()
            } else {
                returnSuccess()
            }
        }
    }

    private fun sendSocialLoginEvent(data: LoginInfo, view: View, socialName: String) {
        // layout type 4 is opened from Saved Search
        val trackCategory = if (layoutType == 4) "Saved Search" else "Login"
        // For example, a new Google user on layoutType 4 sends ("Saved Search", "Signup", "User",
        // null, "Google+").
        val trackAction = if (data.isNewUser) "Signup" else "Login"
        view.sendEvent(trackCategory, trackAction, "User", null, socialName)
    }

    /**
     * The View calls this with either data or failure details; the defaults let it pass only the
     * arguments that apply.
     */
    fun onFacebookLoginUpdate(data: SocialLoginData? = null, emailDenied: Boolean = false, error: Throwable? = null) {
        //iCar login
        if (data != null) {
            view?.run {
                if (isNetworkAvailable) {
                    val loginForm = LoginForm().also {
                        it.loginType = LoginVia.FB
                        it.userType = UserType.SOCIAL
                        it.email = data.email
                        it.firstName = data.firstName
                        it.lastName = data.lastName
                        it.username = data.username
                        it.socialId = data.socialId
                        it.socialToken = data.socialToken
                    }

                    runLogin(loginForm)
                } else {
                    showNoConnectionDialog()
                }
            }
        } else {
            // When no data arrives, the Facebook session is always logged out first. A denied
            // email then takes precedence over error, and if neither is set no dialog appears.
            view?.logoutSocial(LoginVia.FB)
            if (emailDenied) {
                view?.showMessageDialog(R.string.splash_msg_email_required)
            } else if (error != null) {
                error.message?.also { view?.showMessageDialog(it) }
                // The error is logged even when it has no message and no dialog is shown.
                Timber.e(error)
            }
        }
    }

    fun onGoogleLoginUpdate(data: SocialLoginData? = null, error: Throwable? = null) {

        //iCar login
        if (data != null) {
            view?.run {
                if (isNetworkAvailable) {
                    val loginForm = LoginForm().also {
                        it.loginType = LoginVia.GOOGLE
                        it.userType = UserType.SOCIAL
                        it.email = data.email
                        it.firstName = data.firstName
                        it.lastName = data.lastName
                        it.username = data.username
                        it.socialId = data.socialId
                        it.socialToken = data.socialToken
                    }

                    runLogin(loginForm)
                } else {
                    showNoConnectionDialog()
                }
            }
        } else {
            // Unlike the Facebook path, a Google failure has no email-denied case and is not
            // logged.
            view?.logoutSocial(LoginVia.GOOGLE)
            error?.message?.also { view?.showMessageDialog(it) }
        }
    }

    fun onForceUpdate() {
        view?.openForceUpdateMode()
    }

    fun onSignUpTermsClick() {
        view?.openTerms()
    }

    fun onSignUpPrivacyClick() {
        view?.openPrivacyPolicy()
    }

    interface View : BasePresenter.View {
        fun startSocialLogin(via: LoginVia)
        fun openLogin(layoutType: Int)
        fun openSignUp(layoutType: Int)
        fun returnSuccess()
        fun openMain()
        fun initMainLayout()
        fun initLayout(layoutType: Int, showSkip: Boolean)
        fun notifyLoggedIn()
        fun logoutSocial(via: LoginVia)
        fun openTerms()
        fun openPrivacyPolicy()
        /**
         * Callers pass null on skip, before any account exists, and the returned account id after
         * a successful login.
         */
        fun setEventUserMetric(accountId: String? = null)
        fun openForceUpdateMode()
    }
}
