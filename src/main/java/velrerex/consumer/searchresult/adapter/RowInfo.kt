package velrerex.consumer.searchresult.adapter

import velrerex.consumer.data.search.info.ListingInfo
import velrerex.utilities.paging.RowItem

/**
 * Open, so other row types can extend it; index and inCompare are fixed when the row is built.
 */
open class RowInfo(
    val index: Int,
    row: ListingRow,
    val inCompare: Boolean,
) : RowItem {
    val info = row.info
    val monthly = row.monthly
    /**
     * Reading isSaved later on info may differ from this value, which does not follow later
     * changes.
     */
    val saved = info.isSaved // Saved state captured when the row is created
}
