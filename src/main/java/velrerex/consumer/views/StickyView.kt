/*
 * Shows a floating bar over a bound RecyclerView once the list has scrolled past its first two
 * items, and scrolls the list back to the top when tapped. bind attaches a scroll listener that
 * toggles this view's visibility and updates a position counter. In counter mode, the counter
 * replaces the up arrow while the list drags or settles, and the arrow comes back when scrolling
 * stops. A tap starts a smooth scroll to position 0 and sets a flag so that the listener can
 * report the end of that scroll. bind must run before any tap.
 */
package velrerex.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.utility.common.selectableBackgroundId
import velrerex.utilities.getDrawableCompat
import velrerex.utilities.toPx
import velrerex.utilities.toVisibility
import kotlinx.android.synthetic.main.view_sticky.view.*

class StickyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_sticky, this)
        ViewCompat.setElevation(this, toPx(context, 2F))
        setBackgroundResource(R.drawable.sticky_view_bg)
        foreground = context.getDrawableCompat(context.selectableBackgroundId())
        visibility = View.GONE
        setOnClickListener {
            // Taps are ignored while the counter is showing in place of the arrow.
            if (arrowUpImageView.visibility == VISIBLE) {
                autoScrollToTop = true
                recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    var counterOffset: Int = 0
    var onAutoScrolledToTopListener: (() -> Unit)? = null

    var isCounterEnabled = false
        set(value) {
            // The views change only on a real change. Enabling swaps the arrow for the counter at
            // once, and disabling restores the arrow.
            if (field != value) {
                showCounter(value)
            }
            field = value
        }

    /**
     * Setter forms of the three properties above, as the list screens call them.
     */
    @JvmName("putCounterOffset")
    fun setCounterOffset(offset: Int) {
        counterOffset = offset
    }

    @JvmName("putOnAutoScrolledToTopListener")
    fun setOnAutoScrolledToTopListener(listener: () -> Unit) {
        onAutoScrolledToTopListener = listener
    }

    @JvmName("putCounterEnabled")
    fun setCounterEnabled(enabled: Boolean) {
        isCounterEnabled = enabled
    }

    // This flag is set by a tap. It is cleared when the scroll goes idle, which fires the
    // listener, or when the user drags, which cancels the notification.
    private var autoScrollToTop = false

    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager

    fun bind(recyclerToBind: RecyclerView) {
        recyclerView = recyclerToBind
        layoutManager = recyclerToBind.layoutManager as LinearLayoutManager
        recyclerToBind.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (recyclerView.scrollState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (autoScrollToTop) {
                            autoScrollToTop = false
                            onAutoScrolledToTopListener?.invoke()
                        }
                        if (isCounterEnabled) {
                            showCounter(false)
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // A user drag takes over the auto scroll, so the idle state that follows
                        // does not fire onAutoScrolledToTopListener.
                        autoScrollToTop = false
                        if (isCounterEnabled) {
                            showCounter(true)
                        }
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        if (isCounterEnabled) {
                            showCounter(true)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                layoutManager.run {
                    // The bar is hidden while the first visible index is 0 or 1. The counter shows
                    // the one-based position of the last visible item plus counterOffset, so a
                    // last visible index of 9 with an offset of -2 gives 8.
                    if (findFirstVisibleItemPosition() > 1) {
                        val lastVisibleItemIndex = findLastVisibleItemPosition() + 1 + counterOffset
                        counterTextView.text = lastVisibleItemIndex.toString()
                        this@StickyView.visibility = View.VISIBLE
                    } else {
                        this@StickyView.visibility = View.GONE
                    }
                }
            }
        })
    }

    private fun showCounter(show: Boolean) {
        counterTextView.visibility = show.toVisibility()
        arrowUpImageView.visibility = (!show).toVisibility()
    }
}
