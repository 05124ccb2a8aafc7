/*
 * Feeds paged search listings into a RecyclerView, adding a RowMicroApp row, a count row and,
 * outside GRID mode, RowStoryly and RowCheckPrice rows among the listing rows. buildNewRowList
 * turns the paged data into RowItems. getItemViewType picks a view type from each row's class,
 * viewAsType and isBoss, and onCreateItemViewHolder maps that type to a holder. POST_COMPARATOR
 * diffs the old and new rows and returns payload tags, so onBindViewHolder can update only the
 * count, save, compare or menu part of a row. The compareInfo, sortLabel and viewAsType setters
 * push their own changes; microApp and countText show only after refresh.
 */
package velrerex.consumer.searchresult.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.consumer.data.compare.repo.CompareInfo
import velrerex.consumer.data.compare.repo.contains
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.data.search.info.SearchListingInfo
import velrerex.consumer.entity.BannerInfo
import velrerex.consumer.entity.MicroAppInfo
import velrerex.consumer.mygarage.checkprice.CheckPriceCallback
import velrerex.consumer.mygarage.checkprice.CheckPriceViewHolder
import velrerex.consumer.preference.SearchViewMode.FULL
import velrerex.consumer.preference.SearchViewMode.GRID
import velrerex.consumer.preference.SearchViewMode.LIST
import velrerex.consumer.storyly.StorylyEventCallback
import velrerex.consumer.storyly.StorylyViewHolder
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.utilities.paging.PagedNetworkAdapter
import velrerex.utilities.paging.RowItem

/**
 * The TAG_ values are diff payloads and the TYPE_ values are view types. TAG_COUNT_UPDATE and
 * TYPE_COUNT are both 10, but they travel through different channels, so they never meet.
 */
private const val TAG_COUNT_UPDATE = 10
private const val TAG_SAVE_UPDATE = 11
private const val TAG_COMPARE_UPDATE = 12
private const val TAG_MENU_UPDATE = 13
private const val TYPE_COUNT = 10
private const val TYPE_MICRO_APP = 9
private const val TYPE_GRID = 11
private const val TYPE_LIST = 12
private const val TYPE_FULL = 13
private const val TYPE_GRID_BOSS = 14
private const val TYPE_LIST_BOSS = 15
private const val TYPE_FULL_BOSS = 16
private const val TYPE_STORYLY = 17
private const val TYPE_CHECK_PRICE = 18

/**
 * The single-instance rows match on class alone, and listing rows match on info.id, so a listing
 * whose position moves is treated as the same item.
 */
private val POST_COMPARATOR = object : DiffUtil.ItemCallback<RowItem>() {
    override fun areItemsTheSame(oldItem: RowItem, newItem: RowItem): Boolean {
        return oldItem is RowStoryly && newItem is RowStoryly
                || oldItem is RowCheckPrice && newItem is RowCheckPrice
                || oldItem is RowMicroApp && newItem is RowMicroApp
                || oldItem is RowCount && newItem is RowCount
                || oldItem is RowInfo && newItem is RowInfo && oldItem.info.id == newItem.info.id
    }

    // RowMicroApp is left out here, so that row always counts as changed and always gets
    // TAG_MENU_UPDATE. A RowInfo compares only saved and inCompare, so other field changes under
    // the same id do not rebind.
    override fun areContentsTheSame(oldItem: RowItem, newItem: RowItem): Boolean {
        return oldItem is RowStoryly && newItem is RowStoryly
                || oldItem is RowCheckPrice && newItem is RowCheckPrice
                || oldItem is RowCount && newItem is RowCount && oldItem.text == newItem.text
                || oldItem is RowInfo && newItem is RowInfo && oldItem.saved == newItem.saved && oldItem.inCompare == newItem.inCompare
    }

    override fun getChangePayload(oldItem: RowItem, newItem: RowItem): Any? {
        return when {
            oldItem is RowMicroApp && newItem is RowMicroApp -> TAG_MENU_UPDATE
            oldItem is RowCount && newItem is RowCount -> TAG_COUNT_UPDATE
            oldItem is RowInfo && newItem is RowInfo -> when {
                // When both flags differ, only TAG_COMPARE_UPDATE is returned, because compare is
                // checked before save.
                oldItem.inCompare != newItem.inCompare -> TAG_COMPARE_UPDATE
                oldItem.saved != newItem.saved -> TAG_SAVE_UPDATE
                else -> null
            }
            else -> null
        }
    }

}

/**
 * The three flags are fixed for the adapter's lifetime. showAltChat goes to every listing holder,
 * and the other two decide which extra rows buildNewRowList inserts. The base adapter gets
 * callback.onLoadMore as its load-more action.
 */
class SearchResultAdapter(
    private val appFormatter: AppFormatter,
    private val showAltChat: Boolean,
    private val showStoryly: Boolean,
    private val showCheckPrice: Boolean,
    private val callback: Callback
) : PagedNetworkAdapter<Any>(POST_COMPARATOR, { callback.onLoadMore() }) {

    // The setter calls refreshRows because each RowInfo's inCompare flag is computed from
    // compareInfo when the rows are built.
    var compareInfo: CompareInfo? = null
        set(value) {
            field = value
            refreshRows()
        }

    // microApp and countText have no setter, so a new value shows only after refresh rebuilds the
    // rows.
    var microApp: MicroAppInfo? = null
    var countText: String = ""
    var sortLabel: String = ""
        set(value) {
            field = value
            // Position 0 holds the RowMicroApp row only when microApp is set, since
            // buildNewRowList adds it first.
            if (microApp != null) {
                notifyItemChanged(0, TAG_MENU_UPDATE)
            }
        }
    var viewAsType = FULL
        set(value) {
            if (field != value) {
                field = value
                if (microApp != null) {
                    notifyItemChanged(0, TAG_MENU_UPDATE)
                }
                // The range runs from the first to the last RowInfo, covering any inserted rows
                // between them.
                val first = rows.indexOfFirst { it is RowInfo }
                if (first >= 0) {
                    // The change carries no payload, so the listing rows fully rebind, and
                    // getItemViewType now returns a type for the new mode.
                    notifyItemRangeChanged(first, rows.indexOfLast { it is RowInfo } - first + 1)
                }
            }
        }

    // Example with both flags on, a mode other than GRID and 10 listings: [RowMicroApp?, Count,
    // R0–R2, Storyly, R3–R5, CheckPrice, R6–R9]. With 2 listings you get Count, R0, R1, Storyly,
    // CheckPrice. With no listings, the two inserted rows still follow Count.
    override fun buildNewRowList(dataList: List<Any>): List<RowItem> {
        return mutableListOf<RowItem>().also { list ->
            if (microApp != null) {
                list.add(RowMicroApp(microApp!!))
            }
            list.add(RowCount(countText))

            // i is the index in dataList, not the adapter position. Every data element must be a
            // ListingRow, or the cast throws.
            var rows = dataList.mapIndexed { i, data -> RowInfo(i, data as ListingRow, compareInfo.contains(data.info)) }

            // GRID mode gets no inserted rows, so its listings stay contiguous.
            if (viewAsType != GRID) {
                if (showStoryly) {
                    list.addAll(rows.take(3))
                    list.add(RowStoryly)
                    rows = rows.drop(3)
                }
                if (showCheckPrice) {
                    list.addAll(rows.take(3))
                    list.add(RowCheckPrice)
                    rows = rows.drop(3)
                }
            }
            list.addAll(rows)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_COUNT -> CountViewHolder(parent.flt(R.layout.row_listing_count))
            TYPE_MICRO_APP -> MicroAppViewHolder(parent.flt(R.layout.row_microapp_header), callback)
            TYPE_GRID -> GridListingViewHolder(parent.flt(R.layout.row_listing_view_grid), appFormatter, showAltChat, false, callback)
            TYPE_LIST -> ListListingViewHolder(parent.flt(R.layout.row_listing_view_list), appFormatter, showAltChat, false, callback)
            TYPE_FULL -> FullListingViewHolder(parent.flt(R.layout.row_listing_view_full), appFormatter, showAltChat, false, callback)
            TYPE_GRID_BOSS -> GridListingViewHolder(parent.flt(R.layout.row_listing_view_grid), appFormatter, showAltChat, true, callback)
            TYPE_LIST_BOSS -> ListListingViewHolder(parent.flt(R.layout.row_listing_view_list), appFormatter, showAltChat, true, callback)
            TYPE_FULL_BOSS -> FullListingViewHolder(parent.flt(R.layout.row_listing_view_full), appFormatter, showAltChat, true, callback)
            TYPE_STORYLY -> StorylyViewHolder(parent.flt(R.layout.row_storyly), false, callback)
            TYPE_CHECK_PRICE -> CheckPriceViewHolder(parent.flt(R.layout.row_check_price_card), true, callback)
            else -> FullListingViewHolder(parent.flt(R.layout.row_listing_view_full), appFormatter, showAltChat, false, callback)
        }
    }

    // Holders for RowStoryly and RowCheckPrice match no branch, so nothing is bound to them here.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: RowItem) {
        when (holder) {
            is MicroAppViewHolder -> holder.bind(rows[position] as RowMicroApp, sortLabel, viewAsType)
            is CountViewHolder -> holder.bind(rows[position] as RowCount)
            is ListingViewHolder -> holder.bind(rows[position] as RowInfo)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first tag found is handled, in the order listed. A holder of a different class
        // is skipped through as?. An empty payload list falls back to the full bind.
        when {
            payloads.contains(TAG_COUNT_UPDATE) -> (holder as? CountViewHolder)?.bind(rows[position] as RowCount)
            payloads.contains(TAG_SAVE_UPDATE) -> (holder as? ListingViewHolder)?.bindSaveButton(rows[position] as RowInfo)
            payloads.contains(TAG_COMPARE_UPDATE) -> (holder as? ListingViewHolder)?.setUpCompare((rows[position] as RowInfo).inCompare)
            payloads.contains(TAG_MENU_UPDATE) -> (holder as? MicroAppViewHolder)?.update(sortLabel, viewAsType)
            else -> onBindViewHolder(holder, position)
        }
    }

    // For a listing row, the layout follows viewAsType, and isBoss picks between the two variants
    // of that layout.
    override fun getItemViewType(position: Int): Int {
        val type = super.getItemViewType(position)
        return when (type) {
            // base adapter's type for a data row
            2 -> {
                val item = rows[position]
                when {
                    item is RowMicroApp -> TYPE_MICRO_APP
                    item is RowCount -> TYPE_COUNT
                    item is RowCheckPrice -> TYPE_CHECK_PRICE
                    item is RowStoryly -> TYPE_STORYLY
                    else -> when (viewAsType) {
                        LIST -> if (isBoss(item)) TYPE_LIST_BOSS else TYPE_LIST
                        GRID -> if (isBoss(item)) TYPE_GRID_BOSS else TYPE_GRID
                        else -> if (isBoss(item)) TYPE_FULL_BOSS else TYPE_FULL
                    }
                }
            }
            else -> type
        }
    }

    // This assumes every listing row's info is a SearchListingInfo, or the cast throws.
    private fun isBoss(item: RowItem) = ((item as RowInfo).info as SearchListingInfo).isBoss

    // This is the public entry to refreshRows. Callers use it after changing microApp or
    // countText.
    fun refresh() {
        refreshRows()
    }

    // One object serves every holder type, because this interface combines all four callback
    // interfaces.
    interface Callback : ListingCallback, MicroAppCallback, StorylyEventCallback, CheckPriceCallback

    interface ListingCallback {
        fun onListingClick(info: ListingInfo)

        fun onLoadMore()

        fun onAltChatClick(info: ListingInfo)

        fun onContactClick(info: ListingInfo)

        fun onSaveClick(info: ListingInfo)

        fun onCompareClick(info: ListingInfo)
    }

    interface MicroAppCallback {
        fun onMicroAppBannerClick(info: BannerInfo)

        fun onSortClick()

        fun onViewAsToggle()
    }

    class CountViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The TextView is looked up once, when the holder is created, and then reused on every
         * bind.
         */
        private val countTextView = view.findViewById<TextView>(R.id.countTextView)

        fun bind(row: RowCount) {
            countTextView.text = row.text
        }
    }
}
