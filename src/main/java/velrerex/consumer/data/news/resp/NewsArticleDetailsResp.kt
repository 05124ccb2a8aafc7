/*
 * Models the full detail payload of one article: body, slug, change time, editor, cover image, car
 * model, category tags, tags and related articles.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

/**
 * Passes no arguments to NewsDetailsResp, so nid, title and created come from the parent's fields,
 * which Gson fills from the same JSON object.
 */
class NewsArticleDetailsResp(
    @field:SerializedName("body")
    val body: String,
    @field:SerializedName("slug")
    val slug: String,
    @field:SerializedName("changed")
    val changed: String,
    @field:SerializedName("editor")
    val editor: EditorResp,
    @field:SerializedName("image_cover")
    val imageCover: String,
    @field:SerializedName("main_category_tag")
    val mainCategoryTag: CategoryTagResp,
    @field:SerializedName("car_model_ref")
    val carModelRef: CarModelRefResp,
    @field:SerializedName("category_tag")
    val categoryTagList: List<CategoryTagResp>,
    @field:SerializedName("tags")
    val tags: List<NewsTagResp>,
    @field:SerializedName("related_articles")
    val relatedArticles: List<RelatedNewsItemResp>
) : NewsDetailsResp()
