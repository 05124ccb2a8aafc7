/*
 * Packs the event fields into a TrackReq and hands it to TimelineAPI.track, returning that
 * Completable unchanged. It holds no state of its own; the session ids and user id come from the
 * caller, which TrackingRepository supplies.
 */
package velrerex.consumer.data.tracking.repo

import velrerex.consumer.data.network.api.TimelineAPI

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrackingRemote @Inject constructor(
    private val timelineAPI: TimelineAPI
) {

    /**
     * Provide userId as an empty string if not yet logged in
     */
    fun track(
        trackingId: String,
        userId: String,
        appSessionId: String,
        uiSessionId: String,
        category: String,
        activity: String,
        sourceName: String,
        sourceId: String,
        sourceLabel: String = "",
        sourceData: Map<String, String>
    ): Completable {
        // Named arguments map one-to-one onto TrackReq so the many String fields cannot be swapped
        // by position.
        return timelineAPI.track(
            trackReq = TrackReq(
                trackingId = trackingId,
                userId = userId,
                appSessionId = appSessionId,
                uiSessionId = uiSessionId,
                category = category,
                activity = activity,
                sourceName = sourceName,
                sourceId = sourceId,
                sourceLabel = sourceLabel,
                sourceData = sourceData
            )
        )
    }
}
