/*
 * Draws a button's start icon and its text as one block centred horizontally. init aligns the
 * content to the start, so the button draws icon and text next to each other at the start edge.
 * onDraw then shifts that whole drawing right by half the free width.
 */
package velrerex.consumer.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton

/**
 * Button whose start icon sits right beside its text, with icon and text centred together, rather
 * than the icon pinned to the button's edge. With an empty text and no drawable padding only the
 * icon shows, centred.
 */
class CenteredIconButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        // The text is laid out right after the icon; onDraw moves both to the middle.
        if (startIcon() != null) gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    private fun startIcon() = compoundDrawablesRelative[0] ?: compoundDrawables[0]

    override fun onDraw(canvas: Canvas) {
        val icon = startIcon()
        if (icon == null) {
            super.onDraw(canvas)
            return
        }
        // Measures the transformed text, e.g. after an all-caps transformation, because that is
        // what gets drawn.
        val shown = transformationMethod?.getTransformation(text, this) ?: text
        val textWidth = if (shown.isNullOrEmpty()) 0f else paint.measureText(shown.toString())
        val contentWidth = icon.intrinsicWidth + compoundDrawablePadding + textWidth
        // Half the free width, e.g. width 300, paddings 16 each, icon 24, drawable padding 8 and
        // text 100 give (268 − 132) / 2 = 68px. When the content is wider than the space, the
        // shift is held at 0 so nothing moves left past the padding.
        val shift = (width - paddingLeft - paddingRight - contentWidth) / 2f
        canvas.save()
        canvas.translate(shift.coerceAtLeast(0f), 0f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
