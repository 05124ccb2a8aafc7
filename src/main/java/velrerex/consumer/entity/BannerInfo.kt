/*
 * Gson model pairing a banner image URL with its link URL.
 */
package velrerex.consumer.entity

import com.google.gson.annotations.SerializedName

class BannerInfo private constructor(
    @SerializedName("image")
    val imageUrl: String = "",

    @SerializedName("link")
    val linkUrl: String = ""
)
