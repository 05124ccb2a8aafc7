package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

/**
 * One featured dealer with its number of listings.
 */
class DealerResp(
        @SerializedName("seller_id")
        val sellerId: String = "",
        @SerializedName("profile_pic_url")
        val profilePicUrl: String? = null,
        @SerializedName("username")
        val username: String = "",
        @SerializedName("first_name")
        val firstName: String = "",
        @SerializedName("last_name")
        val lastName: String = "",
        @SerializedName("profile_type")
        val profileType: String = "",
        @SerializedName("listing_count")
        val listingCount: Int = 0
)
