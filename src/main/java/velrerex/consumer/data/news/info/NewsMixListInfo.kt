/*
 * Paged list of mixed media in which the item class is chosen from each result's type string.
 */
package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.NewsItemResp
import velrerex.consumer.data.news.resp.NewsMixItemResp
import velrerex.consumer.data.news.resp.NewsMixListResp

class NewsMixListInfo(resp: NewsMixListResp) : NewsListInfo(resp) {
    override fun buildNewsItemInfo(resp: NewsItemResp): NewsItemInfo {
        // Throws ClassCastException if a result is not a mixed item response.
        resp as NewsMixItemResp
        // "gallery" gives a photo item, and any unknown type falls back to an article item.
        return when (resp.type) {
            "video" -> NewsVideoItemInfo(resp)
            "gallery" -> NewsPhotoItemInfo(resp)
            else -> NewsArticleItemInfo(resp)
        }
    }
}
