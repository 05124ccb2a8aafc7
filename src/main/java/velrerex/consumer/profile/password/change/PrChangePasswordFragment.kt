/*
 * Displays the form for a new password and its confirmation, and forwards every keystroke, the
 * Confirm button and the Skip menu item to the presenter. The presenter validates the input and
 * calls back through the View methods to set the title, show the info text and the Skip item, and
 * set or clear field errors. On success the fragment finishes the host activity with RESULT_OK. If
 * the change fails, it shows a dismissible dialog instead.
 */
package velrerex.consumer.profile.password.change

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.helper.PasswordValid
import velrerex.consumer.utility.common.MenuItemHolder
import velrerex.consumer.utility.icar.updatePasswordTextError
import velrerex.consumer.utility.icar.attachPasswordToggle

import kotlinx.android.synthetic.main.fragment_pr_change_password.*

class PrChangePasswordFragment : BaseFragment<PrChangePasswordPresenter>(), PrChangePasswordPresenter.View {

    companion object {
        fun newInstance(isReset: Boolean): PrChangePasswordFragment {
            val fragment = PrChangePasswordFragment()
            val args = Bundle()
            args.putBoolean(PrChangePasswordActivity.EXTRA_IS_RESET, isReset)
            fragment.arguments = args
            return fragment
        }
    }

    // Holds the Skip menu item once it has been inflated, so the presenter can toggle its
    // visibility through showSkipMenu.
    private val skipMenu = MenuItemHolder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the Skip action never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pr_change_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each change sends the raw, untrimmed text. The presenter trims it and ignores values
        // that haven't changed.
        newPwdEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onNewPasswordChanged(s.toString())
            }

        })

        confirmPwdEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onConfirmPasswordChanged(s.toString())
            }

        })
        // Whether the change request is sent is decided entirely by the presenter's validation.
        confirmButton.setOnClickListener { presenter.onConfirmClick() }

        rootView.attachPasswordToggle(newPwdInputLayout)
        rootView.attachPasswordToggle(confirmPwdInputLayout)

        // Runs after the listeners and password toggles are attached, so the presenter's first
        // calls (title, info text, Skip visibility) reach a fully built view.
        presenter.init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_pr_change_password, menu)
        // Kept so later showSkipMenu calls can change the item's visibility.
        skipMenu.item = menu.findItem(R.id.action_skip)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_skip -> {
                presenter.onMenuSkipClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setTitle(@StringRes textResId: Int) {
        activity?.setTitle(textResId)
    }

    override fun showCreatePasswordInfo(show: Boolean) {
        infoTextView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showSkipMenu(show: Boolean) {
        skipMenu.visible = show
    }

    override fun showConfirmPasswordError(@StringRes textResId: Int) {
        // The presenter passes 0 to clear the error. Any other value is looked up as a string
        // resource.
        confirmPwdInputLayout.error = if (textResId != 0) {
            getString(textResId)
        } else {
            null
        }
    }

    override fun showNewPasswordError(passwordValid: PasswordValid) {
        // The validation result is turned into error text by a helper. The requireContext() call
        // throws if the fragment is detached.
        newPwdInputLayout.error = requireContext().updatePasswordTextError(passwordValid)
    }

    override fun returnSuccess() {
        activity?.let {
            // RESULT_OK tells the launching screen that the password was actually changed.
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    override fun showErrorDialog() {
        context?.let {
            val builder = AlertDialog.Builder(it).apply {
                setTitle(R.string.pr_pwd_msg_change_password_failed_title)
                setMessage(R.string.pr_pwd_msg_change_password_failed_msg)
                // The close button only dismisses the dialog, so the form stays filled in and the
                // user can try again.
                setPositiveButton(R.string.common_label_close) { _, _ ->
                }
                setCancelable(true)
            }
            builder.show()
        }
    }
}
