package velrerex.consumer.data.profile.resp

import com.google.gson.annotations.SerializedName

/**
 * Response class for API request-TAC.
 * @property success Status of the TAC request
 */
class RequestTACResp(@SerializedName("TACCodeRequestResult") val success: Boolean)
