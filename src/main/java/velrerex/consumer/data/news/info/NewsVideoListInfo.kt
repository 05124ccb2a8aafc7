/*
 * Paged list of video items in which every result is treated as a video response.
 */
package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.NewsItemResp
import velrerex.consumer.data.news.resp.NewsVideoItemResp
import velrerex.consumer.data.news.resp.NewsVideoListResp

class NewsVideoListInfo(resp: NewsVideoListResp) : NewsListInfo(resp) {
    override fun buildNewsItemInfo(resp: NewsItemResp): NewsVideoItemInfo {
        // Throws ClassCastException if a result is not a video item response.
        return NewsVideoItemInfo(resp as NewsVideoItemResp)
    }
}
