/*
 * Holds one rating statistic: an average kept as a string and a title.
 */
package velrerex.consumer.data.newcar.review.resp

import com.google.gson.annotations.SerializedName

class StatsItemResp(
  @field:SerializedName("avg") val avg: String = "0",
  @field:SerializedName("title") val title: String = ""
)
