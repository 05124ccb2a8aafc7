/*
 * Holds the camera screen's state and decides what the view does for each user action, orientation
 * change and capture result. A capture starts only when none is running, and in photo mode only in
 * landscape and below the image limit; it also starts a three-second timer that treats a missing
 * result as a failure. Photo mode adds each saved file to the shared draft list and to this
 * session's list, while cards mode sends it to cropping. Leaving through preview, next or the
 * gallery first moves this session's files out of the temp folder.
 */
package velrerex.consumer.privateseller.createad.image.camera

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.utilities.setupOn

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * draftImageList is changed in place: captured and gallery images are appended to the caller's
 * list.
 */
class CadCameraPresenter(
        view           : View,
        private val doCards        : Boolean,
        private val hasNext        : Boolean,
        private val draftImageList : MutableList<DraftImage>
) : BasePresenter<CadCameraPresenter.View>(view) {
    // region Properties
    private var capturing      = false
    private var captureCancelDisp : Disposable? = null
    /**
     * Starts UNKNOWN, and onCaptureClick takes no photo for UNKNOWN, so nothing is captured before
     * the first orientation event.
     */
    private var currOrientation   = Rotation.UNKNOWN
    /**
     * Only images added in this session, captured or picked in the gallery; it decides whether
     * closing needs confirmation and is what gets returned.
     */
    private val cameraDraftImageList: MutableList<DraftImage> = ArrayList()
    // endregion

    // region Interface
    interface View : BasePresenter.View {
        fun setFlashOffActive()
        fun setFlashOnActive()
        fun setFlashAutoActive()
        fun setPreviewImages(previewImageList: List<DraftImage>, showCount: Boolean)
        fun setViewRotation(rotation: Float, showOverlay: Boolean)
        fun capturePhoto(rotationFix: Int, doCrop: Boolean)
        fun showMaxLimitError(rotation: Int)
        fun notifyCaptureError()
        fun moveCapturedFiles(capturedImageList: List<DraftImage>)
        fun returnCapturedImages(capturedImageList: List<DraftImage>,
                                 deletedGalleryImageList: List<DraftImage> = ArrayList())

        fun openGallery(doCards: Boolean,
                        hasNext: Boolean,
                        imageCount: Int,
                        preSelectedImageList: List<DraftImage>)
        fun openCropEditing(hasNext: Boolean, uncroppedFile: File)
        fun showConfirmDiscardDialog()
        fun enableNext(enable: Boolean)
    }
    // endregion

    // region Init
    override fun init() {
        // Photo mode shows the counter and starts with the portrait overlay at 0 degrees; cards
        // mode shows neither.
        view?.apply {
            // Setup preview
            setPreviewImages(draftImageList, !doCards)

            // Setup view
            setViewRotation(0f, !doCards)
            enableNext(draftImageList.size > 0)
        }
    }
    // endregion

    // region Capture
    fun onFlashOffClick() {
        view?.setFlashOffActive()
    }

    fun onFlashOnClick() {
        view?.setFlashOnActive()
    }

    fun onFlashAutoClick() {
        view?.setFlashAutoActive()
    }

    fun onCaptureClick() {
        // Quit if capturing has been started
        if (capturing) return

        // E.g. with 20 images a landscape capture proceeds and makes 21, and the next press shows
        // the limit error instead.
        when {
            !doCards
                && (currOrientation == Rotation.R0 || currOrientation == Rotation.R180) -> {
                // Quit if current orientation is Rotation.R0/Rotation.R180
                return
            }

            !doCards && draftImageList.size >= 21                           -> {
                // Show maximum limit error

                capturing = false
                when (currOrientation) {
                    Rotation.R90  -> view?.showMaxLimitError(-90)
                    Rotation.R270 -> view?.showMaxLimitError(90)
                    else       -> { /* do nothing */ }
                }
            }

            else                                                            -> {
                // Capture photo normally

                capturing = true
                // The rotation passed is the orientation's angle plus 90, modulo 360; photo mode
                // also asks for a 4:3 crop.
                when (currOrientation) {
                    Rotation.R0   -> view?.capturePhoto(90, !doCards)
                    Rotation.R90  -> view?.capturePhoto(180, !doCards)
                    Rotation.R180 -> view?.capturePhoto(270, !doCards)
                    Rotation.R270 -> view?.capturePhoto(0, !doCards)
                    else       -> capturing = false
                }

                // Schedule a cancellation after 3 seconds
                if (capturing) {
                    scheduleCaptureCancellation()
                }
            }
        }
    }

    /**
     * If capturing is still set after 3 seconds, the capture is given up and the view told;
     * onPictureTaken then ignores a photo that arrives late.
     */
    private fun scheduleCaptureCancellation() {
        captureCancelDisp = addDisposable(
                Completable.complete()
                        .delay(3, TimeUnit.SECONDS)
                        .setupOn()
                        .subscribe {
                            if (capturing) {
                                capturing = false
                                view?.notifyCaptureError()
                            }
                        }
        )
    }
    // endregion

    // region Gallery
    fun onGalleryClick() {
        // Move captured files
        if (!cameraDraftImageList.isEmpty()) {
            // Moved first because the gallery result ends in returnCapturedImages, which clears
            // the temp folder.
            view?.moveCapturedFiles(cameraDraftImageList)
        }

        // Show gallery
        val galleryImageList = ArrayList<DraftImage>().apply {
            // Only images with an original local id are preselected, but the count passed covers
            // the whole draft list.
            draftImageList.forEach {
                if (it.hasOriLocalId()) {
                    add(it)
                }
            }
        }
        view?.openGallery(doCards, hasNext, draftImageList.size, galleryImageList)
    }

    /**
     * An OK gallery result always closes the camera: new images join both lists, and the whole
     * session list is returned with the gallery's deletions.
     */
    fun onGalleryImagesAdded(addImageList: List<DraftImage>,
                             deleteImageList: List<DraftImage>) {
        // Add images to the list
        if (addImageList.isNotEmpty()) {
            cameraDraftImageList.addAll(addImageList)
            draftImageList.addAll(addImageList)
        }

        view?.returnCapturedImages(
                capturedImageList = cameraDraftImageList,
                deletedGalleryImageList = deleteImageList
        )
    }
    // endregion

    // region Preview
    fun onPreviewClick() {
        // Move captured files
        if (!cameraDraftImageList.isEmpty()) {
            view?.moveCapturedFiles(cameraDraftImageList)
        }

        // Return captured images
        view?.returnCapturedImages(cameraDraftImageList)
    }
    // endregion

    fun onCloseClick() {
        // With no images from this session there is nothing to lose, so the screen exits at once.
        when {
            cameraDraftImageList.isEmpty() -> {
                view?.exit()
            }

            else                           -> {
                view?.showConfirmDiscardDialog()
            }
        }
    }

    fun onPictureTaken(file: File) {
        // Quit if capturing has been cancelled
        if (!capturing) return

        // Reset capturing state
        captureCancelDisp?.dispose()
        captureCancelDisp = null

        // Cards mode hands the file to cropping without adding it to any list; photo mode wraps it
        // in a DraftImage and refreshes the preview and next action.
        view?.apply {
            when {
                doCards -> {
                    // Crop a photo

                    openCropEditing(hasNext, file)
                }

                else    -> {
                    // Don't crop a photo

                    val draftImage = DraftImage(1)
                    draftImage.file = file

                    // Add file to cameraDraftImageList
                    cameraDraftImageList.add(draftImage)

                    // Add file to draftImageList
                    draftImageList.add(draftImage)

                    // Refresh count
                    setPreviewImages(draftImageList, true)
                    enableNext(draftImageList.size > 0)
                }
            }
        }

        // Reset flag
        capturing = false
    }

    fun onDiscardConfirmed() {
        view?.exit()
    }

    fun onStart() {
        // Runs on every fragment start, so the flash returns to auto each time.
        view?.setFlashAutoActive()
    }

    fun onOrientationChanged(orientation: Rotation) {
        currOrientation = orientation
        // Only R0 and R180 can show the overlay, and only in photo mode; R90 and R270 get the
        // opposite-signed angle.
        when (orientation) {
            Rotation.R0   -> view?.setViewRotation(0f, !doCards)
            Rotation.R90  -> view?.setViewRotation(-90f, false)
            Rotation.R180 -> view?.setViewRotation(180f, !doCards)
            Rotation.R270 -> view?.setViewRotation(90f, false)
            else       -> { /* do nothing */ }
        }
    }

    /**
     * Crop results bypass both lists and are returned as they are.
     */
    fun onImagesCropped(cropImageList: List<DraftImage>) {
        view?.returnCapturedImages(cropImageList)
    }

    fun onMenuNextClick() {
        onPreviewClick()
    }
}
