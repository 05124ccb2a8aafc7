/*
 * Holds the payload tags and view types that SavedCarAdapter uses, plus the DiffUtil callback that
 * it passes to its base class. Listing rows count as the same item when their info.id matches.
 * Their contents are compared only on the fields that the saved-car row redraws, and any
 * difference becomes one payload tag for the adapter's payload bind.
 */
@file:JvmName("SavedCarAdapterKt")

package velrerex.consumer.savecar

import androidx.recyclerview.widget.DiffUtil

import velrerex.utilities.paging.RowItem

internal const val TAG_SELECT_ALL = 20

internal const val TAG_SELECTABLE = 21

internal const val TAG_UPDATE_COMPARE = 22

internal const val TAG_UPDATE_CALL = 23

internal const val TAG_UPDATE_MSG = 24

internal const val TYPE_SELECT_ALL = 10

internal const val TYPE_DIALOG = 11

internal val POST_COMPARATOR = object : DiffUtil.ItemCallback<RowItem>() {
    override fun areItemsTheSame(oldItem: RowItem, newItem: RowItem): Boolean {
        // A select-all row never matches a listing row, so switching delete mode inserts or
        // removes the header instead of changing a listing.
        return (oldItem is RowSelectAll && newItem is RowSelectAll)
                || (oldItem is RowListing && newItem is RowListing
                && oldItem.info.id == newItem.info.id)
    }

    override fun areContentsTheSame(oldItem: RowItem, newItem: RowItem): Boolean {
        return (oldItem is RowSelectAll && newItem is RowSelectAll)
                || (oldItem is RowListing && newItem is RowListing
                && oldItem.selectable == newItem.selectable
                && oldItem.inCompare == newItem.inCompare
                && oldItem.info.saved.lastCalledOn == newItem.info.saved.lastCalledOn
                && oldItem.info.saved.lastMessagedOn == newItem.info.saved.lastMessagedOn)
    }

    // Only one tag is returned, checked in the order selectable, call time, message time; when
    // none of these differ, the change is taken to be inCompare. For example, a row whose
    // selectable and lastCalledOn both change gets only TAG_SELECTABLE.
    override fun getChangePayload(oldItem: RowItem, newItem: RowItem): Any? {
        return when {
            oldItem is RowListing && newItem is RowListing
                    && oldItem.selectable != newItem.selectable
                -> TAG_SELECTABLE
            oldItem is RowListing && newItem is RowListing
                    && oldItem.info.saved.lastCalledOn != newItem.info.saved.lastCalledOn
                -> TAG_UPDATE_CALL
            oldItem is RowListing && newItem is RowListing
                    && oldItem.info.saved.lastMessagedOn != newItem.info.saved.lastMessagedOn
                -> TAG_UPDATE_MSG
            else -> TAG_UPDATE_COMPARE
        }
    }
}
