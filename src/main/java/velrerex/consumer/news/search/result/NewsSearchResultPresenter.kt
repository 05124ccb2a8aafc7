/*
 * Presenter for the news search results screen: it loads paged search results from the repository
 * through a form that holds the query and the selected tag, and pushes them to the view. init and
 * a category change load page 1, which replaces newsListInfo; onLoadMoreNews loads
 * newsListInfo.nextPage, whose result is merged in with update. Every action checks the network
 * first, and offline init or load-more records retryType so that onConnectionChange can resume.
 * newsListInfo is lateinit and is set only by a successful first page, so reading it earlier
 * throws.
 */
package velrerex.consumer.news.search.result

import velrerex.consumer.NewsTag
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.data.news.info.NewsMixListInfo
import velrerex.consumer.data.news.info.NewsPhotoItemInfo
import velrerex.consumer.data.news.info.NewsVideoItemInfo
import velrerex.consumer.data.news.repo.NewsRepository
import velrerex.consumer.entity.NewsSearchForm
import velrerex.consumer.utility.icar.listen

import java.util.concurrent.TimeUnit

/**
 * retryType codes; 0 means nothing is pending.
 */
private const val TYPE_INIT = 11
private const val TYPE_MORE = 12

class NewsSearchResultPresenter(view: View, query: String, private val repo: NewsRepository) : BasePresenter<NewsSearchResultPresenter.View>(view) {

    private val form = NewsSearchForm(query)
    /**
     * Toggled between 2 and 1 by onSwitchViewClick, starting at 2.
     */
    private var viewType = 2 // init view type
    /**
     * Set only when init or load-more hits no network; cleared after the next reconnect.
     */
    private var retryType = 0

    interface View : BasePresenter.View {
        fun switchViewType(viewType: Int)
        fun setFilterCategory(category: NewsTag)
        fun setResultCount(count: Int, query: String)
        fun showEmpty(show: Boolean, withFilter: Boolean = false)
        fun setNewsList(newsList: List<NewsItemInfo>)
        fun showMoreLoading(show: Boolean)
        fun addMoreNewsData(newsList: List<NewsItemInfo>)
        fun openNews(newsInfo: NewsItemInfo)
        fun openPhoto(photoIndex: Int, newsInfo: NewsPhotoItemInfo)
        fun openVideo(newsInfo: NewsVideoItemInfo)
    }

    lateinit var newsListInfo: NewsMixListInfo

    override fun init() {
        view?.run {
            if (isNetworkAvailable()) {
                loadNews()
            } else {
                retryType = TYPE_INIT
                showNoConnectionDialog()
            }
        }
    }

    override fun onViewResumed() {
        view?.trackScreen("cns:search_res")
    }

    fun onSwitchViewClick() {
        viewType = if (viewType == 2) 1 else 2
        view?.switchViewType(viewType)
    }

    fun onCategoryClick(category: NewsTag) {
        // Reselecting the current tag does nothing, so no duplicate reload.
        if (form.tag == category) return

        view?.run {
            if (isNetworkAvailable()) {
                // The tag changes only when online, so an offline click leaves the filter as it
                // was, and no retry is recorded.
                form.tag = category
                view?.setFilterCategory(category)
                loadNews()
            } else {
                showNoConnectionDialog()
            }
        }
    }

    private fun loadNews(page: Int = 1) {
        // Only page 1 shows the full loader; later pages rely on the load-more indicator.
        if (page == 1) view?.showLoading(true)

        // The result is delayed by 400 ms before listen(), and the subscription is registered with
        // addDisposable.
        addDisposable(
            repo.getSearchNewsList(form, page)
                .delay(400, TimeUnit.MILLISECONDS)
                .listen()
                .doAfterTerminate {
                    // doAfterTerminate runs after success and after error, so the page-1 loader is
                    // hidden either way.
                    if (page == 1) view?.showLoading(false)
                }
                .subscribe({ newsMixListInfo ->
                    view?.run {
                        showEmpty(false)

                        if (page == 1) {
                            // A new first page replaces the held info, which resets paging after a
                            // category change.
                            newsListInfo = newsMixListInfo

                            setResultCount(newsListInfo.count, form.keyword)

                            if (newsListInfo.items.isEmpty()) {
                                // withFilter is true when a tag other than ALL is active, so the
                                // view can tell an empty filtered search from an empty search.
                                this.showEmpty(true, form.tag != NewsTag.ALL)
                                showMoreLoading(false)
                            } else {
                                setNewsList(newsListInfo.items)
                                showMoreLoading(newsListInfo.hasNextPage)
                            }
                        } else {
                            // Later pages are merged into the held info, which onLoadMoreNews
                            // reads for hasNextPage and nextPage; the indicator itself follows the
                            // newly loaded page.
                            newsListInfo.update(newsMixListInfo)

                            if (newsMixListInfo.items.isNotEmpty()) addMoreNewsData(newsMixListInfo.items)
                            showMoreLoading(newsMixListInfo.hasNextPage)
                        }
                    }
                }, {
                    // On error only the load-more indicator is hidden; no message is shown.
                    view?.showMoreLoading(false)
                })
        )
    }

    fun onLoadMoreNews() {
        // With no next page, the indicator is hidden and no request is made.
        if (!newsListInfo.hasNextPage) {
            view?.showMoreLoading(false)
            return
        }

        view?.run {
            if (isNetworkAvailable()) {
                loadNews(newsListInfo.nextPage)
            } else {
                showMoreLoading(false)
                retryType = TYPE_MORE
                showNoConnectionDialog()
            }
        }
    }

    fun onNewsClick(newsInfo: NewsItemInfo) {
        view?.run {
            if (isNetworkAvailable()) {
                openNews(newsInfo)
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onPhotoClick(photoIndex: Int, newsInfo: NewsPhotoItemInfo) {
        view?.run {
            if (isNetworkAvailable()) {
                openPhoto(photoIndex, newsInfo)
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onVideoClick(newsInfo: NewsVideoItemInfo) {
        view?.run {
            if (isNetworkAvailable()) {
                openVideo(newsInfo)
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onConnectionChange(connected: Boolean) {
        if (connected) {
            when (retryType) {
                TYPE_INIT -> init()
                // A pending load-more only shows its indicator again and does not itself call
                // loadNews.
                TYPE_MORE -> view?.showMoreLoading(true)
            }
            // Reset so that one reconnect resumes the pending action only once.
            retryType = 0
        } else {
            view?.showLoading(false)
        }
    }

}
