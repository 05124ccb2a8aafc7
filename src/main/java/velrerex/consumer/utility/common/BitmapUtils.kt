/*
 * Draws a view into a new bitmap as wide as the view, square or at four-to-three.
 */
package velrerex.consumer.utility.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

fun View.contentBitmap(squareCrop: Boolean = false): Bitmap {
    val width = this.width
    // With no square crop the height is three quarters of the width, so a 400-pixel-wide view
    // gives a 300-pixel-high bitmap.
    val height = if (squareCrop) width else (width * 0.75).toInt()

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    this.layout(this.left, this.top, this.right, this.bottom)
    val canvas = Canvas(bitmap)
    this.draw(canvas)

    return bitmap
}
