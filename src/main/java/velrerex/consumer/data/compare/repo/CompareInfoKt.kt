/*
 * Adds a null-tolerant check for whether a listing's id is among those compared; a null receiver
 * gives false.
 */
@file:JvmName("CompareInfoKt")

package velrerex.consumer.data.compare.repo

import velrerex.consumer.data.search.info.ListingInfo

fun CompareInfo?.contains(info: ListingInfo) =
    this?.listingList?.any { it.id == info.id } ?: false
