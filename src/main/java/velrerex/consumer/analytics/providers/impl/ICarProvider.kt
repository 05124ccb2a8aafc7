/*
 * Turns listing analytics calls into lead records sent through a LeadRepository. Each override
 * filters on the screen name, action or label. It then builds a LeadParam from the listing id, a
 * car-type code, the seller username and a lead kind, and starts the repository call with
 * setupOn(). Every resulting subscription is added to the shared CompositeDisposable, so whoever
 * owns that container decides when pending sends are cancelled. sendLeadEvent goes through
 * sendCtrLead, while the other overrides use sendLead.
 */
package velrerex.consumer.analytics.providers.impl

import android.app.Activity

import velrerex.consumer.analytics.AnalyticsMetrics
import velrerex.consumer.analytics.ListingIdMetrics
import velrerex.consumer.analytics.ListingMetrics
import velrerex.consumer.analytics.providers.AnalyticsProvider
import velrerex.consumer.data.lead.repo.LeadRepository
import velrerex.consumer.entity.AdType
import velrerex.consumer.entity.LeadParam
import velrerex.utilities.setupOn

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ICarProvider(
    private val disposables: CompositeDisposable,
    private val repo: LeadRepository
) : AnalyticsProvider() {
    override fun sendScreen(activity: Activity?, screenName: String, metrics: AnalyticsMetrics?) {
        when (metrics) {
            is ListingMetrics -> {
                // Only ListingMetrics on the "Car Details" screen records a "page_views" lead; any
                // other metrics type or screen does nothing.
                if (screenName == "Car Details") {
                    val param = LeadParam(
                        metrics.listingId,
                        carType(metrics.adType),
                        metrics.sellerUsername,
                        "page_views"
                    )
                    disposables.add(
                        repo.sendLead(param).setupOn().subscribe()
                    )
                }
            }
        }
    }

    override fun sendEvent(
        screenName: String?,
        action: String,
        label: String?,
        category: String,
        metrics: AnalyticsMetrics?
    ) {
        when (action) {
            "Play Video" -> {
                if (metrics is ListingIdMetrics) {
                    // Only a "Play Video" action on "Car Details" with ListingIdMetrics records a
                    // "video_views" lead; ListingIdMetrics supplies its fields through the
                    // underscored properties.
                    if (screenName == "Car Details") {
                        val param = LeadParam(
                            metrics.listingId.toLong(),
                            carType(metrics._adType),
                            metrics._sellerUsername,
                            "video_views"
                        )
                        disposables.add(
                            repo.sendLead(param).setupOn().subscribe()
                        )
                    }
                }
            }
        }
    }

    override fun sendLeadEvent(
        screenName: String?,
        label: String,
        category: String,
        metrics: ListingMetrics
    ) {
        // Only the "ctr" and "message" labels are sent, and the label itself becomes the lead
        // kind; all other labels are ignored.
        when (label) {
            "ctr", "message" -> {
                val param = LeadParam(
                    metrics.listingId,
                    carType(metrics.adType),
                    metrics.sellerUsername,
                    label
                )
                disposables.add(
                    repo.sendCtrLead(param).setupOn().subscribe()
                )
            }
        }
    }

    override fun internalSendLead(
        screenName: String?,
        action: String,
        label: String,
        category: String,
        metrics: ListingMetrics
    ) {
        // "message" returns early here because sendLeadEvent already sends that label through
        // sendCtrLead.
        when (label) {
            "message" -> return
        }
        when {
            // A lead is sent only when both adType and sellerUsername are non-blank; otherwise the
            // call does nothing.
            metrics.adType.isNotBlank() && metrics.sellerUsername.isNotBlank() -> {
                val param = LeadParam(
                    metrics.listingId,
                    carType(metrics.adType),
                    metrics.sellerUsername,
                    label
                )
                disposables.add(
                    repo.sendLead(param).setupOn().subscribe()
                )
            }
        }
    }

    /**
     * A case-insensitive match against AdType.NEW.value gives "ALLNC"; any other value, including
     * null, gives "ALLUC".
     */
    private fun carType(type: String?): String =
        if (AdType.NEW.value.equals(type, ignoreCase = true)) "ALLNC" else "ALLUC"
}
