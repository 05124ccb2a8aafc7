/*
 * Builds a video list item with a thumbnail, a video URL and a parsed duration. It can be built
 * from either a video-list response or a mixed-list response.
 */
package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.NewsItemResp
import velrerex.consumer.data.news.resp.NewsMixItemResp
import velrerex.consumer.data.news.resp.NewsVideoItemResp
import velrerex.consumer.util.icar.firstImage
import velrerex.consumer.util.icar.parseVideoDuration

class NewsVideoItemInfo(
    resp: NewsItemResp,
    val thumbUrl: String,
    val videoUrl: String,
    val duration: String
) : NewsItemInfo(resp) {
    /**
     * Takes the thumbnail and url fields directly from the video-list response.
     */
    constructor(resp: NewsVideoItemResp) : this(
        resp = resp,
        thumbUrl = resp.thumbnail,
        videoUrl = resp.url,
        duration = resp.duration.parseVideoDuration()
    )

    /**
     * Unlike the video-list constructor, firstImage picks the thumbnail from the image size
     * fields, and the URL comes from videoUrl.
     */
    constructor(resp: NewsMixItemResp) : this(
        resp = resp,
        thumbUrl = firstImage(
            resp.image, resp.imageLarge, resp.imageMedium, resp.imageSmall
        ),
        videoUrl = resp.videoUrl,
        duration = resp.duration.parseVideoDuration()
    )
}
