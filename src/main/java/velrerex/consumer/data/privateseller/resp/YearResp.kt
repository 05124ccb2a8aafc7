/*
 * Holds a year and month pair, parsed from JSON by Gson.
 */
package velrerex.consumer.data.privateseller.resp

import com.google.gson.annotations.SerializedName

class YearResp(
    @SerializedName("year") val year: Int,
    @SerializedName("month") val month: Int
)
