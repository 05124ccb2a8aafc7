@file:JvmName("AnalyticsHelperKt")

package velrerex.consumer.analytics

/**
 * The app's analytics helper for code outside injection, such as view holders; reading it before
 * the helper has been built throws.
 */
val analytics: AnalyticsHelper
    get() = AnalyticsHelper.get()
