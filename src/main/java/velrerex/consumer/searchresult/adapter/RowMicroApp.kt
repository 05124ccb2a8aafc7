/*
 * A list row carrying one MicroAppInfo, which MicroAppViewHolder.bind reads.
 */
package velrerex.consumer.searchresult.adapter

import velrerex.consumer.entity.MicroAppInfo
import velrerex.utilities.paging.RowItem

class RowMicroApp(val microAppInfo: MicroAppInfo) : RowItem
