/*
 * Binds the profile-completion form to its presenter. After inflation, onViewCreated marks three
 * labels and forwards every text change of the four inputs, plus the done-button click, to the
 * presenter. It then calls init so the presenter can decide which field groups appear. The
 * presenter drives the screen back through the View callbacks: it toggles field groups and the
 * done button, sets or clears input errors by string resource id, and finishes the host activity
 * with RESULT_OK on success.
 */
package velrerex.consumer.profile.incomplete

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.utility.icar.appendRequiredChar
import velrerex.utilities.toVisibility
import kotlinx.android.synthetic.main.fragment_profile_incomplete.*

class ProfileIncompleteFragment : BaseFragment<ProfileIncompletePresenter>(),
    ProfileIncompletePresenter.View {

    companion object {
        fun newInstance(): ProfileIncompleteFragment {
            return ProfileIncompleteFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_incomplete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first name, email and phone labels get the marker; the last name label is left
        // as it is.
        firstNameLabel.appendRequiredChar()
        emailLabel.appendRequiredChar()
        phoneLabel.appendRequiredChar()
        // Each watcher sends the full current text on every change; the presenter trims it and
        // clears any error it had shown for that field.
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
        doneButton.setOnClickListener {
            presenter.onContinueClick()
        }

        // Runs after the views are bound, since init may at once call back into showNameField,
        // showEmailField and showPhoneField.
        presenter.init()
    }

    // The label and input layout for both names switch together, because the presenter treats
    // first and last name as one group.
    override fun showNameField(show: Boolean) {
        firstNameLabel.visibility = show.toVisibility()
        firstNameInputLayout.visibility = show.toVisibility()
        lastNameLabel.visibility = show.toVisibility()
        lastNameInputLayout.visibility = show.toVisibility()
    }

    override fun showEmailField(show: Boolean) {
        emailLabel.visibility = show.toVisibility()
        emailInputLayout.visibility = show.toVisibility()
    }

    override fun showPhoneField(show: Boolean) {
        phoneLabel.visibility = show.toVisibility()
        phoneInputLayout.visibility = show.toVisibility()
    }

    // Resource id 0 means no message and yields null, which removes the input layout's error. The
    // presenter passes 0 when the user edits a field after a failed check, so showEmailError(0)
    // clears the email error.
    private fun loadText(textResId: Int): String? {
        return if (textResId == 0) null else getString(textResId)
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

    // Driven by keyboard visibility: the presenter hides the button while the keyboard is up.
    override fun showDone(show: Boolean) {
        doneButton.visibility = show.toVisibility()
    }

    // Does nothing if the fragment is no longer attached to an activity. RESULT_OK only reaches a
    // caller that started the activity for a result.
    override fun returnSuccess() {
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
