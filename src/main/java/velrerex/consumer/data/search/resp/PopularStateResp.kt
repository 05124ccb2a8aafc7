/*
 * Holds one state name and its count. Missing keys keep "" and 0.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

class PopularStateResp(
    @SerializedName("state")
    val state: String = "",
    @SerializedName("count")
    val count: Int = 0
)
