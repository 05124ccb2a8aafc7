/*
 * Extends the basic listing info with detail-only data: transmission, engine size, fuel type and
 * seller account are pulled from the specification map, and equipment and non-empty specs are kept
 * for display.
 */
package velrerex.consumer.data.search.info

import velrerex.consumer.data.search.resp.ListingDetailResp

/**
 * getValue throws NoSuchElementException when any of these specification keys is missing.
 */
class ListingDetailInfo(resp: ListingDetailResp) : ListingInfo(resp,
        resp.specification.getValue("transmission").asString,
        resp.specification.getValue("engine_cc").asInt,
        resp.specification.getValue("fuel_type").asString,
        AccountInfo(resp.account.account, resp.sellerId)) {
    val equipCategories = resp.equipmentCategories
    /**
     * Keeps only the names of equipment flagged true.
     */
    val equipments = resp.equipment.filterValues { b -> b }.keys.toList()
    val specs = resp.specification.mapValues { e -> e.value.asString }
            .filterValues { s -> s.isNotEmpty() && s != "0" }
    val profilePicUrl: String? = resp.profilePicUrl
}
