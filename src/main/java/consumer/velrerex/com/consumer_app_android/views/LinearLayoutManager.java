/*
 * Subclasses the support-library LinearLayoutManager under the same simple name so a list can wrap
 * its rows inside a scrolling parent. Only the constructor that takes the RecyclerView keeps it,
 * turns auto-measure on and turns the list's own nested scrolling off. setOverScrollMode therefore
 * acts only on managers built that way.
 */
package consumer.velrerex.com.consumer_app_android.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager that can also be made for a list whose height wraps its rows (a list
 * inside a scroll view): made with the list, it measures its rows itself.
 */
public class LinearLayoutManager extends android.support.v7.widget.LinearLayoutManager {

    /**
     * Null unless the RecyclerView constructor was used, in which case setOverScrollMode does
     * nothing.
     */
    private RecyclerView mView;

    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutManager(RecyclerView view, int orientation, boolean reverseLayout) {
        super(view.getContext(), orientation, reverseLayout);
        mView = view;
        setAutoMeasureEnabled(true);
        view.setNestedScrollingEnabled(false);
    }

    /**
     * Sets the over-scroll mode of the list this manager was made with.
     */
    public void setOverScrollMode(int overScrollMode) {
        if (mView != null) {
            mView.setOverScrollMode(overScrollMode);
        }
    }
}
