/*
 * Converts a featured-list response into featured and sub-featured lists of article items, keeping
 * response order.
 */
package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.NewsFeaturedListResp

class NewsFeaturedListInfo(resp: NewsFeaturedListResp) {
    val featuredNews = resp.featuredList.map(::NewsArticleItemInfo)
    val subFeaturedNews = resp.subFeaturedList.map(::NewsArticleItemInfo)
}
