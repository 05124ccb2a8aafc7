/*
 * Shows the user's profile through a data-bound layout driven by ProfileDetailsPresenter, and
 * implements the presenter's View so it can toggle the password row, set the avatar, show
 * snackbars or error dialogs and open other screens. The gallery and password verification are
 * launched for results, and successful results are passed back to the presenter. Profile changes
 * are broadcast locally as "velrerex.PROFILE_UPDATED". The fragment listens for that same action
 * between onViewCreated and onDestroyView, so its own notifyProfileUpdated also ends in
 * presenter.onProfileUpdated.
 */
package velrerex.consumer.profile.details

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.databinding.FragmentProfileDetailsBinding
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryActivity
import velrerex.consumer.profile.edit.ProfileEditActivity
import velrerex.consumer.profile.password.verify.PrVerifyPasswordActivity
import velrerex.utilities.broadcastLocal
import velrerex.utilities.galleryPermissions
import velrerex.utilities.registerLocalReceiver
import velrerex.utilities.toVisibility
import velrerex.utilities.unregisterLocalReceiver

/**
 * Request codes that onActivityResult uses to tell which launched screen returned.
 */
private const val RC_UPDATE_PHOTO = 98
private const val RC_CHANGE_PASSWORD = 99

class ProfileDetailsFragment : BaseFragment<ProfileDetailsPresenter>(),
    ProfileDetailsPresenter.View {

    /**
     * Assigned in onCreateView; any View callback that reaches bind before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bind: FragmentProfileDetailsBinding

    companion object {
        fun newInstance() = ProfileDetailsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the edit action never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_details, container, false)
        // The presenter is bound before the root is returned, so layout expressions can call it as
        // soon as the view is attached.
        bind.setPresenter(presenter)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after bind exists, so presenter callbacks into this View can safely touch the
        // binding.
        presenter.init()
        // Paired with the unregister in onDestroyView, so updates are only received while the view
        // exists.
        context?.registerLocalReceiver(receiver, "velrerex.PROFILE_UPDATED")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_profile_details, menu)
    }

    /**
     * The edit item is consumed by returning true; every other item falls through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_edit -> {
            presenter.onMenuEditClick()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun showPasswordChange(show: Boolean) {
        bind.changePasswordTextView.setVisibility(show.toVisibility())
    }

    override fun setImageAvatar(imageUrl: String, name: String) {
        bind.avatarView.setAvatar(imageUrl, name)
    }

    override fun notifyProfileUpdated() {
        context?.broadcastLocal("velrerex.PROFILE_UPDATED")
    }

    override fun notifyPasswordChanged() {
        Snackbar.make(bind.root, R.string.pr_pwd_msg_change_password_success_msg, Snackbar.LENGTH_LONG).show()
    }

    override fun showProfileUpdated() {
        Snackbar.make(bind.root, R.string.profile_details_msg_profile_updated, Snackbar.LENGTH_LONG).show()
    }

    override fun openChangePassword() {
        // When the fragment has no context, the launch is skipped without any message.
        context?.let {
            startActivityForResult(PrVerifyPasswordActivity.getIntent(it), RC_CHANGE_PASSWORD)
        }
    }

    override fun openProfileEdit() {
        context?.let { ProfileEditActivity.start(it) }
    }

    override fun openGallery() {
        // The gallery opens only when the permission result reports granted; otherwise the request
        // ends silently.
        activity?.galleryPermissions {
            if (it.isGranted) {
                context?.let {
                    startActivityForResult(
                        CadGalleryActivity.getDoProfileIntent(it),
                        RC_UPDATE_PHOTO
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK counts as success; a cancelled screen leads to no presenter call.
        val isSuccess = resultCode == Activity.RESULT_OK

        when (requestCode) {
            RC_UPDATE_PHOTO -> {
                if (isSuccess && data != null) {
                    val images =
                        data.getParcelableArrayListExtra<DraftImage>("data_add_images")!!
                    // Only the first returned image is used: if two images come back, the second
                    // is ignored.
                    val file = images[0].file!!
                    presenter.onNewPhotoSelected(file)
                }
            }
            RC_CHANGE_PASSWORD -> {
                if (isSuccess) {
                    presenter.onPasswordChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Unregisters before super, mirroring the registration made in onViewCreated.
        context?.unregisterLocalReceiver(receiver)
        super.onDestroyView()
    }

    override fun showErrorDialog(message: String) {
        context?.let{
            val builder = AlertDialog.Builder(it)
            builder.setMessage(message)
            // The empty listener relies on the AlertDialog button dismissing the dialog on its
            // own.
            builder.setPositiveButton(R.string.common_label_close) { _, _ -> }
            builder.setCancelable(true)
            builder.show()
        }
    }

    /**
     * Ignores the intent contents and asks the presenter to refresh on any matching broadcast.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.onProfileUpdated()
        }
    }
}
