/*
 * Shows a fixed add-photo tile at position 0 followed by one tile per draft image, and both tiles
 * use the same row layout with one of its two ImageViews shown. Taps reach the Callback only while
 * isEnabled is true, and photo taps report an index into the image list, not an adapter position.
 * The error flag changes only the look of the add tile.
 */
package velrerex.consumer.privateseller.createad.details

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import velrerex.consumer.R
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.consumer.utility.common.loadImage
import velrerex.utilities.setImageResCompat
import velrerex.utilities.ui.BaseAdapter

private const val TYPE_ADD_PHOTO = 0

private const val TYPE_IMAGE = 1

class CadDetailsPhotoAdapter(private var images: List<DraftImage>, private val callback: Callback) : BaseAdapter<RecyclerView.ViewHolder>() {

    /**
     * Checked at tap time, so changing it needs no rebind.
     */
    var isEnabled = true

    private var hasError = false

    fun setHasError(hasError: Boolean) {
        this.hasError = hasError
        // Only the add tile shows the error state, so only position 0 is rebound.
        notifyItemChanged(0)
    }

    // The first row is the add-photo tile, the images follow it
    override fun getItemViewType(position: Int) = if (position == 0) TYPE_ADD_PHOTO else TYPE_IMAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = flt(parent, R.layout.row_cad_details_photo)
        return if(viewType == TYPE_IMAGE) ImageViewHolder(itemView) else AddPhotoViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Image rows sit one past their list index because of the add tile, so position 3 binds
        // images[2].
        when(holder) {
            is ImageViewHolder -> holder.bind(images[position - 1])
            is AddPhotoViewHolder -> holder.bind()
        }
    }

    /**
     * The extra row is the add tile, so an empty list still shows one row.
     */
    override fun getItemCount() = images.size + 1

    fun setImageList(imageList: List<DraftImage>) {
        images = imageList
        // Rebinds every row, including the add tile.
        notifyDataSetChanged()
    }

    interface Callback {
        fun onAddPhotoClick()
        fun onPhotoClick(position: Int)
    }

    abstract inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        protected val mainImageView: ImageView = view.findViewById(R.id.mainImageView)
        protected val addPhotoView: ImageView = view.findViewById(R.id.addPhotoView)
    }

    inner class ImageViewHolder(view: View) : ViewHolder(view) {

        init {
            view.findViewById<ConstraintLayout>(R.id.clickLayout).setOnClickListener {
                if(isEnabled)
                    // Turns the adapter position back into an image index, so the row at position
                    // 1 reports 0.
                    callback.onPhotoClick(adapterPosition - 1)
            }
        }

        fun bind(draftImage: DraftImage) {
            mainImageView.visibility = View.VISIBLE
            addPhotoView.visibility = View.GONE

            // Local files skip both disk and memory cache, so each bind reads the file again
            // instead of an older cached copy.
            if (draftImage.isLocal) {
                mainImageView.loadImage(draftImage.file) {
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                    skipMemoryCache(true)
                }
            } else {
                mainImageView.loadImage(draftImage.downloadUrl)
            }
        }
    }

    inner class AddPhotoViewHolder(view: View) : ViewHolder(view) {

        init {
            view.findViewById<ConstraintLayout>(R.id.clickLayout).setOnClickListener {
                if(isEnabled)
                    callback.onAddPhotoClick()
            }
        }

        fun bind() {
            // INVISIBLE keeps the main image's space in the layout, while image rows use GONE for
            // the add icon.
            mainImageView.visibility = View.INVISIBLE
            addPhotoView.visibility = View.VISIBLE

            setImageResCompat(addPhotoView, if (!hasError) R.drawable.ico_create_add_photo else R.drawable.ico_create_add_photo_error)
            addPhotoView.setBackgroundResource(if (!hasError) R.drawable.cad_dashed_background_primary else R.drawable.cad_dashed_background_error)
        }
    }
}
