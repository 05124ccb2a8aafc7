/*
 * Wraps ViewPager's two touch entry points so an IllegalArgumentException from the framework is
 * swallowed. When that happens, the event counts as not handled and not intercepted.
 */
package consumer.icarasia.com.consumer_app_android.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that ignores the IllegalArgumentException ("pointerIndex out of range") a
 * multi-touch gesture on its pages can throw, instead of crashing the gallery.
 */
public class FixedViewPager extends ViewPager {

    public FixedViewPager(Context context) {
        super(context);
    }

    /**
     * This is the constructor that layout inflation calls when the pager is declared in XML.
     */
    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false reports the event as unconsumed. The gesture is dropped instead of
            // propagating the exception.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false here means the pager does not take over the gesture, so the child
            // pages still receive it.
            return false;
        }
    }
}
