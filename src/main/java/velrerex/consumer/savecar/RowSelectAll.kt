/*
 * Marker row item with no data; only its type distinguishes it.
 */
package velrerex.consumer.savecar

import velrerex.utilities.paging.RowItem

class RowSelectAll : RowItem
