/*
 * Adapter-side contract for drag and swipe handling: moving an item between two positions,
 * reacting during a swipe, dismissing an item, and supplying a Context.
 */
package consumer.velrerex.com.consumer_app_android.interfaces;

import android.content.Context;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemSwiping(ItemTouchHelperViewHolder itemTouchHelperViewHolder, int swipePosition);

    void onItemDismiss(ItemTouchHelperViewHolder itemTouchHelperViewHolder, int position, boolean isSwipe);

    Context getContext();
}
