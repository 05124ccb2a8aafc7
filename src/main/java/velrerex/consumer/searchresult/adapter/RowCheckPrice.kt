/*
 * A list row with no data; one shared instance serves every use.
 */
package velrerex.consumer.searchresult.adapter

import velrerex.utilities.paging.RowItem

object RowCheckPrice : RowItem
