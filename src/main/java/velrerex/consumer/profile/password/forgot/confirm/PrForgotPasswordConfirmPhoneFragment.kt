/*
 * Shows the phone number a reset SMS would go to and lets the user confirm it. Taps on the send
 * button and on the contact-us link go to the presenter, which answers through setPhoneNumber,
 * returnSuccess or openHelp. Confirming finishes the hosting activity with RESULT_OK, so the
 * screen that started it for a result can send the SMS request.
 */
package velrerex.consumer.profile.password.forgot.confirm

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.privateseller.createad.help.CadHelpActivity
import velrerex.consumer.utility.icar.buildClickableSpannedText
import kotlinx.android.synthetic.main.fragment_pr_forgot_password_confirm_phone.*

class PrForgotPasswordConfirmPhoneFragment : BaseFragment<PrForgotPasswordConfirmPhonePresenter>(), PrForgotPasswordConfirmPhonePresenter.View {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pr_forgot_password_confirm_phone, container, false)
    }

    // Setup happens here because the synthetic view properties need the inflated view. init runs
    // last so that setPhoneNumber can already write to phoneTextView.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Build contact us text
        contactUsTextView.text = context?.buildClickableSpannedText(R.string.pr_pwd_msg_confirm_sms_contact_us) { presenter.onContactUsClick() }
        // Without LinkMovementMethod the clickable span is drawn, but taps on it never reach the
        // click handler.
        contactUsTextView.movementMethod = LinkMovementMethod.getInstance()

        // Listen for send clicks
        sendButton.setOnClickListener { presenter.onSendClick() }

        // Init
        presenter.init()
    }

    override fun setPhoneNumber(phoneNumber: String) {
        phoneTextView.text = phoneNumber
    }

    override fun returnSuccess() {
        // activity is null once the fragment is detached, and then the confirmation is silently
        // lost.
        activity?.let {
            // PrForgotPasswordFailedFragment.onActivityResult checks only for RESULT_OK, so no
            // result data is needed.
            it.setResult(RESULT_OK)
            it.finish()
        }
    }

    override fun openHelp() {
        // Help does not open if the fragment has no context.
        context?.let {
            CadHelpActivity.start(it)
        }
    }

    companion object {
        /**
         * Key under which newInstance stores the number in the fragment arguments.
         */
        private const val ARG_PHONE_NUMBER = "phone_number"

        fun newInstance(phoneNumber: String): PrForgotPasswordConfirmPhoneFragment {
            return PrForgotPasswordConfirmPhoneFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PHONE_NUMBER, phoneNumber)
                }
            }
        }
    }
}
