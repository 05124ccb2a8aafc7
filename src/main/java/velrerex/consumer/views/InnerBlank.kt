/*
 * Draws a white rectangle that, while activated, can be dragged or resized by touch and shows a
 * dashed border with eight square handles. On touch-down it records the start position and size
 * and moves the eight touch points to the current bounds. It then picks either the handle in range
 * to resize from or, if none is, the whole view to move. Each move computes a new position and
 * size, keeps each side at least touchSize, then passes through fixExceedingSides, which keeps the
 * view inside the parent plus blankMargin and writes the result to the layout params and x/y. When
 * deactivated it ignores touches and draws only the fill.
 */
package velrerex.consumer.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import velrerex.consumer.R

internal class InnerBlank(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    /**
     * Fills the blank and the inside of each handle, so handles cover the dashed border beneath
     * them.
     */
    private val fillPaint = Paint().apply { color = Color.WHITE }
    private val touchPoints = ArrayList<TouchPoint>(8)
    private val startRect: RectF
    private val strokePaint: Paint
    private val dottedPaint: Paint
    private val touchRadius: Float
    /**
     * Smallest width and height a resize may produce, five touch radii; at density 1 that is 60
     * px.
     */
    private val touchSize: Float
    /**
     * Inset of the white fill from each view edge, and how far the view may overflow its parent on
     * each side.
     */
    private val blankMargin: Float
    private val pointMargin: Float
    private val pointSize: Float

    init {
        val density = context.resources.displayMetrics.density
        val strokeColor = ContextCompat.getColor(context, R.color.body_text)
        val dotSize = 3f * density
        strokePaint = Paint().apply {
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = 1f * density
        }
        dottedPaint = Paint(strokePaint).apply {
            pathEffect = DashPathEffect(floatArrayOf(dotSize, dotSize), 0f)
        }
        touchRadius = 12f * density
        touchSize = touchRadius * 5
        blankMargin = 26f * density
        pointMargin = 8.5f * density
        pointSize = 7f * density
        // A handle square spans 8.5 to 15.5 dp, so its center sits at 12 dp, the same inset as
        // touchRadius, where initPoints places the edge touch points.
        startRect =
            RectF(pointMargin, pointMargin, pointMargin + pointSize, pointMargin + pointSize)
    }

    private var downX = 0f
    private var downY = 0f
    private var downWidth = 0
    private var downHeight = 0
    private var moving = false
    /**
     * Null while the whole view is being dragged; otherwise the handle chosen on touch-down.
     */
    private var downPoint: TouchPoint? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets touches reach views beneath once the blank is deactivated.
        if (!isActivated) return false
        val action = event.action
        val x = event.x
        val y = event.y

        if (action == MotionEvent.ACTION_DOWN) {
            // Points are repositioned on every touch-down because an earlier resize may have
            // changed width and height.
            initPoints()
            downX = x
            downY = y
            downWidth = width
            downHeight = height
            moving = true
            downPoint = null
            // Corner points come first in touchPoints, so a corner wins where it and an edge point
            // are both in range.
            for (point in touchPoints) {
                if (point.isInRange(x, y)) {
                    moving = false
                    downPoint = point
                    break
                }
            }
            // Consuming the down event is what makes this view receive the following move events.
            return true
        }
        if (action == MotionEvent.ACTION_MOVE) {
            // event.x is relative to this view, so once the view has shifted the delta is measured
            // from its new position; moves and left or top resizes therefore add it step by step
            // to the current x, y and size.
            val vDX = x - downX
            val vDY = y - downY
            val lp = layoutParams
            var vX = this.x
            var vY = this.y
            var vW = lp.width.toFloat()
            var vH = lp.height.toFloat()
            if (moving) {
                vX += vDX
                vY += vDY
            } else {
                downPoint!!.gravity.let { gravity ->
                    if ((gravity and Gravity.LEFT) == Gravity.LEFT) {
                        vW -= vDX
                        vX += vDX
                    } else if ((gravity and Gravity.RIGHT) == Gravity.RIGHT) {
                        // The right edge does not shift the view, so the finger's offset stays
                        // absolute and the width is rebuilt from the width at touch-down, e.g. 200
                        // + 30 = 230.
                        vW = downWidth + vDX
                    }
                    if ((gravity and Gravity.TOP) == Gravity.TOP) {
                        vH -= vDY
                        vY += vDY
                    } else if ((gravity and Gravity.BOTTOM) == Gravity.BOTTOM) {
                        vH = downHeight + vDY
                    }
                    if (vW < touchSize) {
                        // When the left edge was dragged, x is pulled back by the shortfall so the
                        // right edge stays put: width 50 at x 110 with touchSize 60 becomes width
                        // 60 at x 100.
                        if (vX != this.x) vX -= touchSize - vW
                        vW = touchSize
                    }
                    if (vH < touchSize) {
                        if (vY != this.y) vY -= touchSize - vH
                        vH = touchSize
                    }
                }
            }
            // Moving and resizing share the same clamping, which also applies the new bounds.
            fixExceedingSides(vX, vY, vW, vH)
        }
        return true
    }

    // Keeps the blank inside the parent, letting it overflow by at most [blankMargin].
    private fun fixExceedingSides(inX: Float, inY: Float, inWidth: Float, inHeight: Float) {
        val parent = parent as View
        var vX = inX
        var vY = inY
        var vW = inWidth
        var vH = inHeight
        if (vX < -blankMargin) {
            // While resizing, the overflow is cut from the size and the edge is pinned: with
            // blankMargin 26, x -40 and width 200 become x -26 and width 186. While moving only
            // the position is clamped.
            if (!moving) vW += vX + blankMargin
            vX = -blankMargin
        } else if (vX + vW > parent.width + blankMargin) {
            if (!moving) vW -= vX + vW - (parent.width + blankMargin)
            vX = parent.width + blankMargin - vW
        }
        if (vY < -blankMargin) {
            if (!moving) vH += vY + blankMargin
            vY = -blankMargin
        } else if (vY + vH > parent.height + blankMargin) {
            if (!moving) vH -= vY + vH - (parent.height + blankMargin)
            vY = parent.height + blankMargin - vH
        }
        // Layout params change and a layout is requested only when the size differs; pure moves
        // just set x and y. Sizes are truncated by toInt.
        val lp = layoutParams.takeIf {
            !(it.width.toFloat() == vW && it.height.toFloat() == vH)
        }
        if (lp != null) {
            lp.width = vW.toInt()
            lp.height = vH.toInt()
            requestLayout()
        }
        x = vX
        y = vY
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mWidth = width
        val mHeight = height
        val m = blankMargin
        val tr = touchRadius
        val width = mWidth.toFloat()
        val height = mHeight.toFloat()
        // The fill is inset by blankMargin, so the outer band that holds the handles stays
        // transparent.
        canvas.drawRect(m, m, width - m, height - m, fillPaint)
        if (!isActivated) return
        canvas.drawRect(tr, tr, width - tr, height - tr, dottedPaint)

        // Step between neighbouring handles, half the view minus one touch radius; two steps move
        // a handle from the left column to the right one.
        val startWith = mWidth / 2 - tr
        val startHeight = mHeight / 2 - tr
        // startRect is shared across draws, so it is reset before the cumulative offsets below.
        startRect.offsetTo(pointMargin, pointMargin)
        fun offsetDraw(dX: Float = 0f, dY: Float = 0f) = canvas.run {
            startRect.offset(dX, dY)
            drawRect(startRect, fillPaint)
            drawRect(startRect, strokePaint)
        }

        // Offsets accumulate, walking top-left, left middle, bottom-left, bottom middle,
        // bottom-right, right middle, top-right, top middle.
        offsetDraw()
        offsetDraw(dY = startHeight)
        offsetDraw(dY = startHeight)
        offsetDraw(dX = startWith)
        offsetDraw(dX = startWith)
        offsetDraw(dY = -startHeight)
        offsetDraw(dY = -startHeight)
        offsetDraw(dX = -startWith)
    }

    private fun initPoints() {
        // The eight points are created once and reused; only their coordinates change on later
        // calls.
        if (touchPoints.isEmpty()) {
            touchPoints.add(TouchPoint(Gravity.TOP or Gravity.LEFT, touchRadius))
            touchPoints.add(TouchPoint(Gravity.TOP or Gravity.RIGHT, touchRadius))
            touchPoints.add(TouchPoint(Gravity.BOTTOM or Gravity.LEFT, touchRadius))
            touchPoints.add(TouchPoint(Gravity.BOTTOM or Gravity.RIGHT, touchRadius))
            touchPoints.add(TouchPoint(Gravity.TOP, touchRadius))
            touchPoints.add(TouchPoint(Gravity.BOTTOM, touchRadius))
            touchPoints.add(TouchPoint(Gravity.LEFT, touchRadius))
            touchPoints.add(TouchPoint(Gravity.RIGHT, touchRadius))
        }
        val right = width - touchRadius
        val bottom = height - touchRadius
        // Midpoints of the view, since right + touchRadius equals the width.
        val center = (right + touchRadius) / 2
        val middle = (bottom + touchRadius) / 2
        touchPoints.forEach {
            it.set(
                when {
                    it.gravity and Gravity.LEFT == Gravity.LEFT -> touchRadius
                    it.gravity and Gravity.RIGHT == Gravity.RIGHT -> right
                    else -> center
                },
                when {
                    it.gravity and Gravity.TOP == Gravity.TOP -> touchRadius
                    it.gravity and Gravity.BOTTOM == Gravity.BOTTOM -> bottom
                    else -> middle
                }
            )
        }
    }
}
