/*
 * Wraps InboxRemote, turning each page response into InboxListInfo, and holds the subject that
 * announces new pushes. As a singleton, every subscriber shares that one subject.
 */
package velrerex.consumer.data.inbox.repo

import velrerex.consumer.data.inbox.info.InboxListInfo

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InboxRepository @Inject constructor(private val remote: InboxRemote) {

    /**
     * Emits true whenever a push arrives, so an open inbox list reloads; it holds no value for
     * later subscribers.
     */
    val inboxUpdateSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Pages start at 1.
     */
    internal fun getInboxList(page: Int = 1): Single<InboxListInfo> =
        remote.getInboxList(page).map { InboxListInfo(it) }

    /**
     * No local state changes here; the server's new unread count arrives with the next
     * getInboxList.
     */
    fun clearUnread(): Completable = remote.clearUnread()
}
