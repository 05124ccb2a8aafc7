package velrerex.consumer.searchresult.adapter

import velrerex.utilities.paging.RowItem

/**
 * Header row showing the result count text; rows are compared by their text.
 */
class RowCount(val text: String) : RowItem
