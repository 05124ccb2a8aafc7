/*
 * Gson model for a photo gallery's details. It extends NewsDetailsResp and maps snake_case JSON
 * keys to properties through SerializedName.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class NewsPhotoDetailsResp(
    @SerializedName("body") val body: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("changed") val changed: String,
    @SerializedName("gallery_count") val galleryCount: Int,
    @SerializedName("gallery_tags") val galleryTagList: List<ItemTagResp>,
    @SerializedName("gallery") val galleryList: List<GalleryResp>
) : NewsDetailsResp()
