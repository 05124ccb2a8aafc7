/*
 * Shows a fixed list of news items as rows with a title and a center-cropped image, and passes the
 * tapped item to the onClick callback given at construction.
 */
package velrerex.consumer.news.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.utility.common.loadImage

class EditorsPickNewsAdapter(
        private val newsList: List<NewsArticleItemInfo>,
        private val onClick: (info: NewsArticleItemInfo) -> Unit
) :
        RecyclerView.Adapter<EditorsPickNewsAdapter.ItemViewHolder>() {

    /**
     * Created once from the first parent's context and reused for every later row.
     */
    private lateinit var inflater: LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (!this::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }
        val view = inflater.inflate(R.layout.row_news_editors_pick, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(newsList[position])
    }

    override fun getItemCount(): Int = newsList.size

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView = view.findViewById<ImageView>(R.id.imageView)
        private val textView = view.findViewById<TextView>(R.id.textView)

        private lateinit var info: NewsArticleItemInfo

        /**
         * The listener is set once per holder and reads info only at tap time, so a recycled row
         * reports whichever item was last bound to it.
         */
        init {
            view.setOnClickListener {
                onClick(info)
            }
        }

        /**
         * Stores the item before filling the views, which the click listener depends on.
         */
        fun bind(info: NewsArticleItemInfo) {
            this.info = info

            textView.text = info.title
            imageView.loadImage(info.imageUrl) {
                centerCrop()
            }
        }
    }
}
