/*
 * Holds the saved listings from "result" together with the server's "count" value.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

class SavedListResp(
    @SerializedName("result")
    val result: List<SearchListingResp>,
    @SerializedName("count")
    val count: Int
)
