/*
 * Turns a raw inbox item from the server into a typed entry. The push type string picks both a
 * numeric type code and the matching payload class, which is built from the item's data map. The
 * extension functions at the end let callers build a payload straight from a push data map.
 */
package velrerex.consumer.data.inbox.info

import velrerex.consumer.data.inbox.repo.InboxItemResp
import velrerex.consumer.data.network.api.toCommsDate
import java.util.Date

class InboxInfo(resp: InboxItemResp) {

    companion object {
        const val TYPE_SAVED_SEARCH = 801
        const val TYPE_EVENT = 802
        const val TYPE_NEWS = 803
        const val TYPE_CTR_RECOMMEND = 804
        const val TYPE_STORY = 805
    }

    val id = resp.pushId
    val title = resp.title
    val body = resp.body
    /**
     * The creation time is parsed by toCommsDate while this object is being constructed.
     */
    val created: Date = resp.createdOn.toCommsDate()

    val type: Int
    val data: PushInfo

    /**
     * Each branch assigns both type and data, which satisfies Kotlin's rule that every val must be
     * set exactly once. The match is exact and case-sensitive, so "Event" falls through to the
     * unknown case.
     */
    init {
        val data = resp.data
        val pushType = resp.pushType
        when (pushType) {
            "saved-search-suggestion" -> {
                type = TYPE_SAVED_SEARCH
                this.data = SavedSearchPushInfo(data)
            }
            "event" -> {
                type = TYPE_EVENT
                this.data = EventPushInfo(data)
            }
            "news" -> {
                type = TYPE_NEWS
                this.data = NewsPushInfo(data)
            }
            "ctr-recommendation" -> {
                type = TYPE_CTR_RECOMMEND
                this.data = CtrRecommendPushInfo(data)
            }
            "storyly" -> {
                type = TYPE_STORY
                this.data = StoryPushInfo(data)
            }
            else -> {
                // Unknown or unexpected push types get code 0 and the shared empty payload instead
                // of failing.
                type = 0
                this.data = EmptyPushInfo
            }
        }
    }
}

/**
 * Each helper wraps the map constructor of one payload type.
 */
internal fun Map<String, String>.toSavedSearchPushInfo(): SavedSearchPushInfo = SavedSearchPushInfo(this)

internal fun Map<String, String>.toCtrRecommendPushInfo(): CtrRecommendPushInfo = CtrRecommendPushInfo(this)

internal fun Map<String, String>.toEventPushInfo(): EventPushInfo = EventPushInfo(this)

internal fun Map<String, String>.toNewsPushInfo(): NewsPushInfo = NewsPushInfo(this)

internal fun Map<String, String>.toStoryPushInfo(): StoryPushInfo = StoryPushInfo(this)
