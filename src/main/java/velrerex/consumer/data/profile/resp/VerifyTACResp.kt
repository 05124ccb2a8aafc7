package velrerex.consumer.data.profile.resp

import com.google.gson.annotations.SerializedName

/**
 * Response class for API verify-TAC.
 * @property success Status of the verification of TAC
 */
class VerifyTACResp(@SerializedName("TACCodeVerifyResult") val success: Boolean)
