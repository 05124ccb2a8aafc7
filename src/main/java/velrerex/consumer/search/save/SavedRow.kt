/*
 * One saved search with its pinned and selectable flags, per row.
 */
package velrerex.consumer.search.save

import velrerex.consumer.data.search.info.SavedSearchInfo

class SavedRow(val isPinned: Boolean, val info: SavedSearchInfo, val selectable: Boolean)
