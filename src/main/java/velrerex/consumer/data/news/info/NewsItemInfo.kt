/*
 * Sealed base for news item infos that copies nid and title and stores created converted through
 * toUtcDate.
 */
package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.NewsItemResp
import velrerex.consumer.util.icar.toUtcDate

sealed class NewsItemInfo(resp: NewsItemResp) {
    val nid = resp.nid
    val title = resp.title
    /**
     * Holds the time value of the converted date, not the raw string.
     */
    val created = resp.created.toUtcDate().time
}
