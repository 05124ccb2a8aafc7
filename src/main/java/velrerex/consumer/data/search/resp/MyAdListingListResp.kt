/*
 * Holds the "result" array as MyAdListingResp items, empty when the key is absent.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

class MyAdListingListResp(
    @SerializedName("result")
    val result: List<MyAdListingResp> = emptyList()
)
