/*
 * Open base class holding the "result" listings, empty when absent. SearchListResp extends it.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

open class ResultListResp(
    @SerializedName("result")
    val result: List<SearchListingResp> = emptyList()
)
