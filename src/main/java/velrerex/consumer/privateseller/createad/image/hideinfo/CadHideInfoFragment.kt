/*
 * Renders the blanking screen and turns button, menu and close events into presenter calls, then
 * carries out each presenter command on the views. The presenter owns the blank count and the
 * mode, and the fragment keeps no such state. Drawing blanks is left to editFrame. Finishing
 * writes editFrame's rendered pixels over the source file before returning RESULT_OK.
 */
package velrerex.consumer.privateseller.createad.image.hideinfo

import android.app.Activity
import android.os.Bundle
import android.net.Uri
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.drawToBitmap
import androidx.transition.TransitionManager

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.preference.TipKey
import velrerex.consumer.utility.tipBuilder
import velrerex.utilities.saveToFile
import velrerex.utilities.toVisibility

import it.sephiroth.android.library.tooltip.Tooltip

import java.io.File

import kotlinx.android.synthetic.main.fragment_cad_hide_info.*

import org.apache.commons.io.FileUtils

class CadHideInfoFragment : BaseFragment<CadHideInfoPresenter>(), CadHideInfoPresenter.View {

    companion object {
        fun newInstance(toBlankPath: String): CadHideInfoFragment {
            return CadHideInfoFragment().apply {
                arguments = Bundle().apply {
                    // Same key string as the activity's EXTRA_TO_BLANK constant.
                    putString("to_blank", toBlankPath)
                }
            }
        }
    }

    private lateinit var doneMenu: MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu to run, which is what assigns doneMenu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cad_hide_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startBlankButton.setOnClickListener {
            presenter.onStartBlankClick()
        }
        undoButton.setOnClickListener {
            presenter.onUndoClick()
        }
        // Runs after the listeners are set, so the first photo, undo state and tooltip land on
        // views that already exist.
        presenter.init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_cad_hide_info, menu)
        // Kept so showBlankControls can relabel the item, which means it must be assigned before
        // that method runs, as reading a lateinit early throws.
        doneMenu = menu.findItem(R.id.action_done)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_done) {
            presenter.onMenuDoneClick()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Back presses from the activity arrive here, and the presenter decides whether to cancel, ask
     * to discard or exit.
     */
    fun onCloseClick() {
        presenter.onCloseClick()
    }

    override fun setPhotoToBlank(file: File) {
        photoView.setImageURI(Uri.fromFile(file))
        photoView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun showBlankControls(show: Boolean) {
        // Animates the visibility change of the edit controls within mainLayout.
        TransitionManager.beginDelayedTransition(mainLayout)
        editControlGroup.visibility = (!show).toVisibility()
        activity?.let {
            (it as CadHideInfoActivity).setBackNavIcon(
                if (show) R.drawable.ico_navbar_close else R.drawable.abc_ic_ab_back_material)
            it.setTitle(if (show) R.string.cad_photo_label_resize_replace
            else R.string.cad_photo_label_hide_info)
        }
        // One item serves as Apply while a blank is being placed and as Done otherwise, matching
        // the two branches of the presenter's onMenuDoneClick.
        doneMenu.setTitle(if (!show) R.string.create_ad_label_done else R.string.create_ad_label_apply)
    }

    override fun enableUndo(enable: Boolean) {
        undoButton.isEnabled = enable
    }

    override fun addBlank() {
        editFrame.addBlank()
    }

    override fun undoBlank() {
        editFrame.undoBlank()
    }

    override fun cancelBlanking() {
        editFrame.cancelBlanking()
    }

    override fun startBlanking() {
        editFrame.startBlanking()
    }

    override fun showTooltip(tipKey: TipKey) {
        // Clears any open tooltip first so a new hint does not stack on an old one.
        ensureTooltipDismiss()
        val builder = tipBuilder(tipKey.id, false)
        // Only the two blank-related keys get an anchor and text, and any other key reaches build
        // with neither set.
        if (tipKey == TipKey.CAD_ADD_BLANK) {
            builder.anchor(startBlankButton, Tooltip.Gravity.TOP).text(
                getString(R.string.cad_photo_msg_add_blank_tooltip))
        } else if (tipKey == TipKey.CAD_UNDO_BLANK) {
            builder.anchor(undoButton, Tooltip.Gravity.TOP).text(
                getString(R.string.cad_photo_msg_undo_blank_tooltip))
        }
        Tooltip.make(context, builder.build()).show()
    }

    override fun ensureTooltipDismiss() {
        Tooltip.removeAll(context)
    }

    override fun saveBitmap(imageFile: File) {
        // drawToBitmap needs editFrame to be laid out and captures it as displayed, so added
        // blanks become part of the saved pixels.
        val bitmap = editFrame.drawToBitmap()
        // The old file is removed without throwing before the new bitmap is written to the same
        // path.
        FileUtils.deleteQuietly(imageFile)
        bitmap.saveToFile(imageFile)
    }

    override fun showConfirmDiscardDialog() {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.cad_photo_msg_discard_title)
                .setMessage(R.string.cad_photo_msg_discard_message)
                .setPositiveButton(R.string.common_label_discard) { _, _ ->
                    presenter.onDiscardConfirmed()
                }
                .setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { _, _ ->
                }
                .setCancelable(true)
                .show()
        }
    }

    override fun returnSuccess() {
        activity?.let {
            // No data intent is attached, so the result is the file written by saveBitmap.
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }
}
