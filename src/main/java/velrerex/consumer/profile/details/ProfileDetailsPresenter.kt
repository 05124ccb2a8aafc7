/*
 * Shows the stored user profile on a details screen and passes edit, password and photo actions to
 * the view. onProfileUpdated copies appPref.userInfo into the observable fields. init calls it
 * with isInit true, so no "updated" message appears on first load. Edit, password and gallery
 * actions go ahead only when the view reports a network connection; otherwise the view shows a
 * no-connection dialog. A chosen photo is uploaded through the repository: on success the view is
 * asked to notify a profile update, and on failure the view shows the error message.
 */
package velrerex.consumer.profile.details

import androidx.databinding.ObservableField
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.auth.info.isSocialLogin
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.listen
import java.io.File
import javax.inject.Inject

class ProfileDetailsPresenter @Inject constructor(
    view: View,
    private val appPref: AppPref,
    private val repo: ProfileRepository
) : BasePresenter<ProfileDetailsPresenter.View>(view) {

    val usernameVal = ObservableField("")
    val emailVal = ObservableField("")
    val firstNameVal = ObservableField("")
    val lastNameVal = ObservableField("")
    val phoneVal = ObservableField("")
    val otherPhoneVal = ObservableField("")

    override fun init() {
        onProfileUpdated(true)
        // The password change option is shown only when the stored login info is not a social
        // login.
        view?.showPasswordChange(!appPref.loginInfo.isSocialLogin())
    }

    override fun onViewResumed() {
        view?.trackScreen("usr:profile_info")
    }

    fun onMenuEditClick() {
        view?.apply {
            if (isNetworkAvailable()) openProfileEdit()
            else showNoConnectionDialog()
        }
    }

    fun onChangePasswordClick() {
        view?.apply {
            if (isNetworkAvailable()) openChangePassword()
            else showNoConnectionDialog()
        }
    }

    fun onProfileUpdated(isInit: Boolean = false) {
        // When userInfo is null, no field is set and the view is not called, so the fields keep
        // their previous values (empty strings before the first load).
        appPref.userInfo?.let {
            usernameVal.set(it.username.emptyReplace())
            emailVal.set(it.email.emptyReplace())
            firstNameVal.set(it.firstName.emptyReplace())
            lastNameVal.set(it.lastName.emptyReplace())
            phoneVal.set(it.mobilePhone.emptyReplace())
            otherPhoneVal.set(it.otherPhone.emptyReplace())

            view?.apply {
                setImageAvatar(it.profilePicUrl, it.fullName)
                // init passes isInit true, so only later refreshes, such as after an edit, show
                // the confirmation.
                if (!isInit) showProfileUpdated()
            }
        }
    }

    fun onChangePhotoClick() {
        view?.apply {
            if (isNetworkAvailable()) openGallery()
            else showNoConnectionDialog()
        }
    }

    fun onNewPhotoSelected(file: File) {
        // Loading is turned off in doAfterTerminate, so it ends after both success and failure.
        view?.showLoading(true)
        addDisposable(
            repo.uploadUserPhoto(file).listen()
                .doAfterTerminate { view?.showLoading(false) }
                .subscribe({
                    view?.notifyProfileUpdated()
                }, {
                    // A failure whose message is null shows no dialog.
                    it.message?.let {
                        view?.showErrorDialog(it)
                    }
                })
        )
    }

    fun onPasswordChanged() {
        view?.notifyPasswordChanged()
    }

    /**
     * Blank values, including whitespace-only ones such as "  ", are shown as "-", so an empty
     * field still displays a value.
     */
    private fun String.emptyReplace() = if (isBlank()) "-" else this

    interface View : BasePresenter.View {
        fun setImageAvatar(imageUrl: String, name: String)
        fun openProfileEdit()
        fun openGallery()
        fun showProfileUpdated()
        fun notifyProfileUpdated()
        fun openChangePassword()
        fun showErrorDialog(message: String)
        fun showPasswordChange(show: Boolean)
        fun notifyPasswordChanged()
    }
}
