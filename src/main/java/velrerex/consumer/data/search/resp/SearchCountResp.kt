/*
 * Holds a bare result count, which is zero when "count" is absent.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

class SearchCountResp(
    @SerializedName("count")
    val count: Int = 0
)
