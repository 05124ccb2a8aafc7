/*
 * Shows why a password-reset message failed and offers SMS as a fallback. The presenter sets the
 * title, the message and the failed address through setSendTypeError, and it shows or hides the
 * SMS button. Tapping that button starts the confirm-phone activity for a result. A RESULT_OK
 * return under RC_CONFIRM_PHONE makes the presenter request an SMS reset. Its reply then opens the
 * status screen with new data, redraws this screen, or shows an error dialog.
 */
package velrerex.consumer.profile.password.forgot.status

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.profile.info.ForgotPasswordInfo
import velrerex.consumer.data.profile.info.SendType
import velrerex.consumer.privateseller.createad.help.CadHelpActivity
import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhoneActivity
import velrerex.consumer.utility.icar.buildClickableSpannedText
import velrerex.utilities.toVisibility
import kotlinx.android.synthetic.main.fragment_pr_forgot_password_failed.*

private const val RC_CONFIRM_PHONE = 41

class PrForgotPasswordFailedFragment : BaseFragment<PrForgotPasswordFailedPresenter>(), PrForgotPasswordFailedPresenter.View {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pr_forgot_password_failed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Build contact us text
        contactUsTextView.text = context?.buildClickableSpannedText(R.string.pr_pwd_msg_contact_us) { presenter.onContactUsClick() }
        contactUsTextView.movementMethod = LinkMovementMethod.getInstance()

        // Listen for send SMS clicks
        sendSmsButton.setOnClickListener { presenter.onSendSmsClick() }

        // Init
        presenter.init()
    }

    override fun setSendTypeError(sendType: SendType, failedValue: String?) {
        // Any send type other than PHONE gets the email texts; for example, EMAIL picks
        // pr_pwd_msg_reset_email_failed_title and pr_pwd_msg_reset_email_failed_msg.
        val isSMS = sendType == SendType.PHONE

        failedLabel.setText(if (isSMS) R.string.pr_pwd_msg_reset_sms_failed_title else R.string.pr_pwd_msg_reset_email_failed_title)
        failedDescText.setText(if (isSMS) R.string.pr_pwd_msg_reset_sms_failed_msg else R.string.pr_pwd_msg_reset_email_failed_msg)
        // failedValue may be null, which clears the text; the presenter passes null when it has no
        // response data.
        failedValueText.text = failedValue
    }

    override fun showSmsOption(show: Boolean) {
        // The presenter shows this only when a phone number can serve as a fallback after an email
        // failure.
        sendSmsButton.visibility = show.toVisibility()
    }

    override fun openConfirmNumber(phoneNumber: String) {
        context?.let {
            // The activity is started for a result so that onActivityResult learns whether the
            // user confirmed the number; RC_CONFIRM_PHONE tells this result apart from others.
            startActivityForResult(PrForgotPasswordConfirmPhoneActivity.getIntent(it, phoneNumber), RC_CONFIRM_PHONE)
        }
    }

    override fun openSuccess(info: ForgotPasswordInfo) {
        context?.let {
            // This opens a fresh status activity; the presenter calls exit right after, so this
            // screen does not stay behind it.
            PrForgotPasswordStatusActivity.start(it, info)
        }
    }

    override fun openHelp() {
        context?.let {
            CadHelpActivity.start(it)
        }
    }

    /**
     * Used when the SMS request fails with an error. The close button has an empty handler because
     * a positive button already dismisses the dialog.
     */
    override fun showErrorDialog() {
        context?.let {
            AlertDialog.Builder(it).apply {
                setMessage(R.string.common_msg_error_internet)
                setPositiveButton(R.string.common_label_close) { _, _ -> }
                setCancelable(true)
                show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back or cancel leaves the screen unchanged; only a confirmed number starts the SMS
        // request.
        if (requestCode == RC_CONFIRM_PHONE && resultCode == RESULT_OK) {
            presenter.onPhoneNumberConfirmed()
        }
    }

    companion object {
        fun newInstance(info: ForgotPasswordInfo): PrForgotPasswordFailedFragment {
            return PrForgotPasswordFailedFragment().apply {
                arguments = Bundle().apply {
                    // This key has the same value as EXTRA_RESP_DATA, but it is a separate key in
                    // the fragment arguments.
                    putParcelable("resp_data", info)
                }
            }
        }
    }
}
