/*
 * Passes every field change and tap to SignUpPresenter and only draws what the presenter decides.
 * onViewCreated wires the password toggles, six text watchers, the blank-area taps, the sign-up
 * button and the terms links, and only then calls presenter.init. The presenter answers through
 * the View methods: field errors as string resource ids, the password error as a PasswordValid,
 * and navigation or results through openMain, openTerms, openPrivacyPolicy and returnSuccess. The
 * layout type from newInstance is kept in the fragment arguments.
 */
package velrerex.consumer.loginsignup.signup

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.helper.PasswordValid
import velrerex.consumer.main.MainActivity
import velrerex.consumer.terms.TermsActivity
import velrerex.consumer.terms.TermsItem
import velrerex.consumer.utility.icar.attachPasswordToggle
import velrerex.consumer.utility.icar.broadcastLoggedIn
import velrerex.consumer.utility.icar.updatePasswordTextError
import velrerex.utilities.buildSpannedText
import velrerex.utilities.hideSoftInput
import kotlinx.android.synthetic.main.fragment_sign_up.*

/**
 * Email sign-up screen: first and last name, email, phone, password and its confirmation. Every
 * keystroke goes to the presenter, which validates all fields on sign-up and sends the request.
 */
class SignUpFragment : BaseFragment<SignUpPresenter>(), SignUpPresenter.View {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sign_up, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // attachPasswordToggle is called once per password layout, so the password and its
        // confirmation each get the toggle.
        mainLayout.attachPasswordToggle(passwordInputLayout)
        mainLayout.attachPasswordToggle(confirmPasswordInputLayout)

        // The six watchers differ only in the presenter method they call. Only onTextChanged
        // forwards, and it passes the whole current text rather than the changed range, so the
        // presenter always holds the latest full value of each field.
        firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onFirstNameTextChange(text.toString())
            }
        })
        lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onLastNameTextChange(text.toString())
            }
        })
        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onEmailTextChange(text.toString())
            }
        })
        phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onPhoneTextChange(text.toString())
            }
        })
        passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onPasswordTextChange(text.toString())
            }
        })
        confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onConfirmPasswordTextChange(text.toString())
            }
        })

        // Tapping empty space around or between the fields hides the keyboard.
        scrollView.setOnClickListener { hideKeyboard() }
        mainLayout.setOnClickListener { hideKeyboard() }

        // The button only reports the tap; checking the fields, sending the request and everything
        // after it are left to the presenter.
        signUpButton.setOnClickListener { presenter.onSignUpClick() }

        // First link opens the terms, any other the privacy policy
        context?.let {
            // The callback receives the position of the tapped link, which the when below maps to
            // a presenter call. When the fragment has no context, this block is skipped and the
            // text view keeps its layout text.
            termsTextView.text = it.buildSpannedText(
                getString(R.string.login_signup_msg_register_terms_br),
                R.style.Rg12Primary
            ) { pos ->
                when (pos) {
                    0 -> presenter.onSignUpTermsClick()
                    else -> presenter.onSignUpPrivacyClick()
                }
            }
        }
        // Without a LinkMovementMethod, the clickable spans are drawn but do not react to taps.
        termsTextView.movementMethod = LinkMovementMethod.getInstance()

        // Listeners are attached before init so the presenter can already receive input callbacks.
        presenter.init()
    }

    /**
     * Zero means "no message" and clears the layout error; any other value must be a valid string
     * resource.
     */
    private fun loadText(textResId: Int): String? {
        return if (textResId == 0) null else getString(textResId)
    }

    // Goes through the hosting activity, so it works whichever field has focus; the presenter and
    // the blank-area taps both use this path.
    override fun hideKeyboard() {
        hideSoftInput(activity)
    }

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

    override fun showPasswordError(passwordValid: PasswordValid) {
        // Unlike the other fields, this message comes from updatePasswordTextError, which builds
        // it from the PasswordValid result. requireContext throws if the fragment is detached.
        passwordInputLayout.error = requireContext().updatePasswordTextError(passwordValid)
    }

    override fun showConfirmPasswordError(textResId: Int) {
        confirmPasswordInputLayout.error = loadText(textResId)
    }

    override fun openMain() {
        // The false flag is passed unchanged to MainActivity.start; nothing starts when the
        // fragment has no context.
        context?.let { MainActivity.start(it, false) }
    }

    override fun scrollToTop() {
        // Scrolls back to the top edge so the first fields are in view again.
        scrollView.scrollTo(0, 0)
    }

    override fun openTerms() {
        // The terms are the first entry of each of the three index-aligned arrays.
        context?.let {
            // Each array is read separately, and an empty array would make first() throw
            // NoSuchElementException.
            val termsItem = TermsItem(
                resources.getStringArray(R.array.terms_keys).first(),
                resources.getStringArray(R.array.terms_names).first(),
                resources.getStringArray(R.array.terms_paths).first()
            )
            TermsActivity.start(it, termsItem)
        }
    }

    override fun openPrivacyPolicy() {
        // The privacy policy is the last entry of the same aligned arrays.
        context?.let {
            // Example: with three entries per array, this takes index 2 of each. If each array
            // held only one entry, the terms and the privacy policy would open the same item.
            val termsItem = TermsItem(
                resources.getStringArray(R.array.terms_keys).last(),
                resources.getStringArray(R.array.terms_names).last(),
                resources.getStringArray(R.array.terms_paths).last()
            )
            TermsActivity.start(it, termsItem)
        }
    }

    override fun notifyLoggedIn() {
        context.broadcastLoggedIn()
    }

    /**
     * RESULT_OK tells the caller that sign-up finished; the activity is then closed.
     */
    override fun returnSuccess() {
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    override fun setEventUserMetric(accountId: String) {
        // Hands the account id to the analytics object that the base fragment provides.
        analytics.setUserMetrics(accountId)
    }

    companion object {
        /**
         * fromType is kept in the arguments under the same key the activity reads from its intent.
         */
        fun newInstance(fromType: Int): SignUpFragment {
            // Create the fragment through this method rather than the constructor, so the
            // arguments bundle is restored when Android recreates the fragment.
            val fragment = SignUpFragment()
            val args = Bundle()
            args.putInt("layoutId", fromType)
            fragment.arguments = args
            return fragment
        }
    }
}
