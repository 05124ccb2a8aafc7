/*
 * Color helpers: one prints an ARGB int as hex text, the other swaps in an alpha taken as a 0-to-1
 * fraction.
 */
package com.fentavio.storyly.util

internal object ColorUtil {
    fun toHex(color:Int):String{
        return "#" + Integer.toHexString(color)
    }

    fun withAlpha(color: Int, alpha:Float): Int {
        // Truncates, so an alpha of 0.5 gives 127 rather than 128.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (255 * alpha).toInt())
    }

}
