/*
 * Feeds a RecyclerView with news cards, plus a trailing "more" card only when hasMore is true, and
 * forwards taps to the Callback. While the list is empty it reports five item rows that are never
 * bound, so they keep their layout defaults as placeholders. After updateList the row count
 * follows the data, and each item holder keeps its bound news item for its click listener.
 */
package velrerex.consumer.home.adapter

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import velrerex.consumer.R
import velrerex.consumer.home.entity.HomeNewsItem
import velrerex.consumer.news.list.adapter.holder.assignTag
import velrerex.consumer.utility.common.loadImage
import velrerex.utilities.ui.BaseAdapter

private const val TYPE_ITEM = 0
private const val TYPE_MORE = 1

class HomeNewsAdapter(
    private var newsList: List<HomeNewsItem> = emptyList(),
    private val callback: Callback,
    private val hasMore: Boolean = true,
) : BaseAdapter<RecyclerView.ViewHolder>() {

    interface Callback {

        fun onMoreNewsClick() {}
        fun onNewsClick(item: HomeNewsItem) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> ItemViewHolder(parent flt R.layout.row_home_news_item)
            TYPE_MORE -> MoreViewHolder(parent flt R.layout.row_home_news_item_more)
            else -> ItemViewHolder(parent flt R.layout.row_home_news_item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                // Placeholder rows are left untouched, so they show whatever the layout declares.
                if (newsList.isNotEmpty()) {
                    val item = newsList[position]
                    holder.bind(item)
                }
            }
        }
    }

    override fun getItemCount(): Int = when {
        newsList.isEmpty() -> 5
        else -> if (hasMore) newsList.size + 1 else newsList.size
    }

    override fun getItemViewType(position: Int): Int = when {
        // When hasMore is false the count equals the list size, so this position is never reached
        // and no more card is created.
        newsList.isNotEmpty() && position == newsList.size -> TYPE_MORE
        else -> TYPE_ITEM
    }

    fun updateList(list: List<HomeNewsItem>) {
        newsList = list
        notifyDataSetChanged()
    }

    private inner class MoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.findViewById<CardView>(R.id.cardView).setOnClickListener {
                callback.onMoreNewsClick()
            }
        }
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var item: HomeNewsItem? = null
        private val tagTextView = view.findViewById<TextView>(R.id.tagTextView)
        private val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
        private val imageView = view.findViewById<ImageView>(R.id.imageView)

        init {
            view.findViewById<CardView>(R.id.cardView).setOnClickListener {
                item?.let { callback.onNewsClick(it) }
            }
        }

        fun bind(item: HomeNewsItem) {
            this.item = item

            // Both text views are forced visible whenever real data is bound, whatever state the
            // layout or an earlier bind left them in.
            titleTextView.visibility = View.VISIBLE
            tagTextView.visibility = View.VISIBLE

            // The URL is passed on without an empty check, and the news placeholder shows until
            // the image cross-fades in.
            imageView.loadImage(item.imageUrl) {
                placeholder(R.drawable.img_news_placeholder)
                transition(DrawableTransitionOptions.withCrossFade())
            }

            // The title is parsed as HTML, so markup in it renders as styled text instead of
            // showing raw tags.
            titleTextView.text = Html.fromHtml(item.title)
            tagTextView.assignTag(item.newsTag)
        }
    }
}
