/*
 * Gson model for a video entry in a list, extending NewsItemResp. It declares the same keys and
 * types as NewsVideoDetailsResp and differs only in its base class.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class NewsVideoItemResp(
    @SerializedName("tags") val tags: String,
    @SerializedName("video_tags") val videoTagList: List<ItemTagResp>,
    @SerializedName("channel_tags") val channelTagList: List<ItemTagResp>,
    @SerializedName("caption") val caption: String,
    @SerializedName("url") val url: String,
    @SerializedName("duration") val duration: String,
    @SerializedName("thumbnail") val thumbnail: String
) : NewsItemResp()
