/*
 * Puts a "token" header on each request. It uses the user's token when AppPref holds a non-blank
 * one. Otherwise it uses a bcrypt hash of the configured seed, the current UTC date and the last
 * six characters of appUniqueId. That generated token is cached in this instance and rebuilt only
 * when the UTC date changes.
 */
package velrerex.consumer.data.network.interceptor

import velrerex.consumer.data.network.api.APIConfiguration
import velrerex.consumer.preference.AppPref
import velrerex.consumer.util.BCrypt

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class TimelineInterceptor @Inject constructor(
        private val apiConfig: APIConfiguration,
        private val appPref: AppPref
) : Interceptor {
    /**
     * Made once per UTC day and then reused until the date baked into it changes.
     */
    private lateinit var configToken: String

    private var configTokenDate = ""

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // Fall back to a generated token while the user is not logged in
        val ictToken = appPref.loginInfo?.token.takeUnless { it.isNullOrBlank() } ?: run {
            val today = utcDate()
            // The date comparison produces a new token after UTC midnight, even if the process
            // kept running across it.
            if (!::configToken.isInitialized || configTokenDate != today) {
                configTokenDate = today
                configToken = generateConfigToken(today)
            }
            configToken
        }
        builder.addHeader("token", ictToken)
        return chain.proceed(builder.build())
    }

    private fun generateConfigToken(currentDate: String): String {
        // takeLast returns the whole id when it is shorter than six characters.
        val uuid = appPref.appUniqueId.takeLast(6)
        val payload = apiConfig.tokenSeed + currentDate + uuid
        return BCrypt.hash(payload, BCrypt.genSalt(4))
    }

    /**
     * A new formatter is made on each call and pinned to UTC, so the day boundary does not depend
     * on the device's time zone.
     */
    private fun utcDate(): String = SimpleDateFormat("yyyyMMdd", Locale.US).also {
        it.timeZone = TimeZone.getTimeZone("UTC")
    }.format(Date())
}
