/*
 * Shows the report form and passes every edit, tap and selection result to ReportPresenter, which
 * holds the form state and decides what to show. Typed text goes to the presenter on each change.
 * Reason and location are picked in StaticSelectionActivity, and the result comes back through
 * onActivityResult under RC_REASON or RC_LOCATION. The presenter calls back through the View
 * methods to mark selections, set or clear field errors, toggle the submit button and report
 * success.
 */
package velrerex.consumer.report

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.report.selection.StaticSelectionActivity
import velrerex.consumer.utility.icar.appendRequiredChar
import velrerex.utilities.toVisibility
import kotlinx.android.synthetic.main.fragment_report.*

private const val RC_REASON = 231
/**
 * Paired with RC_REASON, this request code lets onActivityResult tell the location result from the
 * reason result.
 */
private const val RC_LOCATION = 232

class ReportFragment : BaseFragment<ReportPresenter>(), ReportPresenter.View {

    companion object {
        fun newInstance(listingId: Long): ReportFragment {
            val fragment = ReportFragment()
            val bundle = Bundle()
            bundle.putLong(ReportActivity.EXTRA_LISTING_ID, listingId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_report, container, false)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks all five fields as required on their labels.
        emailLabel.appendRequiredChar()
        reasonLabel.appendRequiredChar()
        commentLabel.appendRequiredChar()
        nameLabel.appendRequiredChar()
        locationLabel.appendRequiredChar()
        commentEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Fires on every keystroke with the full current text; the presenter trims it and
            // clears any error shown for this field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onCommentChange(s.toString())
            }
        })
        nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onNameChange(s.toString())
            }
        })
        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onEmailChange(s.toString())
            }
        })
        reasonTextView.setOnClickListener { presenter.onReasonClick() }
        locationTextView.setOnClickListener { presenter.onLocationClick() }
        submitButton.setOnClickListener { presenter.onSubmitClick() }

        presenter.init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled selections and a null intent are ignored. A result without a "value" extra is
        // passed on as an empty string, which setSelected then shows as unselected.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val value: String = data.getStringExtra("value") ?: ""
            // Any other request code is dropped.
            when (requestCode) {
                RC_REASON -> presenter.onReasonSelected(value)
                RC_LOCATION -> presenter.onLocationSelected(value)
            }
        }
    }

    override fun notifySuccess() {
        Toast.makeText(context, R.string.report_msg_success, Toast.LENGTH_SHORT).show()
    }

    private fun setSelected(textView: TextView, text: CharSequence) {
        // A blank value, such as an empty result, leaves the view unselected and in normal weight.
        // Any non-blank text makes it selected and bold.
        val isSelected = !text.isBlank()
        textView.text = text
        textView.isSelected = isSelected
        textView.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun setReasonSelected(value: String) {
        setSelected(reasonTextView, value)
    }

    override fun setLocationSelected(value: String) {
        setSelected(locationTextView, value)
    }

    /**
     * Reason and location problems show as a short snackbar rather than as a field error.
     */
    override fun notifySelectionError(textId: Int) {
        Snackbar.make(
            snackCoordinatorLayout,
            textId,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun loadText(textResId: Int): String? {
        // 0 is the presenter's signal to clear. It becomes a null error, which removes the message
        // from the TextInputLayout, as in showNameError(0) after the user edits the name.
        return if (textResId == 0) null else getString(textResId)
    }

    override fun showCommentError(textId: Int) {
        commentInputLayout.error = loadText(textId)
    }

    override fun showNameError(textId: Int) {
        nameInputLayout.error = loadText(textId)
    }

    override fun showEmailError(textId: Int) {
        emailInputLayout.error = loadText(textId)
    }

    override fun showSubmit(show: Boolean) {
        // The presenter hides the button while the keyboard is visible.
        submitButton.visibility = show.toVisibility()
    }

    override fun openReasonSelection(preValue: String) {
        // If the fragment has no context, nothing opens. The current reason is passed as preValue.
        context?.let {
            startActivityForResult(StaticSelectionActivity.getIntent(it, 2, preValue), RC_REASON)
        }
    }

    override fun openLocationSelection(preValue: String) {
        context?.let {
            // Works like the reason picker, but with the other selection type and RC_LOCATION, so
            // the result is routed to onLocationSelected.
            startActivityForResult(StaticSelectionActivity.getIntent(it, 1, preValue), RC_LOCATION)
        }
    }
}
