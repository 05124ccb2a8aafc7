/*
 * Video metadata holding thumbnails and an integer duration, both read by VimeoResp's lazy
 * properties.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class Video(@SerializedName("thumbs") val thumbs: Thumbs,
            @SerializedName("duration") val duration: Int)
