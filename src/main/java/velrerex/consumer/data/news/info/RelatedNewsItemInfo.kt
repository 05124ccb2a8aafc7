/*
 * Builds a related article item that adds editor and category tag infos plus a thumbnail URL.
 */
package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.RelatedNewsItemResp
import velrerex.consumer.util.icar.firstImage

class RelatedNewsItemInfo(resp: RelatedNewsItemResp) : NewsItemInfo(resp) {
    val editor = EditorInfo(resp.editor)
    val categoryTag = CategoryTagInfo(resp.categoryTag)
    /**
     * Puts imageThumb first instead of the plain image field.
     */
    val thumbUrl = firstImage(
        resp.imageThumb, resp.imageLarge, resp.imageMedium, resp.imageSmall
    )
}
