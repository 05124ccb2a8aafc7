/*
 * Scroll listener that, once a LinearLayoutManager list stops, smooth-scrolls so the first visible
 * child lines up with the padded start edge.
 */
package velrerex.consumer.utility

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

open class SnapScrollListener(private val snap: Boolean) : RecyclerView.OnScrollListener() {

    private lateinit var llm: LinearLayoutManager

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!snap || newState != RecyclerView.SCROLL_STATE_IDLE)
            return
        // The layout manager is cached on the first idle event; a non-linear manager leaves the
        // listener inactive.
        if (!::llm.isInitialized)
            if (recyclerView.layoutManager is LinearLayoutManager)
                llm = recyclerView.layoutManager as LinearLayoutManager
            else
                return

        llm.getChildAt(0)?.let { frontChild ->
            val scrollAmount = if (llm.orientation == LinearLayoutManager.HORIZONTAL) frontChild.left - recyclerView.paddingLeft else frontChild.top - recyclerView.paddingTop
            val childSize = if (llm.orientation == LinearLayoutManager.HORIZONTAL) frontChild.width else frontChild.height

            // For a child 100 wide with left at -70, 70 > 50 gives 30, so the list moves forward
            // to align the next child; with left at -30 it scrolls -30 and realigns this child.
            val scrollDistance = if (abs(scrollAmount) > childSize / 2) scrollAmount + childSize else scrollAmount
            if (llm.orientation == LinearLayoutManager.HORIZONTAL)
                recyclerView.smoothScrollBy(scrollDistance, 0)
            else
                recyclerView.smoothScrollBy(0, scrollDistance)
        }
    }

}
