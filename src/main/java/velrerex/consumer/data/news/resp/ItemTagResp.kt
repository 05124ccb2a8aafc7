/*
 * Pairs a tag's numeric id with its term text.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class ItemTagResp(
    @field:SerializedName("tid")
    val tid: Long,
    @field:SerializedName("term")
    val term: String
)
