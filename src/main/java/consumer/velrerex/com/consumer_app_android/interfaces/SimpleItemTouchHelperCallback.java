/*
 * An ItemTouchHelper.Callback that only allows horizontal swipes. They work only on rows whose
 * holder implements ItemTouchHelperViewHolder. During a swipe, only the holder's card view is
 * translated, so whatever lies under it in the row shows through. The adapter gets onItemSwiping
 * while the finger is down and onItemDismiss with isSwipe true once the swipe completes. clearView
 * resets the card afterwards.
 */
package consumer.velrerex.com.consumer_app_android.interfaces;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Swipe-to-delete for the saved lists: a row's card slides aside over its bottom view while the
 * adapter is told of the swipe, and a finished swipe asks the adapter to delete the row. Rows
 * cannot be dragged.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows of other holder types get no movement flags, so they cannot be swiped and the casts
        // below cannot fail.
        if (!(viewHolder instanceof ItemTouchHelperViewHolder)) {
            return 0;
        }
        // Drag flags are 0, and swipes work toward both START and END.
        return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Only forwards the call. The drag flags above are 0, so this callback itself never starts
        // a drag.
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss((ItemTouchHelperViewHolder) viewHolder, viewHolder.getAdapterPosition(), true);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Instead of the default, which moves the whole itemView, only the card is moved by dX.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder holder = (ItemTouchHelperViewHolder) viewHolder;
            holder.getCardView().setTranslationX(dX);
            // isCurrentlyActive is false during the settle animation after release, so the adapter
            // hears only about swiping driven by the user.
            if (isCurrentlyActive) {
                mAdapter.onItemSwiping(holder, viewHolder.getAdapterPosition());
            }
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // On ACTION_STATE_IDLE the holder passed is null, so the instanceof check also guards
        // against null.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder holder = (ItemTouchHelperViewHolder) viewHolder;
            // The card is reset by hand because the default clearView only resets the itemView.
            // Otherwise a recycled holder would keep its offset.
            holder.getCardView().setTranslationX(0);
            holder.onItemClear();
        }
    }
}
