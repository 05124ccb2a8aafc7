/*
 * Calls the comms API for the inbox list and for clearing the unread count. Each call identifies
 * the caller by appPref.appUniqueId and by a user id worked out at call time.
 */
package velrerex.consumer.data.inbox.repo

import velrerex.consumer.data.auth.info.isLoggedIn
import velrerex.consumer.data.network.api.CommsAPI
import velrerex.consumer.preference.AppPref

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The inbox belongs to the device registered with the comms service (its tracking id is the app's
 * unique id) and, when logged in, to the account as well; a guest sends an empty user id, as the
 * device registration does.
 */
@Singleton
class InboxRemote @Inject constructor(
    private val appPref: AppPref,
    private val commsAPI: CommsAPI
) {

    /**
     * Read on every request, so logging in or out takes effect on the next call; stored login info
     * that isLoggedIn rejects counts as a guest.
     */
    private val userId: String
        get() = appPref.loginInfo?.takeIf { it.isLoggedIn() }?.accountId ?: ""

    fun getInboxList(page: Int): Single<InboxListResp> {
        // The page number is passed through unchanged.
        return commsAPI.pushList(trackingId = appPref.appUniqueId, userId = userId, page = page)
    }

    fun clearUnread(): Completable {
        return commsAPI.clearPushUnread(trackingId = appPref.appUniqueId, userId = userId)
    }
}
