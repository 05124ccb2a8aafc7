/*
 * Implements the view for the first ad-creation step: the user picks used or recon, enters a plate
 * or chassis identifier, and may add a reference number. Every radio change, keystroke and Next
 * tap is forwarded to CadPresenter, which calls back through the View methods to relabel the
 * field, clear it, show limit errors and toggle Next. Next opens the details screen for a result
 * under RC_AD_DETAILS. That result goes back to the presenter, which either finishes this activity
 * with RESULT_OK or exits.
 */
package velrerex.consumer.privateseller.createad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.entity.AdType
import velrerex.consumer.privateseller.createad.details.CadDetailsActivity
import velrerex.consumer.privateseller.createad.entity.ListingDraft
import velrerex.consumer.utility.icar.appendRequiredChar
import velrerex.utilities.ui.AlphaNumericInputFilter

/**
 * Request code that ties the details screen's result back to onActivityResult.
 */
private const val RC_AD_DETAILS = 78

class CadFragment : BaseFragment<CadPresenter>(), CadPresenter.View {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View =
      inflater.inflate(R.layout.fragment_cad, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Any other checked id throws, including -1 from a cleared group, so the group must hold only
    // these two radios.
    requireView().findViewById<RadioGroup>(R.id.adTypeGroupLayout).setOnCheckedChangeListener { _, checkedId ->
      val adType = when (checkedId) {
        R.id.adTypeUsedRadio -> AdType.USED
        R.id.adTypeReconRadio -> AdType.RECON
        else -> throw IllegalStateException("Unsupported ad type")
      }
      presenter.onAdTypeChange(adType)
    }

    // The counters show the presenter's limits of 30 and 15. The counter does not block longer
    // input; the presenter's limit errors handle overflow.
    requireView().findViewById<TextInputLayout>(R.id.plateInputLayout).counterMaxLength =
        CadPresenter.MAX_UNIQUE_ID

    requireView().findViewById<TextInputLayout>(R.id.refInputLayout).counterMaxLength =
        CadPresenter.MAX_REF_NUMBER

    requireView().findViewById<TextInputEditText>(R.id.plateEditText).apply {
      // The new filters are appended to any filters already on the field instead of replacing
      // them, so input is uppercased and then passed through the alphanumeric filter.
      filters = filters.toMutableList().apply {
        add(InputFilter.AllCaps())
        add(AlphaNumericInputFilter(' '))
      }.toTypedArray()
      addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // Each change, including the programmatic clear from clearMainField, sends the whole
        // current text to the presenter.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          presenter.onUniqueIdTextChange(s.toString())
        }
      })
    }

    requireView().findViewById<TextInputEditText>(R.id.refEditText).apply {
      filters = filters.toMutableList().apply {
        add(InputFilter.AllCaps())
      }.toTypedArray()
      addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          presenter.onRefNumberTextChange(s.toString())
        }
      })
    }

    requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
      presenter.onNextClick()
    }
    // init runs after the watchers are attached, so its initial clear goes through the plate
    // watcher and the presenter starts with an empty identifier.
    presenter.init()
  }

  /**
   * Only RC_AD_DETAILS is handled. Other codes and other result codes, such as RESULT_CANCELED
   * from the back button, leave this screen unchanged.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    when (requestCode) {
      RC_AD_DETAILS -> when (resultCode) {
        Activity.RESULT_OK -> presenter.onAdCreated()
        // The details screen returns 2 when the ad was discarded
        2 -> presenter.onAdDiscarded()
      }
    }
  }

  /**
   * Plate and chassis share one input; only the label and hint change between ad types.
   */
  override fun showPlateField() {
    requireView().findViewById<TextView>(R.id.plateLabelText).setText(R.string.create_ad_label_vehicle_plate_number)
    (requireView().findViewById(R.id.plateLabelText) as TextView).appendRequiredChar()
    requireView().findViewById<TextInputEditText>(R.id.plateEditText).setHint(R.string.create_ad_msg_enter_vehicle_plate_number)
  }

  override fun showChassisField() {
    requireView().findViewById<TextView>(R.id.plateLabelText).setText(R.string.create_ad_label_vehicle_chassis_number)
    (requireView().findViewById(R.id.plateLabelText) as TextView).appendRequiredChar()
    requireView().findViewById<TextInputEditText>(R.id.plateEditText).setHint(R.string.create_ad_msg_enter_vehicle_chassis_number)
  }

  /**
   * setText fires the plate watcher, which resets the presenter's identifier and re-evaluates
   * Next.
   */
  override fun clearMainField() {
    requireView().findViewById<TextInputEditText>(R.id.plateEditText).setText("")
  }

  override fun enableNextButton(enable: Boolean) {
    requireView().findViewById<Button>(R.id.nextButton).isEnabled = enable
  }

  /**
   * If the fragment is detached, context is null and the tap is silently dropped.
   */
  override fun openAdDetails(draft: ListingDraft) {
    context?.let {
      startActivityForResult(CadDetailsActivity.getIntent(it, draft), RC_AD_DETAILS)
    }
  }

  /**
   * Setting the error to null removes the message.
   */
  override fun showUniqueIdLimitError(show: Boolean) {
    requireView().findViewById<TextInputLayout>(R.id.plateInputLayout).error =
        if (show) getString(R.string.create_ad_msg_plate_number_max_error) else null
  }

  override fun showRefNumberLimitError(show: Boolean) {
    requireView().findViewById<TextInputLayout>(R.id.refInputLayout).error =
        if (show) getString(R.string.create_ad_msg_ref_number_max_error) else null
  }

  /**
   * The hosting activity closes with RESULT_OK, so a caller that started it for a result sees
   * success.
   */
  override fun returnSuccess() {
    activity?.run {
      setResult(Activity.RESULT_OK)
      finish()
    }
  }

  companion object {

    fun newInstance() = CadFragment()
  }

}
