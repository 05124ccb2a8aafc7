/*
 * Holds the selection state for the gallery and decides both what the view shows and where the
 * flow goes. The selection starts from the drafts' local images, and totalCount also counts images
 * outside the draft list, with additions capped at 21. On Next, the presenter sends new URIs to
 * cropping, returns only the deselected local images, or returns nothing. In card or profile mode,
 * a tap crops one image immediately.
 */
package velrerex.consumer.privateseller.createad.image.gallery

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.privateseller.createad.entity.DraftImage

class CadGalleryPresenter(
        view: View, private val doRegCard: Boolean, private val doProfile: Boolean, private val hasNext: Boolean,
        existingCount: Int, private val images: List<DraftImage>, private val helper: CadGalleryHelper
) : BasePresenter<CadGalleryPresenter.View>(view) {
    
    private val selectedUris = helper.filterLocal(images).toMutableList()
    /**
     * Example: existingCount 8 with 5 draft images gives 3. With 5 URIs selected, totalCount is 8.
     */
    private val nonGalleryCount = existingCount - images.size
    private val totalCount
        get() = nonGalleryCount + selectedUris.size
    
    override fun init() {
        view?.setSelectedImages(selectedUris)
        when {
            doRegCard || doProfile -> view?.setSingleSelectionView()
            else -> view?.setSelectedCount(totalCount)
        }
    }
    
    fun onMenuNextClick() {
        val uncroppedUris = helper.filterUncropped(images, selectedUris)
        when {
            uncroppedUris.isNotEmpty() -> view?.openCropEditing(doRegCard, doProfile, hasNext, uncroppedUris)
            // No new URIs but fewer selected than drafts is treated as deselection only, so just
            // the removed local drafts are returned.
            selectedUris.size < images.size -> {
                val removedList = helper.filterDeletedLocal(images, selectedUris)
                view?.returnEditedImages(removedList)
            }
            else -> view?.returnEditedImages()
        }
    }
    
    fun onImageClick(uri: String) {
        if (doRegCard || doProfile) {
            view?.openCropEditing(doRegCard, doProfile, hasNext, arrayListOf(uri))
            return
        }
        
        when {
            selectedUris.contains(uri) -> {
                selectedUris.remove(uri)
                view?.setSelected(false, uri)
                view?.setSelectedCount(totalCount)
            }
            // Adds are allowed while the total is below 21, so the total can reach 21 at most.
            totalCount < 21 -> {
                selectedUris.add(uri)
                view?.setSelected(true, uri)
                view?.setSelectedCount(totalCount)
            }
            else -> view?.notifyLimitError()
        }
    }
    
    fun onImagesCropped(croppedImages: List<DraftImage>) {
        // After cropping, deselected local drafts are reported together with the new cropped
        // images, so both changes reach the caller in one result.
        view?.returnEditedImages(helper.filterDeletedLocal(images, selectedUris), croppedImages)
    }
    
    interface View : BasePresenter.View {
        fun setSingleSelectionView()
        fun setSelectedImages(selectedUris: List<String>)
        fun setSelectedCount(count: Int)
        fun setSelected(selected: Boolean, uri: String)
        fun notifyLimitError()
        
        // open crop editing screen, CadCropEditActivity
        fun openCropEditing(doRegCard: Boolean, doProfile: Boolean, hasNext: Boolean, uncroppedUris: List<String>)
        
        // finish CadGalleryActivity with result data
        fun returnEditedImages(removedList: List<DraftImage>? = null, editedList: List<DraftImage>? = null)
    }
}
