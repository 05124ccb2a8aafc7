/*
 * Wraps the "results" array of saved searches with the server's "count". Note that this key is
 * plural, unlike "result" elsewhere.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

class SavedSearchListResp(
    @SerializedName("results")
    val results: List<SavedSearchResp>,
    @SerializedName("count")
    val count: Int
)
