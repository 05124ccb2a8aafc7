/*
 * Push payload that recommends listings for one make and model and carries up to four images.
 */
package velrerex.consumer.data.inbox.info

internal class CtrRecommendPushInfo(
    pushId: String,
    campaignId: String,
    imageUrls: List<String>,
    val make: String,
    val model: String,
    val listingIds: List<Long>
) : MultiImagePushInfo(pushId, campaignId, imageUrls) {

    /**
     * Missing keys default to empty values, and listing_ids is split on commas with unparseable
     * entries dropped, so "12, x,34" gives [12, 34].
     */
    constructor(data: Map<String, String>) : this(
        data["push_id"] ?: "",
        data["campaign_id"] ?: "",
        // Images arrive as image_url_1 .. image_url_4; blank ones are skipped
        (1..4).mapNotNull { i ->
            data["image_url_$i"]
        }.filter {
            it.isNotBlank()
        },
        data["make"] ?: "",
        data["model"] ?: "",
        data["listing_ids"]?.split(",")?.mapNotNull { it.trim().toLongOrNull() } ?: listOf()
    )
}
