/*
 * Holds pages of a news list and merges later pages into this one through update. Subclasses turn
 * each raw result into an item through buildNewsItemInfo.
 */
package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.NewsItemResp
import velrerex.consumer.data.news.resp.NewsListResp

abstract class NewsListInfo(resp: NewsListResp<out NewsItemResp>) {
    var nextPage = resp.nextPage
        private set
    val count = resp.totalRecords
    val items = resp.result.map(::buildNewsItemInfo).toMutableList()
    /**
     * A nextPage of 0 means there are no more pages.
     */
    var hasNextPage = nextPage != 0
        private set

    private fun updateNextPage(value: Int) {
        nextPage = value
        hasNextPage = value != 0
    }

    /**
     * Items are appended only when the other page reports a different nextPage, so delivering the
     * same page twice adds nothing. For example, at nextPage 2, a page reporting 3 is appended and
     * a page reporting 2 is ignored.
     */
    fun update(tempInfo: NewsListInfo) {
        if (nextPage != tempInfo.nextPage) {
            updateNextPage(tempInfo.nextPage)
            items.addAll(tempInfo.items)
        }
    }

    /**
     * Runs during base construction, so overrides must not read the subclass's own fields.
     */
    internal abstract fun buildNewsItemInfo(resp: NewsItemResp): NewsItemInfo
}
