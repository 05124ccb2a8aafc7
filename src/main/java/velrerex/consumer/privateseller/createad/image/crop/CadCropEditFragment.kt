/*
 * View side of the one-by-one crop flow. It shows the current photo in a frame of the right ratio,
 * saves the framed part to a file when the presenter asks, and sends the finished list back to the
 * calling activity. The presenter drives it through the View methods, and the fragment only
 * forwards the Next/Done item, back presses and the discard confirmation. The Next/Done title is
 * kept in nextTitleResId because setCropProgress can run before the options menu exists;
 * onCreateOptionsMenu applies the stored id when the item is created.
 */
package velrerex.consumer.privateseller.createad.image.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.consumer.privateseller.createad.util.CadFileUtils
import velrerex.consumer.utility.common.contentBitmap
import velrerex.consumer.utility.common.getArg
import velrerex.utilities.saveToFile

import java.io.File

import kotlinx.android.synthetic.main.fragment_cad_crop_edit.*

import org.apache.commons.io.FileUtils

class CadCropEditFragment : BaseFragment<CadCropEditPresenter>(), CadCropEditPresenter.View {

    companion object {
        fun newInstance(
            uncroppedUris: List<Uri>,
            doRegCard: Boolean,
            single: Boolean,
            hasNext: Boolean
        ): CadCropEditFragment {
            return CadCropEditFragment().apply {
                arguments = Bundle().apply {
                    // The keys are the ones CadCropEditModule reads to build the presenter.
                    putParcelableArrayList("uncropped", ArrayList(uncroppedUris))
                    putBoolean("do_reg_card", doRegCard)
                    putBoolean("single", single)
                    putBoolean("has_next", hasNext)
                }
            }
        }
    }

    /**
     * Null until onCreateOptionsMenu runs; setCropProgress updates the item only when it exists.
     */
    private var nextMenu: MenuItem? = null

    /**
     * The last image is finished with Done, unless the caller has another step after cropping.
     */
    private var nextTitleResId = R.string.create_ad_label_next

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's menu, and with it the Next/Done action, is never
        // inflated.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cad_crop_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_cad_crop_edit, menu)
        nextMenu = menu.findItem(R.id.action_next).apply { setTitle(nextTitleResId) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_next) {
            // The item is reported as handled here. The presenter then saves the current crop and
            // either moves on or returns the list.
            presenter.onMenuNextClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun setCropProgress(pos: Int, count: Int, isLast: Boolean) {
        // Example: at pos 1 of 3, the format string gets 2 and 3. A single image uses the plain
        // crop title instead.
        activity?.title = if (count > 1) {
            getString(R.string.cad_photo_label_format_crop, pos + 1, count)
        } else {
            getString(R.string.cad_photo_label_crop)
        }
        // The last image shows Done only when has_next is false. A card crop with a following step
        // keeps showing Next.
        nextTitleResId = if (!isLast || getArg().getBoolean("has_next", false)) {
            R.string.create_ad_label_next
        } else {
            R.string.create_ad_label_done
        }
        nextMenu?.setTitle(nextTitleResId)
    }

    override fun setPhotoToCrop(uri: String, squareCrop: Boolean) {
        // The frame is the crop: 4:3 as contentBitmap saves it, or square for a profile photo.
        (photoView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
            if (squareCrop) "1:1" else "4:3"
        // Setting a new ratio needs another layout pass so that the image lands in the resized
        // frame.
        photoView.requestLayout()
        photoView.setImageURI(Uri.parse(uri))
        // The photo fills the frame; zooming and panning choose the part that is kept.
        photoView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun saveBitmap(fileName: String, squareCrop: Boolean): File {
        // The file goes into CadFileUtils' edit output directory under the name the presenter
        // chose. requireContext throws if the fragment is detached.
        val imageFile = File(CadFileUtils.getEditFinalDir(requireContext()), fileName)
        // Saves what the frame shows and replaces any file already at that path.
        photoView.contentBitmap(squareCrop).apply {
            FileUtils.deleteQuietly(imageFile)
            saveToFile(imageFile)
        }
        return imageFile
    }

    override fun returnCroppedImages(croppedImages: List<DraftImage>) {
        activity?.let {
            // Images go back under "data_add_images" as an ArrayList, and card crops are DraftCard
            // values in that same list. If the activity is gone, nothing is returned.
            it.setResult(Activity.RESULT_OK, Intent().apply {
                putParcelableArrayListExtra("data_add_images", ArrayList(croppedImages))
            })
            it.finish()
        }
    }

    override fun showConfirmDiscardDialog() {
        context?.let {
            with(AlertDialog.Builder(it)) {
                setTitle(R.string.cad_photo_msg_discard_title)
                setMessage(R.string.cad_photo_msg_discard_message)
                // Only the positive button acts, handing control to the presenter's discard path.
                setPositiveButton(R.string.common_label_discard) { _, _ ->
                    presenter.onDiscardConfirmed()
                }
                // Cancel and a tap outside the dialog both just dismiss it, so the crops so far
                // and the current position stay as they were.
                setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { _, _ -> }
                setCancelable(true)
                show()
            }
        }
    }

    /**
     * Public so the activity's back press can reach the presenter's close flow.
     */
    fun onCloseClick() {
        presenter.onCloseClick()
    }
}
