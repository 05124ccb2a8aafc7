/*
 * Adds a fixed set of headers to every outgoing request: API and app version, platform, device
 * model, the push registration id and the app's tracking and session ids.
 */
package velrerex.consumer.data.network.interceptor

import android.os.Build

import velrerex.consumer.data.network.api.APIConfiguration
import velrerex.consumer.preference.AppPref

import java.util.UUID

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor @Inject constructor(private val apiConfig: APIConfiguration,
                                            private val appPref: AppPref
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
            chain.request().newBuilder().also {
                // addHeader keeps any existing value with the same name and appends another.
                it.addHeader("api_version", "3.0")
                it.addHeader("app_version", apiConfig.appVersion)
                it.addHeader("platform", "Android_Cons")
                it.addHeader("visitor_tracking_id", appPref.appUniqueId)
                it.addHeader("visitor_session_id", appPref.getAppSessionId())
                // A fixed text stands in while the registration id is null, since a header value
                // cannot be null.
                it.addHeader("device_registration_id", apiConfig.gcmRegId ?: "currently not available")
                it.addHeader("app_key", APP_KEY)
                it.addHeader("device_type", Build.MODEL)

                it.addHeader("IC-TML-T", appPref.appUniqueId)
                // A new random UUID is made for each request, while IC-TML-T repeats appUniqueId
                // every time.
                it.addHeader("IC-TML-I", UUID.randomUUID().toString())
            }.let {
                chain.proceed(it.build())
            }
}
