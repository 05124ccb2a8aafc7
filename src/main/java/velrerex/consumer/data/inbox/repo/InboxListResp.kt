package velrerex.consumer.data.inbox.repo

import com.google.gson.annotations.SerializedName

/**
 * One page of the push list with the number of pushes not yet read; items may be absent.
 */
class InboxListResp(
    @SerializedName("unread_count")
    val unreadCount: Int = 0,
    @SerializedName("items")
    val itemList: List<InboxItemResp>? = null
)
