/*
 * Sends the same analytics calls to Google Analytics through one Tracker, as events and screen
 * views. Each hit carries numbered custom dimensions taken from the current user and the supplied
 * metrics. The screen name is set on the Tracker before sending, so it also carries over to later
 * hits that don't set one. News events and leads fan out: a scroll-depth news event adds a second
 * event, and each lead sends three events.
 */
package velrerex.consumer.analytics.providers.impl

import android.app.Activity
import android.content.Context

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

import velrerex.consumer.analytics.AnalyticsMetrics
import velrerex.consumer.analytics.ListingMetrics
import velrerex.consumer.analytics.NewsMetrics
import velrerex.consumer.analytics.UserMetrics
import velrerex.consumer.analytics.providers.AnalyticsProvider

class GoogleAnalyticProvider(context: Context) : AnalyticsProvider() {

    private val tracker: Tracker = GoogleAnalytics.getInstance(context).newTracker("UA-XXXXXXXX-X")

    /**
     * Maps a lead's incoming category to a reporting category, passing unlisted categories through
     * unchanged. For example, "Car Details" becomes "Leads" while "Compare" stays "Compare".
     */
    private val categories = mapOf(
            "Search results - full" to CATEGORY_LEAD,
            "Search results - list" to CATEGORY_LEAD,
            "Car Details" to CATEGORY_LEAD,
            "Saved cars" to CATEGORY_RESULT_ACTION
    )

    private fun getLeadCategory(screen: String): String {
        return categories[screen] ?: screen
    }

    override fun setUserMetrics(user: UserMetrics) {
        super.setUserMetrics(user)
        if ( user.visitorUid != null) tracker.set("&uid", user.visitorUid)
    }

    override fun sendEvent(screenName: String?, action: String, label: String?, category: String, metrics: AnalyticsMetrics?) {
        // "Basic Search" is never sent by this provider, while the Firebase provider maps it to
        // search.
        if (action == "Basic Search") return
        val builder = HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
        // Clickthrough events also add 1 to custom metric 2.
        if (action == "Clickthrough") builder.setCustomMetric(2, 1.0f)
        if (label != null) builder.setLabel(label)
        // User dimensions go first and metrics second, so a later non-blank value for the same
        // index wins.
        user?.applyToDimension(builder)
        metrics?.applyToDimension(builder)
        val hit = builder.build()
        if (screenName != null) tracker.setScreenName(screenName)
        tracker.send(hit)
    }

    override fun sendNewsEvent(screenName: String?, action: String, label: String, category: String, metrics: NewsMetrics) {
        val builder = HitBuilders.EventBuilder()
        builder.setCategory(category)
        builder.setAction(action)
        builder.setLabel(label)
        metrics.applyToDimension(builder)
        val hit = builder.build()
        if (screenName != null) tracker.setScreenName(screenName)
        tracker.send(hit)
        // Adds a generic "Scroll Depth" event under category "News". It goes through sendEvent, so
        // user dimensions are attached as well.
        if (category == "News Scroll Depth") sendEvent(screenName, "Scroll Depth", null,"News", metrics)
    }

    override fun sendScreen(activity: Activity?, screenName: String, metrics: AnalyticsMetrics?) {
        tracker.setScreenName(screenName)
        val sb = HitBuilders.ScreenViewBuilder()
        user?.applyToDimension(sb)
        metrics?.applyToDimension(sb)
        tracker.send(sb.build())
    }

    override fun internalSendLead(screenName: String?, action: String, label: String, category: String, metrics: ListingMetrics) {
        val builder = HitBuilders.EventBuilder()
        builder.setCategory(getLeadCategory(category))
        builder.setAction(action)
        builder.setLabel(label)
        // The seller id goes to dimension 12 here, on top of the dimension 13 that
        // applyToDimension sets for ListingMetrics.
        builder.dimension(12, metrics.sellerId)
        metrics.applyToDimension(builder)
        val hit = builder.build()
        if (screenName != null) tracker.setScreenName(screenName)
        tracker.send(hit)
        // After the lead hit, two more events go through sendEvent. The first keeps the raw,
        // unmapped category, and the second has a fixed "Leads" action in "Listing".
        sendEvent(screenName, action, label, category, metrics)
        sendEvent(screenName, "Leads", null,"Listing", metrics)
    }

    override fun sendCampaignData(screenName: String, url: String) {
        tracker.setScreenName(screenName)
        // The builder parses campaign parameters from the URL and attaches them to a screen view
        // for the given screen.
        tracker.send(HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(url).build())
    }

}
