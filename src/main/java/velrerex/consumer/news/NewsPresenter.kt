/*
 * Holds the news screen's view-mode state and turns fragment events into view calls and screen
 * analytics.
 */
package velrerex.consumer.news

import velrerex.consumer.NewsTag
import velrerex.consumer.analytics.toNewsListMetrics
import velrerex.consumer.base.BasePresenter
import javax.inject.Inject

class NewsPresenter @Inject constructor(view: View) : BasePresenter<NewsPresenter.View>(view) {

    /**
     * Starts in full mode and changes only through onViewAsClick.
     */
    var viewType = NewsFragment.VIEW_TYPE_FULL

    override fun init() {
        // Tab 0 is reported by hand, since the pager's listener fires only on later page changes.
        onTabSelected(0)
    }

    fun onViewAsClick() {
        if (viewType == NewsFragment.VIEW_TYPE_FULL) {
            viewType = NewsFragment.VIEW_TYPE_LIST
            // Entering list mode sets the full-view icon, offering the way back.
            view?.setViewAsMenu(false)
        } else {
            viewType = NewsFragment.VIEW_TYPE_FULL
            view?.setViewAsMenu(true)
        }

        view?.notifyViewAsSwitch(viewType)
    }

    fun onSearchClick() {
        view?.openNewsSearch()
    }

    fun onTabSelected(pos: Int) {
        view?.showViewAsMenu(pos != 0)
        val pageType = if (pos == 0) "Landing" else "Category"
        // Video is checked before photo, so a category naming both counts as video; matching
        // ignores case.
        val categoryAnalytic = NewsTag.tags[pos].analyticCategory
        val type = when {
            categoryAnalytic.contains("video", true) -> "video"
            categoryAnalytic.contains("photo", true) -> "photo"
            else -> "article"
        }
        view?.sendScreenEvent("News List", toNewsListMetrics(type, categoryAnalytic, pageType))
        view?.sendScreenCategory(categoryAnalytic)
    }

    interface View : BasePresenter.View {
        fun showViewAsMenu(show: Boolean)
        fun setViewAsMenu(showList: Boolean)
        fun notifyViewAsSwitch(viewType: Int)
        fun openNewsSearch()
        fun sendScreenCategory(category: String)
    }
}
