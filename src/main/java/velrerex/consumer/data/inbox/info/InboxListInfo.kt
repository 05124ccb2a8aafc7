/*
 * Inbox page with its unread count; a null item list becomes an empty list.
 */
package velrerex.consumer.data.inbox.info

import velrerex.consumer.data.inbox.repo.InboxListResp

internal class InboxListInfo(resp: InboxListResp) {
    val unreadCount = resp.unreadCount
    val itemList = resp.itemList?.map(::InboxInfo) ?: listOf()
}
