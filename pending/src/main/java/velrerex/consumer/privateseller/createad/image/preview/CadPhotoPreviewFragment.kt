/*
 * Shows a draft ad's photos as one large main image above a thumbnail list that can be reordered,
 * and acts as the passive view of CadPhotoPreviewPresenter. Item gestures from the shared
 * ImagePreviewAdapter, the close and Done actions, permission replies and activity results are all
 * forwarded to the presenter. The presenter owns the image list and the selection, and calls the
 * setters below to redraw. The presenter is built from the fragment arguments that newInstance
 * writes, so the keys used there must match the ones initPresenter reads. On Done, the final list
 * and the deleted list are handed back to the host activity as its result.
 */
package velrerex.consumer.privateseller.createad.image.preview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import velrerex.consumer.preference.AppPref
import velrerex.consumer.preference.TipKey
import velrerex.consumer.privateseller.createad.entity.DraftImage
import javax.inject.Inject

/**
 * Request code for the camera screen opened by openCamera. On RESULT_OK its reply goes to
 * onMoreImages, and when cancelled it goes to onCancelMoreImages.
 */
private const val RC_MORE_IMAGES = 122
/**
 * Request code for the full editor opened by openFullEdit. Only a RESULT_OK reply is acted on,
 * through onEdited.
 */
private const val RC_EDIT_IMAGE = 123

/**
 * Fragment for showing the image preview list to user.
 */
class CadPhotoPreviewFragment : BasicBlackFragment<CadPhotoPreviewPresenter, ActivityCadPhotoPreviewBinding>(),
    CadPhotoPreviewPresenter.View {

    /**
     * Created lazily. The lambdas read presenter only when a gesture fires, not when the adapter
     * is built. Index 0 starts out highlighted until setPreviewImages sets the real selection.
     */
    private val previewAdapter by lazy {
        ImagePreviewAdapter().also {
            it.onItemClick = { pos -> presenter.onImageClick(pos) }
            it.onDrag = { presenter.onItemDrag() }
            it.onRelease = { presenter.onItemIdle() }
            it.setItemClickIndex(0)
        }
    }

    /**
     * Lazy because appPref is a lateinit injected field, and reading it before injection would
     * throw. Deferring creation to the first tooltip avoids that.
     */
    private val tooltipHandler by lazy { TooltipHandler(appPref) }

    override fun getLayoutId(): Int = R.layout.activity_cad_photo_preview

    @Inject
    lateinit var appPref: AppPref

    @Inject
    lateinit var helper: CadPreviewHelper

    /**
     * Binds one adapter instance to both the full list and the collapsed strip. Both lists
     * therefore read the same data and selection index, and one notify updates both.
     */
    override fun initView() {
        // image view
        viewBinding.vPreviewList.adapter = previewAdapter
        viewBinding.vPreviewListCollapse.adapter = previewAdapter

        // listener
        previewAdapter.onItemMoveListener = { fromPos, toPos ->
            presenter.onImageMove(fromPos, toPos)
        }
    }

    override fun reinitComponentDisplay() = Unit

    private fun onCameraPermissionResult(granted: Boolean) = presenter.onCameraPermissionResult(granted)

    companion object {

        /**
         * Return new list by intent data.
         */
        fun getImagesFromIntent(intent: Intent?): Array<DraftImage> {
            // Returns an empty array when the intent or the extra is missing. filterIsInstance
            // drops any parcelable that is not a DraftImage instead of failing on a cast.
            return intent?.getParcelableArrayExtra(CadPhotoPreviewActivity.DATA_ADD_IMAGES)?.filterIsInstance<DraftImage>()?.toTypedArray() ?: arrayOf()
        }

        fun newInstance(images: List<DraftImage>, selectedPos: Int, openCamera: Boolean): CadPhotoPreviewFragment {
            return newFragmentInstance(images, selectedPos, openCamera)
        }

        private fun newFragmentInstance(images: List<DraftImage>, selectedPos: Int, openCamera: Boolean): CadPhotoPreviewFragment {
            // These keys must be the same ones initPresenter reads back. The list is copied into
            // an ArrayList because putParcelableArrayList requires that type.
            val bundle = Bundle().apply {
                putParcelableArrayList(CadPhotoPreviewActivity.EXTRA_DRAFT_IMAGES, ArrayList(images))
                putInt(CadPhotoPreviewActivity.EXTRA_SELECTED_POS, selectedPos)
                putBoolean(CadPhotoPreviewActivity.EXTRA_OPEN_CAMERA, openCamera)
            }
            return CadPhotoPreviewFragment().apply { arguments = bundle }
        }

    }

    override val tooltipM3: TooltipM3
        get() = viewBinding.tooltipM3

    override val categoryIdForTooltip: String = "private_seller"

    override fun getShowHomeAsUp(): Boolean = false

    /**
     * Each value falls back when arguments are absent: an empty list, position 0, and no camera on
     * launch. The presenter then turns an out-of-range position into -1, so selectedPos 3 with 3
     * images starts with nothing selected.
     */
    override fun initPresenter(): CadPhotoPreviewPresenter = CadPhotoPreviewPresenter(
        view = this,
        appPref = appPref,
        finalDraftImages = arguments?.getParcelableArrayList<DraftImage>(CadPhotoPreviewActivity.EXTRA_DRAFT_IMAGES) ?: arrayListOf(),
        selectedPos = arguments?.getInt(CadPhotoPreviewActivity.EXTRA_SELECTED_POS, 0) ?: 0,
        openCameraFromLaunch = arguments?.getBoolean(CadPhotoPreviewActivity.EXTRA_OPEN_CAMERA, false) ?: false,
        helper = helper
    )

    override fun onCloseClick() = presenter.onCloseClick()

    private fun onMoreImages(deletedImages: List<DraftImage>, addImages: List<DraftImage>) = presenter.onMoreImages(deletedImages, addImages)

    private fun onEdited() = presenter.onEditComplete()

    override fun onMenuDoneClick() = presenter.onMenuDoneClick()

    /**
     * Only the camera request is handled, and only the first grant result decides whether the
     * presenter hears granted or denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PermissionManager.PERMISSION_CAMERA -> {
                onCameraPermissionResult(PackageManager.PERMISSION_GRANTED == grantResults[0])
            }
        }
    }

    /**
     * Replaces the adapter data wholesale. The selection index is set before the full refresh, so
     * the overlay is drawn on the right item in the same pass.
     */
    override fun setPreviewImages(images: List<DraftImage>, initSelectedPos: Int) {
        previewAdapter.setData(images)
        previewAdapter.setItemClickIndex(initSelectedPos)
        previewAdapter.notifyDataSetChanged()
    }

    @SuppressLint("CheckResult")
    override fun setMainImage(draftImage: DraftImage?) {
        // A null image loads nothing but still resets the switcher to child 0. When type equals 1
        // the file is decoded as a GIF; any other type is loaded as a still picture, with the
        // placeholder shown on error.
        if (draftImage != null) {
            if (draftImage.type == 1) {
                val decodeFormat = when {
                    // ARGB_8888 keeps alpha at 4 bytes per pixel, while RGB_565 uses 2 bytes and
                    // has no alpha.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB -> DecodeFormat.PREFER_ARGB_8888
                    else -> DecodeFormat.PREFER_RGB_565
                }

                val opt = com.bumptech.glide.request.RequestOptions()
                opt.format(decodeFormat)

                val requestBuilder = Glide.with(viewBinding.gIvMainPhoto)
                    .asGif()

                // The options are applied to the GIF builder before load, so the chosen decode
                // format takes effect for this request.
                requestBuilder.apply(opt)
                requestBuilder.load(Uri.fromFile(draftImage.file)).into(viewBinding.gIvMainPhoto)

            } else {
                Glide.with(viewBinding.gIvMainPhoto)
                    .load(Uri.fromFile(draftImage.file))
                    .error(R.drawable.image_placeholder)
                    .into(viewBinding.sivMainPhoto)
            }
        }
        // The switcher child follows the same type check as the loading branch. A type of 1 shows
        // child 1; anything else, including null, shows child 0.
        viewBinding.vgMain.displayedChild =
            if (draftImage?.type == 1) 1 else 0
    }

    /**
     * Removing the last item returns both switchers to child 0 and sends no refresh. Otherwise the
     * whole list redraws, which renews the positions that the adapter's click lambdas captured at
     * bind time.
     */
    override fun removeImage(pos: Int) {
        previewAdapter.let {
            it.removeAt(pos)
            if (it.itemCount == 0) {
                viewBinding.vgEditMode.displayedChild = 0
                viewBinding.vgMain.displayedChild = 0
            } else {
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * The old selected row is notified while selectedIndex still points to it, and only then is
     * the index cleared. The rebind runs later, sees -1 and hides that row's overlay.
     */
    override fun removeImageSelection() {
        previewAdapter.notifyItemChanged(previewAdapter.selectedIndex)
        previewAdapter.setItemClickIndex(-1)
    }

    /**
     * Only the old row and the new row rebind. Moving the selection from 2 to 5 refreshes rows 2
     * and 5, and both read index 5 when they are bound.
     */
    override fun setSelectedImage(pos: Int) {
        previewAdapter.notifyItemChanged(previewAdapter.selectedIndex)
        previewAdapter.setItemClickIndex(pos)
        previewAdapter.notifyItemChanged(pos)
    }

    override fun moveImage(fromPos: Int, toPos: Int) {
        previewAdapter.onItemMove(fromPos, toPos)
    }

    override fun showLimitError() {
        // The current item count is passed as the format argument of the limit message.
        showErrorDialog(getString(R.string.cad_imagePreview_maxCarPhoto, previewAdapter.itemCount))
    }

    override fun setTitle(sorting: Boolean, imageCount: Int) {
        // Sorting takes priority over the count. When not sorting and there are no images, the
        // generic photo title is shown.
        val title = when {
            sorting -> getString(R.string.cad_imagePreview_sortingPhoto)
            imageCount > 0 -> getString(R.string.cad_imagePreview_allPhoto, imageCount)
            else -> getString(R.string.cad_imagePreview_carPhoto)
        }
        viewBinding.tvTitle.text = title
    }

    override fun getCameraPermission() = getPermission(PermissionManager.PERMISSION_CAMERA)

    override fun openCamera(images: List<DraftImage>) {
        device.hideKeyboard(viewBinding.root, requireActivity())
        val intent = CadEditPhotoActivity.getIntent(requireContext(), images, mutableListOf(), imageType = Constant.IMAGE_TYPE_CAR_PHOTO)
        startActivityForResult(intent, RC_MORE_IMAGES)
    }

    override fun openFullEdit(pathToEdit: String) {
        val intent = CadEditPhotoActivity.getIntentForFullEdit(requireContext(), arrayListOf(pathToEdit))
        startActivityForResult(intent, RC_EDIT_IMAGE)
    }

    /**
     * The collapsed strip is hidden while the list is expanded and shown again when it collapses.
     */
    override fun expandPreviewList(expand: Boolean) = viewBinding.vgPreviewListCollapse.setVisible(!expand)

    override fun showEditOptions(edit: Boolean, delete: Boolean) {
        // Chooses the edit-mode child from the flags: both set gives 0, edit only gives 1, delete
        // only gives 2. With neither flag set the method returns early and the current child stays
        // unchanged.
        viewBinding.vgEditMode.displayedChild = when {
            edit && delete -> 0
            edit -> 1
            delete -> 2
            else -> return
        }
    }

    /**
     * The cancel-style button is the one that discards, through onDiscardConfirmed. The positive
     * button only dismisses the dialog, keeping the user on the screen.
     */
    override fun showConfirmDiscardDialog() {
        val builder = AlertDialog.Builder(requireContext())
            .setView(pl.droidsonroids.gif.GifImageView(requireContext()).apply {
                setImageResource(R.drawable.gif_high_five_sally)
                // The params are first assigned as LinearLayout params so that they can be cast
                // back and given 16dp side margins and 12dp top and bottom margins.
                layoutParams = LinearLayout.LayoutParams(device.dpToPxFloat(300F), device.dpToPxFloat(300F))
                // Set margins in pixels
                val lp = layoutParams as LinearLayout.LayoutParams
                val margin = device.dpToPxFloat(16) // Convert 16dp to pixels
                val marginTop = device.dpToPxFloat(12)
                lp.setMargins(margin, marginTop, margin, marginTop)
                layoutParams = lp
            })
            .setTitle(R.string.cad_savePhoto_title)
            .setMessage(R.string.cad_savePhoto_msg)
            .setCancelButton(R.string.cad_savePhoto_discard) { presenter.onDiscardConfirmed() }
            .setPositiveButton(R.string.cad_savePhoto_discardSave) { it.dismiss() }
            .show()
        // The message is left-aligned only after show, which is when the dialog's views exist.
        builder.findView<TextView>(R.id.tvMessage).gravity = Gravity.START
    }

    override fun showConfirmDeleteDialog(isPermanent: Boolean) {
        val titleId =
            if (isPermanent) R.string.cad_photoDelete_title
            else R.string.cad_photoDeleteLocal_title
        val msgId =
            if (isPermanent) R.string.cad_photoDelete_msg
            else R.string.cad_photoDeleteLocal_msg
        // The permanent flag picks between the two title and message pairs. Only the confirm
        // action reaches onDeleteConfirmed.
        showPositiveAlertDialog(titleId, msgId,cancelBtnTextResId = R.string.cad_photoDelete_cancel, action = {
            presenter.onDeleteConfirmed()
        })
    }

    /**
     * Rebinding the selected row reloads its thumbnail after an edit.
     */
    override fun refreshSelectedImage() {
        previewAdapter.notifyItemChanged(previewAdapter.selectedIndex)
    }

    /**
     * Both memory and disk caches are skipped because the edited image keeps the same file uri. A
     * cached load would otherwise show the picture from before the edit.
     */
    override fun refreshMainImage(uri: Uri) {
        Glide.with(viewBinding.sivMainPhoto)
            .load(uri)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(viewBinding.sivMainPhoto)
    }

    override fun returnImagesToProcess(
        finalDraftImages: List<DraftImage>,
        imagesToDelete: List<DraftImage>
    ) {
        // Both lists are copied into ArrayLists for the parcelable extras before RESULT_OK is set
        // and the host activity finishes.
        val returnIntent = Intent().apply {
            putExtra(CadPhotoPreviewActivity.EXTRA_DRAFT_IMAGES, ArrayList(finalDraftImages))
            putExtra(CadPhotoPreviewActivity.DATA_DELETE_IMAGES, ArrayList(imagesToDelete))
        }
        requireActivity().setResult(Activity.RESULT_OK, returnIntent)
        requireActivity().finish()
    }

    override fun exit() = viewBinding.root.runPost { requireActivity().finish() }

    override fun getCallingActivity() = requireActivity()

    override fun showTooltip(tipKey: TipKey) {

        // The main-image tip points at the main image container. Every other key anchors on the
        // preview list.
        val targetView = when (tipKey) {
            TipKey.CAD_IMAGE_MAIN -> viewBinding.vgMain
            else -> viewBinding.vPreviewList
        }

        tooltipHandler.showTooltipIfNeeded(targetView, tipKey = tipKey, tooltipM3,this.viewLifecycleOwner)
    }

    override fun ensureTooltipDismiss() = tooltipM3.dismiss()

    override fun notifyImagesAdded(startPos: Int, itemCount: Int) {
        // Inserts rather than refreshing everything. The presenter passes the old size and the
        // number of new images, so 3 existing plus 2 added gives (3, 2).
        previewAdapter.notifyItemRangeInserted(startPos, itemCount)
    }

    override fun showMessageDialog(title: Int, message: Int, callback: () -> Unit) {
        showPositiveAlertDialog(title, message, action =  { callback() })
    }

    override fun setMainPhotoListener() {
    }

    override fun getCameraResult(imgFileUri: Uri) = Unit

    // region Activity result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK from the camera yields added images and at most one image to delete, both passed
        // to onMoreImages. An OK from the editor triggers onEditComplete. A cancelled camera lets
        // the presenter exit if the camera was opened at launch, and a cancelled edit is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                RC_MORE_IMAGES -> {
                    val images = getImagesFromIntent(data)
                    // Reads a single DraftImage and wraps it as a one-element list, or gives an
                    // empty list when the extra is absent.
                    val imagesToDelete = data?.getParcelableExtra<DraftImage>(CadPhotoPreviewActivity.DATA_DELETE_IMAGES)?.let { listOf(it) } ?: listOf()
                    onMoreImages(imagesToDelete, images.toList())
                }
                RC_EDIT_IMAGE -> onEdited()
            }
            Activity.RESULT_CANCELED -> if (requestCode == RC_MORE_IMAGES) presenter.onCancelMoreImages()
        }
    }
    // endregion
}
