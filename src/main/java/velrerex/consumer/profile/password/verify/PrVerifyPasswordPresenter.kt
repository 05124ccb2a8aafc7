/*
 * Checks the typed password against the one in the saved login form and decides whether the user
 * may go on to change it.
 */
package velrerex.consumer.profile.password.verify

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.preference.AppPref

import javax.inject.Inject

class PrVerifyPasswordPresenter @Inject constructor(
    view: PrVerifyPasswordPresenter.View,
    appPref: AppPref
) : BasePresenter<PrVerifyPasswordPresenter.View>(view) {
    interface View : BasePresenter.View {
        fun showPasswordError(textResId: Int)
        fun openChangePassword()
    }

    private var currentPwd = ""
    private var enteredPwd = ""

    init {
        // Read once at construction. With no saved form or password, the expected value is empty.
        currentPwd = appPref.loginForm?.password ?: ""
    }

    override fun init() {

    }

    fun onEnteredPasswordChanged(password: String) {
        enteredPwd = password
        view?.showPasswordError(0)
    }

    fun onContinueClick() {
        when {
            // Blank input is reported before the comparison, so an empty saved password never lets
            // an empty entry pass.
            enteredPwd.isBlank() -> view?.showPasswordError(R.string.login_signup_msg_empty_password)
            enteredPwd != currentPwd -> view?.showPasswordError(R.string.pr_pwd_msg_error_invalid_password)
            else -> view?.openChangePassword()
        }
    }
}
