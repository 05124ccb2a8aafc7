/*
 * Push payload for a news story: the common PushInfo fields plus the id read from news_id, where a
 * present but non-numeric value throws NumberFormatException.
 */
package velrerex.consumer.data.inbox.info

internal class NewsPushInfo(
    pushId: String,
    campaignId: String,
    imageUrl: String,
    val newsId: Long
) : PushInfo(pushId, campaignId, imageUrl) {

    /**
     * Builds from a push payload map; missing keys become empty strings and a missing news id 0.
     */
    constructor(data: Map<String, String>) : this(
        data["push_id"] ?: "",
        data["campaign_id"] ?: "",
        data["image_url"] ?: "",
        data["news_id"]?.trim()?.toLong() ?: 0L
    )
}
