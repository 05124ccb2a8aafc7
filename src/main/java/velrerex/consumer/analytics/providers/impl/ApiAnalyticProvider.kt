/*
 * Sends analytics events to the tracking repository as "action" calls, each subscribed at once and
 * held in the injected CompositeDisposable. sendEvent does the work: it drops "Basic Search",
 * turns the metrics into a string map with addToMap, and maps the screen name to a source name.
 * Chatbot leads take their source from the shared leadScreen value. Other events are dropped when
 * their screen has no source name. sendNewsEvent and internalSendLead only fan out into several
 * sendEvent calls, so one lead can give up to three tracking calls.
 */
package velrerex.consumer.analytics.providers.impl

import velrerex.consumer.analytics.AnalyticsMetrics
import velrerex.consumer.analytics.ListingIdMetrics
import velrerex.consumer.analytics.ListingMetrics
import velrerex.consumer.analytics.NewsMetrics
import velrerex.consumer.analytics.providers.AnalyticsProvider
import velrerex.consumer.data.tracking.repo.TrackingRepository
import velrerex.utilities.setupOn

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ApiAnalyticProvider constructor(
    private val disposables: CompositeDisposable,
    private val repo: TrackingRepository,
) : AnalyticsProvider() {

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance. It is read only for
         * chatbot leads. That path does not check for a blank source name, so the default "" is
         * still sent as an empty source.
         */
        var leadScreen: String = ""
    }

    /**
     * Keyed by the category passed to internalSendLead, not by a screen name. Keys must match
     * exactly, so "Car Details" gives an extra event under "Leads", while any other case or
     * spelling gives none.
     */
    private val categories = mapOf(
        "Car Details" to "Leads",
        "Saved cars" to "Result Action",
        "Search results - full" to "Leads",
        "Search results - list" to "Leads",
    )

    /**
     * Returns null for a null or unmapped key, and internalSendLead then skips its extra event.
     */
    private fun getLeadCategory(screen: String?) = categories.get(key = screen)

    override fun sendEvent(
        screenName: String?,
        action: String,
        label: String?,
        category: String,
        metrics: AnalyticsMetrics?,
    ) {
        // Exact string match: only the action "Basic Search" is skipped, whatever its screen or
        // category.
        when (action) {
            "Basic Search" -> {
                // Basic searches are not sent to the tracking API
            }

            else -> {
                // With null metrics the map stays empty, and the event is still sent with no
                // parameters.
                val params = mutableMapOf<String, String>().apply {
                    if (metrics != null) {
                        addToMap(metrics, this)
                    }
                }

                // Both checks must hold; a "Chatbot" screen with any other category takes the
                // normal path below.
                if (screenName == "Chatbot" && category == "Chatbot leads") {
                    // Chatbot leads use the stored lead screen as their source
                    val sourceName: String = leadScreen.toSourceName()
                    val listingId: String = getListingId(metrics)

                    // The event name is "category:label" with spaces in the label turned into
                    // underscores, and "ctr" fills the last text slot. For example, category
                    // "Chatbot leads" with label "Call now" gives "Chatbot leads:Call_now"; spaces
                    // in the category are kept.
                    disposables.add(
                        repo.track(
                            "action",
                            "$category:${label.replaceSpace()}",
                            sourceName,
                            listingId,
                            "ctr",
                            params,
                        ).setupOn()
                            .subscribe()
                    )

                } else {
                    val sourceName: String = screenName.toSourceName()
                    // Screens missing from toSourceName map to "", so their events are silently
                    // not sent.
                    if (sourceName.isNotBlank()) {
                        val listingId: String = getListingId(metrics)

                        // Here the underscored action is the name and "category:label" fills the
                        // slot that chatbot leads give to "ctr". For example, action "Call
                        // Seller", category "Leads" and label "WhatsApp" give "Call_Seller" and
                        // "Leads:WhatsApp".
                        disposables.add(
                            repo.track(
                                "action",
                                action.replaceSpace(),
                                sourceName,
                                listingId,
                                "$category:${label.replaceSpace()}",
                                params,
                            ).setupOn()
                                .subscribe()
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the two listing metric types carry an id; search, news and null metrics give "".
     */
    private fun getListingId(metric: AnalyticsMetrics?): String {
        return when (metric) {
            is ListingIdMetrics -> metric.listingId
            is ListingMetrics -> metric.listingId.toString()
            else -> ""
        }
    }

    /**
     * Replaces every space, not only the first. A null label gives "", so the combined text ends
     * up as "category:".
     */
    private fun String?.replaceSpace(): String {
        return this?.replace(" ", "_") ?: ""
    }

    override fun sendNewsEvent(
        screenName: String?,
        action: String,
        label: String,
        category: String,
        metrics: NewsMetrics,
    ) {
        sendEvent(screenName, action, label, category, metrics)
        // A scroll-depth event also sends a generic "Scroll Depth" event with a null label, which
        // is tracked as "Scroll_Depth" with "News:".
        if (category == "News Scroll Depth") {
            sendEvent(screenName, "Scroll Depth", null, "News", metrics)
        }
    }

    override fun internalSendLead(
        screenName: String?,
        action: String,
        label: String,
        category: String,
        metrics: ListingMetrics,
    ) {
        // Order of calls for one lead: first an event under the mapped category (only for a mapped
        // key), then one with the original arguments, then a generic "Leads" event under
        // "Listing".
        getLeadCategory(category)?.let { cat ->
            sendEvent(screenName, action, label, cat, metrics)
        }
        sendEvent(
            screenName = screenName,
            action = action,
            label = label,
            category = category,
            metrics = metrics,
        )
        // The null label makes this call's combined text "Listing:".
        sendEvent(
            screenName = screenName,
            action = "Leads",
            label = null,
            category = "Listing",
            metrics = metrics,
        )
    }

    // Maps a screen name to the tracking API's source name; unknown screens give ""
    private fun String?.toSourceName(): String {
        return when (this) {
            "News List" -> "cns:home"
            "News Article" -> "cns:details"
            "Search Results" -> "app:search_vehicle"
            "Car Details" -> "cad:details"
            "Ad Contact" -> "cad:con_sel"
            "Ad LINE" -> "cad:line_sel"
            "Ad WhatsApp" -> "cad:wha_sel"
            "Calculator" -> "cad:loan_calc"
            "Saved Search" -> "cad:sav_search_list"
            "Saved Cars" -> "cad:sav_vehicle_list"
            "Compare" -> "cad:comp_vehicle_over"
            "Push Notification" -> "notification_tray"
            "Login" -> "aut:login"
            "Inbox" -> "inb:notify_all"
            "Home" -> "cad:home_scr"
            else -> ""
        }
    }
}
