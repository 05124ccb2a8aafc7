/*
 * Push payload that opens a story page: the common PushInfo fields plus story_url, which is empty
 * when the key is missing.
 */
package velrerex.consumer.data.inbox.info

internal class StoryPushInfo(
    pushId: String,
    campaignId: String,
    imageUrl: String,
    val storyUrl: String
) : PushInfo(pushId, campaignId, imageUrl) {

    /**
     * Builds from a push payload map; missing keys become empty strings.
     */
    constructor(data: Map<String, String>) : this(
        data["push_id"] ?: "",
        data["campaign_id"] ?: "",
        data["image_url"] ?: "",
        data["story_url"] ?: ""
    )
}
