/*
 * Holds the id, title and created timestamp of news list items; being sealed, it is parsed only as
 * a concrete subclass.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

sealed class NewsItemResp(
    @field:SerializedName("nid")
    val nid: Long = 0L,
    @field:SerializedName("title")
    val title: String = "",
    @field:SerializedName("created")
    val created: String = "2000-01-01 00:00:00"
)
