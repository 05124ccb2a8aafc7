/*
 * Defines the provider contract with an empty default body for every method, so an implementation
 * overrides only the calls it reports and the rest do nothing.
 */
package velrerex.consumer.analytics.providers

import android.app.Activity
import velrerex.consumer.analytics.AnalyticsMetrics
import velrerex.consumer.analytics.ListingMetrics
import velrerex.consumer.analytics.NewsMetrics
import velrerex.consumer.analytics.UserMetrics

interface IAnalyticsProvider {
    fun setUserMetrics(user: UserMetrics) {}

    fun sendScreen(activity: Activity?, screenName: String, metrics: AnalyticsMetrics?) {}

    fun clear() {}
    fun sendCampaignData(screenName: String, url: String) {}

    /**
     * Only forwards: every argument goes unchanged to sendEvent, so overriding sendEvent also
     * covers callers still using this method.
     */
    @Deprecated("use sendEvent", replaceWith = ReplaceWith("sendEvent(screenName, action, label, category, metrics)"))
    fun sendAnalytic(screenName: String?, action: String, label: String? = null, category: String, metrics: AnalyticsMetrics? = null) {
        sendEvent(screenName, action, label, category, metrics)
    }

    fun sendEvent(screenName: String?, action: String, label: String? = null, category: String, metrics: AnalyticsMetrics? = null) {}

    fun sendLeadEvent(screenName: String?, label: String, category: String, metrics: ListingMetrics) {}

    fun sendNewsEvent(screenName: String?, action: String, label: String, category: String, metrics: NewsMetrics) {}
}
