/*
 * Builds LeadMetrics from a ListingInfo. isBoss comes from the caller and defaults to false,
 * inspected becomes isQualified, and isCertifiedUsed() becomes isCertified.
 */
@file:JvmName("TrackersMetricsKt")

package velrerex.consumer.analytics.trackers

import velrerex.consumer.data.search.info.ListingInfo

fun ListingInfo.toLeadMetrics(isBoss: Boolean = false) = LeadMetrics(
    sellerId = sellerId,
    isBump = isBump,
    isHotDeal = isHotDeal,
    isHighlight = isHighlighted,
    isFeatured = isFeatured,
    isBoss = isBoss,
    isQualified = inspected,
    isCertified = isCertifiedUsed(),
    isVideo = hasVideo
)
