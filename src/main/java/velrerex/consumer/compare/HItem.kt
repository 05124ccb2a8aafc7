/*
 * A header entry is either a listing with saved and recommended flags, or a blank slot.
 */
package velrerex.consumer.compare

import velrerex.consumer.data.search.info.ListingInfo

sealed class HItem {
    class Info(val info: ListingInfo, val saved: Boolean = false, val recommended: Boolean = false) : HItem()
    class Blank(val recommended: Boolean = false) : HItem()
}
