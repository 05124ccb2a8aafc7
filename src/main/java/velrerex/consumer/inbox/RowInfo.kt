package velrerex.consumer.inbox

import velrerex.consumer.data.inbox.info.InboxInfo
import velrerex.utilities.paging.RowItem

/**
 * List row wrapping one inbox message.
 */
class RowInfo(val info: InboxInfo) : RowItem
