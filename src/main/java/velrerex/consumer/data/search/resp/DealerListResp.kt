package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

/**
 * Featured dealers under the JSON key "result".
 */
class DealerListResp(
        @SerializedName("result")
        val result: List<DealerResp> = emptyList()
)
