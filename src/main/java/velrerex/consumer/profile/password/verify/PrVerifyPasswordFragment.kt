/*
 * Shows the current-password check screen and passes user input to PrVerifyPasswordPresenter. Each
 * keystroke in the password field goes to the presenter, which clears any error, and the continue
 * button asks the presenter to judge the entered text. The presenter answers by calling
 * showPasswordError or openChangePassword, and openChangePassword launches the change-password
 * activity for a result. When that activity returns, its result code is copied onto the host
 * activity, which then finishes, so this screen never stays behind the change step.
 */
package velrerex.consumer.profile.password.verify

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputLayout

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.profile.password.change.PrChangePasswordActivity
import velrerex.consumer.utility.icar.attachPasswordToggle

/**
 * Request code that identifies the change-password result in onActivityResult.
 */
private const val RC_CHANGE_PASSWORD = 99

class PrVerifyPasswordFragment : BaseFragment<PrVerifyPasswordPresenter>(),
    PrVerifyPasswordPresenter.View {
    companion object {
        fun newInstance(): PrVerifyPasswordFragment = PrVerifyPasswordFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_pr_verify_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.passwordEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onEnteredPasswordChanged(s.toString())
            }
        })

        view.findViewById<ConstraintLayout>(R.id.mainLayout).attachPasswordToggle(view.findViewById(R.id.passwordInputLayout))

        view.findViewById<Button>(R.id.continueButton).setOnClickListener { presenter.onContinueClick() }

        presenter.init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result code, including a cancel, is passed through and closes this screen.
        if (requestCode == RC_CHANGE_PASSWORD) {
            activity?.let {
                it.setResult(resultCode)
                it.finish()
            }
        }
    }

    override fun showPasswordError(textResId: Int) {
        // A resource id of 0 means no message, so the field's error is cleared instead of a string
        // being looked up.
        requireView().findViewById<TextInputLayout>(R.id.passwordInputLayout).error =
            if (textResId != 0) getString(textResId) else null
    }

    override fun openChangePassword() {
        context?.let {
            startActivityForResult(PrChangePasswordActivity.getIntent(it), RC_CHANGE_PASSWORD)
        }
    }
}
