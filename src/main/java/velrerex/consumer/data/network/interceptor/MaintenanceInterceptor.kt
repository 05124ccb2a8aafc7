/*
 * Checks each response for two status codes: 512 broadcasts a maintenance-mode action carrying the
 * server's message, and 410 broadcasts a force-update action. The response object is still
 * returned to the caller. Before a request is sent, if it carries a user_name, password or
 * new_password header, all of its headers are rebuilt from URL-decoded values.
 */
package velrerex.consumer.data.network.interceptor

import android.content.Context
import android.content.Intent

import java.net.URLDecoder

import javax.inject.Inject

import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class MaintenanceInterceptor @Inject constructor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(byPassValidation(chain.request()))
                .also {
                    when (it.code) {
                        MAINTENANCE_CODE -> {
                            val intent = Intent("velrerex.intent.action.ACTION_MAINTENANCE_MODE")
                            try {
                                // The extra is the JSON body's "message" field, or empty text when
                                // that field is absent; a missing body is parsed as "{}".
                                intent.putExtra("velrerex.intent.extra.EXTRA_MAINTENANCE_MODE_TEXT",
                                        JSONObject(it.body?.string() ?: "{}").optString("message"))
                            } catch (err: JSONException) {
                                // Bad JSON only loses the extra; the finally block still sends the
                                // broadcast.
                                err.printStackTrace()
                            } finally {
                                context.sendBroadcast(intent)
                            }
                        }
                        FORCE_UPDATE_CODE -> context.sendBroadcast(Intent("velrerex.intent.action.ACTION_FORCE_UPDATE_MODE"))
                    }
                }
    }

    // Credential headers arrive URL-encoded; replace all headers with their decoded first values
    private fun byPassValidation(request: Request): Request {
        // toMultimap lowercases header names, so the checks below match however the request cased
        // them.
        val headerMap = request.headers.toMultimap()
        if (!headerMap.containsKey("user_name") &&
                !headerMap.containsKey("password") &&
                !headerMap.containsKey("new_password")) return request
        val newRequestBuilder = request.newBuilder()
        val newHeaderVals = hashMapOf<String, String>()
        // Only the first value of each header survives; for example, two Accept values collapse to
        // the first one, decoded.
        for (entry in headerMap.entries) {
            val key = entry.key
            val vals = entry.value
            newRequestBuilder.removeHeader(key)
            // URLDecoder also turns "+" into a space, so "a+b%21" becomes "a b!".
            newHeaderVals[key] = URLDecoder.decode(vals[0], "UTF-8")
        }
        // headers() replaces the whole header set, so every header is resent decoded, not just the
        // credential ones.
        newRequestBuilder.headers(newHeaderVals.toHeaders())
        return newRequestBuilder.build()
    }
}
