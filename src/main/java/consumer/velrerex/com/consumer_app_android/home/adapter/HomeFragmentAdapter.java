/*
 * A RecyclerView adapter that delegates everything to HomeFragmentPresenter: the row count, the
 * view type per position and the holder creation. For drags, the presenter's row-order list is
 * reordered, the move is announced, and the order is stored through VelreRexPreferenceUtility on
 * every step. Swipe and dismiss callbacks do nothing.
 */
package consumer.velrerex.com.consumer_app_android.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.home.presenter.HomeFragmentPresenter;
import consumer.velrerex.com.consumer_app_android.interfaces.ItemTouchHelperAdapter;
import consumer.velrerex.com.consumer_app_android.interfaces.ItemTouchHelperViewHolder;
import consumer.velrerex.com.consumer_app_android.utility.VelreRexPreferenceUtility;

import java.util.Collections;
import java.util.List;

/**
 * The home list: the presenter gives the rows' view types and makes their holders, which bind
 * themselves. A dragged row keeps its new place, which is stored for the next start.
 */
public class HomeFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    private final HomeFragmentPresenter presenter;

    public HomeFragmentAdapter(HomeFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return presenter.getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getViewType(position);
    }

    @Override
    public int getItemCount() {
        return presenter.getCount();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The list returned by the presenter is the one reordered and stored.
        List<Integer> rows = presenter.getPositionOfRow();
        // Adjacent swaps move one element and shift the ones between. In [a,b,c,d], moving from 1
        // to 3 swaps (1,2) then (2,3), giving [a,c,d,b]. Moving from 3 to 1 gives [a,d,b,c].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(rows, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(rows, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        // The order is saved on each single move step, not only when the drag ends.
        VelreRexPreferenceUtility.storeHomeRowsPosition(rows);
        // Returning true tells ItemTouchHelper the move was accepted, so it keeps tracking the
        // drag.
        return true;
    }

    @Override
    public void onItemSwiping(ItemTouchHelperViewHolder itemTouchHelperViewHolder, int swipePosition) {
    }

    @Override
    public void onItemDismiss(ItemTouchHelperViewHolder itemTouchHelperViewHolder, int position, boolean isSwipe) {
    }

    @Override
    public Context getContext() {
        // The application context is returned, not an activity.
        return ConsumerApplication.app;
    }
}
