/*
 * Converts dp to pixels by the display density, e.g. 10dp at density 2.75 is 27.5px, which toPxInt
 * rounds to 28.
 */
package velrerex.utilities

import android.content.Context
import kotlin.math.roundToInt

val Context.density: Float get() = resources.displayMetrics.density

fun Context.toPxInt(dp: Float): Int = toPx(dp).roundToInt()

fun Context.toPx(dp: Float): Float = dp * density

@JvmName("toPxIntWith")
fun toPxInt(context: Context, dp: Float): Int = context.toPxInt(dp)

@JvmName("toPxWith")
fun toPx(context: Context, dp: Float): Float = context.toPx(dp)
