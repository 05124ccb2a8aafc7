package velrerex.consumer.data.profile.resp

import com.google.gson.annotations.SerializedName

/**
 * Response class for API forgot-password.
 * @property email email of the user
 * @property phone phone number of the user
 * @property sendResult Status of the submission of forgot password
 * @property sendType type of the sending
 * @property username username of the user
 */
class ForgotPasswordResp(
        @SerializedName("emailaddress") val email: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("sendResult") val sendResult: Boolean,
        @SerializedName("sendType") val sendType: String,
        @SerializedName("username") val username: String)
