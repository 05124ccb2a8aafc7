/*
 * Edits the signed-in user's profile: it fills the view from the stored user details, then tracks
 * trimmed edits to first name, last name, phone and other phone against that snapshot. Each edit
 * clears that field's error and shows the save menu only when something differs and no error is
 * pending. On save, all four fields are validated together, and only if every one passes are they
 * sent to the repository, after a network check. Photo upload, password change and close/discard
 * go through the same view callbacks, with loading toggled around each repository call.
 */
package velrerex.consumer.profile.edit

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.auth.info.isSocialLogin
import velrerex.consumer.data.profile.info.UserDetailsInfo
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.helper.FieldValidator
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.listen
import java.io.File
import javax.inject.Inject

class ProfileEditPresenter @Inject constructor(
    view: View,
    private val validator: FieldValidator,
    private val appPref: AppPref,
    private val repo: ProfileRepository
) : BasePresenter<ProfileEditPresenter.View>(view) {

    /**
     * Snapshot of the stored user details, read once at construction; the `!!` throws if no user
     * info is stored. All change detection compares against this object.
     */
    private val info: UserDetailsInfo = appPref.userInfo!!

    /**
     * Current trimmed field text; these stay empty until the view reports a change through the
     * `on…Changed` callbacks.
     */
    private var firstName = ""
    private var lastName = ""
    private var phone = ""
    private var otherPhone = ""
    /**
     * -1 means no error for the field; otherwise it holds the last code returned by the validator.
     */
    private var firstNameError = -1
    private var lastNameError = -1
    private var phoneError = -1
    private var otherPhoneError = -1
    /**
     * Compares trimmed input to the stored values, so typing " Ann " over a stored "Ann" does not
     * count as a change.
     */
    private fun hasChanges() = firstName != info.firstName || lastName != info.lastName
            || phone != info.mobilePhone || otherPhone != info.otherPhone

    private fun hasPendingError() = firstNameError != -1 || lastNameError != -1 || phoneError != -1 || otherPhoneError != -1

    override fun init() {
        view?.run {
            // The password change option is hidden when the stored login is a social login.
            showPasswordChange(!appPref.loginInfo.isSocialLogin())

            val username = info.username
            // An empty username or email is shown as "-" instead of a blank label.
            setUsername(if (username.isEmpty()) "-" else username)

            val email = info.email
            setEmail(if (email.isEmpty()) "-" else email)

            setFirstNameField(info.firstName)
            setLastNameField(info.lastName)
            setPhoneField(info.mobilePhone)
            setOtherPhoneField(info.otherPhone)

            showImageAvatar(info.profilePicUrl, info.fullName)
        }

    }

    override fun onViewResumed() {
        view?.trackScreen("usr:profile_info")
    }

    fun onMenuSaveClick() {
        // Validation failures are shown inline on each failing field, and the save stops before
        // any network check or request.
        if (!processAll()) return

        view?.run {
            if (isNetworkAvailable()) {
                showLoading(true)

                addDisposable(
                    repo.updateUserDetails(
                        firstName = firstName,
                        lastName = lastName,
                        phoneNo = phone,
                        otherNo = otherPhone
                    ).listen().doAfterTerminate { view?.showLoading(false) }
                        .subscribe({
                            view?.run {
                                showLoading(false)
                                notifyProfileUpdated(false)
                                exit()
                            }
                        }, {
                            // An error whose message is null shows nothing to the user.
                            it.message?.let { view?.showErrorDialog(it) }
                        })
                )

            } else showNoConnectionDialog()
        }
    }

    fun onFirstNameChanged(text: String) {
        firstName = text.trim()
        // Editing a field clears its error right away, passing 0 as the resource id, so the save
        // menu can reappear before re-validation on the next save.
        if (firstNameError != -1) {
            firstNameError = -1
            view?.showFirstNameError(0)
        }
        view?.showSaveMenu(hasChanges() && !hasPendingError())
    }

    fun onLastNameChanged(text: String) {
        lastName = text.trim()
        if (lastNameError != -1) {
            lastNameError = -1
            view?.showLastNameError(0)
        }
        view?.showSaveMenu(hasChanges() && !hasPendingError())
    }

    fun onPhoneChanged(text: String) {
        phone = text.trim()
        if (phoneError != -1) {
            phoneError = -1
            view?.showPhoneError(0)
        }
        view?.showSaveMenu(hasChanges() && !hasPendingError())
    }

    fun onOtherPhoneChanged(text: String) {
        otherPhone = text.trim()
        if (otherPhoneError != -1) {
            otherPhoneError = -1
            view?.showOtherPhoneError(0)
        }
        view?.showSaveMenu(hasChanges() && !hasPendingError())
    }

    private fun processAll(): Boolean {
        // non-short-circuit `and` so every field gets validated
        return processFirstName() and processLastName() and processPhone() and processOtherPhone()
    }

    /**
     * A validator result of 102 or 103 maps to a message and returns false; any other result
     * counts as valid. For example, 102 shows the empty-first-name message.
     */
    private fun processFirstName(): Boolean {
        firstNameError = validator.validateFirstName(firstName)
        val errRes: Int = when (firstNameError) {
            102 -> R.string.cad_contact_msg_error_empty_first_name
            103 -> R.string.cad_contact_msg_error_invalid_first_name
            else -> return true
        }
        view?.showFirstNameError(errRes)
        return false
    }

    private fun processLastName(): Boolean {
        lastNameError = validator.validateLastName(lastName)
        val errRes: Int = when (lastNameError) {
            102 -> R.string.cad_contact_msg_error_empty_last_name
            103 -> R.string.cad_contact_msg_error_invalid_last_name
            else -> return true
        }
        view?.showLastNameError(errRes)
        return false
    }

    private fun processPhone(): Boolean {
        phoneError = validator.validatePhone(phone)
        // For the main phone, 502, 503 and 504 each map to a message. Any other code passes.
        val errRes: Int = when (phoneError) {
            502 -> R.string.login_signup_msg_empty_phone
            503 -> R.string.login_signup_msg_invalid_phone
            504 -> R.string.login_signup_msg_empty_phone_country
            else -> return true
        }
        view?.showPhoneError(errRes)
        return false
    }

    private fun processOtherPhone(): Boolean {
        // The other phone is validated as optional with a country code check. Only 503 and 504 are
        // mapped, so an empty value is not reported as an error here.
        otherPhoneError = validator.validatePhone(otherPhone, checkCountryCode = true, optional = true)
        val errRes: Int = when (otherPhoneError) {
            503 -> R.string.login_signup_msg_invalid_phone
            504 -> R.string.login_signup_msg_empty_phone_country
            else -> return true
        }
        view?.showOtherPhoneError(errRes)
        return false
    }

    fun onCloseClick() {
        // Only unsaved differences trigger the discard prompt; pending validation errors alone do
        // not.
        if (hasChanges()) view?.showConfirmDiscardDialog()
        else view?.exit()
    }

    fun onDiscardConfirmed() {
        view?.exit()
    }

    fun onChangePasswordClick() {
        view?.run {
            if (isNetworkAvailable()) openChangePassword()
            else showNoConnectionDialog()
        }
    }

    fun onChangePhotoClick() {
        view?.run {
            if (isNetworkAvailable()) openGallery()
            else showNoConnectionDialog()
        }
    }

    /**
     * Uploads the chosen file. On success, the avatar shows the returned URL with an empty name,
     * and the profile update is announced with a snackbar flag of true. Loading is cleared after
     * either outcome.
     */
    fun onNewPhotoSelected(file: File) {
        view?.showLoading(true)
        addDisposable(
            repo.uploadUserPhoto(file)
                .listen().doAfterTerminate { view?.showLoading(false) }
                .subscribe({ photoUrl ->
                    view?.run {
                        showImageAvatar(photoUrl, "")
                        notifyProfileUpdated(true)
                    }
                }, {
                    it.message?.let { view?.showErrorDialog(it) }
                })
        )
    }

    fun onPasswordChanged() {
        view?.notifyPasswordChanged()
    }

    /**
     * Callbacks the presenter drives. The `show…Error` methods receive either a string resource id
     * or 0 when the error is cleared.
     */
    interface View : BasePresenter.View {

        fun showImageAvatar(imageUrl: String?, fullName: String?)

        fun setUsername(username: String?)

        fun setEmail(email: String?)

        fun setFirstNameField(firstName: String?)

        fun setLastNameField(lastName: String?)

        fun setPhoneField(phone: String?)

        fun setOtherPhoneField(otherPhone: String?)

        fun showPasswordChange(show: Boolean)

        fun showSaveMenu(show: Boolean)

        fun showFirstNameError(textResId: Int)

        fun showLastNameError(textResId: Int)

        fun showPhoneError(textResId: Int)

        fun showOtherPhoneError(textResId: Int)

        fun showConfirmDiscardDialog()

        fun openChangePassword()

        fun openGallery()

        fun showErrorDialog(message: String)

        fun notifyProfileUpdated(withSnack: Boolean)

        fun notifyPasswordChanged()
    }
}
