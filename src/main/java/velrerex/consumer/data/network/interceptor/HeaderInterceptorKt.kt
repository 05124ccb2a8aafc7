/*
 * Holds the key that HeaderInterceptor sends in its app_key header.
 */
package velrerex.consumer.data.network.interceptor

internal const val APP_KEY = "YOUR_APP_KEY"
