/*
 * Gson model pairing a tag's numeric id, read from tag_tid, with its name.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class NewsTagResp(@SerializedName("tag_tid") val tagId: Long,
                  @SerializedName("tag_name") val tagName: String)
