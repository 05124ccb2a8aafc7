/*
 * The state is pos, an index into uncroppedList, and croppedList, the images saved so far. init
 * shows the first image, or returns an empty list at once when count is zero. Each Next saves the
 * current frame through the view, appends a DraftImage or DraftCard, and then either advances or
 * returns the whole list. pos never reaches count, so uncroppedList is not indexed past the images
 * being cropped.
 */
package velrerex.consumer.privateseller.createad.image.crop

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.privateseller.createad.entity.DraftCard
import velrerex.consumer.privateseller.createad.entity.DraftImage

import java.io.File

/**
 * Crops the uncropped images one at a time and returns them all at the end: ad photos and
 * registration cards in the 4:3 frame, a single profile photo in a square one.
 */
class CadCropEditPresenter(
    view: View,
    private val doRegCard: Boolean,
    private val single: Boolean,
    private val uncroppedList: List<CropUri>
) : BasePresenter<CadCropEditPresenter.View>(view) {

    interface View : BasePresenter.View {
        fun setPhotoToCrop(uri: String, squareCrop: Boolean)
        fun setCropProgress(pos: Int, count: Int, isLast: Boolean)
        fun saveBitmap(fileName: String, squareCrop: Boolean): File
        fun returnCroppedImages(croppedImages: List<DraftImage>)
        fun showConfirmDiscardDialog()
    }

    /**
     * Only the single image that is not a card is the profile photo.
     */
    private val squareCrop = single && !doRegCard

    /**
     * A single crop stops after the first image.
     */
    private val count = if (single) minOf(1, uncroppedList.size) else uncroppedList.size

    private val croppedList = mutableListOf<DraftImage>()
    private var pos = 0

    override fun init() {
        // Example: an empty list gives count 0, even in single mode because minOf(1, 0) is 0, so
        // the caller gets an empty result without any photo being shown.
        if (count == 0) {
            view?.returnCroppedImages(croppedList)
        } else {
            showCurrent()
        }
    }

    private fun showCurrent() {
        view?.apply {
            setCropProgress(pos, count, pos == count - 1)
            setPhotoToCrop(uncroppedList[pos].uri, squareCrop)
        }
    }

    fun onMenuNextClick() {
        // With no attached view nothing is saved and pos stays unchanged.
        val v = view ?: return
        val cropUri = uncroppedList[pos]

        // Card crops produce DraftCard and all others plain DraftImage; both start in the ADDED
        // state.
        val image = if (doRegCard) DraftCard(DraftImage.ADDED) else DraftImage(DraftImage.ADDED)
        image.file = v.saveBitmap(fileName(cropUri), squareCrop)
        croppedList.add(image)

        // Example: with count 3, taps at pos 0 and 1 advance, and the tap at pos 2 returns all
        // three images.
        if (pos < count - 1) {
            pos++
            showCurrent()
        } else {
            v.returnCroppedImages(croppedList)
        }
    }

    /**
     * A gallery image keeps its media id at the end of the name ("content_<time>_<id>.jpg"), which
     * DraftImage reads back as its original local id, so the gallery shows it as selected later.
     */
    private fun fileName(cropUri: CropUri): String {
        val time = System.currentTimeMillis()
        return if (cropUri.id != -1L) "content_${time}_${cropUri.id}.jpg" else "crop_$time.jpg"
    }

    fun onCloseClick() {
        if (croppedList.isEmpty()) {
            view?.exit()
        } else {
            view?.showConfirmDiscardDialog()
        }
    }

    fun onDiscardConfirmed() {
        view?.exit()
    }
}
