/*
 * Displays the phone verification screen and relays its input to PrPhoneVerificationPresenter.
 * Code edits and the verify, edit and resend buttons each call a presenter method. The presenter
 * drives the view back through setPhoneNumber, showVerifyError, showErrorDialog and returnSuccess.
 * A successful check sets RESULT_OK on the host activity and finishes it, which is how the caller
 * learns the number was verified.
 */
package velrerex.consumer.profile.phone.verify

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.TextInputLayout

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment

class PrPhoneVerificationFragment : BaseFragment<PrPhoneVerificationPresenter>(),
    PrPhoneVerificationPresenter.View {
    companion object {
        private const val ARG_PHONE = "phone_number"

        /**
         * Stores the number in the arguments bundle so it survives re-creation of the fragment by
         * the system.
         */
        fun newInstance(phoneNumber: String): PrPhoneVerificationFragment {
            val fragment = PrPhoneVerificationFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_PHONE, phoneNumber)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_pr_phone_verification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.verifyEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onCodeChanged(s.toString())
            }
        })
        view.findViewById<Button>(R.id.verifyButton).setOnClickListener {
            presenter.onVerifyClick()
        }
        view.findViewById<Button>(R.id.editButton).setOnClickListener {
            presenter.onEditClick()
        }
        view.findViewById<Button>(R.id.resendButton).setOnClickListener {
            presenter.onResendClick()
        }

        // Must run here rather than earlier, because the presenter's init calls setPhoneNumber,
        // which reads requireView().
        presenter.init()
    }

    override fun setPhoneNumber(phoneNumber: String) {
        requireView().findViewById<TextView>(R.id.phoneTextView).text = phoneNumber
    }

    override fun showVerifyError(textResId: Int) {
        // Zero clears the input layout's error, and any other value is shown as a string resource.
        requireView().findViewById<TextInputLayout>(R.id.verifyInputLayout).error =
            if (textResId != 0) getString(textResId) else null
    }

    override fun showErrorDialog() {
        // Skipped when the fragment is detached, because the dialog builder needs a context.
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setMessage(R.string.common_msg_error_internet)
            builder.setPositiveButton(R.string.common_label_close) { _, _ -> }
            builder.setCancelable(true)
            builder.show()
        }
    }

    override fun returnSuccess() {
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }
}
