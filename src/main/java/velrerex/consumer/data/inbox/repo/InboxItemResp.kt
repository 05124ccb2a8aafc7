package velrerex.consumer.data.inbox.repo

import com.google.gson.annotations.SerializedName

/**
 * One push in the inbox list. created_on is the comms service's date string (see toCommsDate);
 * data is the push payload, the same key/value map a push message carries.
 */
class InboxItemResp(
    @SerializedName("push_id")
    val pushId: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("body")
    val body: String = "",
    @SerializedName("created_on")
    val createdOn: String = "",
    @SerializedName("push_type")
    val pushType: String = "",
    @SerializedName("data")
    val data: Map<String, String> = mapOf()
)
