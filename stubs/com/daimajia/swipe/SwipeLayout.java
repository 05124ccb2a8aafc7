/*
 * Stand-in for SwipeLayout of the daimajia swipe library (com.daimajia.swipe), which isn't served
 * to this build: only the members the app calls. A plain FrameLayout whose last child is the
 * surface and whose first child is the bottom view with the actions. A horizontal swipe to the
 * start slides the surface aside by the bottom view's width and tells the listeners that it
 * opens; a swipe back, or close, slides it home.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    /**
     * Hears a row start to open.
     */
    public interface SwipeListener {
        /**
         * The library's listener also hears closing, the drag's updates, fully opened or closed,
         * and release; here only the start of an opening is ever reported.
         */
        void onStartOpen(SwipeLayout layout);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean open;
    private float downX;
    private float downY;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /**
     * Slides the surface home, animated when smooth. The listeners hear only openings, so
     * callListener changes nothing here.
     */
    public void close(boolean smooth, boolean callListener) {
        open = false;
        View surface = getSurfaceView();
        if (surface == null) return;
        surface.animate().cancel();
        if (smooth) {
            surface.animate().translationX(0f);
        } else {
            surface.setTranslationX(0f);
        }
    }

    private void open() {
        View surface = getSurfaceView();
        View bottom = getBottomView();
        if (surface == null || bottom == null) return;
        open = true;
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            listener.onStartOpen(this);
        }
        float distance = bottom.getWidth();
        surface.animate().cancel();
        surface.animate().translationX(getLayoutDirection() == LAYOUT_DIRECTION_RTL ? distance : -distance);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return isHorizontalSwipe(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The library drags the surface with the finger and settles it on release. Here
                // the first move past the touch slop toward the start opens at once, a move back
                // closes, and the release changes nothing.
                if (isHorizontalSwipe(event)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    boolean toStart = getLayoutDirection() == LAYOUT_DIRECTION_RTL
                            ? event.getX() > downX : event.getX() < downX;
                    if (toStart && !open) {
                        open();
                    } else if (!toStart && open) {
                        close(true, true);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private boolean isHorizontalSwipe(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        float dy = Math.abs(event.getY() - downY);
        return dx > touchSlop && dx > dy;
    }
}
