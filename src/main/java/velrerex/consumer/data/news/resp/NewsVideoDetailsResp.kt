/*
 * Gson model for a video's details, extending NewsDetailsResp. Its fields match NewsVideoItemResp
 * one for one under the same JSON keys.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class NewsVideoDetailsResp(
    @SerializedName("tags") val tags: String,
    @SerializedName("video_tags") val videoTagList: List<ItemTagResp>,
    @SerializedName("channel_tags") val channelTagList: List<ItemTagResp>,
    @SerializedName("caption") val caption: String,
    @SerializedName("url") val url: String,
    @SerializedName("duration") val duration: String,
    @SerializedName("thumbnail") val thumbnail: String
) : NewsDetailsResp()
