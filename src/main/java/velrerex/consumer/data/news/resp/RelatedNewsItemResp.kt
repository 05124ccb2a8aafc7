/*
 * Gson model for a related news entry, extending NewsItemResp with four image size variants plus
 * nested editor and category tag objects.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class RelatedNewsItemResp(
    @SerializedName("image_th") val imageThumb: String,
    @SerializedName("image_small") val imageSmall: String,
    @SerializedName("image_medium") val imageMedium: String,
    @SerializedName("image_large") val imageLarge: String,
    @SerializedName("editor") val editor: EditorResp,
    @SerializedName("category_tag") val categoryTag: CategoryTagResp
) : NewsItemResp()
