/*
 * Builds a news list whose items become article item infos.
 */
package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.NewsArticleListResp
import velrerex.consumer.data.news.resp.NewsArticleItemResp
import velrerex.consumer.data.news.resp.NewsItemResp

class NewsArticleListInfo(resp: NewsArticleListResp) : NewsListInfo(resp) {
  /**
   * The cast throws ClassCastException unless every item is a NewsArticleItemResp.
   */
  override fun buildNewsItemInfo(resp: NewsItemResp) = NewsArticleItemInfo(resp as NewsArticleItemResp)
}
