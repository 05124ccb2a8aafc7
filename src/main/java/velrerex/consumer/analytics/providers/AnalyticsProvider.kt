/*
 * Base provider that stores the last user metrics it is given (null until setUserMetrics runs) and
 * routes each lead event through internalSendLead into sendEvent with the action "tap".
 */
package velrerex.consumer.analytics.providers

import android.app.Activity
import velrerex.consumer.analytics.AnalyticsMetrics
import velrerex.consumer.analytics.ListingMetrics
import velrerex.consumer.analytics.NewsMetrics
import velrerex.consumer.analytics.UserMetrics

abstract class AnalyticsProvider : IAnalyticsProvider {

    protected var user: UserMetrics? = null

    override fun setUserMetrics(user: UserMetrics) {
        this.user = user
    }
    override fun sendLeadEvent(screenName: String?, label: String, category: String, metrics: ListingMetrics) {
        this.internalSendLead(screenName, "tap", label, category, metrics)
    }

    /**
     * Override point for leads; by default it forwards unchanged to sendEvent, which does nothing
     * unless a subclass overrides it.
     */
    protected open fun internalSendLead(screenName: String?, action: String, label: String, category: String, metrics: ListingMetrics) {
        this.sendEvent(screenName, action, label, category, metrics)
    }
}
