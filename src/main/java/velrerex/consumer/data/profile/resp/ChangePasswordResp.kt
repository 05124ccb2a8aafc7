package velrerex.consumer.data.profile.resp

import com.google.gson.annotations.SerializedName

/**
 * Response class for a change of password.
 * @property success Status of the submission of change password
 */
class ChangePasswordResp(@SerializedName("ChangePasswordResult") val success: Boolean)
