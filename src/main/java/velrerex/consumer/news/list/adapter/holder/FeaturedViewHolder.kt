/*
 * Shows the featured articles in a ViewPager with a circle indicator and pages through them
 * automatically. The first bind starts the carousel after 8 seconds; each run moves one page
 * forward, and the page listener reschedules it 7 seconds after the pager goes idle and cancels it
 * while the user drags.
 */
package velrerex.consumer.news.list.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import velrerex.consumer.R
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.news.list.adapter.FeaturedPagerAdapter
import velrerex.consumer.news.list.adapter.NewsAdapter
import me.relex.circleindicator.CircleIndicator

class FeaturedViewHolder(view: View, val callback: NewsAdapter.Callback) : RecyclerView.ViewHolder(view) {

    private val viewPager: ViewPager = view.findViewById(R.id.viewPager)
    private val indicator: CircleIndicator = view.findViewById(R.id.indicator)
    /**
     * Set by bind before the carousel is first posted; the runnable reads it for the page count.
     */
    private lateinit var newsList: List<NewsArticleItemInfo>

    private var adapter: FeaturedPagerAdapter? = null

    init {

        // Pause the carousel while the user drags, resume when idle
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> viewPager.postDelayed(carouselRunnable, 7000)
                    ViewPager.SCROLL_STATE_DRAGGING -> viewPager.removeCallbacks(carouselRunnable)
                }
            }
        })
    }

    fun bind(newsList: List<NewsArticleItemInfo>) {
        this.newsList = newsList
        // Later binds only replace newsList, which the carousel uses for wrapping, and keep the
        // first adapter.
        if (adapter == null) {
            adapter = FeaturedPagerAdapter(newsList, callback)
            viewPager.adapter = adapter
            indicator.setViewPager(viewPager)
            viewPager.removeCallbacks(carouselRunnable)
            viewPager.postDelayed(carouselRunnable, 8000)
        }
    }

    /**
     * Wraps past the end: with 3 items on page 2, next is 3, and 3 % 3 sends the pager back to
     * page 0.
     */
    private val carouselRunnable: Runnable = Runnable {
        if (!newsList.isEmpty()) {
            val nextItem = viewPager.currentItem + 1
            viewPager.currentItem = nextItem % newsList.size
        }
    }
}
