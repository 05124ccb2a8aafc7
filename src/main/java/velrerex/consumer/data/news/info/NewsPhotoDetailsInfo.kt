/*
 * Builds gallery details by turning each gallery entry into one URL chosen by firstImage from its
 * size variants. The first photo serves as the cover.
 */
package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.NewsPhotoDetailsResp
import velrerex.consumer.util.icar.firstImage

class NewsPhotoDetailsInfo(resp: NewsPhotoDetailsResp) : NewsDetailsInfo(resp) {
    val photoCount = resp.galleryCount
    val photoUrls = resp.galleryList.map {
        firstImage(it.image, it.imageLarge, it.imageMedium, it.imageSmall)
    }
    /**
     * Is an empty string when the gallery list has no entries.
     */
    override val coverUrl: String = photoUrls.firstOrNull().orEmpty()
    override val body = resp.body
    override val tags = resp.galleryTagList.map(::TagInfo)
}
