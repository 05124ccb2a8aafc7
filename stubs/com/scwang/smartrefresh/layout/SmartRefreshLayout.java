/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which isn't served to this
 * build: only the members the app calls. It is a plain pull-to-refresh layout holding its one
 * child, built on AndroidX's SwipeRefreshLayout: a pull by the user, or autoRefresh, calls the
 * refresh listener; finishRefresh hides the spinner.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout {

    @Nullable
    private OnRefreshListener refreshListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Kept here as well, so that autoRefresh can call it.
     */
    @Override
    public void setOnRefreshListener(@Nullable OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        refreshListener = listener;
    }

    /**
     * Shows the refreshing state after delayed ms, as if the user had pulled. The spinner has its
     * own animation, so duration and dragRate change nothing here. With animationOnly the refresh
     * listener is not called.
     */
    public boolean autoRefresh(int delayed, int duration, float dragRate, final boolean animationOnly) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefreshing(true);
                if (!animationOnly && refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        }, delayed);
        // Always answers true, unlike SmartRefreshLayout, which answers false and does nothing
        // when it is already refreshing or refreshing is disabled.
        return true;
    }

    /**
     * Ends the refreshing state.
     */
    public void finishRefresh() {
        setRefreshing(false);
    }
}
