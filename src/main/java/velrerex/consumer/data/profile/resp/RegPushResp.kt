package velrerex.consumer.data.profile.resp

import com.google.gson.annotations.SerializedName

/**
 * Response class for API register-push.
 * @property success Status of the submission of register-push data
 */
class RegPushResp(@SerializedName("RegisterDeviceResult") val success: Boolean)
