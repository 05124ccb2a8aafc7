/*
 * Builds an ApiEvParam from a ListingInfo: it copies the id and account username, and private
 * helpers derive the lead ad type and the metrics.
 */
@file:JvmName("ApiEvParamKt")

package velrerex.consumer.entity

import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.data.search.info.SearchListingInfo

fun ListingInfo.toApiEvParam(): ApiEvParam {

    val listingId: Long = id
    val username = account.username
    val leadAdType: String = leadAdType()
    val leadMetric: LeadMetrics = metrics()

    return ApiEvParam(listingId, leadAdType, username, leadMetric)
}

/**
 * Only AdType.NEW maps to "ALLNC"; used, recon, certified and NONE all give "ALLUC".
 */
private fun ListingInfo.leadAdType() =
    when (adType) {
        AdType.NEW -> "ALLNC"
        else -> "ALLUC"
    }

/**
 * isBoss exists only on SearchListingInfo, so other listings report false.
 */
private fun ListingInfo.metrics() =
    LeadMetrics(
        this.sellerId,
        this.isBump,
        this.isHotDeal,
        this.isHighlighted,
        this.isFeatured,
        if (this is SearchListingInfo) this.isBoss else false,
        this.inspected,
        this.isCertifiedUsed(),
        hasVideo
    )
