/*
 * Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), which isn't served to
 * this build: only the members the app calls. A RecyclerView layout manager that lays its items
 * out like words in lines: left to right, starting a new row when the next item does not fit or
 * the row already holds the most items allowed. Rows start at the left, or with
 * STRATEGY_CENTER_DENSE are centred (the last row too only when asked for with withLastRow).
 * All items are laid out at once and the list measures to their height; with scrolling enabled
 * the rows scroll vertically when they are taller than the list.
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    private static final int STRATEGY_START = 0;
    public static final int STRATEGY_CENTER_DENSE = 1;

    private boolean scrollingEnabled = true;
    private int maxViewsInRow = Integer.MAX_VALUE;
    private int rowStrategy = STRATEGY_START;
    private boolean strategyOnLastRow;

    private int contentHeight;
    private int scrollOffset;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private final ChipsLayoutManager manager = new ChipsLayoutManager();

        private Builder() {
        }

        public Builder setScrollingEnabled(boolean enabled) {
            manager.scrollingEnabled = enabled;
            return this;
        }

        public Builder setMaxViewsInRow(int max) {
            manager.maxViewsInRow = max;
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            manager.rowStrategy = strategy;
            return this;
        }

        /**
         * Whether the row strategy applies to the last row as well.
         */
        public Builder withLastRow(boolean withLastRow) {
            manager.strategyOnLastRow = withLastRow;
            return this;
        }

        public ChipsLayoutManager build() {
            return manager;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        int left = getPaddingLeft();
        int available = getWidthMode() == View.MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : getWidth() - getPaddingLeft() - getPaddingRight();

        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int top = getPaddingTop();
        for (int i = 0; i < itemCount; i++) {
            // Every item's view is created and kept attached, so the list's child count equals its
            // item count; the library's manager attaches only the views in sight and recycles the
            // rest.
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = itemWidth(view);
            if (!row.isEmpty() && (row.size() >= maxViewsInRow || rowWidth + width > available)) {
                top += layoutRow(row, rowWidth, left, top, available, false);
                row.clear();
                rowWidth = 0;
            }
            row.add(view);
            rowWidth += width;
        }
        if (!row.isEmpty()) {
            top += layoutRow(row, rowWidth, left, top, available, true);
        }
        contentHeight = top + getPaddingBottom();

        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        if (!scrollingEnabled) scrollOffset = 0;
        offsetChildrenVertical(-scrollOffset);
    }

    /**
     * Places one row at top and returns its height.
     */
    private int layoutRow(List<View> row, int rowWidth, int left, int top, int available, boolean lastRow) {
        int x = left;
        if (rowStrategy == STRATEGY_CENTER_DENSE && (!lastRow || strategyOnLastRow)
                && available != Integer.MAX_VALUE) {
            x += Math.max(0, (available - rowWidth) / 2);
        }
        int height = 0;
        for (View view : row) {
            height = Math.max(height, itemHeight(view));
        }
        for (View view : row) {
            int width = itemWidth(view);
            layoutDecoratedWithMargins(view, x, top, x + width, top + itemHeight(view));
            x += width;
        }
        return height;
    }

    private int itemWidth(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    private int itemHeight(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled && contentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, contentHeight - getHeight()));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
