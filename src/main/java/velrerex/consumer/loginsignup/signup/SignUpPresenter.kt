/*
 * Drives an email sign-up form: it keeps the trimmed field values, validates them, and sends a
 * sign-up request through the auth repository. Each text-change handler stores its value and
 * clears an error already on screen, but only the password is validated while the user types. On
 * submit, processAll checks every field so that all errors appear together, and only then is a
 * LoginForm built with a normalised phone number and sent. A successful response goes to
 * processSignedUp, which reports analytics and tells the view to finish.
 */
package velrerex.consumer.loginsignup.signup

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
import velrerex.consumer.helper.PasswordValid
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.listen

/**
 * fromType only chooses the analytics category after a successful sign-up, and appPref is read
 * once here to set noUser.
 */
class SignUpPresenter(
    view: View,
    private val fromType: Int,
    private val validator: FieldValidator,
    appPref: AppPref,
    private val repo: AuthRepository
) : BasePresenter<SignUpPresenter.View>(view) {
    private var firstName = ""
    private var lastName = ""
    private var email = ""
    private var phone = ""
    private var password = ""
    private var confirmPassword = ""

    /**
     * -1 means no error is on screen, and any other value is the code the validator returned for
     * that field.
     */
    private var firstNameError = -1
    private var lastNameError = -1
    private var emailError = -1
    private var phoneError = -1
    /**
     * Starts as the result for an empty password, so processPassword has a value to report even if
     * the password field was never edited.
     */
    private var passwordValid = PasswordValid.checkPassword("")
    private var confirmPasswordError = -1

    /**
     * Captured at construction, so a login that happens later does not change whether openMain is
     * called after success.
     */
    private val noUser = appPref.loginInfo.isNone()

    override fun init() {
        getView()?.hideKeyboard()
        getView()?.scrollToTop()
    }

    override fun onViewResumed() {
        getView()?.trackScreen("aut:sign_up")
    }

    fun onFirstNameTextChange(text: String) {
        firstName = text.trim()
        // re-valid if previously errors
        if (firstNameError != -1) {
            firstNameError = -1
            getView()?.showFirstNameError(0)
        }
    }

    fun onLastNameTextChange(text: String) {
        lastName = text.trim()
        // re-valid if previously errors
        if (lastNameError != -1) {
            lastNameError = -1
            getView()?.showLastNameError(0)
        }
    }

    fun onEmailTextChange(text: String) {
        email = text.trim()
        // re-valid if previously errors
        if (emailError != -1) {
            emailError = -1
            getView()?.showEmailError(0)
        }
    }

    fun onPhoneTextChange(text: String) {
        phone = text.trim()
        // re-valid if previously errors
        if (phoneError != -1) {
            phoneError = -1
            getView()?.showPhoneError(0)
        }
    }

    fun onPasswordTextChange(text: String) {
        password = text.trim()
        // Unlike the other fields, the password is validated and shown on every change, and
        // processPassword reuses this stored result.
        passwordValid = validator.validatePassword(password)
        getView()?.showPasswordError(passwordValid)
    }

    fun onConfirmPasswordTextChange(text: String) {
        confirmPassword = text.trim()
        // re-valid if previously errors
        if (confirmPasswordError != -1) {
            confirmPasswordError = -1
            getView()?.showConfirmPasswordError(0)
        }
    }

    fun onSignUpClick() {
        getView()?.hideKeyboard()
        // validate
        if (!processAll()) return
        if (getView()?.isNetworkAvailable == true) {
            getView()?.showLoading(true)
            // sign-up request
            val form = LoginForm().apply {
                loginType = LoginVia.EMAIL
                userType = UserType.EMAIL
                email = this@SignUpPresenter.email
                username = email
                firstName = this@SignUpPresenter.firstName
                lastName = this@SignUpPresenter.lastName
                password = this@SignUpPresenter.password
                // phone
                if (!phone.startsWith("+66")) {
                    if (phone.startsWith("0")) phone = phone.substring(1)
                    phone = "+66$phone"
                }
                mobilePhone = phone
            }
            val disposable = repo.signUp(form)
                .listen()
                .doAfterTerminate { getView()?.showLoading(false) }
                .subscribe({ processSignedUp(it) }, {
                    // A NetworkException with code 401 is ignored silently, while any other error
                    // shows its message, unless the message is null.
                    if (!(it is NetworkException && it.code == 401)) {
                        it.message?.let { msg -> getView()?.showMessageDialog(msg) }
                    }
                })
            // Registered with the base presenter so the subscription can be disposed there
            // together with the presenter's other requests.
            addDisposable(disposable)
        } else {
            getView()?.showNoConnectionDialog()
        }
    }

    private fun processSignedUp(info: LoginInfo) {
        getView()?.also {
            // Only fromType 4 is reported as "Saved Search", and any other value is reported as
            // "Login".
            val category = if (fromType == 4) "Saved Search" else "Login"
            it.setEventUserMetric(info.accountId)
            it.sendEvent(category, "Signup", "User", null, "Manual")
            it.notifyLoggedIn()
            // The main screen opens only when there was no login before this screen started, but
            // returnSuccess is called in every case.
            if (noUser) it.openMain()
            it.hideKeyboard()
            it.returnSuccess()
        }
    }

    private fun processAll(): Boolean {
        // Each check runs into its own variable before the values are combined, because chaining
        // the calls with && would stop at the first failure and hide the errors of later fields.
        val validFirstName = processFirstName()
        val validLastName = processLastName()
        val validEmail = processEmail()
        val validPhone = processPhone()
        val validPassword = processPassword()
        val validConfirmPassword = processConfirmPassword()

        return validFirstName && validLastName && validEmail && validPhone
                && validPassword && validConfirmPassword
    }

    private fun processFirstName(): Boolean {
        firstNameError = validator.validateFirstName(firstName)
        getView()?.also {
            // Codes 102 and 103 select the empty or invalid message, while any other code counts
            // as valid and the non-local return leaves the function with true.
            val stringId = when (firstNameError) {
                102 -> R.string.cad_contact_msg_error_empty_first_name
                103 -> R.string.cad_contact_msg_error_invalid_first_name
                else -> return true
            }
            it.showFirstNameError(stringId)
        }
        return false
    }

    private fun processLastName(): Boolean {
        lastNameError = validator.validateLastName(lastName)
        getView()?.also {
            val stringId = when (lastNameError) {
                102 -> R.string.cad_contact_msg_error_empty_last_name
                103 -> R.string.cad_contact_msg_error_invalid_last_name
                else -> return true
            }
            it.showLastNameError(stringId)
        }
        return false
    }

    private fun processEmail(): Boolean {
        emailError = validator.validateEmail(email)
        getView()?.also {
            // Email uses codes 402 for empty and 403 for invalid.
            val stringId = when (emailError) {
                402 -> R.string.login_signup_msg_empty_email_signup
                403 -> R.string.login_signup_msg_invalid_email
                else -> return true
            }
            it.showEmailError(stringId)
        }
        return false
    }

    private fun processPhone(): Boolean {
        phoneError = validator.validatePhone(phone)
        getView()?.also {
            // Phone codes are 502 for empty, 503 for invalid and 504 for a missing country part.
            val stringId = when (phoneError) {
                502 -> R.string.login_signup_msg_empty_phone
                503 -> R.string.login_signup_msg_invalid_phone
                504 -> R.string.login_signup_msg_empty_phone_country
                else -> return true
            }
            it.showPhoneError(stringId)
        }
        return false
    }

    private fun processPassword(): Boolean {
        // Reports the result stored by onPasswordTextChange instead of validating again, so it
        // depends on that handler having updated passwordValid.
        getView()?.showPasswordError(passwordValid)
        return passwordValid.isValid()
    }

    private fun processConfirmPassword(): Boolean {
        confirmPasswordError = validator.validateConfirmPassword(password, confirmPassword)
        getView()?.also {
            // Codes 302 and 303 stand for an empty confirmation and one that does not match the
            // password.
            val stringId = when (confirmPasswordError) {
                302 -> R.string.login_signup_msg_empty_confirmation
                303 -> R.string.login_signup_msg_invalid_confirmation
                else -> return true
            }
            it.showConfirmPasswordError(stringId)
        }
        return false
    }

    fun onSignUpTermsClick() {
        // The screen is tracked before navigation, and the same order is used for the privacy link
        // below.
        getView()?.trackScreen("app:terms_cond_use")
        getView()?.openTerms()
    }

    fun onSignUpPrivacyClick() {
        getView()?.trackScreen("app:privacy_policy_term_use")
        getView()?.openPrivacyPolicy()
    }

    interface View : BasePresenter.View {
        fun hideKeyboard()
        /**
         * textResId is a string resource for the message, and the presenter passes 0 when an
         * earlier error should be cleared.
         */
        fun showFirstNameError(textResId: Int)
        fun showLastNameError(textResId: Int)
        fun showEmailError(textResId: Int)
        fun showPhoneError(textResId: Int)
        fun showPasswordError(passwordValid: PasswordValid)
        fun showConfirmPasswordError(textResId: Int)
        fun openMain()
        fun scrollToTop()
        fun openTerms()
        fun openPrivacyPolicy()
        fun notifyLoggedIn()
        fun returnSuccess()
        fun setEventUserMetric(accountId: String)
    }
}
