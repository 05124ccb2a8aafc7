/*
 * A description row whose itemsId is the hash of the listing ids joined with ", ".
 */
package velrerex.consumer.compare

class Desc(val itemList: List<HItem>) : CRow {
    /**
     * Ids 5, a blank and 7 become "5, , 7"; that string's hashCode is the id, so different sets
     * can collide.
     */
    val itemsId: Int = itemList.joinToString {
        when (it) {
            is HItem.Info -> it.info.id.toString()
            is HItem.Blank -> ""
        }
    }.hashCode()
}
