/*
 * Splits article entries into a main featured list and a subfeatured list, both of
 * NewsArticleItemResp.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class NewsFeaturedListResp(
    @field:SerializedName("featured")
    val featuredList: List<NewsArticleItemResp>,
    @field:SerializedName("subfeatured")
    val subFeaturedList: List<NewsArticleItemResp>
)
