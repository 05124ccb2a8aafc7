/*
 * Binds NewsListResp's result type to NewsArticleItemResp, so Gson can resolve the list's element
 * type.
 */
package velrerex.consumer.data.news.resp

class NewsArticleListResp : NewsListResp<NewsArticleItemResp>()
