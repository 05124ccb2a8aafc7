/*
 * Base for payloads with several images; the first image, or an empty string, serves as the single
 * image URL.
 */
package velrerex.consumer.data.inbox.info

internal sealed class MultiImagePushInfo(
    pushId: String,
    campaignId: String,
    val imageUrls: List<String>
) : PushInfo(pushId, campaignId, imageUrls.firstOrNull() ?: "")
