/*
 * Holds the login form state and drives the flow. Edits update email and password and clear any
 * error on screen. onLoginClick validates both fields, checks connectivity and submits an email
 * LoginForm through AuthRepository. A success records analytics and broadcasts the login, then
 * either opens change-password or finishes. onPasswordChanged picks up the same finish path
 * afterwards.
 */
package velrerex.consumer.loginsignup.login

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.auth.info.LoginInfo
import velrerex.consumer.data.auth.info.isNone
import velrerex.consumer.data.auth.repo.AuthRepository
import velrerex.consumer.data.network.NetworkException
import velrerex.consumer.entity.LoginForm
import velrerex.consumer.entity.LoginVia
import velrerex.consumer.entity.UserType
import velrerex.consumer.helper.FieldValidator
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.listen

class LoginPresenter(
    view: View,
    private val fromType: Int,
    private val validator: FieldValidator,
    appPref: AppPref,
    private val repo: AuthRepository
) :
    BasePresenter<LoginPresenter.View>(view) {
    /**
     * Evaluated once, at construction, from the saved login info. It decides whether doneLogin
     * also opens the main screen.
     */
    private val noUser = appPref.loginInfo.isNone()
    private var email = ""
    private var password = ""
    /**
     * -1 means no error is shown. Any other value means the field shows one, so the next edit
     * clears it.
     */
    private var emailError = -1
    private var passwordError = -1

    override fun init() {
    }

    override fun onViewResumed() {
        view?.trackScreen("aut:login")
    }

    fun onEmailTextChange(text: String) {
        // The email is trimmed, but the password below is kept as typed.
        email = text.trim()
        // Example: after a 401 sets emailError to 99, the first edit resets it to -1 and calls
        // showEmailError(0). Later edits skip this block.
        if (emailError != -1) {
            emailError = -1
            view?.showEmailError(0)
        }
    }

    fun onPasswordTextChange(text: String) {
        password = text
        if (passwordError != -1) {
            passwordError = -1
            view?.showPasswordError(0)
        }
    }

    fun onLoginClick() {
        view?.hideKeyboard()
        // processAll uses the non-short-circuit and, so both fields are validated and both errors
        // can appear at once.
        if (processAll()) {
            view?.let {
                if (!it.isNetworkAvailable) {
                    it.showNoConnectionDialog()
                    return
                }
                it.showLoading(true)
                val form = LoginForm()
                form.loginType = LoginVia.EMAIL
                form.userType = UserType.EMAIL
                form.email = email
                form.username = email
                form.password = password
                // doAfterTerminate hides the loading indicator on both success and error.
                addDisposable(repo.login(form).listen().doAfterTerminate { view?.showLoading(false) }
                    .subscribe({ loginInfo ->
                    processLoggedIn(loginInfo) }) {
                            t -> view?.let { v ->
                            if (t is NetworkException) {
                                // A 401 marks both fields with code 99 and shows the same message
                                // under each. Editing one field clears only that field's message.
                                if (t.code == 401) {
                                    emailError = 99
                                    passwordError = 99
                                    v.showEmailError(R.string.login_signup_msg_username_password_incorrect)
                                    v.showPasswordError(R.string.login_signup_msg_username_password_incorrect)
                                } else {
                                    v.showMessageDialog(t.message)
                                }
                            }
                        }})
            }
        }
    }

    private fun processLoggedIn(loginInfo: LoginInfo) {
        view?.apply {
            // fromType 4: login opened from a saved search
            val screen = if (fromType == 4) "Saved Search" else "Login"
            setEventUserMetric(loginInfo.accountId)
            sendEvent(screen, "Login", "User", null, "Manual")
            notifyLoggedIn()

            // When the account is flagged for password reset, doneLogin waits until
            // onPasswordChanged.
            if (loginInfo.isResetPassword) {
                openChangePassword()
            } else {
                doneLogin()
            }
        }
    }

    private fun doneLogin() {
        view?.let {
            // returnSuccess runs either way. openMain runs only when no login was saved at
            // construction.
            if (noUser) {
                it.openMain()
            }
            it.returnSuccess()
        }
    }

    private fun processAll(): Boolean {
        return processEmail() and processPassword()
    }

    private fun processEmail(): Boolean {
        // Only 402 fails here. Any other code passes, but a value other than -1 still makes the
        // next edit clear the error.
        emailError = validator.validateEmail(email)
        view?.let {
            if (emailError != 402) {
                return true
            }
            it.showEmailError(R.string.login_signup_msg_empty_email_signup)
        }
        // This is also reached when the view is null, so validation fails while no view is
        // attached.
        return false
    }

    private fun processPassword(): Boolean {
        // isBlank makes a whitespace-only password count as empty (202).
        passwordError = if (password.isBlank()) {
            202
        } else {
            -1
        }
        view?.let {
            if (passwordError != 202) {
                return true
            }
            it.showPasswordError(R.string.login_signup_msg_empty_password)
        }
        return false
    }

    fun onForgotPasswordClick() {
        view?.let {
            if (!it.isNetworkAvailable) {
                it.showNoConnectionDialog()
                return
            }
            it.openForgotPassword()
        }
    }

    fun onPasswordChanged() {
        doneLogin()
    }

    /**
     * The fragment implements this contract. Calls such as isNetworkAvailable, showLoading and
     * trackScreen come from BasePresenter.View.
     */
    interface View : BasePresenter.View {
        fun showEmailError(textResId: Int)
        fun showPasswordError(textResId: Int)
        fun hideKeyboard()
        fun notifyLoggedIn()
        fun openForgotPassword()
        fun openChangePassword()
        fun openMain()
        fun returnSuccess()
        fun setEventUserMetric(accountId: String)
    }

}
