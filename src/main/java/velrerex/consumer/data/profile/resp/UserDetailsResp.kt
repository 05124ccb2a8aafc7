package velrerex.consumer.data.profile.resp

import com.google.gson.annotations.SerializedName

/**
 * Response class for API user-details.
 * Contains user details and subscribed product details.
 */
class UserDetailsResp(
        @SerializedName("email") val email: String = "",
        @SerializedName("first_name") val firstName: String = "",
        @SerializedName("id") val id: String = "",
        @SerializedName("last_name") val lastName: String = "",
        @SerializedName("mobile_phone") val mobilePhone: String = "",
        @SerializedName("other_phone") val otherPhone: String = "",
        @SerializedName("phone_number_verified") val phoneNumberVerified: Boolean = false,
        @SerializedName("profile_pic_url") val profilePicUrl: String = "",
        @SerializedName("username") val username: String = "",
        @SerializedName("identification_no") val identificationNo: String = "",
        @SerializedName("consumer_ic") val consumerIc: String = "",
        @SerializedName("car_registration_card") val carRegistrationCard: String = "",
        @SerializedName("subscribedProducts") val subscribedProducts: List<SubsProductResp> = listOf())
