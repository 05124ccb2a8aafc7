/*
 * Decides where the app goes when it starts. On the first run it shows the tutorial. Otherwise it
 * routes by the stored login info to change password, private seller, home or login, and closes
 * the screen on each path except change password. It also tracks tutorial screens by page index.
 * handleFlow runs from init with the password-reset check and from onPasswordChange without it, so
 * a return from change password cannot open it again.
 */
package velrerex.consumer.onboarding

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.auth.info.ProfileMode
import velrerex.consumer.data.auth.info.isLoggedIn
import velrerex.consumer.preference.AppPref

class OnboardingPresenter(view: View, private val openSeller: Boolean, private val appPref: AppPref) : BasePresenter<OnboardingPresenter.View>(view) {

    interface View : BasePresenter.View {
        fun setupAnimation()
        fun openLogin()
        fun openChangePassword()
        fun openPrivateSeller()
        fun openHome()
        fun setEventUserMetric(accountId: String?)
    }

    /**
     * Last selected tutorial page, so a resumed view tracks the same screen again.
     */
    private var currentPagePos = 0

    override fun init() {
        handleFlow(true)
    }

    override fun onViewResumed() {
        trackScreen(currentPagePos)
    }

    fun onStartClick() {
        view?.run {
            openLogin()
            exit()
        }
    }

    fun onPasswordChange() {
        handleFlow(false)
    }

    private fun handleFlow(checkPwdReset: Boolean) {
        view?.run {
            if (appPref.isFirstRun) {
                // Cleared before the tutorial is built, so the tutorial shows only on the first
                // run.
                appPref.isFirstRun = false
                setupAnimation()
            } else {
                appPref.loginInfo?.run {
                    var accountId: String? = null
                    if (isLoggedIn()) accountId = this.accountId
                    setEventUserMetric(accountId)

                    // This path does not exit, so the activity stays open to receive the
                    // password-change result.
                    if (checkPwdReset && isResetPassword) {
                        openChangePassword()
                    } else if (isLoggedIn() && appPref.profileMode == ProfileMode.SELLER || openSeller) {
                        openPrivateSeller()
                        exit()
                    } else {
                        openHome()
                        exit()
                    }
                } ?: run {
                    // No stored login info: go to login.
                    openLogin()
                    exit()
                }
            }
        }
    }

    fun onTutorialPageSelected(position: Int) {
        currentPagePos = position
        trackScreen(position)
    }

    private fun trackScreen(position: Int) {
        view?.run {
            // The index maps to a screen name; any value outside 0 to 3 throws.
            val screenName = when (position) {
                0 -> "tut:gs_dream_vehicle"
                1 -> "tut:gs_secure_trusted"
                2 -> "tut:stay_upd"
                3 -> "tut:sell_your_vehicle"
                else -> throw IllegalArgumentException("Index must be 0,1,2,3: $position")
            }
            trackScreen(screenName)
        }
    }

}
