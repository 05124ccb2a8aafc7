/*
 * Drives long-press drag reordering of RecyclerView rows through ItemTouchHelper. When drag is
 * enabled at construction, rows can be dragged up or down, and each move is passed to the
 * adapter's onItemMove with source and target positions. Rows whose adapter positions were listed
 * as fixed can neither be picked up nor act as drop targets. Swipe flags are returned, but
 * isItemViewSwipeEnabled returns false, so touch swipes never start and onSwiped does nothing.
 */
package consumer.velrerex.com.consumer_app_android.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import consumer.velrerex.com.consumer_app_android.interfaces.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeSimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final ItemTouchHelperAdapter mAdapter;
    /**
     * Set once in the constructor; when false, no row can be dragged and onMove never calls the
     * adapter.
     */
    private final boolean isDragDropRunning;

    /**
     * These are adapter positions checked at drag time, so they pin slots rather than particular
     * items.
     */
    private final List<Integer> fixedRows;

    public HomeSimpleItemTouchHelperCallback(ItemTouchHelperAdapter mAdapter, boolean isDragDropEnable, Integer... fixedRows) {
        this.mAdapter = mAdapter;
        this.isDragDropRunning = isDragDropEnable;
        this.fixedRows = new ArrayList<>(fixedRows.length);
        for (Integer fixedRow : fixedRows) {
            this.fixedRows.add(fixedRow);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // Zero flags stop ItemTouchHelper from starting a drag on a fixed row.
        if (fixedRows(position)) {
            return 0;
        }
        if (isDragDropRunning) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (!isDragDropRunning) {
            return true;
        }
        int sourcePosition = source.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        // Dropping onto a fixed row is also ignored: with row 0 fixed, dragging row 3 over row 0
        // leaves the order unchanged.
        if (fixedRows(sourcePosition) || fixedRows(targetPosition)) {
            return true;
        }
        mAdapter.onItemMove(sourcePosition, targetPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swipe is disabled.
    }

    /**
     * Returns true when the position is listed. With no fixed rows the loop body never runs, so
     * every row is movable.
     */
    private boolean fixedRows(int position) {
        for (int x = 0; x < fixedRows.size(); x++) {
            if (fixedRows.contains(position)) {
                return true;
            }
        }
        return false;
    }
}
