/*
 * Binds the login layout to LoginPresenter. Text watchers pass every email and password edit to
 * the presenter. The Done/Enter key and the login button both call onLoginClick. The presenter
 * then calls back through the View methods to show or clear field errors, open other screens, or
 * finish the host activity with a result. presenter.init runs only after all listeners are
 * attached. A return from the change-password screen, started for result, continues the login
 * through onPasswordChanged.
 */
package velrerex.consumer.loginsignup.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.main.MainActivity
import velrerex.consumer.profile.password.change.PrChangePasswordActivity
import velrerex.consumer.profile.password.forgot.PrForgotPasswordActivity
import velrerex.consumer.utility.icar.attachPasswordToggle
import velrerex.consumer.utility.icar.broadcastLoggedIn
import velrerex.utilities.hideSoftInput

/**
 * Request code that openChangePassword and onActivityResult share to recognise the return from the
 * change-password screen.
 */
private const val RC_CHANGE_PASSWORD = 12

class LoginFragment : BaseFragment<LoginPresenter>(), LoginPresenter.View {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainLayout = requireView().findViewById<ConstraintLayout>(R.id.mainLayout)
        mainLayout.attachPasswordToggle(requireView().findViewById(R.id.passwordInputLayout))

        requireView().findViewById<TextView>(R.id.emailEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Sends the whole current text on every change, so the presenter always has the
                // latest value and never reads the field at submit time.
                presenter.onEmailTextChange(charSequence.toString())
            }
        })
        requireView().findViewById<TextView>(R.id.passwordEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Same as the email field: the presenter keeps the password from these callbacks.
                presenter.onPasswordTextChange(charSequence.toString())
            }
        })
        // A soft-keyboard action can arrive with a null keyEvent, so the null check comes before
        // keyCode is read. Returning true consumes the event, and false leaves other actions to
        // their default handling.
        requireView().findViewById<TextInputEditText>(R.id.passwordEditText).setOnEditorActionListener { _, actionCode, keyEvent ->
            if (actionCode == EditorInfo.IME_ACTION_DONE || keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                presenter.onLoginClick()
                true
            } else {
                false
            }
        }
        requireView().findViewById<TextView>(R.id.forgotPasswordText).setOnClickListener {
            presenter.onForgotPasswordClick()
        }
        requireView().findViewById<Button>(R.id.loginButton).setOnClickListener {
            presenter.onLoginClick()
        }

        presenter.init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any return from the change-password screen completes the
        // login.
        if (requestCode == RC_CHANGE_PASSWORD) {
            presenter.onPasswordChanged()
        }
    }

    /**
     * The presenter passes 0 to mean "clear". It gets null, which removes the TextInputLayout
     * error. For example, showEmailError(0) sets emailInputLayout.error to null.
     */
    private fun loadText(textResId: Int): String? {
        return if (textResId == 0) null else getString(textResId)
    }

    override fun setEventUserMetric(accountId: String) {
        analytics.setUserMetrics(accountId)
    }

    override fun showEmailError(textResId: Int) {
        requireView().findViewById<TextInputLayout>(R.id.emailInputLayout).error = loadText(textResId)
    }

    override fun showPasswordError(textResId: Int) {
        requireView().findViewById<TextInputLayout>(R.id.passwordInputLayout).error = loadText(textResId)
    }

    override fun hideKeyboard() {
        hideSoftInput(activity)
    }

    override fun notifyLoggedIn() {
        context.broadcastLoggedIn()
    }

    override fun openForgotPassword() {
        // Navigation is skipped when the fragment has no context, for example once it is detached.
        context?.let { PrForgotPasswordActivity.start(it) }
    }

    override fun openChangePassword() {
        // Started for result with RC_CHANGE_PASSWORD so that onActivityResult can finish the login
        // afterwards.
        context?.let { startActivityForResult(PrChangePasswordActivity.getIntent(it, true), RC_CHANGE_PASSWORD) }
    }

    override fun openMain() {
        context?.let { MainActivity.start(it, false) }
    }

    override fun returnSuccess() {
        activity?.let {
            // RESULT_OK reports a successful login to whatever started this activity.
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    companion object {
        /**
         * fromType is stored in the arguments under the same "layoutId" key that LoginActivity
         * uses for its intent extra.
         */
        fun newInstance(fromType: Int): LoginFragment {
            val loginFragment = LoginFragment()
            val args = Bundle()
            args.putInt("layoutId", fromType)
            loginFragment.arguments = args
            return loginFragment
        }
    }
}
