/*
 * Shows photo URLs as image rows and passes the tapped URL and its position to the click callback.
 * Each holder keeps the URL it was last bound to, and the whole row layout, not just the image, is
 * the tap target.
 */
package velrerex.consumer.news.details.photo

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.consumer.utility.common.loadImage
import velrerex.utilities.ui.BaseAdapter

class NewsPhotoDetailsAdapter(
    private val photoList: List<String>,
    private val click: (Int, String) -> Unit
) : BaseAdapter<NewsPhotoDetailsAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent.flt(R.layout.row_news_photo))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(photoList[position])
    }

    override fun getItemCount(): Int = photoList.size

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Stays null until bind runs, so an early tap does nothing.
         */
        private var photoUrl: String? = null
        private val imageView: ImageView = view.findViewById(R.id.imageView)

        init {
            // The listener is attached once per holder rather than on every bind, so rebinding
            // only swaps photoUrl.
            view.findViewById<ConstraintLayout>(R.id.constraintLayout).setOnClickListener {
                photoUrl?.let { click(adapterPosition, it) }
            }
        }

        fun bind(photoUrl: String) {
            this.photoUrl = photoUrl
            // The trailing block runs centerCrop on the image load, so the picture fills the view.
            imageView.loadImage(photoUrl) { centerCrop() }
        }
    }
}
