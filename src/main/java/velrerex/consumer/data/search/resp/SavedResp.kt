/*
 * Holds a saved listing's id with its last-called and last-messaged times as raw strings. These
 * default to "" and 0 when absent.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

class SavedResp(
    @SerializedName("last_called_on")
    val lastCalledOn: String = "",
    @SerializedName("last_messaged_on")
    val lastMessagedOn: String = "",
    @SerializedName("listing_id")
    val listingId: Long = 0L
)
