/*
 * Holds the state of the first ad-creation step and decides what the view shows. Each text
 * callback stores the latest raw value, changes a limit error only when its state flips, and
 * recomputes whether Next is enabled. onNextClick packs the trimmed values into a ListingDraft,
 * and the result callbacks either finish the screen with success or exit.
 */
package velrerex.consumer.privateseller.createad

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.entity.AdType
import velrerex.consumer.privateseller.createad.entity.ListingDraft
import javax.inject.Inject

class CadPresenter @Inject constructor(view: View) : BasePresenter<CadPresenter.View>(view) {

  /**
   * These flags mirror the errors currently shown, so the view is called only when an error
   * appears or disappears.
   */
  private var hasRefNumberError = false
  private var hasUniqueIdError = false

  /**
   * Starts at NONE so the switch to USED in init is not skipped by the equality check in
   * onAdTypeChange.
   */
  private var adType = AdType.NONE
  private var uniqueId = ""
  private var refNumber = ""

  override fun init() {
    onAdTypeChange(AdType.USED)
    view?.enableNextButton(false)
  }

  override fun onViewResumed() {
    view?.trackScreen("pvs:private_sel_create_ad")
  }

  fun onAdTypeChange(type: AdType) {
    // Re-selecting the current type does nothing, so the field is not cleared.
    if (type == adType) {
      return
    }
    adType = type
    when (type) {
      AdType.USED -> {
        view?.showPlateField()
        view?.clearMainField()
      }
      AdType.RECON -> {
        view?.showChassisField()
        view?.clearMainField()
      }
      else -> {
      }
    }
  }

  fun onUniqueIdTextChange(value: String) {
    uniqueId = value
    // The check uses the untrimmed length with a strict comparison: 30 characters pass and 31 show
    // the error.
    if (value.length > MAX_UNIQUE_ID) {
      if (!hasUniqueIdError) {
        hasUniqueIdError = true
        view?.showUniqueIdLimitError(true)
      }
    } else if (hasUniqueIdError) {
      hasUniqueIdError = false
      view?.showUniqueIdLimitError(false)
    }
    checkNextEnable()
  }


  fun onRefNumberTextChange(value: String) {
    refNumber = value
    if (value.length > MAX_REF_NUMBER) {
      if (!hasRefNumberError) {
        hasRefNumberError = true
        view?.showRefNumberLimitError(true)
      }
    } else if (hasRefNumberError) {
      hasRefNumberError = false
      view?.showRefNumberLimitError(false)
    }
    checkNextEnable()
  }

  private fun checkNextEnable() {
    // Next needs a non-blank identifier and neither limit error. The reference may be empty, while
    // an identifier of only spaces keeps Next disabled.
    view?.enableNextButton(uniqueId.isNotBlank() && !hasUniqueIdError && !hasRefNumberError)
  }

  fun onNextClick() {
    ListingDraft().let {
      // Trimming happens only here, so surrounding spaces count toward the limits but never reach
      // the draft.
      it.uniqueIdentifier = uniqueId.trim()
      it.refNo = refNumber.trim()
      it.adType = adType
      view?.openAdDetails(it)
    }
  }

  fun onAdCreated() {
    view?.returnSuccess()
  }

  fun onAdDiscarded() {
    view?.exit()
  }

  companion object {
    const val MAX_UNIQUE_ID = 30
    const val MAX_REF_NUMBER = 15
  }


  interface View : BasePresenter.View {
    fun enableNextButton(enable: Boolean)
    fun showUniqueIdLimitError(show: Boolean)
    fun showRefNumberLimitError(show: Boolean)

    fun clearMainField()
    fun showChassisField()
    fun showPlateField()

    fun openAdDetails(draft: ListingDraft)

    fun returnSuccess()
  }
}
