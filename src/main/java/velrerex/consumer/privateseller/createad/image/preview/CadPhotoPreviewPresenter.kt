package velrerex.consumer.privateseller.createad.image.preview

import android.net.Uri
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.preference.AppPref
import velrerex.consumer.preference.TipKey
import velrerex.consumer.privateseller.createad.entity.DraftImage
import org.apache.commons.io.FileUtils

/**
 * Keeps the working image list, the selection and the pending draft deletions, and tells the View
 * what to show.
 */
class CadPhotoPreviewPresenter(
    view: View,
    private val appPref: AppPref,
    finalDraftImages: List<DraftImage>,
    selectedPos: Int,
    private var openCameraFromLaunch: Boolean,
    private val helper: CadPreviewHelper
) : BasePresenter<CadPhotoPreviewPresenter.View>(view) {

    private val finalDraftImages: MutableList<DraftImage> = finalDraftImages.toMutableList()
    private val deleteDraftImages = mutableListOf<DraftImage>()

    /**
     * An out-of-range start position, including any position when the list is empty, means no
     * selection (-1).
     */
    private var selectedPos: Int = if (selectedPos >= finalDraftImages.size) -1 else selectedPos
    private var selectedImage: DraftImage? = null
    private var expanded = false
    // Initial position of each image, to detect reordering
    private val imageCurrentPosMap: HashMap<DraftImage, Int> = hashMapOf<DraftImage, Int>()
        .apply { putAll(finalDraftImages.associateWith { it.newPosition }) }

    // Flag for an edited image that was already in draft
    private var hasDraftEdition = false

    private var dragging = false

    override fun init() {
        view?.setPreviewImages(finalDraftImages, selectedPos)
        updateSelectedImage()
        view?.setTitle(false, finalDraftImages.size)
        // On a camera launch the sort tip is deferred until images come back from onMoreImages.
        if (openCameraFromLaunch) {
            view?.getCameraPermission()
        } else {
            showSortTipCheck()
        }
    }

    private fun updateSelectedImage() {
        val view = view ?: return
        when (selectedPos) {
            -1 -> {
                selectedImage = null
                view.setMainImage(null)
                view.showEditOptions(false, false)
                view.removeImageSelection()
            }
            else -> {
                selectedImage = finalDraftImages[selectedPos]
                view.setMainImage(selectedImage)
                // Editing is allowed only for status 1 images; deleting is allowed for any
                // selected image.
                view.showEditOptions(selectedImage?.status == 1, true)
                view.setSelectedImage(selectedPos)
            }
        }
    }

    fun onImageClick(position: Int) {
        // Ignore invalid or already selected position
        if (position >= finalDraftImages.size || position == selectedPos) return
        selectedPos = position
        updateSelectedImage()
    }

    /**
     * Move item from [fromPos] to [toPos] both for data source and adapter item
     */
    fun onImageMove(fromPos: Int, toPos: Int) {
        val image = finalDraftImages.removeAt(fromPos)
        finalDraftImages.add(toPos, image)
        refreshPosition()
        view?.moveImage(fromPos, toPos)
        // The selection follows the moved image; e.g. with image B selected at 1, moving 0 to 2
        // puts B at 0.
        val newPos = finalDraftImages.indexOf(selectedImage)
        if (newPos != selectedPos) {
            selectedPos = newPos
            updateSelectedImage()
        }
    }
    /**
     * Handle long press on item.
     */
    fun onItemDrag(){
        this.dragging = true
        // Only the first drag expands the list and switches the title to sorting mode.
        if (expanded) return
        this.expanded = true
        view?.expandPreviewList(true)
        view?.setTitle(true, 0)
        if(!appPref.isTooltipShown(TipKey.CAD_IMAGE_MAIN)){
            appPref.setTooltipShown(TipKey.CAD_IMAGE_MAIN)
            view?.showTooltip(TipKey.CAD_IMAGE_MAIN)
        }

    }
    fun onItemIdle(){
        this.dragging = false
    }

    /**
     * Handle close main bottom preview list (main photo).
     */
    fun onCollapseClick() {
        // A collapse while a drag is in progress is ignored, so the list stays expanded until the
        // item is released.
        if(dragging || !expanded) return // ignore event
        expanded = false
        view?.expandPreviewList(false)
        view?.setTitle(false, finalDraftImages.size)
        view?.showEditOptions(selectedImage?.status == 1, selectedImage != null)
    }

    fun onDeleteClick() {
        // Images other than status 1 come from the draft, so the dialog warns that deleting them
        // is permanent.
        view?.showConfirmDeleteDialog(!(selectedImage?.status == 1))
    }

    /**
     * Delete selected image both from data source and adapter item.
     */
    fun onDeleteConfirmed() {
        // Requires a valid selection; selectedPos is -1 when nothing is selected.
        val deleteImage = finalDraftImages.removeAt(selectedPos)
        deleteLocalImage(deleteImage)
        view?.removeImage(selectedPos)
        // Update data
        when {
            finalDraftImages.isEmpty() -> selectedPos = -1
            // After deleting the last item the selection moves to the new last item, e.g. 3 of 3
            // removed leaves selection at index 1.
            selectedPos >= finalDraftImages.size -> selectedPos = finalDraftImages.size - 1
            else -> refreshPosition()
        }
        updateSelectedImage()
        view?.setTitle(false, finalDraftImages.size)
    }

    /**
     * Open camera activity to add new images.
     */
    fun onCameraClick() {
        when {
            // Allows up to 21 images before the camera; at 21 or more only the limit error is
            // shown.
            finalDraftImages.size < 21 -> {
                // to display camera permission dialog
                openCameraFromLaunch = false
                view?.getCameraPermission()
            }
            else -> view?.showLimitError()
        }
    }

    fun onEditClick() {
        val image = selectedImage ?: return
        if (image.status == 1) view?.openFullEdit(image.path)
    }

    /**
     * Trigger edit image adapter item when edit finished.
     */
    fun onEditComplete() {
        val image = selectedImage ?: return
        // Set only when the edited image already belonged to the draft, so closing asks before
        // discarding.
        hasDraftEdition = helper.isAddedNotInDraft(image).not()
        view?.refreshSelectedImage()
        view?.let {
            val uri = Uri.fromFile(image.file)
            it.refreshMainImage(uri)
        }
    }

    /**
     * Completed the action, also trigger the save edit action.
     */
    fun onMenuDoneClick() {
        // The filter runs before the move, since moving clears the "not in draft" state.
        val addImageNotInDraft = helper.filterAddedNotInDraft(finalDraftImages)
        // Move added images under draft dir.
        if (addImageNotInDraft.isNotEmpty()) {
            helper.moveToDraft(addImageNotInDraft)
        }
        // Added images are deleted right away, the others are marked for deletion
        val (hardDelete,softDelete) = deleteDraftImages.partition { image -> image.status == 1 }
        hardDelete.forEach { FileUtils.deleteQuietly(it.file) }
        softDelete.forEach { it.status = 12 }
        helper.deleteEditDir()
        view?.returnImagesToProcess(finalDraftImages, softDelete)
    }

    /**
     * Handle preview click close, confirm before exit if anything changed.
     *
     * @see onCollapseClick
     */
    fun onCloseClick() {
        view?.ensureTooltipDismiss()

        when {
            expanded -> onCollapseClick()
            // Any edit of a draft image, deletion, unsaved addition or reorder against the start
            // positions needs a confirmation.
            hasDraftEdition || deleteDraftImages.isNotEmpty()
                    || helper.filterAddedNotInDraft(finalDraftImages).isNotEmpty()
                    || finalDraftImages.any { imageCurrentPosMap[it]?.let { prevPos -> it.newPosition != prevPos } == true } ->
                view?.showConfirmDiscardDialog()
            else -> view?.exit()
        }
    }

    /**
     * Close all edit, exit activity and discard all changes.
     */
    fun onDiscardConfirmed() {
        helper.deleteEditDir()
        view?.exit()
    }

    /**
     * Handle delete and add more images, update ui.
     */
    fun onMoreImages(deleteImages: List<DraftImage>, addImages: List<DraftImage>) {
        // Perform image delete
        deleteImages.takeIf(List<*>::isNotEmpty)?.run {
            // Removed from the highest position down so earlier removals do not shift the later
            // indexes.
            sortedByDescending { it.newPosition }.forEach {
                val image = finalDraftImages.removeAt(it.newPosition)
                deleteLocalImage(image)
                view?.removeImage(it.newPosition)
            }
            // The selection follows the selected image, or is cleared when it was deleted.
            selectedPos = finalDraftImages.indexOf(selectedImage)
            updateSelectedImage()
        }

        // Perform image add
        addImages.takeIf(List<*>::isNotEmpty)?.run {
            val pos = finalDraftImages.size
            finalDraftImages += addImages
            view?.notifyImagesAdded(pos, addImages.size)

            if(selectedPos == -1){
               selectedPos = 0
               updateSelectedImage()
            }
        }

        // Renumbers newPosition after deletions and additions so the positions match list order.
        refreshPosition()

        view?.setTitle(false, finalDraftImages.size)

        showSortTipCheck()

    }

    private fun showSortTipCheck(){
        // Shown once and only when there are at least two images to sort.
        if(finalDraftImages.size > 1 && !appPref.isTooltipShown(TipKey.CAD_IMAGE_SORT)){
            appPref.setTooltipShown(TipKey.CAD_IMAGE_SORT)
            view?.showTooltip(TipKey.CAD_IMAGE_SORT)
        }
    }

    // region Handler
    /**
     * Delete the file of a newly added image, otherwise keep the image to be deleted from draft.
     */
    private fun deleteLocalImage(image: DraftImage) {
        when {
            helper.isAddedNotInDraft(image) -> FileUtils.deleteQuietly(image.file)
            else -> deleteDraftImages += image
        }
    }

    /**
     * Assign index to [DraftImage.newPosition]
     */
    private fun refreshPosition() = finalDraftImages.forEachIndexed { index, draftImage ->
        draftImage.newPosition = index
    }
    // endregion
    // region Permission
    fun onCameraPermissionResult(granted: Boolean) {
        when {
            granted -> view?.openCamera(finalDraftImages)
            // A denial closes the screen only when it was opened straight into the camera.
            openCameraFromLaunch -> view?.exit()
        }
    }

    fun onCancelMoreImages() {
        if (openCameraFromLaunch) {
            view?.exit()
        }
    }
    // endregion

    interface View : BasePresenter.View {

        fun setPreviewImages(images: List<DraftImage>, initSelectedPos: Int)

        fun setMainImage(draftImage: DraftImage?)

        fun removeImage(pos: Int)

        fun removeImageSelection()

        fun setSelectedImage(pos: Int)

        fun moveImage(fromPos: Int, toPos: Int)

        fun showLimitError()

        fun setTitle(sorting: Boolean, count: Int)

        fun getCameraPermission()

        fun openCamera(images: List<DraftImage>)

        fun openFullEdit(pathToEdit: String)

        fun expandPreviewList(expand: Boolean)

        fun showEditOptions(edit: Boolean, delete: Boolean)

        fun showConfirmDiscardDialog()

        fun refreshSelectedImage()

        fun refreshMainImage(uri: Uri)

        fun returnImagesToProcess(finalDraftImages: List<DraftImage>, imagesToDelete: List<DraftImage>)

        fun showTooltip(tipKey: TipKey)

        fun ensureTooltipDismiss()

        fun notifyImagesAdded(startPos: Int, itemCount: Int)

        fun showConfirmDeleteDialog(isPermanent: Boolean)
    }
}
