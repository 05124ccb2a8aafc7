package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

/**
 * Scheduled bumps of an ad: how many are left and the dates they run on (UTC strings).
 */
class BumpResp(
        @SerializedName("count")
        val count: Int = 0,
        @SerializedName("occurrences")
        val occurrences: List<String> = emptyList()
)
