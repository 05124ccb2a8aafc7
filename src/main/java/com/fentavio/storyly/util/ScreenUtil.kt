/*
 * Screen measurement helpers built on the system display metrics, which the lazy delegate reads
 * once and caches. screenRect gives the full pixel size. aspectRect fits a 16:9 portrait rectangle
 * to that size. The percent helpers scale values designed against a reference height or width to
 * the current screen, and dpToPx and toPixels convert density-independent units.
 */
package com.fentavio.storyly.util

import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import kotlin.math.roundToInt

internal object ScreenUtil {
    val displayMetricsLazy = lazy {
        Resources.getSystem().displayMetrics
    }

    val displayMetrics: DisplayMetrics by displayMetricsLazy

    fun screenRect(): Rect {
        return Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    fun aspectRect(): Rect {
        // Screens at least 16:9 tall keep full width and get height width*16/9, so 1080 wide gives
        // 1920; wider screens keep full height instead.
        val isPortrait: Boolean = screenRect().height().toFloat() / screenRect().width() >= 16f / 9
        if(isPortrait) {
            return Rect(0, 0, screenRect().width(), (screenRect().width() * (16f / 9)).toInt())
        } else {
            return Rect(0, 0, (screenRect().height() / (16f / 9)).toInt(), screenRect().height())
        }
    }

    /**
     * Scales a value given against a 592-unit-tall reference: 296 on a 1184 px tall screen gives
     * 592.
     */
    fun percentOfHeight(percent: Float, base: Float = 592f): Int {
        return (percent * displayMetrics.heightPixels / base).toInt()
    }

    fun percentOfWidth(percent: Float, base: Float = 361f): Int {
        return (percent * displayMetrics.widthPixels / base).toInt()
    }

    internal fun dpToPx(dp : Int): Float {
        val metrics = Resources.getSystem().displayMetrics
        // Reads the metrics fresh instead of using the cached ones. At 480 dpi, 10 dp gives 10 *
        // 480/160 = 30 px.
        val px = dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        return px
    }

    /**
     * Rounds instead of truncating: 1.5 at density 3 gives 4.5, which becomes 5.
     */
    fun Number.toPixels(): Int = (this.toFloat() * displayMetrics.density).roundToInt()
}
