/*
 * Attaches the stored login token as a "token" header to every request except those to the
 * authentication endpoints, which go out unchanged.
 */
package velrerex.consumer.data.network.interceptor

import velrerex.consumer.preference.AppPref
import velrerex.consumer.util.urlContains

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ICarInterceptor @Inject constructor(private val appPref: AppPref) : Interceptor {
    private fun isAuthReq(request: Request) = request.urlContains("/authentication/")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (!isAuthReq(request)) {
            // A null or blank token adds no header.
            appPref.loginInfo?.token?.takeIf { !it.isBlank() }?.let {
                builder.addHeader("token", it).build()
            }
        }
        return chain.proceed(builder.build())
    }
}
