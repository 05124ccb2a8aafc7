package velrerex.consumer.data.inbox.info

/**
 * Fields every push payload carries: its push id, the campaign it belongs to and its main image.
 * All default to empty strings, as for EmptyPushInfo.
 */
sealed class PushInfo(
    val pushId: String = "",
    val campaignId: String = "",
    val imageUrl: String = ""
)
