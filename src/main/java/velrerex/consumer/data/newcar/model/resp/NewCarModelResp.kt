/*
 * Gson mapping for one model entry, where each snake_case JSON key fills the matching Kotlin
 * field. NewCarModelInfo turns these into display values.
 */
package velrerex.consumer.data.newcar.model.resp

import com.google.gson.annotations.SerializedName

/**
 * price_range_from and price_range_to are the two ends of one price range.
 */
class NewCarModelResp(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("title") val title: String = "",
        @SerializedName("price_range_from") val priceFrom: Long = 0,
        @SerializedName("price_range_to") val priceTo: Long = 0,
        @SerializedName("thumbnails_picture_url") val thumbUrl: String = "",
        @SerializedName("cover_picture_url") val coverUrl: String = "",
        @SerializedName("details_page_url") val pageUrl: String = ""
)
