/*
 * Fixes NewsListResp's item type to NewsVideoItemResp for video list responses.
 */
package velrerex.consumer.data.news.resp

class NewsVideoListResp : NewsListResp<NewsVideoItemResp>()
