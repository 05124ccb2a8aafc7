/*
 * Forwards screen views, mapped user actions and leads to Firebase Analytics. It turns screen and
 * action names into Firebase event names and fills parameter Bundles through applyToParam.
 * sendScreen keeps the last non-null Activity so that sendEvent and internalSendLead, which get no
 * Activity, can set the current screen again before logging. If no screen has been sent yet, or
 * that reference has been cleared, they log without setting it. Of all events, only actions found
 * in eventActionMap reach Firebase.
 */
package velrerex.consumer.analytics.providers.impl

import android.app.Activity
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import velrerex.consumer.analytics.AnalyticsMetrics
import velrerex.consumer.analytics.ListingMetrics
import velrerex.consumer.analytics.SearchMetrics
import velrerex.consumer.analytics.UserMetrics
import velrerex.consumer.analytics.providers.AnalyticsProvider

import java.lang.ref.SoftReference

class FirebaseAnalyticProvider : AnalyticsProvider() {

    private val firebase: FirebaseAnalytics = Firebase.analytics

    /**
     * A soft reference does not pin a finished Activity, since the garbage collector may clear it
     * under memory pressure. When that happens, readers find null and skip setCurrentScreen.
     */
    private var activityRef: SoftReference<Activity>? = null

    /**
     * Several search actions collapse into one "search" event. Any action not listed here is
     * dropped by sendEvent.
     */
    private val eventActionMap = mapOf(
            "Login" to "login",
            "Signup" to "sign_up",
            "Submit Home Search" to "search",
            "Advanced Search" to "search",
            "Basic Search" to "search",
            "Refresh Saved Search" to "search"
    )

    override fun setUserMetrics(user: UserMetrics) {
        super.setUserMetrics(user)
        firebase.setUserProperty("tracking_id", user.visitorTrackingId)
        if ( user.visitorUid != null) firebase.setUserProperty("user_id", user.visitorUid)
    }

    override fun sendScreen(activity: Activity?, screenName: String, metrics: AnalyticsMetrics?) {
        activity ?: return
        activityRef = SoftReference(activity)
        firebase.setCurrentScreen(activity, screenName, null)
        // Only the five listed screen names produce an extra event, and any other screen just sets
        // the current screen. For "Search Results" the Bundle is null when metrics is null,
        // because the safe call short-circuits.
        val params = when (screenName) {
            "Car Details" -> Pair("view_item", Bundle().also { metrics?.applyToParam(it) }.also { it.param("item_category", screenName) })
            "Search Results" -> Pair("view_search_results", metrics?.applyToParam(Bundle()))
            "Compare", "Saved Cars" -> Pair("view_item_list", Bundle().also { it.param("item_category", screenName) })
            "News List" -> Pair("news_item_list", Bundle().also { metrics?.applyToParam(it) })
            "News Article" -> Pair("news_item", Bundle().also { metrics?.applyToParam(it) }.also { it.param("item_category", screenName) })
            else -> null
        }
        if (params != null) {
            firebase.logEvent(params.first, params.second)
        }
    }

    override fun sendEvent(screenName: String?, action: String, label: String?, category: String, metrics: AnalyticsMetrics?) {
        // Unmapped actions, such as "Clickthrough", return here before touching Firebase.
        val eventAction = eventActionMap[action] ?: return
        val activity = activityRef?.get()
        if (activity != null && !screenName.isNullOrBlank()) {
            firebase.setCurrentScreen(activity, screenName, null)
        }
        Bundle().let { bundle ->
            when (eventAction) {
                "login", "sign_up" -> bundle.param("sign_up_method", label)
                "search" -> {
                    when (screenName) {
                        "Home", "Saved Search" -> bundle.param("item_category", screenName)
                        "Search Results" -> bundle.param("item_category", (metrics as SearchMetrics?)?.channel)
                    }
                }
                else -> bundle.param("item_category", screenName)
            }
            // Metrics are applied after item_category is set, so a non-blank metric value with the
            // same key replaces it. For example, "Refresh Saved Search" on the "Saved Search"
            // screen with a SearchMetrics channel "used" ends with item_category "used".
            metrics?.applyToParam(bundle)
            firebase.logEvent(eventAction, bundle)
        }
    }

    override fun internalSendLead(screenName: String?, action: String, label: String, category: String, metrics: ListingMetrics) {
        val activity = activityRef?.get()
        if (activity != null && !screenName.isNullOrBlank()) {
            firebase.setCurrentScreen(activity, screenName, null)
        }
        // No action mapping applies here, so every lead becomes one generate_lead event carrying
        // only the listing parameters. Action, label and category are not sent.
        Bundle().let { bundle ->
            metrics.applyToParam(bundle)
            firebase.logEvent("generate_lead", bundle)
        }
    }
}
