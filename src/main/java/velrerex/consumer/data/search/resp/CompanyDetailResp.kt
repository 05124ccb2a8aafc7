package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

/**
 * Company block of a dealer account; HubInfo falls back to these values.
 */
class CompanyDetailResp(
        @SerializedName("seller_id")
        val sellerId: String = "",
        @SerializedName("seller_username")
        val sellerUsername: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("registration_no")
        val registrationNo: String? = null,
        @SerializedName("email")
        val email: String = "",
        @SerializedName("fax")
        val fax: String = "",
        @SerializedName("website")
        val website: String? = null,
        @SerializedName("address")
        val address: String = "",
        @SerializedName("latitude")
        val latitude: Double = 0.0,
        @SerializedName("longitude")
        val longitude: Double = 0.0,
        @SerializedName("logo_url")
        val logoUrl: String? = null,
        @SerializedName("shop_image_url")
        val shopImageUrl: String? = null,
        @SerializedName("map_image_url")
        val mapImageUrl: String? = null
)
