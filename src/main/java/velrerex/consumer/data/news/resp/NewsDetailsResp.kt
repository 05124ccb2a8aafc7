/*
 * Holds the id, title and created timestamp of article detail payloads, defaulting to 0, blank and
 * 2000-01-01 00:00:00.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

sealed class NewsDetailsResp(
    @field:SerializedName("nid")
    val nid: Long = 0L,
    @field:SerializedName("title")
    val title: String = "",
    @field:SerializedName("created")
    val created: String = "2000-01-01 00:00:00"
)
