/*
 * Sends only leads to AppsFlyer. The lead label is the event name, and the listing fields, built
 * by applyToParam, are its parameters.
 */
package velrerex.consumer.analytics.providers.impl

import android.content.Context

import com.appsflyer.AppsFlyerLib

import velrerex.consumer.analytics.ListingMetrics
import velrerex.consumer.analytics.providers.AnalyticsProvider

class AppsFlyerProvider constructor(private val context: Context) : AnalyticsProvider() {

    override fun internalSendLead(
        screenName: String?,
        action: String,
        label: String,
        category: String,
        metrics: ListingMetrics,
    ) {
        // The screen, action and category arguments are not used.
        AppsFlyerLib.getInstance().logEvent(context, label, metrics.applyToParam())
    }
}
