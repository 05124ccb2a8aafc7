/*
 * Acts as the view for the check-price presenter. It inflates a data-bound layout wired to the
 * presenter. It forwards three kinds of input to the presenter: plate text changes, terms and
 * privacy link taps, and bottom-sheet selections. It also carries out what the presenter asks: set
 * the button text, show a selection sheet, open login, terms, privacy or the garage, or hand a
 * form back to the calling activity. presenter.init runs only after the listeners are in place.
 */
package velrerex.consumer.mygarage.checkprice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.databinding.FragmentCheckPriceBinding
import velrerex.consumer.entity.CheckPriceForm
import velrerex.consumer.loginsignup.SplashLoginActivity
import velrerex.consumer.mygarage.MyGarageActivity
import velrerex.consumer.terms.TermsActivity
import velrerex.consumer.terms.TermsItem
import velrerex.utilities.buildSpannedText

class CheckPriceFragment : BaseFragment<CheckPricePresenter>(), CheckPricePresenter.View,
    CheckPriceSelectionBottomSheetFragment.Callback {

    private lateinit var bind: FragmentCheckPriceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_check_price, container, false)
        // Lets layout expressions call the presenter directly.
        bind.presenter = presenter
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.let {
            it.findViewById<TextView>(R.id.plateEditText).addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Fires on every edit with the full current text, not just the change.
                    presenter.onPlateTextChanged(s.toString())
                }
            })

            // Span 0 is the privacy link, any other span the terms link
            it.findViewById<TextView>(R.id.termsPrivacyTextView).text = context?.buildSpannedText(getString(R.string.check_price_msg_privacy_terms), R.style.Rg10Featured) { index ->
                when(index) {
                    0 -> presenter.onPrivacyClick()
                    else -> presenter.onTermsClick()
                }
            }

            // Without a link movement method the spans would not receive taps.
            it.findViewById<TextView>(R.id.termsPrivacyTextView).movementMethod = LinkMovementMethod.getInstance()
        }

        // Called last so the views and listeners exist before the presenter pushes state such as
        // the button text.
        presenter.init()
    }

    override fun setButtonText(textResId: Int) {
        // Requires the fragment's view to exist; view!! throws otherwise.
        view!!.findViewById<Button>(R.id.checkButton).setText(textResId)
    }

    override fun openLogin() {
        context?.let {
            SplashLoginActivity.start(it, 6, true)
        }
    }

    override fun openTerms() {
        // Terms take the first entry of three parallel arrays and privacy the last, so the arrays
        // must keep the same order and length for key, name and path to match.
        val key = resources.getStringArray(R.array.terms_keys).first()
        val name = resources.getStringArray(R.array.terms_names).first()
        val path = resources.getStringArray(R.array.terms_paths).first()
        context?.let { TermsActivity.start(it, TermsItem(key, name, path)) }
    }

    override fun openPrivacyPolicy() {
        val key = resources.getStringArray(R.array.terms_keys).last()
        val name = resources.getStringArray(R.array.terms_names).last()
        val path = resources.getStringArray(R.array.terms_paths).last()
        context?.let { TermsActivity.start(it, TermsItem(key, name, path)) }
    }

    override fun setValues(valueList: List<String>, type: Int) {
        // Showing a dialog fragment after state is saved would throw, so the request is dropped
        // instead.
        if (childFragmentManager.isStateSaved)
            return

        CheckPriceSelectionBottomSheetFragment
            .newInstance(valueList, type)
            .show(childFragmentManager, "")
    }

    /**
     * Called by the selection sheet; the type says which field the value fills, and index is its
     * position in the list sent to the sheet.
     */
    override fun onItemSelected(type: Int, value: String, index: Int) {
        presenter.onSelectionItemSelected(type, value, index)
    }

    override fun openMyGarage(form: CheckPriceForm) {
        context?.let {
            MyGarageActivity.start(it, form)
        }
    }

    /**
     * Returns RESULT_OK with the form under DATA_PRICE_FORM and closes the activity; this does
     * nothing if the fragment has no activity.
     */
    override fun returnPriceForm(form: CheckPriceForm) {
        activity?.let {
            val intent = Intent().putExtra(CheckPriceActivity.DATA_PRICE_FORM, form)
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    companion object {

        /**
         * Passed to the selection sheet and echoed back in onItemSelected, so the presenter knows
         * which field a picked value belongs to.
         */
        const val SELECTION_TYPE_YEAR = 1
        const val SELECTION_TYPE_MAKE = 2
        const val SELECTION_TYPE_MODEL = 3
        const val SELECTION_TYPE_VARIANT = 4
        const val SELECTION_TYPE_TRANSMISSION = 5
        const val SELECTION_TYPE_MILEAGE = 6

        /**
         * Stores the check type under the activity's own extra key.
         */
        fun newInstance(type: Int): CheckPriceFragment {
            return CheckPriceFragment().apply {
                arguments = Bundle().apply {
                    putInt(CheckPriceActivity.EXTRA_CHECK_TYPE, type)
                }
            }
        }
    }
}
