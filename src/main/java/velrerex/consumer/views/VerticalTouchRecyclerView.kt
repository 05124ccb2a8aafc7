/*
 * Makes the list give up sideways gestures. Once a touch moves horizontally from its down point by
 * more than the system touch slop, the list stops intercepting for the rest of that gesture.
 */
package velrerex.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

class VerticalTouchRecyclerView : RecyclerView {
    private var prevX: Float = 0.toFloat()
    private var declined = false
    private var touchSlop: Int = 0

    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop;
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop;
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                prevX = event.x
                declined = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(event.x - prevX)
                // declined stays true until the next down, so drifting back under the slop does
                // not resume interception. With a slop of 8 px, a 10 px sideways move declines.
                if (declined || dx > touchSlop) {
                    declined = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
