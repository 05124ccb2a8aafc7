/*
 * Reads the new saved-listing id from the "CreateSavedCarResult" key into savedId.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

class SavedListingResp(
    @SerializedName("CreateSavedCarResult")
    val savedId: Long
)
