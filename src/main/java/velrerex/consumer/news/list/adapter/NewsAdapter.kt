/*
 * Concrete news list adapter that turns news items into rows and picks a layout for each row from
 * the row kind, the current display mode and the garage flag. getItemViewType chooses a type
 * constant, onCreateViewHolder maps that constant to a holder and layout, and onBindViewHolder
 * fills the holder from the row. switchViewType changes the mode and rebinds the rows so they pick
 * up the new layouts.
 */
package velrerex.consumer.news.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import velrerex.consumer.R
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.data.news.info.NewsPhotoItemInfo
import velrerex.consumer.data.news.info.NewsVideoItemInfo
import velrerex.consumer.news.list.adapter.holder.ArticleViewHolder
import velrerex.consumer.news.list.adapter.holder.GarageArticleViewHolder
import velrerex.consumer.news.list.adapter.holder.NewsViewHolder
import velrerex.consumer.news.list.adapter.holder.PhotoViewHolder
import velrerex.consumer.news.list.adapter.holder.RelatedArticleViewHolder
import velrerex.consumer.news.list.adapter.holder.VideoViewHolder

open class NewsAdapter(
        private var viewType: Int,
        newsList: List<NewsItemInfo>,
        private val callback: Callback,
        hasMoreData: Boolean,
        private val forGarage: Boolean = false
) : BaseNewsAdapter(hasMoreData) {

    /**
     * Read on each bind of an article holder, so a change applies to rows bound afterwards.
     */
    var newsTag: String = ""

    override val rowDataList: MutableList<NewsRow> = newsList.toRows().toMutableList()

    /**
     * Mode value 2 selects the big layouts; any other value selects the small ones.
     */
    private val isBigView: Boolean
        get() = viewType == 2

    override fun onCreateViewHolder(viewType: Int, parent: ViewGroup): ViewHolder {
        return when (viewType) {
            TYPE_ITEM_BIG -> ArticleViewHolder(parent.flt(R.layout.row_news_big_item), callback = callback)
            // Video and photo holders need the wider callback. A callback that does not implement
            // ExtraCallback makes these casts throw ClassCastException when such a row is created.
            TYPE_VIDEO_BIG -> VideoViewHolder(parent.flt(R.layout.row_news_big_item), callback as ExtraCallback)
            TYPE_PHOTO_BIG -> PhotoViewHolder(parent.flt(R.layout.row_news_big_photo_item), callback as ExtraCallback)

            TYPE_ITEM_SMALL -> ArticleViewHolder(parent.flt(R.layout.row_news_small_item), callback = callback)
            TYPE_VIDEO_SMALL -> VideoViewHolder(parent.flt(R.layout.row_news_small_item), callback as ExtraCallback)
            TYPE_PHOTO_SMALL -> PhotoViewHolder(parent.flt(R.layout.row_news_small_item), callback as ExtraCallback)

            TYPE_RELATED -> RelatedArticleViewHolder(parent.flt(R.layout.row_news_small_item), callback)
            TYPE_GARAGE_RELATED -> GarageArticleViewHolder(parent.flt(R.layout.row_news_garage_item), callback)
            else -> throw IllegalStateException("Unsupported viewType:$viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, newsRow: NewsRow) {
        if (holder is ArticleViewHolder) {
            // Article holders are matched first and also receive newsTag; other news holders get
            // only the row's news item.
            holder.bindInfo((newsRow as NewsRow.Article).newsInfo, newsTag)
        } else if (holder is NewsViewHolder) {
            holder.bind((newsRow as NewsRow.News).news)
        }
    }

    override fun getItemViewType(newsRow: NewsRow): Int {
        return when {
            newsRow is NewsRow.Video -> if (isBigView) TYPE_VIDEO_BIG else TYPE_VIDEO_SMALL

            newsRow is NewsRow.Photo -> if (isBigView) TYPE_PHOTO_BIG else TYPE_PHOTO_SMALL

            newsRow is NewsRow.Related -> TYPE_RELATED

            // Video, photo and related rows are resolved before this check, so the garage flag
            // only affects article rows, and it wins over the mode. Example: an Article row with
            // forGarage true and mode 2 gets TYPE_GARAGE_RELATED, not TYPE_ITEM_BIG.
            forGarage -> TYPE_GARAGE_RELATED

            isBigView -> TYPE_ITEM_BIG

            else -> TYPE_ITEM_SMALL
        }
    }

    fun switchViewType(type: Int) {
        if (viewType != type) {
            viewType = type
            // Rows from the first News row to the end are marked changed so getItemViewType runs
            // again with the new mode; the footer lies outside this range.
            val index = rowDataList.indexOfFirst { it is NewsRow.News }
            notifyItemRangeChanged(index, rowDataList.size - index)
        }
    }

    open interface Callback {
        fun onNewsClick(newsInfo: NewsItemInfo)
    }

    interface ExtraCallback : Callback {
        fun onVideoClick(newsInfo: NewsVideoItemInfo)
        fun onPhotoClick(photoIndex: Int, newsInfo: NewsPhotoItemInfo)
    }
}

/**
 * The values are kept distinct so RecyclerView never recycles a holder into a row that needs a
 * different layout or holder class.
 */
private const val TYPE_RELATED = 7

private const val TYPE_ITEM_SMALL = 4
private const val TYPE_VIDEO_SMALL = 5
private const val TYPE_PHOTO_SMALL = 6

private const val TYPE_ITEM_BIG = 1
private const val TYPE_VIDEO_BIG = 2
private const val TYPE_PHOTO_BIG = 3

private const val TYPE_GARAGE_RELATED = 8
