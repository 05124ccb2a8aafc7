/*
 * Sets one fixed User-Agent header on every outgoing OkHttp request, built once from the app's
 * package info.
 */
package velrerex.consumer.data.network.interceptor

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Replaces the User-Agent of every request with the app's package and version name followed by
 * the system's default agent, so the backend can tell app versions apart.
 */
class UserAgentInterceptor(context: Context) : Interceptor {

    /**
     * Example: package a.b, version 1.2 and system agent X give "a.b/1.2 X"; trim drops the
     * trailing space when the system agent is missing.
     */
    private val userAgent: String = run {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        "${context.packageName}/$versionName ${System.getProperty("http.agent") ?: ""}".trim()
    }

    /**
     * header() replaces any User-Agent the request already had.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
            chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
