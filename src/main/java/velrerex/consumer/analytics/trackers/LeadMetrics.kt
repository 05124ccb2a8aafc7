/*
 * Holds a seller id plus boolean flags for a listing's promotion and quality status; it extends
 * the sealed TrackersMetrics and is built from a ListingInfo by toLeadMetrics.
 */
package velrerex.consumer.analytics.trackers

data class LeadMetrics(
    val sellerId: String,
    val isBump: Boolean,
    val isHotDeal: Boolean,
    val isHighlight: Boolean,
    val isFeatured: Boolean,
    val isBoss: Boolean,
    val isQualified: Boolean,
    val isCertified: Boolean,
    val isVideo: Boolean
) : TrackersMetrics()
