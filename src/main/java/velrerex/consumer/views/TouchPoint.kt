/*
 * Hit-tests a touch against an open square of half-width touchRadius around a center that starts
 * at (0, 0) and is moved through set; gravity is only stored.
 */
package velrerex.consumer.views

import android.graphics.PointF

class TouchPoint internal constructor(val gravity: Int, private val touchRadius: Float) {
    private val centerPoint = PointF()

    internal fun isInRange(x: Float, y: Float) =
            x > centerPoint.x - touchRadius && x < centerPoint.x + touchRadius &&
                    y > centerPoint.y - touchRadius && y < centerPoint.y + touchRadius

    internal operator fun set(x: Float, y: Float) = centerPoint.set(x, y)
}
