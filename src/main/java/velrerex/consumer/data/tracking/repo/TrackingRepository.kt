/*
 * Builds tracking events and holds the session context they share. trackScreen sets the current
 * app session, the current screen and a fresh UI session id; every other method goes through
 * track, which stamps events with those stored values plus appPref.appUniqueId and, when logged
 * in, the account id. Events sent before the first trackScreen carry empty session and source ids.
 */
package velrerex.consumer.data.tracking.repo

import velrerex.consumer.data.search.info.ListingDetailInfo
import velrerex.consumer.data.tracking.TAct
import velrerex.consumer.data.tracking.TCat
import velrerex.consumer.data.tracking.TData
import velrerex.consumer.data.tracking.TSrc
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.preference.AppPref

import io.reactivex.rxjava3.core.Completable

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrackingRepository @Inject constructor(
    private val appPref: AppPref,
    private val remote: TrackingRemote
) {

    private var uiSession = ""
    private var currentAppSession = ""
    private var currentScreen = ""

    fun trackScreen(screenId: String): Completable {
        val appSessionId = appPref.getAppSessionId()
        // A repeat view of the same screen in the same app session sends nothing: calling
        // trackScreen("x") twice keeps one uiSession and yields one event.
        if (screenId == currentScreen && appSessionId == currentAppSession) {
            return Completable.complete()
        }
        // State is set before track runs so its defaults (sourceId = currentScreen) and session
        // ids already refer to the new screen; a new app session id counts as a change even on the
        // same screen.
        currentAppSession = appSessionId
        currentScreen = screenId
        uiSession = UUID.randomUUID().toString()
        return track(
            category = TCat.IMPRESSION,
            activity = TAct.SCREEN_VIEW,
            sourceName = TSrc.SCREEN,
            sourceData = mapOf(TData.VEHICLE_TYPE to appPref.vehicleMode.value)
        )
    }

    fun trackPushClick(campaignId: String, pushId: String): Completable {
        return track(
            category = TCat.ACTION,
            activity = "notification_click",
            sourceName = TSrc.NOTI_TRAY,
            sourceId = pushId,
            sourceData = mapOf("campaign_id" to campaignId)
        )
    }

    fun trackListingDetails(info: ListingDetailInfo): Completable {
        return track(
            category = TCat.IMPRESSION,
            activity = TAct.SCREEN_VIEW_ATTR,
            sourceName = TSrc.SCREEN,
            sourceData = info.toMap()
        )
    }

    fun trackListingSearch(form: SearchForm): Completable {
        return track(
            category = TCat.IMPRESSION,
            activity = TAct.SCREEN_VIEW_ATTR,
            sourceName = TSrc.SCREEN,
            sourceData = form.toMap()
        )
    }

    fun trackAction(
        act: String,
        sn: String,
        si: String,
        sl: String,
        dataMap: Map<String, String> = emptyMap()
    ): Completable {
        return track(
            category = TCat.ACTION,
            activity = act,
            sourceName = sn,
            sourceId = si,
            sourceLabel = sl,
            sourceData = dataMap
        )
    }

    fun track(
        category: String,
        activity: String,
        sourceName: String,
        sourceId: String = currentScreen,
        sourceLabel: String = "",
        sourceData: Map<String, String>
    ): Completable {
        return remote.track(
            trackingId = appPref.appUniqueId,
            userId = appPref.takeIf { it.isLoggedIn }?.loginInfo?.accountId ?: "",
            appSessionId = currentAppSession,
            uiSessionId = uiSession,
            category = category,
            activity = activity,
            sourceName = sourceName,
            sourceId = sourceId,
            sourceLabel = sourceLabel,
            sourceData = sourceData
        )
    }
}
