/*
 * Turns a short HTML string into text whose bold or italic parts are restyled and can be made
 * clickable. The HTML is parsed, and the StyleSpans it produced mark the parts. Those spans are
 * then removed, and each part gets the appearance, colour and click spans in their place. The
 * index passed to onClick follows the order of the parts in the text.
 */
package velrerex.utilities

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/**
 * Parses [value] as HTML and gives each styled part (<b>...</b>, <i>...</i>) the text appearance
 * [textAppearanceResId] and the colour [colorResId] in place of its HTML style; 0 skips either.
 * With [onClick] each part is also clickable and reports its index, 0 for the first part in the
 * text. Text without styled parts is treated as a single part. The click spans leave the look to
 * the appearance and colour, and only react once the TextView has a LinkMovementMethod.
 */
fun Context.buildSpannedText(
    value: String,
    @StyleRes textAppearanceResId: Int = 0,
    @ColorRes colorResId: Int = 0,
    onClick: ((Int) -> Unit)? = null
): CharSequence {
    val builder = SpannableStringBuilder(HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY))
    // Sorting by start makes the index follow reading order. E.g. "<b>Terms</b> and
    // <i>Privacy</i>" gives parts 0 to 5 (index 0) and 10 to 17 (index 1). Nested tags such as
    // <b><i>x</i></b> give two spans over the same range, and so two parts.
    val styleSpans = builder.getSpans(0, builder.length, StyleSpan::class.java)
        .sortedBy { builder.getSpanStart(it) }
    // The ranges are read before the StyleSpans are removed, since a removed span no longer has a
    // start or end.
    val parts = if (styleSpans.isEmpty()) listOf(0 to builder.length)
    else styleSpans.map { builder.getSpanStart(it) to builder.getSpanEnd(it) }
    styleSpans.forEach { builder.removeSpan(it) }

    parts.forEachIndexed { index, (start, end) ->
        if (textAppearanceResId != 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing over text inserted at its edges.
            builder.setSpan(TextAppearanceSpan(this, textAppearanceResId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (colorResId != 0) {
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, colorResId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (onClick != null) {
            builder.setSpan(object : ClickableSpan() {
                // Each span captures its own index, so the callback can tell the parts apart.
                override fun onClick(widget: View) = onClick(index)

                override fun updateDrawState(ds: TextPaint) {
                    // Keeps the appearance above: no link colour, no underline.
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}

/**
 * The same with only a text appearance, named style.
 */
fun Context.buildSpannedText(value: String, @StyleRes style: Int): CharSequence =
    buildSpannedText(value, textAppearanceResId = style)
