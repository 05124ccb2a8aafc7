/*
 * Wraps a Retrofit HttpException, keeping its code and taking message and title from a JSON error
 * body, else using the exception's message or a generic text with the code.
 */
package velrerex.consumer.data.network

import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

class NetworkException(ex: HttpException) : Exception(ex) {
    @Transient
    val response: Response<*>?
    val code: Int
    override val message: String
    val title: String

    init {
        response = ex.response()
        code = ex.code()
        val json: JSONObject? = if (response?.errorBody() != null) {
            try {
                // An empty or non-JSON body throws here, so the plain fallback message and an
                // empty title are used.
                JSONObject(response.errorBody()?.string() ?: "")
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val fallbackErrorMsg = ex.message() ?: "An error has occurred.\n\n[Error:$code]"
        if (json != null) {
            message = json.optString("message", fallbackErrorMsg)
            title = json.optString("title", "")
        } else {
            message = fallbackErrorMsg
            title = ""
        }
    }

}
