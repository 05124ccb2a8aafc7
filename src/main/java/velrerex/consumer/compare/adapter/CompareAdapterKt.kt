/*
 * Holds the view-type codes for CompareAdapter rows and the DiffUtil callback that its
 * AsyncListDiffer uses to match rows across submitted lists.
 */
@file:JvmName("CompareAdapterKt")

package velrerex.consumer.compare.adapter

import androidx.recyclerview.widget.DiffUtil
import velrerex.consumer.compare.CRow
import velrerex.consumer.compare.Desc
import velrerex.consumer.compare.Prop

internal const val TYPE_DESC = 1
internal const val TYPE_PROP = 2

private const val TAG_UPDATE = 29

internal val POST_COMPARATOR = object : DiffUtil.ItemCallback<CRow>() {
    // Property rows match by label, the single Desc row matches any Desc, and a Prop never matches
    // a Desc.
    override fun areItemsTheSame(old: CRow, row: CRow): Boolean {
        return when {
            old is Prop && row is Prop -> old.label == row.label
            old is Desc && row is Desc -> true
            else -> false
        }
    }

    override fun areContentsTheSame(old: CRow, row: CRow): Boolean {
        return when {
            // Content equality rests only on the id fields, not on the lists behind them.
            old is Prop && row is Prop -> old.propsId == row.propsId
            old is Desc && row is Desc -> old.itemsId == row.itemsId
            else -> false
        }
    }

    // Every changed pair of matched rows gets the same non-null payload, so RecyclerView reports
    // the change with a payload attached.
    override fun getChangePayload(old: CRow, another: CRow): Any? {
        return TAG_UPDATE
    }
}
