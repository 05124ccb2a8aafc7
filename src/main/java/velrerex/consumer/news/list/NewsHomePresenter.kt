/*
 * Drives the news home screen: init loads the featured list, onLoadMoreNews pages through article
 * lists, and each result is pushed to the View. Paging state lives in newsInfo, which stays null
 * until the first page arrives and is then updated in place. When a load fails or the device is
 * offline, retryType records what to repeat. onConnectionChange replays that action once the
 * connection returns and clears the record afterwards.
 */
package velrerex.consumer.news.list

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.data.news.info.NewsArticleListInfo
import velrerex.consumer.data.news.info.NewsFeaturedListInfo
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.data.news.repo.NewsRepository
import velrerex.consumer.utility.icar.listen
import javax.inject.Inject

/**
 * Values for retryType; 0 means there is nothing to retry.
 */
private const val TYPE_INIT = 11
private const val TYPE_MORE = 12

class NewsHomePresenter @Inject constructor(
        view: View,
        private val repo: NewsRepository
) : BasePresenter<NewsHomePresenter.View>(view) {
    interface View : BasePresenter.View {
        fun showNewsData(featuredInfo: NewsFeaturedListInfo)

        fun showMoreNewsData(newsList: List<NewsItemInfo>)

        fun showMoreLoading(show: Boolean)

        fun openNews(newsInfo: NewsArticleItemInfo)
    }

    /**
     * Paging state; while it is null no article page has loaded yet, so the next request asks for
     * page 1.
     */
    private var newsInfo: NewsArticleListInfo? = null
    private var featuredInfo: NewsFeaturedListInfo? = null

    // Action to repeat once the connection is back
    private var retryType = 0

    override fun init() {
        view?.let {
            // When offline at start, no request is made, and TYPE_INIT makes a later reconnect
            // call init again.
            if (it.isNetworkAvailable()) {
                loadNewsList()
            } else {
                retryType = TYPE_INIT
                it.showNoConnectionDialog()
            }
        }
    }

    override fun onViewResumed() {
        view?.trackScreen("cns:home")
    }

    private fun loadNewsList() {
        view?.showLoading(true)
        // The spinner is hidden in doAfterTerminate so it goes away on both success and error.
        addDisposable(repo.getFeaturedNewsList().listen()
            .doAfterTerminate {
                view?.showLoading(false)
            }.subscribe({ it ->
                featuredInfo = it
                view?.showNewsData(it)
            }, {
                // A failed featured load leaves the screen empty and flags a full reload for the
                // next reconnect.
                retryType = TYPE_INIT
            }))
    }

    fun onLoadMoreNews() {
        val isFirstLoad = newsInfo == null

        // Example: when newsInfo.hasNextPage is false, the loader is switched off and no request
        // runs. On the first call newsInfo is null, so this check is skipped and page 1 is
        // requested; later calls use newsInfo.nextPage, say 2.
        if (!isFirstLoad && newsInfo?.hasNextPage == false) {
            view?.showMoreLoading(false)
            return
        }

        view?.let {
            if (it.isNetworkAvailable()) {
                val nextPage = if (isFirstLoad) 1 else newsInfo!!.nextPage
                addDisposable(repo.getArticleNewsList(page = nextPage).listen().subscribe({ info ->
                    view?.let { v ->
                        if (isFirstLoad) {
                            newsInfo = info
                        } else {
                            // Later pages are merged into the existing info through update, while
                            // only the new page's items are sent to the view to append.
                            newsInfo!!.update(info)
                        }
                        v.showMoreNewsData(info.items)
                    }
                }, {
                    view?.showMoreLoading(false)
                    retryType = TYPE_MORE
                }))
            } else {
                it.showMoreLoading(false)
                retryType = TYPE_MORE
                it.showNoConnectionDialog()
            }
        }
    }

    fun onNewsClick(newsInfo: NewsArticleItemInfo) {
        if (view?.isNetworkAvailable() == true) {
            view?.openNews(newsInfo)
        } else {
            view?.showNoConnectionDialog()
        }
    }

    fun onConnectionChange(connected: Boolean) {
        if (connected) {
            when (retryType) {
                TYPE_INIT -> init()
                // For a paging retry, only the view's loader flag is turned back on; no request is
                // made here.
                TYPE_MORE -> view?.showMoreLoading(true)
            }
            // The reset runs after the retry call, so each reconnect replays the recorded action
            // once.
            retryType = 0
        } else {
            // Losing the connection only hides the main spinner; requests already in flight are
            // not touched here.
            view?.showLoading(false)
        }
    }
}
