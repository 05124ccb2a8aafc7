/*
 * Fixes NewsListResp's item type to NewsPhotoItemResp, giving a concrete list class.
 */
package velrerex.consumer.data.news.resp

class NewsPhotoListResp : NewsListResp<NewsPhotoItemResp>()
