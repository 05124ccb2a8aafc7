/*
 * Models one entry of a mixed news feed whose type string tells what kind of item it is, carrying
 * text fields, editor, image sizes and category tags.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

/**
 * The video fields videoUrl and duration and the gallery fields introImagesList and imageCount
 * declare blank, empty or 0 defaults for entries that omit them; nid, title and created are
 * inherited from NewsItemResp.
 */
class NewsMixItemResp(
    @field:SerializedName("type")
    val type: String,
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
    @field:SerializedName("image")
    val image: String,
    @field:SerializedName("image_large")
    val imageLarge: String,
    @field:SerializedName("image_medium")
    val imageMedium: String,
    @field:SerializedName("image_small")
    val imageSmall: String,
    @field:SerializedName("video_url")
    val videoUrl: String = "",
    @field:SerializedName("duration")
    val duration: String = "",
    @field:SerializedName("gallery_intro_images")
    val introImagesList: List<GalleryResp> = emptyList(),
    @field:SerializedName("image_count")
    val imageCount: Int = 0,
    @field:SerializedName("category_tag")
    val categoryTagList: List<CategoryTagResp>
) : NewsItemResp()
