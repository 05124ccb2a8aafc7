/*
 * Drives the blanking screen as two states. In normal mode, done saves and exits, and in
 * blank-adding mode, done commits the blank being placed. blankCount tracks committed blanks, so
 * undo and the discard prompt apply only when some exist. Each of the two tooltips shows only
 * while AppPref has not marked it, and it is marked before display.
 */
package velrerex.consumer.privateseller.createad.image.hideinfo

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.preference.AppPref
import velrerex.consumer.preference.TipKey

import java.io.File

class CadHideInfoPresenter(view: View, toBlankPath: String, private val appPref: AppPref)
    : BasePresenter<CadHideInfoPresenter.View>(view) {

    private val toBlankFile = File(toBlankPath)
    /**
     * Counts committed blanks, raised on each commit and lowered on each undo, and never below
     * zero because undo returns early at zero.
     */
    private var blankCount = 0
    private var blankAddingMode = false

    override fun init() {
        view?.setPhotoToBlank(toBlankFile)
        updateUndo()

        if (!appPref.isTooltipShown(TipKey.CAD_ADD_BLANK)) {
            appPref.setTooltipShown(TipKey.CAD_ADD_BLANK)
            view?.showTooltip(TipKey.CAD_ADD_BLANK)
        }
    }

    fun onMenuDoneClick() {
        if (blankAddingMode) {
            // For example, with 2 committed blanks, applying a third raises blankCount to 3 and
            // restores the normal controls.
            view!!.addBlank()
            blankCount++
            enableBlankAddingMode(false)
            updateUndo()
        } else {
            // Overwrites the original path, so the caller finds the edited image at the path it
            // supplied.
            view?.saveBitmap(toBlankFile)
            view?.returnSuccess()
        }
    }

    fun onStartBlankClick() {
        if (!blankAddingMode) {
            enableBlankAddingMode(true)
            view?.startBlanking()
        }
    }

    private fun updateUndo() {
        val enable = hasBlanks()
        view?.enableUndo(enable)
        if (enable && !appPref.isTooltipShown(TipKey.CAD_UNDO_BLANK)) {
            appPref.setTooltipShown(TipKey.CAD_UNDO_BLANK)
            view?.showTooltip(TipKey.CAD_UNDO_BLANK)
        }
    }

    private fun hasBlanks() = blankCount > 0

    fun onUndoClick() {
        // Undo is ignored while a blank is being placed, since only committed blanks can be
        // removed.
        if (blankAddingMode || blankCount <= 0) {
            return
        }
        view?.undoBlank()
        blankCount--
        updateUndo()
    }

    fun onCloseClick() {
        view?.apply {
            ensureTooltipDismiss()
            // Cancelling placement leaves blankCount unchanged, as the uncommitted blank was never
            // counted.
            if (blankAddingMode) {
                cancelBlanking()
                enableBlankAddingMode(false)
                updateUndo()
            } else if (hasBlanks()) {
                showConfirmDiscardDialog()
            } else {
                exit()
            }
        }
    }

    private fun enableBlankAddingMode(enable: Boolean) {
        blankAddingMode = enable
        view?.showBlankControls(enable)
    }

    fun onDiscardConfirmed() {
        view?.exit()
    }

    interface View : BasePresenter.View {
        fun setPhotoToBlank(file: File)

        fun showBlankControls(show: Boolean)

        fun enableUndo(enable: Boolean)

        fun addBlank()

        fun undoBlank()

        fun cancelBlanking()

        fun startBlanking()

        fun showTooltip(tipKey: TipKey)

        fun ensureTooltipDismiss()

        fun saveBitmap(imageFile: File)

        fun showConfirmDiscardDialog()

        fun returnSuccess()
    }
}
