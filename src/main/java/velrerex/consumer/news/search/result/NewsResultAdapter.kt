/*
 * Builds a search-result list whose position 0 is a filter row holding a nested chip list of
 * categories, followed by the news rows handled by NewsAdapter. Chip taps go to
 * Callback.onCategoryClick, but the highlighted chip changes only when filterCategoryPos is
 * assigned. That assignment sends TAG_UPDATE_FILTER as a payload for row 0, so only the old and
 * new chips are refreshed instead of the whole row. replaceData swaps every news row while leaving
 * the filter row in place.
 */
package velrerex.consumer.news.search.result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager

import velrerex.consumer.R
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.news.list.adapter.NewsAdapter
import velrerex.consumer.news.list.adapter.NewsRow

import kotlin.properties.Delegates

private const val TAG_UPDATE_FILTER = 1

private const val TYPE_FILTER = 10

class NewsResultAdapter(
        private val categories: List<String>,
        private val callback: Callback)
    : NewsAdapter(2, emptyList(), callback, false) {

    /**
     * Only a real change triggers the payload update; assigning the index that is already set does
     * nothing.
     */
    var filterCategoryPos by Delegates.observable(0) { _, old, new ->
        if (old != new) notifyItemChanged(0, TAG_UPDATE_FILTER)
    }

    init {
        // Inserted at index 0 before any data arrives, so news rows always start at position 1.
        rowDataList.add(0, NewsRow.FilterTag)
    }

    override fun onCreateViewHolder(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FILTER -> FilterTagsViewHolder(parent.flt(R.layout.row_news_result_filter))
            else -> super.onCreateViewHolder(viewType, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload bind only refreshes the chip highlight; any other bind goes through the
        // two-argument base method, which receives no payloads.
        if (payloads.contains(TAG_UPDATE_FILTER)) {
            if (holder is FilterTagsViewHolder) holder.updateSelected()
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(newsRow: NewsRow): Int {
        return when (newsRow) {
            NewsRow.FilterTag -> TYPE_FILTER
            else -> super.getItemViewType(newsRow)
        }
    }

    interface Callback : NewsAdapter.ExtraCallback {
        fun onCategoryClick(categoryPos: Int)
    }

    fun replaceData(newDataList: List<NewsItemInfo>) {
        // Counts the news rows before clearing: with 5 rows (the filter plus 4 news rows), 4 rows
        // are reported removed at positions 1 to 4. The filter row is never reported as removed,
        // so its holder keeps its chip state.
        val size = rowDataList.size - 1
        rowDataList.clear()

        // the filter row always stays at position 0
        rowDataList.add(NewsRow.FilterTag)
        notifyItemRangeRemoved(1, size)

        // With no new data, only the filter row remains and nothing is reported as inserted.
        if (newDataList.isEmpty()) return
        rowDataList.addAll(newDataList.toRows())
        notifyItemRangeInserted(1, rowDataList.size - 1)
    }

    inner class FilterTagsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var selectedPos = 0
        private val adapter = NewsFilterTagAdapter()

        init {
            view.findViewById<RecyclerView>(R.id.recyclerView).apply {
                isNestedScrollingEnabled = false
                layoutManager = ChipsLayoutManager.newBuilder(context)
                        .setScrollingEnabled(false)
                        .build()
                adapter = this@FilterTagsViewHolder.adapter
            }
        }

        fun updateSelected() {
            // Refreshes the previously highlighted chip first and then the new one; moving from 0
            // to 2 rebinds chip 0 to clear it and chip 2 to activate it.
            adapter.notifyItemChanged(selectedPos)
            selectedPos = filterCategoryPos
            adapter.notifyItemChanged(selectedPos)
        }
    }

    private inner class NewsFilterTagAdapter : RecyclerView.Adapter<NewsFilterTagAdapter.ItemViewHolder>() {
        private lateinit var inflater: LayoutInflater

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            if (!::inflater.isInitialized) {
                inflater = LayoutInflater.from(parent.context)
            }
            return ItemViewHolder(inflater.inflate(R.layout.row_news_result_filter_tag, parent, false))
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(categories[position])
        }

        override fun getItemCount(): Int {
            return categories.size
        }

        inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val tagTextView = view.findViewById<TextView>(R.id.tagTextView)

            init {
                tagTextView.setOnClickListener {
                    // A tap on the chip that is already selected is ignored.
                    if (adapterPosition != filterCategoryPos) {
                        callback.onCategoryClick(adapterPosition)
                    }
                }
            }

            fun bind(tag: String) {
                tagTextView.text = tag
                tagTextView.isActivated = adapterPosition == filterCategoryPos
            }
        }
    }
}
