package velrerex.consumer.data.profile.resp

import com.google.gson.annotations.SerializedName

/**
 * Response class for subscribedProducts of user details. (API: user-details).
 * @property productName PREMIER
 * @property expiryDate 2017-05-28 00:00:00
 * @property listingLimit 1
 * @property startDate  2017-01-01 00:00:00
 */
class SubsProductResp(
        @SerializedName("product_name") val productName: String = "",
        @SerializedName("expiry_date") val expiryDate: String = "",
        @SerializedName("listing_limit") val listingLimit: Int = 0,
        @SerializedName("start_date") val startDate: String = "")
