/*
 * Sends screen views and user actions to a TrackingRepository, adding each subscription to an
 * injected CompositeDisposable. The class is an injected singleton, but it also keeps a static
 * copy in its companion. set must store that copy before get, or the top-level trackers value, is
 * read; otherwise checkNotNull throws IllegalStateException with the message "uninitialized".
 */
package velrerex.consumer.analytics.trackers

import velrerex.consumer.data.tracking.repo.TrackingRepository
import velrerex.utilities.setupOn

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrackersHelper @Inject constructor(
    private val disposables: CompositeDisposable,
    private val repo: TrackingRepository,
) {
    companion object {
        private var sInstance: TrackersHelper? = null

        fun get() = checkNotNull(sInstance) { "uninitialized" }

        fun set(obj: TrackersHelper) {
            sInstance = obj
        }
    }

    fun screen(screenId: String) {
        disposables.add(
            repo.trackScreen(screenId)
                .setupOn()
                .subscribe()
        )
    }

    /**
     * Passes the action name, the three short string arguments and the data map straight to
     * trackAction, in the same order.
     */
    fun action(
        act: String,
        sn: String,
        si: String,
        sl: String,
        dataMap: Map<String, String>
    ) {
        disposables.add(
            repo.trackAction(act, sn, si, sl, dataMap)
                .setupOn()
                .subscribe()
        )
    }
}
