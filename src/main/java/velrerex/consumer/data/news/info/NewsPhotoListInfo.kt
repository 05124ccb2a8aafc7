/*
 * Paged list of photo items in which every result is treated as a photo response.
 */
package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.NewsItemResp
import velrerex.consumer.data.news.resp.NewsPhotoItemResp
import velrerex.consumer.data.news.resp.NewsPhotoListResp

class NewsPhotoListInfo(resp: NewsPhotoListResp) : NewsListInfo(resp) {
    override fun buildNewsItemInfo(resp: NewsItemResp): NewsPhotoItemInfo {
        // Throws ClassCastException if a result is not a photo item response.
        return NewsPhotoItemInfo(resp as NewsPhotoItemResp)
    }
}
