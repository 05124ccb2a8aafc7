/*
 * Carries the Long id returned for a newly saved search.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

class SaveSearchResp(
    @SerializedName("save_search_id")
    val saveSearchId: Long
)
