/*
 * Pairs a listing's info with a monthly figure held as a Long.
 */
package velrerex.consumer.searchresult.adapter

import velrerex.consumer.data.search.info.ListingInfo

class ListingRow(val info: ListingInfo, val monthly: Long)
