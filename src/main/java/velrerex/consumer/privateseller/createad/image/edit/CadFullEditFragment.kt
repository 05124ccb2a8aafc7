/*
 * Lets the user rotate a photo and change its brightness, acting as the view of a presenter that
 * makes every decision. Clicks, seekbar moves and the save menu item go to the presenter, which
 * calls back into the view methods below. setPhotoToCrop must run before any brightness change,
 * because it sets uri, which each brightness reload uses. It also records oriRect, the baseline
 * that the matrix listener compares against to report whether the view has moved. Brightness
 * reloads arrive through a Glide target that reapplies the current rotation and keeps the user's
 * zoom and pan.
 */
package velrerex.consumer.privateseller.createad.image.edit

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.transition.TransitionManager

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.utility.GlideApp
import velrerex.consumer.utility.common.MenuItemHolder
import velrerex.consumer.utility.common.contentBitmap
import velrerex.utilities.saveToFile
import velrerex.utilities.setImageResCompat
import velrerex.utilities.toVisibility
import velrerex.utilities.ui.SimpleSeekBarChangeListener

import java.io.File

import jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation

import kotlinx.android.synthetic.main.fragment_cad_full_edit.*

import org.apache.commons.io.FileUtils

class CadFullEditFragment : BaseFragment<CadFullEditPresenter>(), CadFullEditPresenter.View {
    companion object {
        fun newInstance(uncroppedPath: String): CadFullEditFragment {
            return CadFullEditFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "uncropped",
                        uncroppedPath
                    )
                }
            }
        }
    }

    /**
     * Holds the save item once the menu is inflated, so showBrightnessControls can hide it.
     */
    private var saveMenu = MenuItemHolder()

    /**
     * The total rotation in degrees. Brightness reloads start from the unrotated file at uri, so
     * this angle is applied again to each bitmap Glide delivers.
     */
    private var rotationAngle = 0
    private lateinit var uri: Uri
    private lateinit var oriRect: RectF
    /**
     * True from loading a photo until oriRect is captured. It keeps early layout changes from
     * being reported as edits and keeps the lateinit oriRect from being read too soon.
     */
    private var resetting: Boolean = false

    private val target = object : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {
            photoView?.setImageBitmap(null)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Setting a new bitmap can reset the zoom, so the current matrix is copied first and
            // restored afterwards.
            val matrix = Matrix()
            photoView.attacher.getSuppMatrix(matrix)
            photoView.setImageBitmap(resource.applyRotation(rotationAngle))
            photoView.setDisplayMatrix(matrix)
            photoProgress.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cad_full_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        photoView.setOnMatrixChangeListener {
            // RectF equality compares the four coordinates, so any zoom or pan away from the
            // baseline counts as a change.
            if (!resetting) presenter.onHasMatrixChange(oriRect != it)
        }
        // The seekbar runs from 0 to 20, with 10 as the neutral midpoint. The presenter receives
        // this raw progress value.
        brightnessSeekbar.max = 20
        brightnessSeekbar.progress = 10
        brightnessSeekbar.setOnSeekBarChangeListener(object :
            SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic progress updates, from setPhotoToCrop and setPhotoBrightness, are
                // ignored so they do not loop back to the presenter.
                if (fromUser) {
                    presenter.onBrightChange(progress.toFloat())
                }
            }
        })

        brightnessButton.setOnClickListener { presenter.onBrightnessClick() }
        rotateLeftButton.setOnClickListener { presenter.onRotateLeftClick() }
        rotateRightButton.setOnClickListener { presenter.onRotateRightClick() }
        brightAcceptButton.setOnClickListener { presenter.onBrightAcceptClick() }
        brightCancelButton.setOnClickListener { presenter.onBrightCancelClick() }
        resetButton.setOnClickListener { presenter.onResetClick() }

        // Runs after every listener is attached, so callbacks from the presenter find the views
        // ready.
        presenter.init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_cad_full_edit, menu)
        saveMenu.item = menu.findItem(R.id.action_save)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_save) {
            presenter.onMenuSaveClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns a new rotated bitmap and leaves the receiver unchanged. A 90-degree turn swaps the
     * dimensions, so a 400x300 image becomes 300x400.
     */
    private fun Bitmap.applyRotation(angle: Int): Bitmap {
        val matrix = Matrix().apply {
            postRotate(angle.toFloat())
        }

        return Bitmap.createBitmap(
            this,
            0, 0,
            width, height,
            matrix, true
        )
    }

    override fun setPhotoToCrop(file: File) {
        // Set before the image is loaded, because loading and applying the scale type trigger
        // matrix changes.
        resetting = true
        uri = Uri.fromFile(file)
        photoView.setImageURI(uri)
        photoView.scaleType = ImageView.ScaleType.CENTER_CROP

        brightnessSeekbar.progress = 10
        rotationAngle = 0
        // Take a copy of the initial display rect once the image has been laid out
        photoView.postDelayed({
            oriRect = RectF(photoView.displayRect)
            resetting = false
        }, 500)
    }

    /**
     * Only the step diff is applied to the bitmap on screen, while totalAngle is stored for later
     * reloads. For example, two right turns each pass diff 90 and end with totalAngle 180.
     */
    override fun rotateImage(totalAngle: Int, diff: Int) {
        rotationAngle = totalAngle
        val drawable = photoView.drawable
        val bitmap = (drawable as BitmapDrawable).bitmap
        photoView.setImageBitmap(bitmap.applyRotation(diff))
    }

    override fun showBrightnessControls(show: Boolean) {
        TransitionManager.beginDelayedTransition(mainLayout as ViewGroup)
        brightnessButton.isEnabled = !show
        brightnessButton.setImageResCompat(if (show) R.drawable.ico_edit_brightness_active else R.drawable.ico_edit_brightness)
        lineGroup.visibility = (!show).toVisibility()
        rotateButtonGroup.visibility = (!show).toVisibility()
        brightControlGroup.visibility = show.toVisibility()
        // While brightness is being edited, the user can only accept or cancel.
        saveMenu.visible = !show
    }

    override fun showReset(show: Boolean) {
        resetButton.visibility = show.toVisibility()
    }

    override fun setPhotoBrightness(brightnessValue: Float) {
        // Maps a brightness value v to progress v*10+10, so -1.0 gives 0, 0.3 gives 13 and 1.0
        // gives 20.
        brightnessSeekbar.progress = (brightnessValue * 10 + 10).toInt()
        photoProgress.visibility = View.VISIBLE
        // Reloads from the original file rather than the displayed bitmap, so filters never stack.
        // Rotation is added back in target.
        GlideApp.with(this)
            .asBitmap()
            .load(uri)
            .transform(BrightnessFilterTransformation(brightnessValue))
            .into(target)
    }

    override fun saveBitmap(imageFile: File) {
        // Saves whatever the view currently shows, after deleting any existing file at that path.
        photoView.contentBitmap(false).apply {
            FileUtils.deleteQuietly(imageFile)
            saveToFile(imageFile)
        }
    }

    override fun showConfirmDiscardDialog() {
        context?.let {
            with(AlertDialog.Builder(it)) {
                setTitle(R.string.cad_photo_msg_discard_title)
                setMessage(R.string.cad_photo_msg_discard_message)
                // Discarding is left to the presenter. Cancel, or dismissing the dialog, does
                // nothing.
                setPositiveButton(R.string.common_label_discard) { _, _ ->
                    presenter.onDiscardConfirmed()
                }
                setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { _, _ -> }
                setCancelable(true)
                show()
            }
        }
    }

    override fun returnSuccess() {
        activity?.let {
            // Sets the result code only, with no data intent attached.
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    /**
     * Called from the activity's onBackPressed.
     */
    fun onCloseClick() {
        presenter.onCloseClick()
    }
}
