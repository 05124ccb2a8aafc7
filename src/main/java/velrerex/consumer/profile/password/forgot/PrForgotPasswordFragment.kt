/*
 * Renders the forgot-password form and acts as the View of PrForgotPasswordPresenter, sending user
 * input to it and carrying out its callbacks. onViewCreated connects each email edit, the
 * contact-us link and the reset button to presenter events, and only then calls presenter.init.
 * The presenter answers through the callback methods below. These show or clear the field error,
 * open the status screen or help, or show a connection error dialog. The navigation callbacks and
 * the dialog do nothing once the fragment has no context.
 */
package velrerex.consumer.profile.password.forgot

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.profile.info.ForgotPasswordInfo
import velrerex.consumer.privateseller.createad.help.CadHelpActivity
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordStatusActivity
import velrerex.consumer.utility.icar.buildClickableSpannedText

import kotlinx.android.synthetic.main.fragment_pr_forgot_password.*

class PrForgotPasswordFragment : BaseFragment<PrForgotPasswordPresenter>(), PrForgotPasswordPresenter.View {

    //**********************************************************************************************
    //
    //  Initializations
    //
    //**********************************************************************************************

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_pr_forgot_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The full current text goes out on every edit, so the presenter's stored email
                // stays in step with the field and it can clear a shown error at the first
                // keystroke.
                presenter.onEnteredEmailChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        // The lambda is the click action for the span built from the string resource. If the
        // fragment has no context, the text is set to null instead.
        contactUsTextView.text = context?.buildClickableSpannedText(R.string.pr_pwd_msg_contact_us) { presenter.onContactUsClick() }
        // Without this movement method the view would not dispatch taps to the clickable span.
        contactUsTextView.movementMethod = LinkMovementMethod.getInstance()
        resetPasswordButton.setOnClickListener { presenter.onResetPasswordClick() }

        // Called after all listeners are attached, so any callback the presenter makes from init
        // finds the views wired.
        presenter.init()
    }


    companion object {

        //**********************************************************************************************
        //
        //  API
        //
        //**********************************************************************************************

        fun newInstance() = PrForgotPasswordFragment()
    }

    //**********************************************************************************************
    //
    //  Presenter's callbacks
    //
    //**********************************************************************************************

    override fun showEmailError(textResId: Int) {
        // Zero is the presenter's signal to clear the error. For example, onEnteredEmailChanged
        // passes 0 after a shown error, and the field error becomes null.
        emailInputLayout.error = if (textResId != 0) getString(textResId) else null
    }

    // Success and failure both open the same status screen and pass the whole info object. The
    // sendResult check that chose this callback is made in the presenter.
    override fun openSuccess(info: ForgotPasswordInfo) {
        context?.let { PrForgotPasswordStatusActivity.start(it, info) }
    }

    override fun openFailure(info: ForgotPasswordInfo) {
        context?.let { PrForgotPasswordStatusActivity.start(it, info) }
    }

    override fun openHelp() {
        context?.let { CadHelpActivity.start(it) }
    }

    override fun showErrorDialog() {
        context?.apply {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.common_msg_error_internet)
            // The handler is empty because an AlertDialog button already dismisses the dialog when
            // pressed.
            builder.setPositiveButton(R.string.common_label_close) { _, _ -> }
            builder.setCancelable(true)
            builder.show()
        }
    }
}
