/*
 * Holds the popular-state list from the JSON array keyed "state". It has no default, so the list
 * is null when that key is absent.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

class PopularStateListResp(
    @SerializedName("state")
    val states: List<PopularStateResp>
)
