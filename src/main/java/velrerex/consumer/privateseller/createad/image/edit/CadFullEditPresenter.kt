/*
 * Keeps the state of a full-screen photo editor for crop, rotation and brightness, and tells the
 * View what to show after each user action. Brightness has two values: a preview value shown live
 * while the controls are open, and an applied value that changes only on accept. Rotation, applied
 * brightness and the matrix flag reported by the View together decide whether there are any
 * changes. That decision controls the reset button, which stays hidden while brightness controls
 * are open, and whether closing asks before discarding.
 */
package velrerex.consumer.privateseller.createad.image.edit

import velrerex.consumer.base.BasePresenter
import java.io.File

class CadFullEditPresenter(view: View, uncroppedPath: String) : BasePresenter<CadFullEditPresenter.View>(view) {

    interface View : BasePresenter.View {
        fun setPhotoToCrop(file: File)
        fun saveBitmap(imageFile: File)
        fun setPhotoBrightness(brightnessValue: Float)
        fun showBrightnessControls(show: Boolean)
        fun showReset(show: Boolean)
        fun returnSuccess()
        fun rotateImage(totalAngle: Int, diff: Int)
        fun showConfirmDiscardDialog()
    }

    private val uncroppedFile = File(uncroppedPath)

    private var previewBrightness = 0f
    private var appliedBrightness = 0f
    private var brightnessEditMode = false
    private var matrixChanged = false
    /**
     * Running total in degrees that can go negative; the remainder keeps it within -270..270. For
     * example, one left turn from 0 gives -90, and four left turns return to 0.
     */
    private var rotation = 0

    override fun init() {
        getView()?.setPhotoToCrop(uncroppedFile)
    }

    fun onMenuSaveClick() {
        getView()?.saveBitmap(uncroppedFile)
        // The save is requested from the View before success is reported.
        getView()?.returnSuccess()
    }

    fun onBrightnessClick() {
        if (brightnessEditMode.not()) {
            brightnessEditMode = true
            getView()?.showBrightnessControls(true)
            getView()?.showReset(false)
        }
    }

    fun onBrightAcceptClick() {
        if (brightnessEditMode) {
            brightnessEditMode = false
            getView()?.showBrightnessControls(false)
            // Accept copies the preview value into the applied value, which is the one hasChanges
            // checks.
            appliedBrightness = previewBrightness
            updateReset()
        }
    }

    fun onBrightCancelClick() {
        if (brightnessEditMode) {
            brightnessEditMode = false
            getView()?.showBrightnessControls(false)
            previewBrightness = appliedBrightness
            getView()?.setPhotoBrightness(appliedBrightness) // we restore the brightness that was already applied
            updateReset()
        }
    }

    fun onRotateLeftClick() {
        rotation += (-90)
        rotation %= 360
        // The View gets both the new total angle and this step's -90 delta.
        getView()?.rotateImage(rotation, -90)
        updateReset()
    }

    fun onRotateRightClick() {
        rotation += (90)
        rotation %= 360
        getView()?.rotateImage(rotation, 90)
        updateReset()
    }

    private fun updateReset() {
        // Reset stays hidden while brightness is being edited; accept and cancel call this again
        // when editing ends.
        val reset = !brightnessEditMode && hasChanges()
        getView()?.showReset(reset)
    }

    private fun hasChanges(): Boolean {
        return rotation != 0 || appliedBrightness != 0f || matrixChanged
    }

    fun onResetClick() {
        // Clears the applied values, then reloads the original file into the cropper so the shown
        // image matches.
        appliedBrightness = 0f
        rotation = 0
        matrixChanged = false
        getView()?.setPhotoToCrop(uncroppedFile)
        updateReset()
    }

    fun onCloseClick() {
        if (brightnessEditMode) {
            // Closing while editing brightness only cancels that edit and keeps the screen open.
            onBrightCancelClick()
        } else if (hasChanges()) {
            getView()?.showConfirmDiscardDialog()
        } else {
            getView()?.exit()
        }
    }

    fun onDiscardConfirmed() {
        getView()?.exit()
    }

    fun onBrightChange(stepValue: Float) {
        val adjustedBrightness = (stepValue - 10) / 10 // step 10 maps to 0, each step shifts the brightness by 0.1
        // Only the preview changes here; for example, step 13 gives 0.3, and the applied value
        // stays as it was until accept.
        previewBrightness = adjustedBrightness
        getView()?.setPhotoBrightness(previewBrightness)
    }

    fun onHasMatrixChange(hasDiff: Boolean) {
        // Only an actual change of the flag refreshes the reset button.
        if (matrixChanged != hasDiff) {
            matrixChanged = hasDiff
            updateReset()
        }
    }
}
