/*
 * Shows draft images as a fixed row of slots: positions below images.size get an image holder, the
 * rest get an empty placeholder, and slot 0 is marked as the main image. The adapter only reads
 * the images list, so callers change the list themselves and then call the matching notify method.
 * The selected slot is kept in selectedPos, and selection or move updates carry PAYLOAD_SELECT so
 * that only borders and the main indicator are redrawn. Clicks and drag moves go out through
 * Callback.
 */
package velrerex.consumer.privateseller.createad.image.preview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import velrerex.consumer.R
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.consumer.utility.common.loadImage
import velrerex.utilities.toVisibility
import velrerex.utilities.ui.BaseAdapter
import kotlin.math.abs
import kotlin.math.min

class PreviewAdapter(private val images: List<DraftImage>,
                     private var selectedPos: Int,
                     private val callback: Callback) :
    BaseAdapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_IMAGE = 1

        private const val PAYLOAD_SELECT = 234
    }

    // fixed number of slots; those without an image are shown empty
    override fun getItemCount(): Int {
        return 21
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_IMAGE)
            ImageViewHolder(parent.flt(R.layout.row_cad_photo_preview_image))
        else
            EmptyViewHolder(parent.flt(R.layout.row_cad_photo_preview_image))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            // Indexing images here holds because getItemViewType gives image holders only to
            // positions below images.size.
            holder.bind(images[position])
        } else if (holder is EmptyViewHolder) {
            holder.bind()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty slots ignore the selection payload because their border never changes, and any
        // other update goes to the superclass's full bind.
        if (payloads.contains(PAYLOAD_SELECT)) {
            if (holder is ImageViewHolder) {
                holder.updateBorder()
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < images.size) TYPE_IMAGE else TYPE_EMPTY
    }

    fun refreshSelectedItem() {
        notifyItemChanged(selectedPos)
    }

    fun setSelectedItem(pos: Int) {
        if (pos == selectedPos) {
            return
        }
        val oldPos = selectedPos
        selectedPos = pos
        // Both the slot losing the selection and the slot gaining it are redrawn, and nothing else
        // is.
        notifyItemChanged(oldPos, PAYLOAD_SELECT)
        notifyItemChanged(pos, PAYLOAD_SELECT)
    }

    //notifies changes caused by move to recycler view items
    fun notifyMove(fromPos: Int, toPos: Int) {
        notifyItemMoved(fromPos, toPos)
        val minPos = min(fromPos, toPos)
        // Only moves that touch slot 0 change which image is the main one, so only then are
        // borders refreshed, at the positions after the move.
        if (minPos == 0) {
            notifyItemChanged(fromPos, PAYLOAD_SELECT)
            notifyItemChanged(toPos, PAYLOAD_SELECT)
            // For example, moving 3 to 0 pushes the old main image to slot 1, which is neither end
            // of the move. For adjacent slots, slot 1 is already one of the two ends.
            if (abs(fromPos - toPos) > 1) {
                notifyItemChanged(1, PAYLOAD_SELECT)
            }
        }
    }

    fun notifyRemove(position: Int) {
        if (position == selectedPos) {
            selectedPos = RecyclerView.NO_POSITION
        }
        notifyItemRemoved(position)
        // Appending an empty slot after the removal keeps the visible count equal to getItemCount.
        notifyItemInserted(itemCount - 1)
    }

    fun notifyItemsAdd(startPosition: Int, itemCount: Int) {
        // These slots already exist as empty placeholders, so additions are reported as changes,
        // which lets those positions rebind with the image view type.
        notifyItemRangeChanged(startPosition, itemCount)
    }

    fun onItemMove(fromPos: Int, toPos: Int): Boolean {
        // The adapter reorders nothing itself and always reports the move as accepted.
        callback.onItemMove(fromPos, toPos)
        return true
    }

    fun removeSelection() {
        setSelectedItem(RecyclerView.NO_POSITION)
    }

    abstract inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        protected val clickLayout: ConstraintLayout = view.findViewById(R.id.clickLayout)
        protected val mainImageView: ImageView = view.findViewById(R.id.mainImageView)
        protected val mainIndicator: ImageView = view.findViewById(R.id.mainIndicator)
        protected val borderView: View = view.findViewById(R.id.borderView)
        protected val dlIcon: ImageView = view.findViewById(R.id.dlIcon)
    }

    inner class ImageViewHolder(view: View) : ViewHolder(view) {

        init {
            clickLayout.setOnClickListener {
                // adapterPosition is read at click time, so the position reflects any moves made
                // since binding.
                callback.onItemClick(adapterPosition)
            }
        }

        internal fun bind(draftImage: DraftImage) {
            mainImageView.visibility = View.VISIBLE
            if (draftImage.isLocal) {
                // Local files bypass Glide's disk and memory caches, so the file is decoded afresh
                // on each bind.
                mainImageView.loadImage(draftImage.file) {
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                    skipMemoryCache(true)
                }
            } else {
                mainImageView.loadImage(draftImage.downloadUrl)
            }
            dlIcon.visibility = (!draftImage.isLocal).toVisibility()
            updateBorder()
        }

        fun updateBorder() {
            val adapterPos = adapterPosition
            mainIndicator.visibility = (adapterPos == 0).toVisibility()
            // Selection takes precedence over the main border, so a selected slot 0 shows the
            // selected border.
            if (adapterPos == selectedPos) {
                borderView.setBackgroundResource(R.drawable.cad_preview_selected_border)
            } else if (adapterPos == 0) {
                borderView.setBackgroundResource(R.drawable.cad_preview_main_border)
            } else {
                borderView.background = null
            }
        }

        fun onItemSelected() {
            // Dims the slot to 70% opacity; onItemClear restores full opacity.
            clickLayout.alpha = 0.7f
        }

        fun onItemClear() {
            clickLayout.alpha = 1f
        }
    }

    inner class EmptyViewHolder(view: View) : ViewHolder(view) {
        internal fun bind() {
            mainImageView.visibility = View.INVISIBLE
            borderView.setBackgroundResource(R.drawable.cad_preview_empty_border)
            mainIndicator.visibility = View.GONE
            dlIcon.visibility = View.GONE
        }
    }

    interface Callback {
        fun onItemClick(pos: Int)
        fun onItemMove(fromPos: Int, toPos: Int)
    }
}
