/*
 * Tracks up to four listings for side-by-side comparison, plus one optional recommended listing.
 * Each added listing is stored with its translated, upper-cased equipment names and specs in three
 * lists kept index-aligned, so index i in each refers to one listing. Invalid calls such as
 * duplicates or overflow throw IllegalStateException through check.
 */
package velrerex.consumer.data.compare.repo

import velrerex.consumer.data.search.info.ListingDetailInfo
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.translateKey
import velrerex.consumer.translateValue

class CompareInfo {

    companion object {
        const val MAX = 4
    }

    /**
     * Set only through setRecommended and cleared together with its equipment and specs, so all
     * three are null or non-null as one.
     */
    var recommendedListing: ListingInfo? = null
        private set
    var recommendedEquipments: List<String>? = null
        private set
    var recommendedSpecs: Map<String, String>? = null
        private set

    private val _listingList = mutableListOf<ListingInfo>()
    private val _equipmentsList = mutableListOf<List<String>>()
    private val _specsList = mutableListOf<Map<String, String>>()

    /**
     * Each read returns a fresh copy, so callers cannot change the internal lists.
     */
    val listingList get() = _listingList.toList()
    val specsList get() = _specsList.toList()
    val equipmentsList get() = _equipmentsList.toList()

    fun setRecommended(info: ListingDetailInfo) {
        // Only one recommendation at a time; deleteRecommended must run before another is set.
        check(recommendedListing == null) { "Recommended listing already set" }
        recommendedListing = info as ListingInfo
        recommendedEquipments = parse(info.equipments)
        recommendedSpecs = parse(info.specs)
    }

    fun deleteRecommended() {
        check(recommendedListing != null) { "Recommended listing already deleted" }
        recommendedListing = null
        recommendedEquipments = null
        recommendedSpecs = null
    }

    fun addListing(info: ListingDetailInfo) {
        check(_listingList.size < MAX) { "Exceed max compare size" }
        check(!_listingList.any { it.id == info.id }) { "Listing already added" }
        _listingList += info
        _equipmentsList += parse(info.equipments)
        _specsList += parse(info.specs)

        // A listing added for comparison stops being the recommendation, so it does not appear as
        // both.
        info.id.let { id ->
            if (recommendedListing?.id == id) {
                deleteRecommended()
            }
        }
    }

    fun removeListing(info: ListingInfo) = removeListing(info.id)

    fun removeListing(listingId: Long) {
        _listingList.indexOfFirst {
            it.id == listingId
        }.also { i ->
            check(i != -1) { "Listing already removed" }
            // The same index is removed from all three lists to keep them aligned.
            _listingList.removeAt(i)
            _equipmentsList.removeAt(i)
            _specsList.removeAt(i)

            if (_listingList.isEmpty() && recommendedListing != null) {
                deleteRecommended()
            }
        }
    }

    fun count() = _listingList.size

    fun canAdd() = count() < MAX

    /**
     * Leaves any recommended listing in place, unlike removing the last listing one by one.
     */
    fun clear() {
        _listingList.clear()
        _equipmentsList.clear()
        _specsList.clear()
    }

    private fun parse(list: List<String>) =
        list.map { translateKey(it).uppercase() }

    /**
     * Keys that translate to the same upper-case text collapse, and the later entry wins in toMap.
     */
    private fun parse(map: Map<String, String>) =
        map.map { translateKey(it.key).uppercase() to translateValue(it.value) }.toMap()
}
