/*
 * A list row with no data, a singleton that marks its row type.
 */
package velrerex.consumer.searchresult.adapter

import velrerex.utilities.paging.RowItem

object RowStoryly: RowItem
