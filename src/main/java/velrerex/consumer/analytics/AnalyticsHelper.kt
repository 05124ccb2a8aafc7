/*
 * Hands every analytics call to six providers, one after another in the order of the providers
 * list, and lets each provider decide what it reports. The list is built once, when the helper is
 * constructed. The init block then publishes the instance to sInstance, where get() and the
 * top-level analytics property read it, so construction must happen before any code outside
 * injection asks for it. Calls run synchronously on the caller's thread through forEach, so an
 * exception thrown by one provider keeps the later providers from receiving that call.
 */
package velrerex.consumer.analytics

import android.app.Activity
import android.content.Context

import velrerex.consumer.analytics.providers.IAnalyticsProvider
import velrerex.consumer.analytics.providers.impl.ApiAnalyticProvider
import velrerex.consumer.analytics.providers.impl.AppsFlyerProvider
import velrerex.consumer.analytics.providers.impl.FacebookProvider
import velrerex.consumer.analytics.providers.impl.FirebaseAnalyticProvider
import velrerex.consumer.analytics.providers.impl.GoogleAnalyticProvider
import velrerex.consumer.analytics.providers.impl.ICarProvider
import velrerex.consumer.data.lead.repo.LeadRepository
import velrerex.consumer.data.tracking.repo.TrackingRepository
import velrerex.consumer.preference.AppPref

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Facade of the analytics providers: every call is handed to each provider in turn, and each
 * provider decides on its own what it reports. The latest instance is also reachable without
 * injection through [analytics].
 */
@Singleton
class AnalyticsHelper @Inject constructor(
    context: Context,
    disposables: CompositeDisposable,
    private val appPref: AppPref,
    leadRepo: LeadRepository,
    trackRepo: TrackingRepository,
) {
    companion object {
        /**
         * Holds the most recently constructed helper; it is written only by init and never cleared
         * here.
         */
        private var sInstance: AnalyticsHelper? = null

        /**
         * Throws IllegalStateException with "uninitialized" until a helper has been built.
         */
        fun get() = checkNotNull(sInstance) { "uninitialized" }
    }

    /**
     * Declaration order is delivery order for every call; the last two providers report through
     * the lead and tracking repositories and share the injected disposables.
     */
    private val providers: List<IAnalyticsProvider> = listOf(
        GoogleAnalyticProvider(context),
        FirebaseAnalyticProvider(),
        AppsFlyerProvider(context),
        FacebookProvider(context),
        ApiAnalyticProvider(disposables, trackRepo),
        ICarProvider(disposables, leadRepo),
    )

    init {
        // Kotlin runs property initialisers and init blocks in declaration order, so providers is
        // already filled when the instance becomes reachable through get().
        sInstance = this
    }

    /**
     * The visitor is identified by the current app session id; accountId is null for guests.
     */
    fun setUserMetrics(accountId: String?) {
        // A guest still gets metrics keyed by the session id, with accountId left null.
        setUserMetrics(UserMetrics(appPref.getAppSessionId(), accountId))
    }

    fun setUserMetrics(user: UserMetrics) {
        providers.forEach { it.setUserMetrics(user) }
    }

    fun sendScreen(activity: Activity?, screenName: String, metrics: AnalyticsMetrics?) {
        providers.forEach { it.sendScreen(activity, screenName, metrics) }
    }

    fun sendEvent(screenName: String?, action: String, label: String?, category: String, metrics: AnalyticsMetrics?) {
        providers.forEach { it.sendEvent(screenName, action, label, category, metrics) }
    }

    fun sendNewsEvent(screenName: String?, action: String, label: String, category: String, metrics: NewsMetrics) {
        providers.forEach { it.sendNewsEvent(screenName, action, label, category, metrics) }
    }

    fun sendLeadEvent(screenName: String?, label: String, category: String, metrics: ListingMetrics) {
        providers.forEach { it.sendLeadEvent(screenName, label, category, metrics) }
    }

    fun sendCampaignData(screenName: String, url: String) {
        providers.forEach { it.sendCampaignData(screenName, url) }
    }

    fun clear() {
        // Forwarded like the other calls; what each provider resets is decided by its own clear.
        providers.forEach { it.clear() }
    }
}
