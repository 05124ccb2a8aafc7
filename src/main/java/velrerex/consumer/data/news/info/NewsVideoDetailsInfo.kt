/*
 * Builds video details that keep the video URL, use the thumbnail as the cover, use the caption as
 * the body and map the video tags.
 */
package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.NewsVideoDetailsResp
import velrerex.consumer.util.icar.parseVideoDuration

class NewsVideoDetailsInfo(resp: NewsVideoDetailsResp) : NewsDetailsInfo(resp) {
    val videoUrl = resp.url
    /**
     * Converts the raw duration through parseVideoDuration.
     */
    val duration = resp.duration.parseVideoDuration()
    override val coverUrl: String = resp.thumbnail
    override val body = resp.caption
    override val tags = resp.videoTagList.map(::TagInfo)
}
