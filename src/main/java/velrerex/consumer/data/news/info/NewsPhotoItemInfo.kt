/*
 * Builds a photo gallery list item holding the image count, a main image URL and intro image URLs.
 * The two secondary constructors map photo-list and mixed-list responses in the same way. For
 * every image, each picks the URL that firstImage selects from the image, large, medium and small
 * fields.
 */
package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.NewsItemResp
import velrerex.consumer.data.news.resp.NewsMixItemResp
import velrerex.consumer.data.news.resp.NewsPhotoItemResp
import velrerex.consumer.util.icar.firstImage

class NewsPhotoItemInfo(
    resp: NewsItemResp,
    val imageCount: Int,
    val imageUrl: String,
    val imageIntroUrls: List<String>
) : NewsItemInfo(resp) {
    /**
     * Builds the item from a photo-list response.
     */
    constructor(resp: NewsPhotoItemResp) : this(
        resp = resp,
        imageCount = resp.imageCount,
        imageUrl = firstImage(
            resp.image, resp.imageLarge, resp.imageMedium, resp.imageSmall
        ),
        imageIntroUrls = resp.introImagesList.map {
            firstImage(it.image, it.imageLarge, it.imageMedium, it.imageSmall)
        }
    )

    /**
     * Uses the same mapping as the photo-list constructor, but for gallery entries found in a
     * mixed list.
     */
    constructor(resp: NewsMixItemResp) : this(
        resp = resp,
        imageCount = resp.imageCount,
        imageUrl = firstImage(
            resp.image, resp.imageLarge, resp.imageMedium, resp.imageSmall
        ),
        imageIntroUrls = resp.introImagesList.map {
            firstImage(it.image, it.imageLarge, it.imageMedium, it.imageSmall)
        }
    )
}
