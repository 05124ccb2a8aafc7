/*
 * Draws a line after each list row and reserves room for it. getItemOffsets and onDraw have to
 * agree. The offset leaves a strip as tall as the divider's intrinsic height, or as wide as its
 * intrinsic width, at the bottom or right of each item's decorated bounds, and onDraw paints the
 * divider into exactly that strip. Both skip the adapter's last item the same way when
 * showLastDivider is false, so no gap is left where nothing is drawn.
 */
package velrerex.consumer.utility

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Divider lines between the rows of a list, drawn with the theme's listDivider like RecyclerView's
 * own DividerItemDecoration; with [showLastDivider] false no divider follows the list's last item.
 * [orientation] is LinearLayout.VERTICAL (1, dividers below rows) or HORIZONTAL (0, beside them).
 */
class DividerItemDecoration(
        context: Context?,
        private val orientation: Int,
        private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    // Without a context or a themed divider nothing is drawn and no space is taken.
    private val divider: Drawable? = context?.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            ?.run { getDrawable(0).also { recycle() } }

    /**
     * Reused for every child in onDraw so that drawing allocates nothing; it only ever holds the
     * bounds of the child being drawn.
     */
    private val bounds = Rect()

    /**
     * state.itemCount is the item count of the current layout pass, e.g. with 5 items only the
     * child at adapter position 4 counts as last.
     */
    private fun isLastItem(parent: RecyclerView, child: View, state: RecyclerView.State): Boolean =
            parent.getChildAdapterPosition(child) == state.itemCount - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider
        // Zero offsets keep the layout in step with onDraw, which also draws nothing without a
        // divider or for a skipped last item.
        if (divider == null || (!showLastDivider && isLastItem(parent, view, state))) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == LinearLayout.VERTICAL) {
            // The space goes below the item, where onDraw puts the divider: a 2px-high divider
            // adds 2px under each row.
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        if (parent.layoutManager == null) return
        // The clip set below is undone by the restore at the end, so it does not reach later
        // drawing on this canvas.
        canvas.save()
        if (orientation == LinearLayout.VERTICAL) {
            val left: Int
            val right: Int
            // With clipToPadding the dividers span only the area between the paddings and are
            // clipped to it, so a divider scrolled into the padding is cut off; without it they
            // span the full width.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
            } else {
                left = 0
                right = parent.width
            }
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (!showLastDivider && isLastItem(parent, child, state)) continue
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // bounds.bottom already includes the offset from getItemOffsets, so the divider
                // lands in the reserved strip, and adding translationY makes it follow a row being
                // animated. E.g. bottom 200, intrinsicHeight 2, translationY 10.4 gives a divider
                // from 208 to 210.
                val bottom = bounds.bottom + child.translationY.roundToInt()
                divider.setBounds(left, bottom - divider.intrinsicHeight, right, bottom)
                divider.draw(canvas)
            }
        } else {
            val top: Int
            val bottom: Int
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
            } else {
                top = 0
                bottom = parent.height
            }
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (!showLastDivider && isLastItem(parent, child, state)) continue
                parent.layoutManager?.getDecoratedBoundsWithMargins(child, bounds)
                // Mirrors the vertical case on the x axis: the divider fills the last
                // intrinsicWidth pixels of the decorated bounds, moved with translationX.
                val right = bounds.right + child.translationX.roundToInt()
                divider.setBounds(right - divider.intrinsicWidth, top, right, bottom)
                divider.draw(canvas)
            }
        }
        canvas.restore()
    }
}
