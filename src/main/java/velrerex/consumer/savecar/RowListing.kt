/*
 * Wraps a listing row with its compare state and a selectable flag.
 */
package velrerex.consumer.savecar

import velrerex.consumer.searchresult.adapter.ListingRow
import velrerex.consumer.searchresult.adapter.RowInfo

class RowListing(row: ListingRow, inCompare: Boolean, val selectable: Boolean) :
    RowInfo(0, row, inCompare)
