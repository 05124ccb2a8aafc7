/*
 * Shows a draft ad's photos as a main image above a four-column grid that can be reordered by
 * drag, and acts as the view for CadPhotoPreviewPresenter. Buttons, the Done menu item, grid taps
 * and drag events all go to the presenter, which keeps the image list and selection and calls the
 * setters here to update the UI. presenter.init runs last in onViewCreated, after the constraint
 * sets exist. init then calls setPreviewImages, which creates the lateinit adapter that every
 * other list setter uses. Camera and full-edit screens reply through onActivityResult, and
 * tooltips are retried with a delay until their anchor rows are laid out.
 */
package velrerex.consumer.privateseller.createad.image.preview

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.google.android.material.snackbar.Snackbar

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.preference.TipKey
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.consumer.privateseller.createad.image.camera.CadCameraActivity
import velrerex.consumer.privateseller.createad.image.edit.CadFullEditActivity
import velrerex.consumer.utility.tipBuilder
import velrerex.consumer.utility.common.MenuItemHolder
import velrerex.consumer.utility.common.loadImage
import velrerex.utilities.cameraPermissions
import velrerex.utilities.toPxInt
import velrerex.utilities.toVisibility
import velrerex.utilities.ui.SpacesItemDecoration

import it.sephiroth.android.library.tooltip.Tooltip

class CadPhotoPreviewFragment : BaseFragment<CadPhotoPreviewPresenter>(), CadPhotoPreviewPresenter.View {

    /**
     * The literal keys "draft_images", "selected_pos" and "open_camera" are the same strings as
     * the activity's EXTRA_ constants.
     */
    companion object {
        fun newInstance(images: List<DraftImage>, selectedPos: Int, openCamera: Boolean): CadPhotoPreviewFragment {
            val fragment = CadPhotoPreviewFragment()
            val arg = Bundle().apply {
                putParcelableArrayList("draft_images", ArrayList(images))
                putInt("selected_pos", selectedPos)
                putBoolean("open_camera", openCamera)
            }
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Assigned in setPreviewImages. The list setters below throw if they run before that, as any
     * unset lateinit does.
     */
    private lateinit var adapter: PreviewAdapter

    private lateinit var collapseSet: ConstraintSet
    private lateinit var expandSet: ConstraintSet

    /**
     * setTitle toggles this item's visibility. The actual menu item is assigned in
     * onCreateOptionsMenu.
     */
    private var doneMenu = MenuItemHolder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the Done item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cad_photo_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both sets clone the layout before any change is made, so collapseSet keeps the
        // constraints as inflated. expandSet then gives the grid wrap-content height, drops its
        // top constraint and shows the collapse button.
        collapseSet = ConstraintSet().apply {
            clone(requireView().findViewById<ConstraintLayout>(R.id.constraintLayout))
        }
        expandSet = ConstraintSet().apply {
            clone(requireView().findViewById<ConstraintLayout>(R.id.constraintLayout))
            constrainHeight(app.mobile.one2car.R.id.previewRecycler, ConstraintSet.WRAP_CONTENT)
            clear(app.mobile.one2car.R.id.previewRecycler, ConstraintSet.TOP)
            setVisibility(R.id.collapseButtonLayout, View.VISIBLE)
        }

        requireView().findViewById<ImageButton>(R.id.deleteButton)
            .setOnClickListener { presenter.onDeleteClick() }
        requireView().findViewById<ImageButton>(R.id.editButton)
            .setOnClickListener { presenter.onEditClick() }
        requireView().findViewById<ImageButton>(R.id.cameraButton)
            .setOnClickListener { presenter.onCameraClick() }
        requireView().findViewById<ImageButton>(R.id.collapseButton)
            .setOnClickListener { presenter.onCollapseClick() }

        // Called after the listeners and constraint sets are ready, because init immediately
        // pushes the images, the selection and the title into this view.
        presenter.init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_cad_photo_preview, menu)
        doneMenu.item = menu.findItem(R.id.action_done)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_done) {
            presenter.onMenuDoneClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val resultOk = resultCode == Activity.RESULT_OK
        // 122 is the camera request. An OK with data passes the deleted and added lists to
        // onMoreImages, treating missing lists as empty. An OK without data does nothing, and any
        // other result counts as cancelled. 123 is the full editor and is acted on only on OK.
        when (requestCode) {
            122 -> {
                if (resultOk) {
                    if (data != null) {
                        val draftImages = data.getParcelableArrayListExtra<DraftImage>("data_add_images") ?: emptyList()
                        val deleteImages = data.getParcelableArrayListExtra<DraftImage>("data_delete_images") ?: emptyList()
                        presenter.onMoreImages(deleteImages, draftImages)
                    }
                } else {
                    presenter.onCancelMoreImages()
                }
            }
            123 -> {
                if (resultOk) {
                    presenter.onEditComplete()
                }
            }
        }
    }

    /**
     * Called by the host activity on back press, leaving the decision to the presenter.
     */
    fun onCloseClick() {
        presenter.onCloseClick()
    }

    override fun setMainImage(draftImage: DraftImage?) {
        // Null clears the image. A local image loads straight from its file, and any other image
        // is fetched from its download url.
        when {
            draftImage == null -> {
                requireView().findViewById<ImageView>(R.id.mainImageView)
                    .setImageBitmap(null)
            }
            draftImage.isLocal -> {
                requireView().findViewById<ImageView>(R.id.mainImageView)
                    .setImageURI(Uri.fromFile(draftImage.file))
            }
            else -> {
                requireView().findViewById<ImageView>(R.id.mainImageView)
                    .loadImage(draftImage.downloadUrl, this)
            }
        }
    }

    override fun refreshMainImage(uri: Uri) {
        // clear first so the same uri is reloaded
        requireView().findViewById<ImageView>(R.id.mainImageView).setImageURI(null)
        requireView().findViewById<ImageView>(R.id.mainImageView).setImageURI(uri)
    }

    override fun showEditOptions(edit: Boolean, delete: Boolean) {
        requireView().findViewById<ImageButton>(R.id.editButton)
            .setVisibility(edit.toVisibility(true))
        requireView().findViewById<ImageButton>(R.id.deleteButton)
            .setVisibility(delete.toVisibility(true))
    }

    override fun setPreviewImages(images: List<DraftImage>, initSelectedPos: Int) {
        // Builds the adapter with the initial selection and attaches an ItemTouchHelper to the
        // same grid. Taps and drags therefore reach the presenter through the shared callback
        // object.
        adapter = PreviewAdapter(images, initSelectedPos, callback)
        requireView().findViewById<RecyclerView>(R.id.previewRecycler).apply {
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(SpacesItemDecoration(context.toPxInt(1f)))
            adapter = this@CadPhotoPreviewFragment.adapter
        }

        val touchCallback = ItemTouchCallback(adapter, callback)
        ItemTouchHelper(touchCallback).apply {
            attachToRecyclerView(requireView().findViewById(R.id.previewRecycler))
        }
    }

    override fun setSelectedImage(pos: Int) {
        adapter.setSelectedItem(pos)
    }

    override fun refreshSelectedImage() {
        adapter.refreshSelectedItem()
    }

    override fun removeImageSelection() {
        adapter.removeSelection()
    }

    override fun moveImage(fromPos: Int, toPos: Int) {
        adapter.notifyMove(fromPos, toPos)
    }

    override fun removeImage(pos: Int) {
        adapter.notifyRemove(pos)
    }

    override fun notifyImagesAdded(startPos: Int, itemCount: Int) {
        adapter.notifyItemsAdd(startPos, itemCount)
    }

    override fun expandPreviewList(expand: Boolean) {
        // The delayed transition is started before a set is applied, so the constraint change
        // animates. Expanding applies expandSet, and collapsing restores the original snapshot.
        TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.constraintLayout))
        if (expand)
            expandSet.applyTo(requireView().findViewById(R.id.constraintLayout))
        else
            collapseSet.applyTo(requireView().findViewById(R.id.constraintLayout))
    }

    override fun setTitle(sorting: Boolean, count: Int) {
        // Done is hidden while sorting. Otherwise the title is a plural string chosen by count,
        // with the count also used as the format argument, so 1 and 3 can pick different plural
        // forms.
        doneMenu.visible = !sorting
        val title =
            if (sorting)
                getString(R.string.cad_photo_label_sort)
            else
                resources.getQuantityString(R.plurals.cad_photo_images, count, count)
        activity?.title = title
    }

    override fun showTooltip(tipKey: TipKey) {
        // Only the sort key and the main-image key show a tooltip; every other key is ignored.
        when (tipKey) {
            TipKey.CAD_IMAGE_SORT -> {
                showTooltipDelay(tipKey)
            }
            TipKey.CAD_IMAGE_MAIN -> {
                showTooltipDelay(tipKey)
            }
            else -> {
            }
        }
    }

    /**
     * With doDelay set, it posts itself 400 ms later on the grid and then runs with doDelay false.
     * The direct run first dismisses open tooltips, then needs grid row 1 for the sort tip or row
     * 0 for the main tip. If that row has no view holder yet, it schedules another delayed try and
     * returns without showing anything.
     */
    private fun showTooltipDelay(tipKey: TipKey, doDelay: Boolean = true) {
        if (doDelay) {
            requireView().findViewById<View>(R.id.previewRecycler)
                .postDelayed({
                    // The view may be gone after the wait, and requireView would throw then, so
                    // the retry is skipped.
                    if (view != null) showTooltipDelay(tipKey, false)
                }, 400)
        } else {
            ensureTooltipDismiss()

            val builder = tipBuilder(tipKey.id, false)

            when (tipKey) {
                TipKey.CAD_IMAGE_SORT -> {
                    // item not laid out yet, try again later
                    val viewHolder = requireView().findViewById<RecyclerView>(R.id.previewRecycler)
                        .findViewHolderForLayoutPosition(1) ?: kotlin.run {
                        showTooltipDelay(tipKey)
                        return
                    }
                    builder.anchor(viewHolder.itemView, Tooltip.Gravity.BOTTOM)
                        .text(getString(R.string.cad_photo_msg_sort_image_tooltip))
                }
                TipKey.CAD_IMAGE_MAIN -> {
                    val viewHolder = requireView().findViewById<RecyclerView>(R.id.previewRecycler)
                        .findViewHolderForLayoutPosition(0) ?: kotlin.run {
                        showTooltipDelay(tipKey)
                        return
                    }
                    // The global visible rect is in screen coordinates, so the point anchor lands
                    // on the visible centre of row 0.
                    val coord = Rect().apply {
                        viewHolder.itemView.getGlobalVisibleRect(this)
                    }

                    builder.anchor(Point(coord.centerX(), coord.centerY()), Tooltip.Gravity.BOTTOM)
                        .text(getString(R.string.cad_photo_msg_main_image_tooltip))
                }
                else -> {
                }
            }
            Tooltip.make(context, builder.build()).show()
        }
    }

    override fun ensureTooltipDismiss() {
        Tooltip.removeAll(context)
    }

    override fun showLimitError() {
        val s = Snackbar.make(requireView().findViewById(R.id.constraintLayout), R.string.cad_photo_msg_limit_reached, Snackbar.LENGTH_LONG)
            .also { s ->
                s.view.apply {
                    setBackgroundColor(ContextCompat.getColor(s.context, R.color.primary))
                }
            }
        s.show()
    }

    /**
     * Nothing opens when the fragment has no context. The editor replies with request code 123.
     */
    override fun openFullEdit(pathToEdit: String) {
        context?.let {
            startActivityForResult(CadFullEditActivity.getIntent(it, pathToEdit), 123)
        }
    }

    override fun openCamera(images: List<DraftImage>) {
        context?.let {
            // The camera replies with request code 122, which onActivityResult handles as added
            // and deleted images.
            startActivityForResult(CadCameraActivity.getIntent(it, images), 122)
        }
    }

    /**
     * The result goes to onCameraPermissionResult, which opens the camera on grant, or exits when
     * the camera was requested at launch.
     */
    override fun getCameraPermission() {
        activity?.let {
            it.cameraPermissions {
                presenter.onCameraPermissionResult(it.isGranted)
            }
        }
    }

    /**
     * Results are returned under the keys "img_final" and "img_delete", so the receiving activity
     * has to read those same keys.
     */
    override fun returnImagesToProcess(finalDraftImages: List<DraftImage>, imagesToDelete: List<DraftImage>) {
        activity?.let {
            val intent = Intent().apply {
                putParcelableArrayListExtra("img_final", ArrayList(finalDraftImages))
                putParcelableArrayListExtra("img_delete", ArrayList(imagesToDelete))
            }
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    /**
     * The title is the same in both cases, and the message appears only for a permanent delete.
     * Cancel just closes the dialog.
     */
    override fun showConfirmDeleteDialog(isPermanent: Boolean) {
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(R.string.cad_photo_msg_delete_title)
                if (isPermanent) {
                    setMessage(R.string.cad_photo_msg_delete_message)
                }
                setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { _, _ -> }
                setPositiveButton(R.string.common_label_delete) { _, _ ->
                    presenter.onDeleteConfirmed()
                }
                setCancelable(true)
            }.show()
        }
    }

    /**
     * Confirming calls onDiscardConfirmed, which clears the edit dir and exits. Cancel just closes
     * the dialog.
     */
    override fun showConfirmDiscardDialog() {
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(R.string.cad_photo_msg_discard_title)
                setMessage(R.string.cad_photo_msg_discard_message)
                setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { _, _ -> }
                setPositiveButton(R.string.common_label_discard) { _, _ ->
                    presenter.onDiscardConfirmed()
                }
                setCancelable(true)
            }.show()
        }
    }

    /**
     * One object serves both the adapter and the ItemTouchCallback. Taps, moves, drag start and
     * release therefore all reach the presenter by the same path.
     */
    private val callback = object : ItemTouchCallback.Callback, PreviewAdapter.Callback {
        override fun onItemClick(pos: Int) {
            presenter.onImageClick(pos)
        }
        override fun onItemMove(fromPos: Int, toPos: Int) {
            presenter.onImageMove(fromPos, toPos)
        }
        override fun onItemDrag() {
            presenter.onItemDrag()
        }
        override fun onItemIdle() {
            presenter.onItemIdle()
        }
    }
}
