/*
 * Logs to Facebook App Events only signups and leads, as plain event names without parameters.
 * Metrics are never passed on.
 */
package velrerex.consumer.analytics.providers.impl

import android.content.Context

import com.facebook.appevents.AppEventsLogger

import velrerex.consumer.analytics.AnalyticsMetrics
import velrerex.consumer.analytics.ListingMetrics
import velrerex.consumer.analytics.providers.AnalyticsProvider

class FacebookProvider constructor(context: Context) : AnalyticsProvider() {

    /**
     * One logger is created per provider and reused for every event.
     */
    private val eventLogger = AppEventsLogger.newLogger(context)

    override fun sendEvent(
        screenName: String?,
        action: String,
        label: String?,
        category: String,
        metrics: AnalyticsMetrics?,
    ) {
        // Only the exact action "Signup" is logged, with the name "category - action".
        if (action == "Signup") {
            eventLogger.logEvent("$category - $action")
        }
    }

    override fun internalSendLead(
        screenName: String?,
        action: String,
        label: String,
        category: String,
        metrics: ListingMetrics,
    ) {
        // Lead events are named "category - label"; the action is not part of the name.
        eventLogger.logEvent("$category - $label")
    }
}
