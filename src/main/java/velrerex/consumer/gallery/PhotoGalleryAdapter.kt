/*
 * Binds a list of media items to thumbnail rows, highlights one selected position and reports row
 * clicks by position. Selection changes are sent as a partial-update payload, so only the old and
 * new rows repaint their background instead of reloading images. Full binds also toggle the play
 * icon for VideoInfo items and load the image centre-cropped.
 */
package velrerex.consumer.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.utility.common.loadImage
import kotlinx.android.synthetic.main.row_photo_gallery.view.*

private const val TAG_SELECTED_CHANGE = "sel_change"

/**
 * Clicks are only reported through photoClick; the highlighted row changes only when
 * setSelectedPosition is called.
 */
class PhotoGalleryAdapter(private val mediaList: List<MediaInfo>,
                          private var selectedPos: Int = 0,
                          private val photoClick: (position: Int) -> Unit)
: RecyclerView.Adapter<PhotoGalleryAdapter.ItemViewHolder>() {


    private lateinit var inflater: LayoutInflater


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The inflater is created from the first parent's context and reused for every later row.
        if (!::inflater.isInitialized) inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_photo_gallery, parent, false)
        return ItemViewHolder(view)
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(mediaList[position])
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // A rebind carrying the selection payload updates just the highlight. Any other payload
        // list, including an empty one, falls through to a full bind.
        if (payloads.contains(TAG_SELECTED_CHANGE))
            holder.setSelected(position == selectedPos)
        else
            super.onBindViewHolder(holder, position, payloads)
    }


    fun setSelectedPosition(position: Int) {
        val oldPos = selectedPos
        // Re-selecting the same row is ignored. Moving from 2 to 5 rebinds rows 2 and 5 with the
        // payload only.
        if (oldPos == position) return
        selectedPos = position
        notifyItemChanged(oldPos, TAG_SELECTED_CHANGE)
        notifyItemChanged(position, TAG_SELECTED_CHANGE)
    }


    override fun getItemCount() = mediaList.size


    /***********************************************************************************************
     * ItemViewHolder
     **********************************************************************************************/
    inner class ItemViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val layout = view.constraintLayout
        private val imageView = view.imageView
        private val playIcon = view.playVideoIcon

        init {
            // adapterPosition is read at click time, so it follows moves, but it can be
            // NO_POSITION (-1) while the row is being removed.
            layout.setOnClickListener { photoClick(adapterPosition) }
        }

        fun bind(mediaInfo: MediaInfo) {
            setSelected(adapterPosition == selectedPos)
            playIcon.visibility = if (mediaInfo is VideoInfo) View.VISIBLE else View.GONE

            imageView.loadImage(mediaInfo.imageUrl) { centerCrop() }
        }

        fun setSelected(isSelected: Boolean) {
            layout.setBackgroundResource(
                    when(isSelected) { true -> R.color.primary; else -> android.R.color.transparent }
            )
        }
    }

}
