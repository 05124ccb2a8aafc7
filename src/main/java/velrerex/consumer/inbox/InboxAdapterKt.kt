/*
 * Decides how paged inbox rows are diffed: rows match by RowInfo entry id, and every matched pair
 * counts as unchanged.
 */
package velrerex.consumer.inbox

import androidx.recyclerview.widget.DiffUtil

import velrerex.utilities.paging.RowItem

internal val POST_COMPARATOR = object : DiffUtil.ItemCallback<RowItem>() {

    override fun areItemsTheSame(oldItem: RowItem, newItem: RowItem): Boolean {
        // Non-RowInfo items never match, not even the same item.
        return oldItem is RowInfo && newItem is RowInfo && oldItem.info.id == newItem.info.id
    }

    override fun areContentsTheSame(oldItem: RowItem, newItem: RowItem): Boolean = true

}
