/*
 * Base RecyclerView adapter for news lists: data rows come from a list owned by the subclass, and
 * one footer item follows them while hasMoreData is true. Positions below rowDataList.size go to
 * the subclass's row-based view-type, create and bind methods. Binding the footer schedules
 * onLoadMore. The caller answers with addMoreData, which rebinds the footer, so loading repeats
 * page by page until hasMoreData becomes false.
 */
package velrerex.consumer.news.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import velrerex.consumer.R
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.data.news.info.NewsPhotoItemInfo
import velrerex.consumer.data.news.info.NewsVideoItemInfo
import velrerex.consumer.data.news.info.RelatedNewsItemInfo
import velrerex.consumer.news.list.adapter.holder.FooterViewHolder
import velrerex.utilities.ui.BaseAdapter

abstract class BaseNewsAdapter(initHasMoreData: Boolean = true) : BaseAdapter<ViewHolder>() {

    /**
     * Owned by the subclass and holds data rows only, never the footer, so its size is also the
     * footer's position.
     */
    protected abstract val rowDataList: MutableList<NewsRow>

    private var onLoadMore: (() -> Unit)? = null


    /**
     * The footer sits at index rowDataList.size, so toggling this flag inserts or removes exactly
     * that one item; setting the same value again notifies nothing.
     */
    var hasMoreData = initHasMoreData
        set(value) {
            if (field == value) return
            field = value
            if (value) {
                notifyItemInserted(rowDataList.size)
            } else {
                notifyItemRemoved(rowDataList.size)
            }
        }

    abstract fun onCreateViewHolder(viewType: Int, parent: ViewGroup): ViewHolder

    abstract fun onBindViewHolder(holder: ViewHolder, newsRow: NewsRow)

    abstract fun getItemViewType(newsRow: NewsRow): Int

    fun setOnLoadMore(block: (() -> Unit)?) {
        onLoadMore = block
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_FOOTER -> FooterViewHolder(parent.flt(R.layout.row_news_footer))
            else -> onCreateViewHolder(viewType, parent)
        }
    }

    final override fun onBindViewHolder(holder: ViewHolder, offset: Int) {
        when (holder) {
            is FooterViewHolder -> {
                // Call onload more if:
                // - there are still more data
                // - the list contains a news row
                if (hasMoreData && rowDataList.any { it is NewsRow.News }) {
                    // trigger some delay before auto load more
                    onLoadMore?.let {
                        // Posting to the footer's view delays the callback by 100 ms, outside the
                        // bind pass. It runs only when a listener is set, more data is expected
                        // and at least one News row exists.
                        holder.itemView.postDelayed({ it() }, 100)
                    }
                }
            }
            else -> onBindViewHolder(holder, rowDataList[offset])
        }
    }

    override fun getItemCount(): Int = rowDataList.size + if (hasMoreData) 1 else 0

    final override fun getItemViewType(position: Int): Int {
        return if (position >= rowDataList.size) {
            TYPE_FOOTER
        } else {
            getItemViewType(rowDataList[position])
        }
    }

    fun addMoreData(moreList: List<NewsItemInfo>) {
        val oldSize = rowDataList.size
        rowDataList.addAll(moreList.toRows())
        // toRows gives one row per item, so moreList.size is the count of added rows. The footer,
        // now at the new size, is then marked as changed so it binds again and can ask for the
        // next page.
        notifyItemRangeInserted(oldSize, moreList.size)
        // mark the footer item as changed to trigger its re-bind
        notifyItemChanged(rowDataList.size)
    }

    protected fun List<NewsItemInfo>.toRows(): List<NewsRow.News> {
        return map {
            when (it) {
                is NewsVideoItemInfo -> NewsRow.Video(it)
                is NewsPhotoItemInfo -> NewsRow.Photo(it)
                is RelatedNewsItemInfo -> NewsRow.Related(it)
                is NewsArticleItemInfo -> NewsRow.Article(it)
            }
        }
    }
}

/**
 * MAX_VALUE stays clear of the subclasses' own type values, which run from 1 to 8.
 */
private const val TYPE_FOOTER = Integer.MAX_VALUE
