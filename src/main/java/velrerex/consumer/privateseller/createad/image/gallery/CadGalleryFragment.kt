/*
 * Runs an image-picking screen with a four-column grid and acts as the passive view for
 * CadGalleryPresenter. It forwards lifecycle, menu and tap events to the presenter, then carries
 * out the presenter's calls to set titles, selection marks and the limit snackbar. When the
 * presenter asks for cropping, it clears the edit temp directory and starts CadCropEditActivity
 * for a result. The cropped DraftImage list that comes back goes to the presenter, which ends the
 * flow through returnEditedImages, setting the activity result and finishing.
 */
package velrerex.consumer.privateseller.createad.image.gallery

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

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.snackbar.Snackbar

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditActivity
import velrerex.consumer.privateseller.createad.util.CadFileUtils
import velrerex.consumer.utility.common.getArg
import velrerex.utilities.toPxInt
import velrerex.utilities.ui.SpacesItemDecoration

import java.io.IOException

import kotlinx.android.synthetic.main.fragment_cad_gallery.*

import org.apache.commons.io.FileUtils

/**
 * Pairs the startActivityForResult call in openCropEditing with the check in onActivityResult, so
 * only cropping results are handled.
 */
private const val RC_CROPPING = 12

class CadGalleryFragment : BaseFragment<CadGalleryPresenter>(), CadGalleryPresenter.View {
    
    private lateinit var adapter: CadGalleryAdapter
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The Next menu exists only in multi-selection mode. In card or profile mode a single tap
        // starts cropping directly, so there is nothing to confirm.
        setHasOptionsMenu(!getArg().getBoolean("do_reg_card", false)
                && !getArg().getBoolean("do_profile", false))
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_cad_gallery, container, false)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // init calls back into setSelectedImages, which builds the adapter. The lateinit adapter
        // must exist before setSelected can run, and the synthetic recyclerView needs the inflated
        // view.
        presenter.init()
    }
    
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        
        inflater.inflate(R.menu.fragment_cad_gallery, menu)
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_next) {
            presenter.onMenuNextClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        when {
            requestCode == RC_CROPPING && resultCode == Activity.RESULT_OK && data != null -> {
                // An OK result must carry the data_add_images list; the !! throws if it is
                // missing.
                presenter.onImagesCropped(data.getParcelableArrayListExtra<DraftImage>("data_add_images")!!)
            }
        }
    }
    
    override fun setSingleSelectionView() {
        activity?.setTitle(R.string.cad_photo_label_select_image)
        (activity as CadGalleryActivity).setBackNavIcon(R.drawable.abc_ic_ab_back_material)
    }
    
    override fun setSelectedImages(selectedUris: List<String>) {
        recyclerView.apply {
            layoutManager = GridLayoutManager(this@CadGalleryFragment.context, 4)
            addItemDecoration(SpacesItemDecoration(context.toPxInt(1f)))
            // The adapter is also kept in the field so later setSelected calls can update the tile
            // marks for a single URI.
            adapter = CadGalleryAdapter(context, selectedUris) {
                presenter.onImageClick(it)
            }.also { this@CadGalleryFragment.adapter = it }
        }
    }
    
    override fun setSelectedCount(count: Int) {
        // The count includes images that are not from the gallery, so it matches the limit check
        // in the presenter.
        activity?.setTitle(getString(R.string.cad_photo_label_format_image_selected, count))
    }
    
    override fun notifyLimitError() {
        Snackbar.make(mainLayout, R.string.cad_photo_msg_limit_reached, Snackbar.LENGTH_LONG).apply {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
        }.show()
    }
    
    override fun setSelected(selected: Boolean, uri: String) {
        adapter.setSelected(selected, uri)
    }
    
    override fun openCropEditing(doRegCard: Boolean, doProfile: Boolean, hasNext: Boolean, uncroppedUris: List<String>) {
        context?.run {
            try {
                // Removes leftovers from an earlier crop session before starting a new one. An
                // IOException is only logged, and the launch still goes ahead.
                FileUtils.deleteDirectory(CadFileUtils.getEditTempDir(this))
            } catch (e: IOException) {
                e.printStackTrace()
            }
            
            // Card and profile modes crop only the first URI, and only the card intent carries
            // hasNext. Multi mode passes every uncropped URI.
            val intent = when {
                doRegCard -> CadCropEditActivity.getCardsIntent(this, hasNext, Uri.parse(uncroppedUris[0]))
                doProfile -> CadCropEditActivity.getProfileIntent(this, Uri.parse(uncroppedUris[0]))
                else -> CadCropEditActivity.getIntent(this, uncroppedUris.map { Uri.parse(it) })
            }.apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivityForResult(intent, RC_CROPPING)
        }
    }
    
    override fun returnEditedImages(removedList: List<DraftImage>?, editedList: List<DraftImage>?) {
        activity?.run {
            // A null list leaves its extra out entirely. Each non-null list must really be an
            // ArrayList at runtime for the cast to succeed.
            setResult(Activity.RESULT_OK, Intent().apply {
                removedList?.run {
                    putParcelableArrayListExtra("data_delete_images", this as ArrayList<DraftImage>)
                }
                editedList?.run {
                    putParcelableArrayListExtra("data_add_images", this as ArrayList<DraftImage>)
                }
            })
            finish()
        }
    }
    
    companion object {
        
        fun newInstance(
                doRegCard: Boolean, doProfile: Boolean, hasNext: Boolean, imageCount: Int, draftImageList: List<DraftImage>
        ) = CadGalleryFragment().apply {
            arguments = Bundle().apply {
                putBoolean("do_reg_card", doRegCard)
                putBoolean("do_profile", doProfile)
                putBoolean("has_next", hasNext)
                putInt("count", imageCount)
                putParcelableArrayList("preselected", draftImageList as ArrayList<DraftImage>)
            }
        }
    }
}
