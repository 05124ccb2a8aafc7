/*
 * One progressive video rendition with width, height, quality and URL. VimeoResp chooses among
 * these by height.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class Progressive(@SerializedName("width") val width: Int,
                  @SerializedName("url") val url: String,
                  @SerializedName("quality") val quality: String,
                  @SerializedName("height") val height: Int)
