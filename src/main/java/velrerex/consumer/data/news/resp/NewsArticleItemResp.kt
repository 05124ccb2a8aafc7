/*
 * Models one article entry in a list: section, quote, image URLs for several sizes and placements,
 * slug, change time, lead, body, editor and category tags.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

/**
 * Id, title and created are inherited from NewsItemResp and read from the same JSON object;
 * mainCategoryTag is the only nullable field here, so callers must handle an article with no main
 * tag, while categoryTagList holds the article's category tags.
 */
class NewsArticleItemResp(
    @field:SerializedName("section")
    val section: String,
    @field:SerializedName("quote")
    val quote: String,
    @field:SerializedName("image")
    val image: String,
    @field:SerializedName("image_large")
    val imageLarge: String,
    @field:SerializedName("image_medium")
    val imageMedium: String,
    @field:SerializedName("image_small")
    val imageSmall: String,
    @field:SerializedName("image_home")
    val imageHome: String,
    @field:SerializedName("image_lld")
    val imageLld: String,
    @field:SerializedName("image_home_featured")
    val imageHomeFeatured: String,
    @field:SerializedName("image_hero")
    val imageHero: String,
    @field:SerializedName("image_mobile")
    val imageMobile: String,
    @field:SerializedName("slug")
    val slug: String,
    @field:SerializedName("changed")
    val changed: String,
    @field:SerializedName("lead")
    val lead: String,
    @field:SerializedName("body")
    val body: String,
    @field:SerializedName("editor")
    val editor: EditorResp,
    @field:SerializedName("main_category_tag")
    val mainCategoryTag: CategoryTagResp?,
    @field:SerializedName("category_tag")
    val categoryTagList: List<CategoryTagResp>
) : NewsItemResp()
