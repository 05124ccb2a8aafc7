/*
 * Lets the user edit their profile while ProfileEditPresenter decides what the screen shows. The
 * fragment passes every keystroke, click and activity result to the presenter, and the presenter
 * answers through the View methods below. Field text flows both ways, because setting a field from
 * the presenter fires the same watchers that report typing. Photo and password changes run in
 * other activities started for result, and they come back through onActivityResult, told apart by
 * the two request codes. Saved changes are announced with a local broadcast and snackbars.
 */
package velrerex.consumer.profile.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryActivity
import velrerex.consumer.profile.password.verify.PrVerifyPasswordActivity
import velrerex.consumer.utility.IntentActions
import velrerex.consumer.utility.common.MenuItemHolder
import velrerex.utilities.broadcastLocal
import velrerex.utilities.galleryPermissions
import velrerex.utilities.toVisibility
import kotlinx.android.synthetic.main.fragment_profile_edit.*

/**
 * Request codes only need to differ from each other within this fragment's onActivityResult.
 */
private const val RC_UPDATE_PHOTO = 98
private const val RC_CHANGE_PASSWORD = 99

/**
 * Edit form for the logged-in user's names and phone numbers, with photo and password changes;
 * the save menu appears only while something differs from the stored details.
 */
class ProfileEditFragment : BaseFragment<ProfileEditPresenter>(), ProfileEditPresenter.View {

    /**
     * Needs no arguments; all starting content reaches the form through presenter calls after
     * init.
     */
    companion object {
        fun newInstance(): ProfileEditFragment {
            return ProfileEditFragment()
        }
    }

    /**
     * Starts hidden; showSaveMenu changes it through the holder, and onCreateOptionsMenu gives the
     * holder the inflated item.
     */
    private val saveMenu = MenuItemHolder(visible = false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called and the
        // save item cannot appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_profile_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watchers are attached before init, so the stored values init puts in the fields
        // reach the presenter as its starting text.
        firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change, typed or put there by setFirstNameField, is reported as the field's
                // full current text, not as the changed range.
                presenter.onFirstNameChanged(text.toString())
            }
        })
        lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onLastNameChanged(text.toString())
            }
        })
        phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onPhoneChanged(text.toString())
            }
        })
        otherPhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onOtherPhoneChanged(text.toString())
            }
        })
        // Both clicks only go to the presenter; the other screens start only when it calls
        // openGallery or openChangePassword.
        changePhotoTextView.setOnClickListener { presenter.onChangePhotoClick() }
        changePasswordTextView.setOnClickListener { presenter.onChangePasswordClick() }

        // Runs last, once every watcher and click listener is in place.
        presenter.init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_profile_edit, menu)
        // Keeps the item so that later showSaveMenu calls reach the visible menu.
        saveMenu.item = menu.findItem(R.id.action_save)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_save -> {
            // Saving is left to the presenter; returning true stops further handling of this item.
            presenter.onMenuSaveClick()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Called by the activity for back and up, so unsaved edits are confirmed before leaving.
     */
    fun onCloseClick() {
        presenter.onCloseClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, a cancelled picker for example, counts as a failure and
        // is ignored below.
        val isSuccess = resultCode == Activity.RESULT_OK

        // Request codes from elsewhere match neither branch and are dropped.
        when (requestCode) {
            RC_UPDATE_PHOTO -> {
                // A null data Intent is treated like a failure even when the result is RESULT_OK.
                if (isSuccess && data != null) {
                    // Only the first image of the gallery result is used.
                    val images =
                        data.getParcelableArrayListExtra<DraftImage>("data_add_images")!!
                    // The !! operators throw if the extra or the first image's file is missing,
                    // and an empty list throws at index 0, so the gallery must return at least one
                    // image with a file.
                    val file = images[0].file!!
                    presenter.onNewPhotoSelected(file)
                }
            }
            RC_CHANGE_PASSWORD -> {
                // A password change carries no data; RESULT_OK alone is enough.
                if (isSuccess) {
                    presenter.onPasswordChanged()
                }
            }
        }
    }

    override fun showImageAvatar(imageUrl: String?, fullName: String?) {
        avatarView.setAvatar(imageUrl, fullName)
    }

    override fun setUsername(username: String?) {
        usernameTextView.text = username
    }

    override fun setEmail(email: String?) {
        emailTextView.text = email
    }

    override fun setFirstNameField(firstName: String?) {
        // setText fires the watcher set up in onViewCreated, so the presenter hears back the value
        // it just set; the same holds for the other three fields.
        firstNameEditText.setText(firstName)
    }

    override fun setLastNameField(lastName: String?) {
        lastNameEditText.setText(lastName)
    }

    override fun setPhoneField(phone: String?) {
        phoneEditText.setText(phone)
    }

    override fun setOtherPhoneField(otherPhone: String?) {
        otherPhoneEditText.setText(otherPhone)
    }

    override fun showPasswordChange(show: Boolean) {
        changePasswordTextView.visibility = show.toVisibility()
    }

    override fun showSaveMenu(show: Boolean) {
        saveMenu.visible = show
    }

    /**
     * A resource id of 0 maps to null, which clears the layout's error.
     */
    private fun loadText(textResId: Int): String? {
        return if (textResId == 0) null else getString(textResId)
    }

    override fun showFirstNameError(textResId: Int) {
        firstNameInputLayout.error = loadText(textResId)
    }

    override fun showLastNameError(textResId: Int) {
        lastNameInputLayout.error = loadText(textResId)
    }

    override fun showPhoneError(textResId: Int) {
        phoneInputLayout.error = loadText(textResId)
    }

    override fun showOtherPhoneError(textResId: Int) {
        otherPhoneInputLayout.error = loadText(textResId)
    }

    // Discarding happens only through the positive button; cancel and back just dismiss the
    // dialog.
    override fun showConfirmDiscardDialog() {
        // With no context, as after the fragment is detached, no dialog is shown.
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(R.string.profile_edit_msg_discard_title)
                setMessage(R.string.profile_edit_msg_discard_message)
                setPositiveButton(R.string.common_label_discard) { _, _ -> presenter.onDiscardConfirmed() }
                setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { _, _ -> }
                setCancelable(true)
            }.show()
        }
    }

    override fun openChangePassword() {
        context?.let {
            // Nothing starts without a context; the outcome comes back through onActivityResult as
            // RC_CHANGE_PASSWORD.
            startActivityForResult(PrVerifyPasswordActivity.getIntent(it), RC_CHANGE_PASSWORD)
        }
    }

    override fun openGallery() {
        // The gallery opens only once permission is granted; a denial does nothing.
        activity?.galleryPermissions {
            if (it.isGranted) {
                // The context is checked again inside the callback, so a fragment that has since
                // detached starts nothing.
                context?.let {
                    startActivityForResult(
                        CadGalleryActivity.getDoProfileIntent(it),
                        RC_UPDATE_PHOTO
                    )
                }
            }
        }
    }

    override fun showErrorDialog(message: String) {
        // Here the message is plain text from the presenter, not a resource id as with the field
        // errors.
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setMessage(message)
            builder.setPositiveButton(R.string.common_label_close) { _, _ -> }
            builder.setCancelable(true)
            builder.show()
        }
    }

    /**
     * The broadcast makes the details screen reload the stored profile; the snackbar is shown
     * here only when this screen stays open (new photo).
     */
    override fun notifyProfileUpdated(withSnack: Boolean) {
        // The broadcast goes out whether or not a snackbar follows.
        context?.broadcastLocal(IntentActions.PROFILE_UPDATED)
        if (withSnack) {
            // requireView throws when the fragment has no view, so the presenter must call this
            // while the view exists.
            Snackbar.make(requireView(), R.string.profile_details_msg_profile_updated, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun notifyPasswordChanged() {
        // Only a snackbar here; unlike a profile update, no broadcast is sent.
        Snackbar.make(requireView(), R.string.pr_pwd_msg_change_password_success_msg, Snackbar.LENGTH_LONG).show()
    }
}
