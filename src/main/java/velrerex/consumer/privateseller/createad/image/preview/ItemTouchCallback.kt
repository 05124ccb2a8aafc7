/*
 * Plugs into ItemTouchHelper. The helper asks getMovementFlags whether a holder may be picked up
 * and onMove whether it may land, then reports the start and end of a drag through
 * onSelectedChanged and clearView. Each accepted move is passed to PreviewAdapter.onItemMove,
 * whose return value tells the helper whether the move happened. The Callback hears when a drag
 * starts and when the helper goes idle, so the host can react for the whole gesture.
 */
package velrerex.consumer.privateseller.createad.image.preview

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Long-press drag handler for the photo preview grid. Only image slots can be picked up or dropped
 * onto, so the empty slots stay at the end; moves go to the adapter, which reports them on.
 * Swiping is disabled.
 */
class ItemTouchCallback(
    private val adapter: PreviewAdapter,
    private val callback: Callback
) : ItemTouchHelper.Callback() {

    interface Callback {
        fun onItemDrag()
        fun onItemIdle()
    }

    // Drag starts on long press without a separate drag handle.
    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // An empty slot returns 0 flags, so it cannot be picked up.
        if (viewHolder !is PreviewAdapter.ImageViewHolder) {
            return 0
        }
        // The grid moves in every direction.
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                ItemTouchHelper.START or ItemTouchHelper.END
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Dropping onto an empty slot is refused.
        if (target !is PreviewAdapter.ImageViewHolder) {
            return false
        }
        // The helper can call onMove several times in one drag, once for each slot crossed, each
        // time with the current adapter positions.
        return adapter.onItemMove(source.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Swipe is disabled.
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                (viewHolder as? PreviewAdapter.ImageViewHolder)?.onItemSelected()
                callback.onItemDrag()
            }
            // IDLE arrives with a null holder, which is why the end of a drag is signalled here
            // while the holder itself is reset in clearView.
            ItemTouchHelper.ACTION_STATE_IDLE -> callback.onItemIdle()
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Runs once the drop has settled. The base call resets the view's drawing state, and then
        // the holder clears its selected look.
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? PreviewAdapter.ImageViewHolder)?.onItemClear()
    }
}
