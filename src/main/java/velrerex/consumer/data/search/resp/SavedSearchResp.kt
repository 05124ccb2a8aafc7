/*
 * Describes one saved search: its id, title, listing_count and filters. The filters come as a
 * nested ParameterResp, whose own defaults fill any keys that are left out.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

class SavedSearchResp(
    @SerializedName("save_search_id")
    val saveSearchId: Long,
    @SerializedName("parameter")
    val parameter: ParameterResp,
    @SerializedName("title")
    val title: String,
    @SerializedName("listing_count")
    val listing_count: Int
)
