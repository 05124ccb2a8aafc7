/*
 * Runs the camera screen: it drives a Fotoapparat preview on the back lens, turns taps into
 * autofocus, tracks device orientation, and captures, rotates, optionally crops to 4:3 and saves
 * photos into an edit temp folder. Every user action and each orientation step goes to
 * CadCameraPresenter, which calls back through its View interface to update previews, flash icons,
 * rotation and overlay. Captured files stay in the temp folder, which is cleared in onCreate,
 * until moveCapturedFiles moves them to the final folder. returnCapturedImages then clears the
 * temp folder again and finishes the activity with the added and deleted lists. Gallery and crop
 * screens report back through onActivityResult.
 */
package velrerex.consumer.privateseller.createad.image.camera

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.transition.TransitionManager

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditActivity
import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryActivity
import velrerex.consumer.privateseller.createad.util.CadFileUtils
import velrerex.consumer.utility.common.MenuItemHolder
import velrerex.consumer.utility.common.loadImage
import velrerex.utilities.saveToFile
import velrerex.utilities.setImageResCompat
import velrerex.utilities.toVisibility

import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.selector.autoFlash
import io.fotoapparat.selector.back
import io.fotoapparat.selector.off
import io.fotoapparat.selector.on
import io.fotoapparat.view.CameraRenderer

import java.io.File
import java.io.IOException

import org.apache.commons.io.FileUtils

/**
 * Request codes for the gallery and crop screens; onActivityResult, openGallery and
 * openCropEditing write the same values 11 and 12 out directly.
 */
private const val RC_GALLERY_IMAGES = 11
private const val RC_CROPPING       = 12

class CadCameraFragment :
        BaseFragment<CadCameraPresenter>(),
        CadCameraPresenter.View {

    //region android
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enables the options menu, whose next action is shown or hidden through enableNext.
        setHasOptionsMenu(true)

        // Maps the sensor angle to a Rotation only inside 60-degree bands around 0, 90, 180 and
        // 270; angles in the gaps, such as 45, become UNKNOWN.
        orientationListener = object : OrientationEventListener(context) {
            private var prevOrientation = Rotation.UNKNOWN

            @Suppress("MagicNumber")
            override fun onOrientationChanged(orientation: Int) {
                val rotation = when (orientation) {
                    in 330..359, in 0..29 -> Rotation.R0
                    in 60..119 -> Rotation.R90
                    in 150..209 -> Rotation.R180
                    in 240..299 -> Rotation.R270
                    else -> Rotation.UNKNOWN
                }
                // -1 is OrientationEventListener.ORIENTATION_UNKNOWN (device lying flat) and is
                // ignored. An UNKNOWN band only resets prevOrientation without telling the
                // presenter, so the presenter keeps the last real rotation; e.g. 10, 45, 15
                // reports R0, stays silent, then reports R0 again.
                if (prevOrientation != rotation && orientation != -1) {
                    prevOrientation = rotation
                    if (rotation != Rotation.UNKNOWN) {
                        presenter.onOrientationChanged(rotation)
                    }
                }
            }
        }
        // Each fragment instance starts with an empty edit temp folder, which saveBitmap writes
        // into; without a context here the fragment cannot continue.
        context?.let {
            CadFileUtils.clearEditTempDir(it)
            tempDir = CadFileUtils.getEditTempDir(it)
        } ?: throw IllegalStateException("Context is null")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cad_camera, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These views are animated to whatever angle the presenter picks in setViewRotation, while
        // the layout itself stays fixed.
        rotateViewList = listOf(
                requireView().findViewById(R.id.flashOffButton),
                requireView().findViewById(R.id.flashAutoButton),
                requireView().findViewById(R.id.flashOnButton),
                requireView().findViewById(R.id.photoTopView),
                requireView().findViewById(R.id.photoBottomView),
                requireView().findViewById(R.id.galleryButton),
                requireView().findViewById(R.id.captureTextView)
        )

        val listener = object : GestureDetector.SimpleOnGestureListener() {
            private var animatorSet: AnimatorSet? = null
            // Blocks new taps until the focus animation ends, so a second tap cannot restart it
            // mid-run.
            var focusing = false

            // Returning true on the down event is required; otherwise the touch listener reports
            // false, the layout drops the rest of the gesture and onSingleTapUp never fires.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (focusing) return true

                // Shifts the focus ring so its pivot lands under the tap; e.g. a tap at (300, 500)
                // with pivot (40, 40) gives a translation of (260, 460).
                requireView().findViewById<ImageView>(R.id.focusView).run {
                    translationX = e.x - requireView().findViewById<ImageView>(R.id.focusView).pivotX
                    translationY = e.y - requireView().findViewById<ImageView>(R.id.focusView).pivotY
                }
                // The animator is inflated on the first tap only and reused after that; its end
                // listener is what clears focusing.
                if (animatorSet == null) {
                    animatorSet = AnimatorInflater.loadAnimator(requireContext(), R.animator.camera_focus) as AnimatorSet
                    animatorSet?.run {
                        setTarget(requireView().findViewById<ImageView>(R.id.focusView))
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                focusing = false
                            }
                        })
                    }
                }
                focusing = true
                animatorSet!!.start()
                // The animation is only the visual cue; focusing itself is requested from
                // Fotoapparat here.
                fotoapparat.autoFocus()

                return true
            }
        }
        val detector = GestureDetectorCompat(requireContext(), listener)
        @Suppress("ClickableViewAccessibility")
        requireView().findViewById<FrameLayout>(R.id.touchFocusLayout)
                .setOnTouchListener { _, event ->
                    detector.onTouchEvent(event)
                }

        @Suppress("MagicNumber")
        requireView().findViewById<ConstraintLayout>(R.id.rootView).apply {
            // Gives the snackbar container the root's size with width and height swapped, and
            // centres it over the root so that, once showMaxLimitError turns it by ±90 degrees, it
            // covers the screen. E.g. a 1080×1920 root gives rootSpace 420: the 1920×1080
            // container moves 420 left and 420 down, which puts its centre at (540, 960), the
            // root's centre.
            post(object : Runnable {
                override fun run() {
                    val root = view?.findViewById<ConstraintLayout>(R.id.rootView) ?: return

                    val rootHeight = root.height
                    val rootWidth = root.width
                    val rootSpace = (rootHeight - rootWidth) / 2

                    // Before layout both sizes are still 0, so the runnable posts itself again
                    // until the root has been measured.
                    if (rootHeight <= 0 || rootWidth <= 0) {
                        root.post(this)
                        return
                    }

                    requireView().findViewById<CoordinatorLayout>(R.id.snackbarContainer).run {
                        layoutParams = ConstraintLayout.LayoutParams(rootHeight, rootWidth)
                        translationY = rootSpace.toFloat()
                        translationX = -rootSpace.toFloat()
                    }
                }
            })
        }

        // set 1080p or 720p if available or highest resolution otherwise
        val resolutionSelector: (Iterable<Resolution>) -> Resolution? = { l ->
            l.sortedBy { it.area }.let { sorted ->
                sorted.firstOrNull { it.width >= 1920 || it.height >= 1920 } // >= 1080p
                        ?: sorted.firstOrNull { it.width >= 1280 || it.height >= 1280 } // >= 720p
                        ?: sorted.maxByOrNull { it.area }
            }
        }

        // Preview and picture share the selector above: from sizes sorted by area it takes the
        // smallest with a side of at least 1920, then the smallest with a side of at least 1280,
        // then the largest. E.g. from 1280×720, 1920×1080 and 4032×3024 it picks 1920×1080.
        fotoapparat = Fotoapparat(
                context = requireContext(),
                view = requireView().findViewById<View>(R.id.cameraView) as CameraRenderer,
                lensPosition = back(),
                cameraConfiguration = CameraConfiguration(
                        previewResolution = resolutionSelector,
                        pictureResolution = resolutionSelector
                )
        )

        // Enabled here and disabled in onDestroyView, matching the lifetime of the view.
        orientationListener.enable()
        requireView().findViewById<ImageButton>(R.id.flashOffButton).setOnClickListener { presenter.onFlashOffClick() }
        requireView().findViewById<ImageButton>(R.id.flashOnButton).setOnClickListener { presenter.onFlashOnClick() }
        requireView().findViewById<ImageButton>(R.id.flashAutoButton).setOnClickListener { presenter.onFlashAutoClick() }
        requireView().findViewById<ImageButton>(R.id.captureButton).setOnClickListener { presenter.onCaptureClick() }
        requireView().findViewById<ImageButton>(R.id.galleryButton).setOnClickListener { presenter.onGalleryClick() }
        requireView().findViewById<ImageView>(R.id.photoTopView).setOnClickListener { presenter.onPreviewClick() }

        // Runs after all views, listeners and the camera exist, because the presenter's init
        // immediately updates previews, rotation and the next action.
        presenter.init()
    }

    override fun onStart() {
        super.onStart()
        // The camera runs only between onStart and onStop. presenter.onStart then resets the flash
        // to auto on every start, so a chosen flash mode does not outlast leaving the screen.
        fotoapparat.start()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        fotoapparat.stop()
    }

    override fun onDestroyView() {
        orientationListener.disable()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val resultOk = resultCode == Activity.RESULT_OK

        // 11 is the gallery request from openGallery and 12 the crop request from openCropEditing;
        // results that are not OK are ignored, and missing lists become empty ones.
        when (requestCode) {
            11 -> if (resultOk) {
                val addImages = data?.getParcelableArrayListExtra<DraftImage>("data_add_images") ?: arrayListOf()
                val deleteImages = data?.getParcelableArrayListExtra<DraftImage>("data_delete_images") ?: arrayListOf()
                presenter.onGalleryImagesAdded(addImages, deleteImages)
            }
            12 -> if (resultOk) {
                // Crop results come back under the same add-images key the gallery uses.
                val croppedImages = data?.getParcelableArrayListExtra<DraftImage>("data_add_images") ?: arrayListOf()
                presenter.onImagesCropped(croppedImages)
            }
        }
    }
    //endregion

    //region menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_cad_camera, menu)
        // The holder keeps the next item, so enableNext can toggle it later.
        nextMenu.item = menu.findItem(R.id.action_next)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_next) {
            presenter.onMenuNextClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
    //endregion

    fun onCloseClick() {
        // Reached from the activity's back and home handling.
        presenter.onCloseClick()
    }

    //region CadCameraPresenter.View
    override fun enableNext(enable: Boolean) {
        nextMenu.visible = enable
    }

    override fun showMaxLimitError(rotation: Int) {
        // Turns the container before showing the message. The presenter passes -90 for R90 and 90
        // for R270, the same angles setViewRotation gets for those orientations.
        requireView().findViewById<CoordinatorLayout>(R.id.snackbarContainer).rotation = rotation.toFloat()
        val snackbar = Snackbar.make(requireView().findViewById(R.id.snackbarContainer), R.string.cad_photo_msg_limit_reached, Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(snackbar.context, R.color.primary))
        snackbar.show()
    }

    override fun setPreviewImages(previewImageList: List<DraftImage>, showCount: Boolean) {
        val imageCount = previewImageList.size
        // The counter shows the size of the whole draft list, pre-existing images included, or
        // nothing when showCount is false.
        requireView().findViewById<TextView>(R.id.captureTextView).text = if (showCount) imageCount.toString() else null

        TransitionManager.beginDelayedTransition(requireView().findViewById<ViewGroup>(R.id.rootView))
        // The newest image goes on top and the one before it underneath; e.g. for [a, b, c] the
        // top shows c and the bottom b. With one image the bottom slot is hidden, and with none
        // both slots are.
        if (imageCount > 0) {
            requireView().findViewById<ImageView>(R.id.photoTopView).visibility = View.VISIBLE
            val topImage = previewImageList.last()
            loadImageToView(topImage, requireView().findViewById<ImageView>(R.id.photoTopView))

            if (imageCount > 1) {
                requireView().findViewById<ImageView>(R.id.photoBottomView).visibility = View.VISIBLE
                val bottomImage = previewImageList.dropLast(1).last()
                loadImageToView(bottomImage, requireView().findViewById<ImageView>(R.id.photoBottomView))
            } else {
                requireView().findViewById<ImageView>(R.id.photoBottomView).visibility = View.INVISIBLE
            }
        } else {
            requireView().findViewById<ImageView>(R.id.photoTopView).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.photoBottomView).visibility = View.INVISIBLE
        }
        // Ends the flash effect that capturePhoto turned on.
        requireView().findViewById<View>(R.id.flashView).visibility = View.GONE
    }

    private fun loadImageToView(draftImage: DraftImage, imageView: ImageView) {
        // Local files bypass Glide's disk and memory caches, so every load reads the file's
        // current content; remote images use loadImage's default caching.
        if (draftImage.isLocal) { //take from local file
            imageView.loadImage(draftImage.file, this) {
                diskCacheStrategy(DiskCacheStrategy.NONE)
                skipMemoryCache(true)
            }
        } else { //take from url
            imageView.loadImage(draftImage.downloadUrl, this)
        }
    }

    override fun setViewRotation(rotation: Float, showOverlay: Boolean) {
        rotateViewList.forEach { view ->
            view.animate()
                    .rotation(rotation)
                    .start()
        }
        TransitionManager.beginDelayedTransition(requireView().findViewById<ViewGroup>(R.id.rootView))
        // With the overlay shown, capture is disabled and the toolbar visible; without it, capture
        // is enabled and the toolbar hidden. The presenter shows the overlay for R0 and R180 in
        // photo mode only.
        requireView().findViewById<LinearLayout>(R.id.portOverlayView).visibility = showOverlay.toVisibility()
        requireView().findViewById<ImageButton>(R.id.captureButton).isEnabled = !showOverlay
        activity?.let {
            it.findViewById<Toolbar>(R.id.toolbar).visibility = showOverlay.toVisibility()
        }
    }

    /**
     * Each flash setter changes the camera's flash mode and marks exactly one of the three icons
     * active.
     */
    override fun setFlashOffActive() {
        fotoapparat.updateConfiguration(UpdateConfiguration(flashMode = off()))
        requireView().findViewById<ImageView>(R.id.flashOffButton).setImageResCompat(R.drawable.ico_camera_flash_off_active)
        requireView().findViewById<ImageView>(R.id.flashAutoButton).setImageResCompat(R.drawable.ico_camera_flash_auto)
        requireView().findViewById<ImageView>(R.id.flashOnButton).setImageResCompat(R.drawable.ico_camera_flash_on)
    }

    override fun setFlashOnActive() {
        fotoapparat.updateConfiguration(UpdateConfiguration(flashMode = on()))
        requireView().findViewById<ImageView>(R.id.flashOffButton).setImageResCompat(R.drawable.ico_camera_flash_off)
        requireView().findViewById<ImageView>(R.id.flashAutoButton).setImageResCompat(R.drawable.ico_camera_flash_auto)
        requireView().findViewById<ImageView>(R.id.flashOnButton).setImageResCompat(R.drawable.ico_camera_flash_on_active)
    }

    override fun setFlashAutoActive() {
        fotoapparat.updateConfiguration(UpdateConfiguration(flashMode = autoFlash()))
        requireView().findViewById<ImageView>(R.id.flashOffButton).setImageResCompat(R.drawable.ico_camera_flash_off)
        requireView().findViewById<ImageView>(R.id.flashAutoButton).setImageResCompat(R.drawable.ico_camera_flash_auto_active)
        requireView().findViewById<ImageView>(R.id.flashOnButton).setImageResCompat(R.drawable.ico_camera_flash_on)
    }
    //endregion

    //region capture
    @Suppress("MagicNumber", "ComplexCondition")
    override fun capturePhoto(rotationFix: Int, doCrop: Boolean) {
        TransitionManager.beginDelayedTransition(requireView().findViewById<ViewGroup>(R.id.rootView))
        // Stays visible until setPreviewImages, openCropEditing or notifyCaptureError hides it.
        requireView().findViewById<View>(R.id.flashView).visibility = View.VISIBLE
        fotoapparat
                .takePicture()
                .toBitmap()
                .whenAvailable { photo ->
                    if (isViewDestroyed) {
                        return@whenAvailable
                    }

                    // Here, and after the early return above, onPictureTaken is never reached. The
                    // presenter's capturing flag is then cleared only by its three-second timeout,
                    // which calls notifyCaptureError.
                    if (photo == null) return@whenAvailable
                    val pictureBitmap = photo.bitmap
                    // rotationFix is 90, 180, 270 or 0 for R0, R90, R180 and R270. The rotated
                    // copy replaces the camera bitmap, which is recycled at once.
                    var picture: Bitmap = if (rotationFix != 0) {
                        val width = pictureBitmap.width
                        val height = pictureBitmap.height
                        Matrix().apply { postRotate(rotationFix.toFloat()) }
                                .let { matrix -> Bitmap.createBitmap(pictureBitmap, 0, 0, width, height, matrix, true) }
                                .also { pictureBitmap.recycle() }
                    } else {
                        pictureBitmap
                    }
                    if (doCrop) {
                        val originalWidth = picture.width
                        val originalHeight = picture.height
                        // Both sides are a float widened to double, so a 4000×3000 picture equals
                        // 4f/3f exactly and is left uncropped.
                        val originalAspect = (originalWidth.toFloat() / originalHeight).toDouble()

                        //don't crop if aspect is already 4:3
                        if (originalAspect != (4f / 3f).toDouble()) {
                            val cropWidth: Int
                            val cropHeight: Int

                            //center crop to 4:3 aspect ratio based on current picture width and height
                            if (originalAspect < (4f / 3f).toDouble()) { //if narrower than 4:3, keep width and adjust height
                                cropWidth = originalWidth
                                cropHeight = (cropWidth / (4f / 3f).toDouble()).toInt()
                            } else { //else wider than 4:3, keep height and adjust width
                                cropHeight = originalHeight
                                cropWidth = (cropHeight * (4f / 3f).toDouble()).toInt()
                            }
                            // extractThumbnail scales and centre-crops to the target size and,
                            // with OPTIONS_RECYCLE_INPUT, recycles the input; the 4000×2250
                            // example loses 500 pixels on each side.
                            picture = ThumbnailUtils.extractThumbnail(picture, cropWidth, cropHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
                        }
                    }
                    // saveBitmap recycles the bitmap after writing, so picture must not be used
                    // after this call.
                    presenter.onPictureTaken(saveBitmap(picture))
                }
    }

    /**
     * Called after the presenter's three-second capture timeout; stopping and starting Fotoapparat
     * reopens the camera before the next attempt.
     */
    override fun notifyCaptureError() {
        requireView().findViewById<View>(R.id.flashView).visibility = View.GONE
        fotoapparat.stop()
        fotoapparat.start()
        Toast.makeText(context, R.string.cad_photo_msg_camera_error_try_again, Toast.LENGTH_SHORT).show()
    }

    private fun saveBitmap(picture: Bitmap): File {
        @Suppress("MagicNumber")
        val outputFile = File(tempDir, "cam_${System.currentTimeMillis()}.jpg")
        picture.saveToFile(outputFile)
        picture.recycle()
        return outputFile
    }
    //endregion

    override fun openGallery(doCards: Boolean, hasNext: Boolean, imageCount: Int, preSelectedImageList: List<DraftImage>) {
        context?.also {
            // Cards mode opens the gallery in its own mode, without the count or the preselected
            // images; both paths use request 11.
            if (doCards) {
                startActivityForResult(CadGalleryActivity.getDoCardsIntent(it, hasNext), 11)
            } else {
                startActivityForResult(CadGalleryActivity.getIntent(it, imageCount, preSelectedImageList), 11)
            }
        }
    }

    /**
     * Must run before returnCapturedImages, which clears the temp folder. Each image's file is
     * updated in place to the new location, and the presenter's lists hold these same objects. On
     * an IOException the loop stops: earlier images are already moved and updated, and later ones
     * stay in the temp folder.
     */
    override fun moveCapturedFiles(capturedImageList: List<DraftImage>) {
        context?.also {
            try {
                val editFinalDir = CadFileUtils.getEditFinalDir(it)
                for (image in capturedImageList) {
                    val src = image.file!!
                    val dest = File(editFinalDir, src.name)
                    FileUtils.moveFile(src, dest)
                    image.file = dest
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both lists are cast to ArrayList, which the presenter's lists and the interface's default
     * argument are. The temp folder is cleared first, so any file still in it is gone before the
     * caller reads the result.
     */
    override fun returnCapturedImages(capturedImageList: List<DraftImage>, deletedGalleryImageList: List<DraftImage>) {
        activity?.let {
            CadFileUtils.clearEditTempDir(it)
            val data = Intent()
                    .putParcelableArrayListExtra("data_add_images", capturedImageList as ArrayList<out Parcelable>)
                    .putParcelableArrayListExtra("data_delete_images", deletedGalleryImageList as ArrayList<out Parcelable>)

            it.setResult(Activity.RESULT_OK, data)
            it.finish()
        }
    }

    /**
     * In cards mode each capture goes straight to cropping with request 12 instead of joining a
     * list; the crop result returns through onImagesCropped.
     */
    override fun openCropEditing(hasNext: Boolean, uncroppedFile: File) {
        requireView().findViewById<View>(R.id.flashView).visibility = View.GONE
        context?.let {
            startActivityForResult(
                    CadCropEditActivity.getCardsIntent(
                            it,
                            hasNext,
                            Uri.fromFile(uncroppedFile)
                    ),
                    12
            )
        }
    }

    /**
     * Only the discard button reaches the presenter, which then exits; cancel, back or a tap
     * outside just close the dialog.
     */
    override fun showConfirmDiscardDialog() {
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(R.string.cad_photo_msg_discard_title)
                setMessage(R.string.cad_photo_msg_discard_message)
                setPositiveButton(R.string.common_label_discard) { _, _ -> presenter.onDiscardConfirmed() }
                setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { _, _ -> }
                setCancelable(true)
            }.show()
        }
    }

    companion object {

        fun newInstance(doCards: Boolean, hasNext: Boolean, draftImageList: List<DraftImage>): CadCameraFragment {
            return CadCameraFragment().apply {
                arguments = Bundle().apply {
                    // Uses the same keys as the activity's extras; draftImageList must be an
                    // ArrayList for the cast.
                    putParcelableArrayList("draft_images", draftImageList as ArrayList<out Parcelable>)
                    putBoolean("do_reg_card", doCards)
                    putBoolean("has_next", hasNext)
                }
            }
        }
    }

    /**
     * Gets its item in onCreateOptionsMenu; enableNext writes through it.
     */
    private var nextMenu: MenuItemHolder = MenuItemHolder()

    private lateinit var fotoapparat: Fotoapparat
    private lateinit var orientationListener: OrientationEventListener
    private lateinit var rotateViewList: List<View>

    /**
     * Set in onCreate and written by saveBitmap.
     */
    private lateinit var tempDir: File
}
