/*
 * Lets a caller inspect each touch event before children see it. When onInterceptTouchListener
 * returns true, the event counts as consumed and normal dispatch is skipped.
 */
package velrerex.utilities.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var onInterceptTouchListener: ((MotionEvent) -> Boolean)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return onInterceptTouchListener?.invoke(ev) ?: false || super.dispatchTouchEvent(ev)
    }
}
