/*
 * Adds "Authorization: Bearer <token>" from NewCarPref to each request except the login call;
 * without a stored token, or with a blank one, the request goes out as it was.
 */
package velrerex.consumer.data.network.interceptor

import velrerex.consumer.preference.NewCarPref
import velrerex.consumer.util.urlContains

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NewCarInterceptor @Inject constructor(
        private val pref: NewCarPref
) : Interceptor {
    private fun isAuthReq(request: Request) = request.urlContains("/api-login")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (!isAuthReq(request)) {
            // takeUnless also gives null for a null token, so both the null and blank cases skip
            // the header.
            pref.loginInfo?.token.takeUnless { it.isNullOrBlank() }?.let {
                builder.addHeader("Authorization", "Bearer $it")
            }
        }
        return chain.proceed(builder.build())
    }
}
