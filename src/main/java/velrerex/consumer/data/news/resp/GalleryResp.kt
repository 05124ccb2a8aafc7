/*
 * Describes one gallery image: a base image field, its large, medium and small variants, and a
 * caption that defaults to blank.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class GalleryResp(
    @field:SerializedName("image")
    val image: String,
    @field:SerializedName("image_large")
    val imageLarge: String,
    @field:SerializedName("image_medium")
    val imageMedium: String,
    @field:SerializedName("image_small")
    val imageSmall: String,
    @field:SerializedName("caption")
    val caption: String = ""
)
