/*
 * Shows the screen confirming that a password-reset message was sent by SMS or email, and passes
 * every tap on its links and buttons to PrForgotPasswordSuccessPresenter. The presenter decides
 * what appears and calls back through the View methods here to set labels, show or hide the
 * alternative channel, toggle loading, show errors or open other screens. Phone confirmation runs
 * as a separate activity started for a result, and only a RESULT_OK under RC_CONFIRM_PHONE reaches
 * the presenter. newInstance stores the ForgotPasswordInfo in the arguments under "resp_data".
 */
package velrerex.consumer.profile.password.forgot.status

import android.app.Activity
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
import kotlinx.android.synthetic.main.fragment_pr_forgot_password_success.*

private const val RC_CONFIRM_PHONE = 41

class PrForgotPasswordSuccessFragment : BaseFragment<PrForgotPasswordSuccessPresenter>(),
    PrForgotPasswordSuccessPresenter.View {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_pr_forgot_password_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The contact-us text is built as clickable spanned text, and tapping the span calls the
        // presenter. If the fragment has no context, the text is set to null.
        contactUsTextView.text =
            context?.buildClickableSpannedText(
                R.string.pr_pwd_msg_contact_us
            ) {
                presenter.onContactUsClick()
            }
        // A TextView only passes taps to clickable spans when it has LinkMovementMethod. Without
        // this line the contact-us link would do nothing.
        contactUsTextView.movementMethod = LinkMovementMethod.getInstance()
        resendTextView.setOnClickListener { presenter.onResendClick() }
        sendOtherTextView.setOnClickListener { presenter.onSendOtherClick() }
        loginButton.setOnClickListener { presenter.onLoginClick() }

        // init must run after the views and listeners are ready, because it calls
        // setSendTypeSuccess and showOtherOption straight away, and both write to these views.
        presenter.init()
    }


    override fun openFailed(info: ForgotPasswordInfo) {
        context?.let {
            PrForgotPasswordStatusActivity.start(it, info)
        }
    }

    override fun openLogin() {
        // Returning to login is done by finishing the host activity.
        activity?.finish()
    }

    override fun openConfirmNumber(phoneNumber: String) {
        context?.let {
            // The confirmation result comes back through onActivityResult under RC_CONFIRM_PHONE.
            startActivityForResult(PrForgotPasswordConfirmPhoneActivity.getIntent(it, phoneNumber), RC_CONFIRM_PHONE)
        }
    }

    override fun openHelp() {
        context?.let {
            CadHelpActivity.start(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or unrelated result is ignored, so no SMS resend starts.
        if (requestCode == RC_CONFIRM_PHONE && resultCode == Activity.RESULT_OK) {
            presenter.onPhoneNumberConfirmed()
        }
    }

    /**
     * failedValue is the phone number or email address the message went to, and it fills the
     * format string. The send-other link always offers the opposite channel: a PHONE send offers
     * email, and an EMAIL send offers SMS.
     */
    override fun setSendTypeSuccess(sendType: SendType, failedValue: String?) {
        if (sendType == SendType.PHONE) {
            successLabel.setText(R.string.pr_pwd_label_sms_sent)
            successDescText.text = getString(R.string.pr_pwd_msg_format_reset_sms_success_msg, failedValue)
            extraMsgTextView.setText(R.string.pr_pwd_msg_reset_sms_success_extra_msg)
            resendTextView.setText(R.string.pr_pwd_label_resend_sms)
            sendOtherTextView.setText(R.string.pr_pwd_msg_send_email)
        } else {
            successLabel.setText(R.string.pr_pwd_label_email_sent)
            successDescText.text = getString(R.string.pr_pwd_msg_format_reset_email_success_msg, failedValue)
            extraMsgTextView.setText(R.string.pr_pwd_msg_reset_email_success_extra_msg)
            resendTextView.setText(R.string.pr_pwd_label_resend_email)
            sendOtherTextView.setText(R.string.pr_pwd_msg_send_sms)
        }
    }

    override fun showOtherOption(show: Boolean) {
        sendOtherGroup.visibility = show.toVisibility()
    }

    /**
     * The close button has an empty handler, so tapping it only dismisses the dialog.
     */
    override fun showErrorDialog() {
        context?.also {
            AlertDialog.Builder(it)
                .setMessage(R.string.common_msg_error_internet)
                .setPositiveButton(R.string.common_label_close) { _, _ -> }
                .setCancelable(true)
                .show()
        }
    }

    override fun showLoading(show: Boolean) {
        super.showLoading(show)
        // The main content is hidden while loading, so its buttons cannot be tapped during a
        // request.
        mainLayout.visibility = (!show).toVisibility()
    }

    companion object {
        fun newInstance(info: ForgotPasswordInfo): PrForgotPasswordSuccessFragment {
            val result = PrForgotPasswordSuccessFragment()
            val bundle = Bundle()
            bundle.putParcelable("resp_data", info)
            result.arguments = bundle
            return result
        }
    }
}
