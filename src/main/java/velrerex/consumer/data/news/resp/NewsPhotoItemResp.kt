/*
 * Gson model for one photo gallery entry in a list. It extends NewsItemResp with an image string
 * in four size variants, gallery tags and intro images.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class NewsPhotoItemResp(
    @SerializedName("slug") val slug: String,
    @SerializedName("image_count") val imageCount: Int,
    @SerializedName("image") val image: String,
    @SerializedName("image_large") val imageLarge: String,
    @SerializedName("image_medium") val imageMedium: String,
    @SerializedName("image_small") val imageSmall: String,
    @SerializedName("gallery_tags") val galleryTagList: List<ItemTagResp>,
    @SerializedName("gallery_intro_images") val introImagesList: List<GalleryResp>
) : NewsItemResp()
