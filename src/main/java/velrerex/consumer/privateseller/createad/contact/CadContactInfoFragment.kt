/*
 * Shows the contact form for a listing draft and sends every edit and tap to
 * CadContactInfoPresenter, which answers through the View methods here to fill fields, set errors
 * and toggle sections. Text watchers report each change of the five text fields. ID and
 * registration card photos come back from CadContactCardActivity, and phone verification from
 * PrPhoneVerificationActivity; both arrive by request code in onActivityResult. The finished
 * ContactData goes to the host activity as a RESULT_OK extra under "contact". Watchers are
 * attached before presenter.init(), so values the presenter writes into the fields are reported
 * back to it as changes.
 */
package velrerex.consumer.privateseller.createad.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.transition.TransitionManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.gallery.preview.PhotoPreviewActivity
import velrerex.consumer.privateseller.createad.contact.card.CadContactCardActivity
import velrerex.consumer.privateseller.createad.entity.ContactData
import velrerex.consumer.privateseller.createad.entity.DraftCard
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationActivity
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.appendRequiredChar
import velrerex.utilities.cameraPermissions
import velrerex.utilities.setImageResCompat
import velrerex.utilities.toVisibility
import kotlinx.android.synthetic.main.fragment_cad_contact_info.*

private const val RC_VERIFY = 221
/**
 * onActivityResult and the startActivityForResult calls use 221, 222 and 223 as literals, not
 * these constants, so a changed value here must also be changed there.
 */
private const val RC_ID_CARD = 222
private const val RC_REG_CARD = 223

class CadContactInfoFragment : BaseFragment<CadContactInfoPresenter>(), CadContactInfoPresenter.View {

    companion object {
        /**
         * Stores the contact under "contact", the same string as
         * CadContactInfoActivity.EXTRA_CONTACT.
         */
        fun newInstance(contactData: ContactData): CadContactInfoFragment {
            val fragment = CadContactInfoFragment()
            val bundle = Bundle()
            bundle.putParcelable("contact", contactData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_cad_contact_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels
        firstNameLabel.appendRequiredChar()
        lastNameLabel.appendRequiredChar()
        emailLabel.appendRequiredChar()
        phoneLabel.appendRequiredChar()
        idNumberLabel.appendRequiredChar()
        idImageLabel.appendRequiredChar()
        // The filled-state labels of both card sections get the required mark too, so the mark
        // shows whether a card is picked or not.
        idImageLabelFilled.appendRequiredChar()
        regCardLabel.appendRequiredChar()
        regCardLabelFilled.appendRequiredChar()

        // Listeners
        firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only onTextChanged reports. It sends the whole current text on every change,
            // including changes made by the set...Field methods, because setText also fires the
            // watchers.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onFirstNameChanged(text.toString())
            }
        })

        lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onLastNameChanged(text.toString())
            }
        })

        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onEmailChanged(text.toString())
            }
        })

        phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onPhoneChanged(text.toString())
            }
        })

        idNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onIdNumberChanged(text.toString())
            }
        })

        verifyButton.setOnClickListener { presenter.onVerifyClick() }
        confirmButton.setOnClickListener { presenter.onConfirmClick() }

        // Runs last, so every view and listener exists before the presenter's first callbacks
        // reach this fragment.
        presenter.init()
    }

    /**
     * Only RESULT_OK results are handled. A cancelled card pick or verification changes nothing.
     * For 222 and 223 the card must be under "card", the key CadContactCardActivity writes;
     * otherwise !! throws. The 221 result carries no data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                222 -> {
                    val idCard = data!!.getParcelableExtra<DraftCard>("card")!!
                    presenter.onIdImageSelected(idCard)
                }
                223 -> {
                    val regCard = data!!.getParcelableExtra<DraftCard>("card")!!
                    presenter.onRegCardSelected(regCard)
                }
                221 -> {
                    presenter.onCodeVerified()
                }
            }
        }
    }

    /**
     * Called from CadContactInfoActivity.onBackPressed, so back presses reach the presenter
     * instead of closing the screen.
     */
    fun onCloseClick() {
        presenter.onCloseClick()
    }

    override fun showConfirm(show: Boolean) {
        confirmButton.visibility = show.toVisibility()
    }

    /**
     * cameraPermissions calls back with the outcome. The card screen opens only if permission is
     * granted and the fragment still has a context; a denial does nothing. The result comes back
     * as 222.
     */
    override fun openIdCardSelection() {
        activity?.cameraPermissions {
            if (it.isGranted && context != null) {
                startActivityForResult(CadContactCardActivity.getIntent(requireContext()), 222)
            }
        }
    }

    /**
     * Same flow as openIdCardSelection, but the result comes back as 223 and goes to
     * onRegCardSelected.
     */
    override fun openRegCardSelection() {
        activity?.cameraPermissions {
            if (it.isGranted && context != null) {
                startActivityForResult(CadContactCardActivity.getIntent(requireContext()), 223)
            }
        }
    }

    /**
     * With null, the section shows the empty state: both the layout and the action button ask the
     * presenter to pick a card. With a card, the image is shown, a tap on the layout previews it,
     * and the action button, now showing a close icon, removes it.
     */
    override fun setRegCard(regCard: DraftCard?) {
        // Animates the visibility and icon changes made in the rest of this method. rootView must
        // be a ViewGroup, or the cast throws.
        TransitionManager.beginDelayedTransition(rootView as ViewGroup)
        if (regCard == null) {
            regCardLayout.setOnClickListener { presenter.onRegCardClick() }
            regCardAction.setOnClickListener { presenter.onRegCardClick() }
            regCardAction.setImageResCompat(R.drawable.ico_add)
            regCardLabel.visibility = View.VISIBLE
            regCardFilledGroup.visibility = View.GONE
        } else {
            // A local file is loaded with both Glide caches skipped, so it is always decoded
            // afresh. A card without a file is loaded from its downloadUrl.
            if (regCard.file != null) {
                Glide.with(this).load(regCard.file)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(regCardImageView)
            } else {
                regCardImageView.loadImage(regCard.downloadUrl, this)
            }

            regCardLayout.setOnClickListener { presenter.onViewRegCardClick() }
            regCardAction.setOnClickListener { presenter.onRemoveRegCardClick() }
            regCardAction.setImageResCompat(R.drawable.ico_navbar_search_close)
            regCardLabel.visibility = View.GONE
            regCardFilledGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Hides only the card layout. regCardError is shown and hidden only through showRegCardError.
     */
    override fun hideRegCardFields() {
        regCardLayout.visibility = View.GONE
    }

    /**
     * A resource id of 0 means no error and hides the text view. Any other id shows that string.
     */
    override fun showRegCardError(textResId: Int) {
        if (textResId == 0) {
            regCardError.visibility = View.GONE
        } else {
            regCardError.visibility = View.VISIBLE
            regCardError.setText(textResId)
        }
    }

    /**
     * Works like setRegCard, but for the ID image views and presenter callbacks.
     */
    override fun setIdCard(idCard: DraftCard?) {
        TransitionManager.beginDelayedTransition(rootView as ViewGroup)
        if (idCard == null) {
            idImageLayout.setOnClickListener { presenter.onIdImageClick() }
            idImageAction.setOnClickListener { presenter.onIdImageClick() }
            idImageAction.setImageResCompat(R.drawable.ico_add)
            idImageLabel.visibility = View.VISIBLE
            idImageFilledGroup.visibility = View.GONE
        } else {
            if (idCard.file != null) {
                Glide.with(this).load(idCard.file)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(idImageView)
            } else {
                idImageView.loadImage(idCard.downloadUrl, this)
            }
            idImageLayout.setOnClickListener { presenter.onViewIdImageClick() }
            idImageAction.setOnClickListener { presenter.onRemoveIdImageClick() }
            idImageAction.setImageResCompat(R.drawable.ico_navbar_search_close)
            idImageLabel.visibility = View.GONE
            idImageFilledGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the whole ID group, unlike hideRegCardFields, which hides only the layout.
     */
    override fun hideIdFields() {
        idFieldsGroup!!.visibility = View.GONE
    }

    override fun showIdCardError(textResId: Int) {
        if (textResId == 0) {
            idImageError!!.visibility = View.GONE
        } else {
            idImageError!!.visibility = View.VISIBLE
            idImageError!!.setText(textResId)
        }
    }

    override fun setFirstNameField(firstName: String) {
        firstNameEditText.setText(firstName)
    }

    override fun setLastNameField(lastName: String) {
        lastNameEditText.setText(lastName)
    }

    override fun setEmailField(email: String) {
        emailEditText.setText(email)
    }

    /**
     * Also changes where focus goes after last name: to the email field while it is editable,
     * otherwise straight to phone, so a disabled field is never focused.
     */
    override fun setEmailFieldEnabled(enabled: Boolean) {
        emailEditText.isEnabled = enabled
        lastNameEditText.nextFocusDownId = if (enabled) {
            app.mobile.one2car.R.id.emailEditText
        } else {
            app.mobile.one2car.R.id.phoneEditText
        }
    }

    override fun setPhoneField(phone: String) {
        phoneEditText.setText(phone)
    }

    override fun setIdNumberField(idNumber: String) {
        idNumberEditText.setText(idNumber)
    }

    /**
     * Exactly one of the verify button and the verified label is visible.
     */
    override fun setPhoneVerified(verified: Boolean) {
        verifyButton.visibility = (!verified).toVisibility()
        verifiedTextView.visibility = verified.toVisibility()
    }

    /**
     * A resource id of 0 becomes null through loadText, which clears the error on the input
     * layout. This holds for all five show...Error methods.
     */
    override fun showFirstNameError(textResId: Int) {
        firstNameInputLayout.error = loadText(textResId)
    }

    override fun showLastNameError(textResId: Int) {
        lastNameInputLayout.error = loadText(textResId)
    }

    override fun showEmailError(textResId: Int) {
        emailInputLayout.error = loadText(textResId)
    }

    override fun showPhoneError(textResId: Int) {
        phoneInputLayout.error = loadText(textResId)
    }

    override fun showIdNumberError(textResId: Int) {
        idNumberInputLayout.error = loadText(textResId)
    }

    /**
     * Turns 0 into null so callers can clear an error with the same call that sets one.
     */
    private fun loadText(textResId: Int): String? {
        return if (textResId != 0) {
            getString(textResId)
        } else {
            null
        }
    }

    /**
     * The result returns as 221, and onActivityResult then calls presenter.onCodeVerified.
     */
    override fun openVerifyCode(phoneNumber: String) {
        if (context != null) {
            startActivityForResult(PrPhoneVerificationActivity.getIntent(requireContext(), phoneNumber), 221)
        }
    }

    /**
     * Opened without a result, so nothing comes back to onActivityResult.
     */
    override fun openCardPreview(card: DraftCard) {
        if (context != null) {
            PhotoPreviewActivity.start(requireContext(), card)
        }
    }

    /**
     * Sets the result on the host activity and finishes it. If the fragment is detached, nothing
     * happens. The "contact" key equals CadDetailsActivity.DATA_CONTACT.
     */
    override fun returnContact(contactData: ContactData) {
        activity?.let {
            val intent = Intent().putExtra("contact", contactData)
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    /**
     * The only button just dismisses the dialog. Nothing is retried.
     */
    override fun showErrorDialog() {
		context?.let { context ->
			val builder = AlertDialog.Builder(context)
			builder.setMessage(R.string.common_msg_error_internet)
			builder.setPositiveButton(R.string.common_label_close) { _, _ -> }
			builder.setCancelable(true)
			builder.show()
		}
	}

    /**
     * Only the positive button calls the presenter. Cancel, back or a tap outside just dismiss the
     * dialog and keep the form.
     */
    override fun showConfirmDiscardDialog() {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.cad_photo_msg_discard_title)
            builder.setMessage(R.string.cad_photo_msg_discard_message)
            builder.setPositiveButton(R.string.common_label_discard) { _, _ -> presenter.onDiscardConfirmed() }
            builder.setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { _, _ -> }
            builder.setCancelable(true)
            builder.show()
        }
    }
}
