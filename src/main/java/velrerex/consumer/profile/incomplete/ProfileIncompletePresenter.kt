/*
 * Decides which profile details are missing, validates them and saves the completed profile. init
 * reads the stored user info to set the has-flags and shows only the missing field groups. The
 * text-change handlers keep trimmed values and clear any error already shown. onContinueClick
 * validates only the missing groups and, when a network is available, sends an update that merges
 * typed values with stored ones. Until init runs, every group counts as present.
 */
package velrerex.consumer.profile.incomplete

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.helper.FieldValidator
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.listen
import javax.inject.Inject

class ProfileIncompletePresenter @Inject constructor(
    view: View,
    private val validator: FieldValidator,
    private val appPref: AppPref,
    private val repo: ProfileRepository
) : BasePresenter<ProfileIncompletePresenter.View>(view) {

    interface View : BasePresenter.View {
        fun showNameField(show: Boolean)
        fun showEmailField(show: Boolean)
        fun showPhoneField(show: Boolean)
        fun showFirstNameError(textResId: Int)
        fun showLastNameError(textResId: Int)
        fun showEmailError(textResId: Int)
        fun showPhoneError(textResId: Int)
        fun showDone(show: Boolean)
        fun returnSuccess()
    }

    private var firstName = ""
    private var lastName = ""
    private var email = ""
    private var phone = ""

    /**
     * Holds the last validator code for each field, with -1 meaning none is recorded. After any
     * check, valid or not, the field holds the returned code, so the next keystroke clears its
     * error once.
     */
    private var firstNameError = -1
    private var lastNameError = -1
    private var emailError = -1
    private var phoneError = -1

    /**
     * These start as true, so without stored user info no group is treated as missing and
     * processAll passes without running any checks.
     */
    private var hasEmail = true
    private var hasName = true
    private var hasPhone = true

    override fun init() {
        appPref.userInfo?.also {
            hasEmail = it.email.isNotBlank()
            // One non-blank name part is enough: a stored last name alone hides both name fields.
            hasName = it.firstName.isNotBlank() || it.lastName.isNotBlank()
            hasPhone = it.mobilePhone.isNotBlank()

            view?.also { v ->
                v.showNameField(!hasName)
                v.showEmailField(!hasEmail)
                v.showPhoneField(!hasPhone)
            }
        }
    }

    fun onFirstNameTextChange(text: String) {
        // Trimming here means leading or trailing spaces never reach the validator or the update
        // request.
        this.firstName = text.trim()
        // The error is cleared only on the first edit after a check, by passing 0, which the view
        // turns into no message.
        if (firstNameError != -1) {
            firstNameError = -1
            view?.showFirstNameError(0)
        }
    }

    fun onLastNameTextChange(text: String) {
        this.lastName = text.trim()
        if (lastNameError != -1) {
            lastNameError = -1
            view?.showLastNameError(0)
        }
    }

    fun onEmailTextChange(text: String) {
        this.email = text.trim()
        if (emailError != -1) {
            emailError = -1
            view?.showEmailError(0)
        }
    }

    fun onPhoneTextChange(text: String) {
        this.phone = text.trim()
        if (phoneError != -1) {
            phoneError = -1
            view?.showPhoneError(0)
        }
    }

    fun onContinueClick() {
        if (!processAll()) return

        view?.also {
            if (it.isNetworkAvailable()) {
                it.showLoading(true)

                appPref.userInfo?.also { userInfo ->
                    val inFirstName = if (firstName.isBlank()) userInfo.firstName else firstName
                    val inLastName = if (lastName.isBlank()) userInfo.lastName else lastName
                    val inEmail = if (email.isBlank()) userInfo.email else email
                    val inPhone = if (phone.isBlank()) userInfo.mobilePhone else phone

                    addDisposable(
                        repo.updateUserDetails(inFirstName, inLastName, inEmail, inPhone)
                            .listen()
                            .doAfterTerminate { view?.showLoading(false) }
                            .subscribe { view?.returnSuccess() }
                    )
                }
            } else {
                it.showNoConnectionDialog()
            }
        }
    }

    // Every missing field is checked so that all errors are shown at once
    private fun processAll(): Boolean {
        // Within each group, || skips validation when the stored profile already has that field.
        // For example, when hasEmail is true, processEmail never runs and emailError stays -1.
        return  (hasName || processFirstName()) and
                (hasName || processLastName()) and
                (hasEmail || processEmail()) and
                (hasPhone || processPhone())
    }

    private fun processFirstName(): Boolean {
        firstNameError = validator.validateFirstName(firstName)

        // The else branch returns true from the whole method, while 102 and 103 show their message
        // and fall through to false. With no view attached, the method returns false whatever the
        // code.
        view?.also {
            when (firstNameError) {
                102 -> it.showFirstNameError(R.string.cad_contact_msg_error_empty_first_name)
                103 -> it.showFirstNameError(R.string.cad_contact_msg_error_invalid_first_name)
                else -> return true
            }
        }

        return false
    }

    private fun processLastName(): Boolean {
        lastNameError = validator.validateLastName(lastName)

        view?.also {
            when (lastNameError) {
                102 -> it.showLastNameError(R.string.cad_contact_msg_error_empty_last_name)
                103 -> it.showLastNameError(R.string.cad_contact_msg_error_invalid_last_name)
                else -> return true
            }
        }

        return false
    }

    private fun processEmail(): Boolean {
        emailError = validator.validateEmail(email)

        view?.also {
            when (emailError) {
                402 -> it.showEmailError(R.string.login_signup_msg_empty_email_signup)
                403 -> it.showEmailError(R.string.login_signup_msg_invalid_email)
                else -> return true
            }
        }

        return false
    }

    private fun processPhone(): Boolean {
        phoneError = validator.validatePhone(phone)

        view?.also {
            // Unlike the other fields, phone has three failure codes; 504 selects the
            // missing-country message.
            when (phoneError) {
                502 -> it.showPhoneError(R.string.login_signup_msg_empty_phone)
                503 -> it.showPhoneError(R.string.login_signup_msg_invalid_phone)
                504 -> it.showPhoneError(R.string.login_signup_msg_empty_phone_country)
                else -> return true
            }
        }

        return false
    }

    override fun onKeyboardVisible(visible: Boolean) {
        // The done button shows only while the soft keyboard is hidden.
        view?.showDone(!visible)
    }

}
