/*
 * Validates a new password and its confirmation for the change-password screen, then submits the
 * change and stores the new password locally. Text changes update newPwd and confirmPwd, and
 * re-validate the new password against the stored old one. The confirmation is checked only when
 * Confirm is pressed. A successful request updates the auth and app preferences before the view
 * finishes. The isReset flag picks the title and decides whether the info text and Skip item are
 * shown.
 */
package velrerex.consumer.profile.password.change

import androidx.annotation.StringRes

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.helper.FieldValidator
import velrerex.consumer.helper.PasswordValid
import velrerex.consumer.preference.AppPref
import velrerex.consumer.preference.AuthPref
import velrerex.consumer.utility.icar.listen

class PrChangePasswordPresenter(view: View,
                                private val isReset: Boolean,
                                private val validator: FieldValidator,
                                private val appPref: AppPref,
                                private val authPref: AuthPref,
                                private val profileRepo: ProfileRepository
) : BasePresenter<PrChangePasswordPresenter.View>(view) {

    /**
     * The login form must be non-null when the presenter is built, or this throws. Its saved
     * password serves as the old password for both validation and the change request.
     */
    private var oldPwd = appPref.loginForm!!.password
    private var newPwd = ""; private var confirmPwd = ""
    /**
     * Starts with the result for an empty string, so pressing Confirm before typing still reports
     * the new-password state.
     */
    private var newPwdValid = PasswordValid.checkPassword(newPwd)
    /**
     * -1 means no confirmation error is shown. Any other value is the validator's last code.
     */
    private var confirmPwdError = -1

    override fun init() {
        view?.setTitle(if (isReset) R.string.pr_pwd_label_create_new_password else R.string.pr_pwd_label_change_password)
        view?.showCreatePasswordInfo(isReset)
        view?.showSkipMenu(isReset)
    }

    override fun onViewResumed() {
        view?.trackScreen("app:login_user_prof_info_change_pwd_det")
    }

    fun onNewPasswordChanged(_newPwd: String) {
        val newPwd = _newPwd.trim()
        // For example, typing "abc " after "abc" trims to "abc" and returns here without
        // re-validating.
        if (newPwd == this.newPwd) {
            return
        } else {
            this.newPwd = newPwd
        }

        newPwdValid = validator.validateNewPassword(oldPwd, newPwd)
        view?.showNewPasswordError(newPwdValid)

        // Editing the new password makes any shown mismatch stale, so the error is cleared by
        // passing 0.
        if (confirmPwdError != -1) {
            confirmPwdError = -1
            view?.showConfirmPasswordError(0)
        }
    }

    fun onConfirmPasswordChanged(_confirmPwd: String) {
        val confirmPwd = _confirmPwd.trim()
        if (confirmPwd == this.confirmPwd) return else this.confirmPwd = confirmPwd

        if (confirmPwdError != -1) {
            confirmPwdError = -1
            view?.showConfirmPasswordError(0)
        }

        // Only redisplays the new-password state. Matching the confirmation waits for the Confirm
        // click.
        if (newPwdValid.isValid()) processNewPassword()
    }

    fun onConfirmClick() {
        // Because of short-circuit evaluation, the confirmation is neither validated nor flagged
        // unless the new password is already valid.
        if (processNewPassword() && processConfirmPassword()) {
            view?.let {
                if (it.isNetworkAvailable()) {
                    it.showLoading(true)

                    val disposable = profileRepo.changePassword(oldPwd, newPwd).listen()
                            .subscribe({ success ->
                                view?.let {
                                    it.showLoading(false)

                                    if (success) {
                                        authPref.changePassword(newPwd)
                                        // The stored form is changed in place and assigned back,
                                        // so the property setter receives the new password.
                                        appPref.loginForm = appPref.loginForm?.apply { password = newPwd }
                                        // Clears the reset marker so the account is no longer
                                        // treated as needing a new password.
                                        appPref.loginInfo = appPref.loginInfo?.copy(isResetPassword = false)

                                        it.returnSuccess()
                                    } else {
                                        it.showErrorDialog()
                                    }
                                }
                            }, { _ ->
                                view?.let {
                                    it.showLoading(false)

                                    it.showErrorDialog()
                                }
                            })

                    // Registered with the presenter so the subscription's lifetime is tied to it.
                    addDisposable(disposable)
                } else {
                    it.showNoConnectionDialog()
                }
            }
        }
    }

    private fun processNewPassword(): Boolean {
        view?.showNewPasswordError(newPwdValid)

        return newPwdValid.isValid()
    }

    private fun processConfirmPassword(): Boolean {
        confirmPwdError = validator.validateConfirmPassword(newPwd, confirmPwd)

        // 302: confirmation empty, 303: confirmation does not match
        return when (confirmPwdError) {
            302 -> processConfirmPasswordShowError(R.string.login_signup_msg_empty_confirmation)
            303 -> processConfirmPasswordShowError(R.string.login_signup_msg_invalid_confirmation)
            else -> true
        }
    }

    private fun processConfirmPasswordShowError(resId: Int): Boolean {
        view?.showConfirmPasswordError(resId)

        // Always returns false, so the Confirm click's && chain stops and the request is not sent.
        return false
    }

    fun onMenuSkipClick() {
        view?.exit()
    }

    interface View : BasePresenter.View {
        fun setTitle(@StringRes textResId: Int)
        fun showCreatePasswordInfo(show: Boolean)
        fun showSkipMenu(show: Boolean)
        fun showConfirmPasswordError(@StringRes textResId: Int)
        fun showNewPasswordError(passwordValid: PasswordValid)
        fun returnSuccess()
        fun showErrorDialog()
    }
}
