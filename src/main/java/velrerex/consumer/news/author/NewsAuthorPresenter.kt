/*
 * Drives an author page: it shows the author, then loads that author's articles page by page,
 * checking the network before each load. init() either uses the EditorInfo given to the
 * constructor or fetches it by authorId. Both paths continue into setupAuthor(), which fetches the
 * first list page and stores it in relatedNewsInfo. onLoadMoreNews() then reads and updates that
 * stored list, so it needs the first page to have arrived.
 */
package velrerex.consumer.news.author

import androidx.annotation.StringRes

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.news.info.EditorInfo
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.data.news.info.NewsArticleListInfo
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.data.news.repo.NewsRepository
import velrerex.consumer.utility.icar.listen

class NewsAuthorPresenter(
        view: View,
        private val authorId: Long,
        _author: EditorInfo?,
        private val repo: NewsRepository) : BasePresenter<NewsAuthorPresenter.View>(view) {

    /**
     * Set only when the first list page arrives. onLoadMoreNews reads hasNextPage and nextPage
     * from it, so calling that method before the first page lands throws, because the lateinit is
     * still unset.
     */
    private lateinit var relatedNewsInfo: NewsArticleListInfo
    private lateinit var author: EditorInfo

    /**
     * A null _author leaves author unset, and init() checks exactly that to decide whether to
     * fetch it by id.
     */
    init {
        if (_author != null) author = _author
    }

    override fun init() {
        getView()?.let {
            // With no network nothing is requested and only the dialog is shown; the loading state
            // is left untouched.
            if (it.isNetworkAvailable) {
                it.showLoading(true)
                it.showContent(false)

                // Fetch the author only when it was not passed in
                if (!::author.isInitialized) {
                    addDisposable(repo.getAuthorInfo(authorId)
                            .listen()
                            .doAfterTerminate { getView()?.showLoading(false) }
                            .subscribe { info ->
                                getView()?.let {
                                    author = info
                                    setupAuthor()
                                }
                            })
                } else setupAuthor()
            } else it.showNoConnectionDialog()
        }
    }

    private fun setupAuthor() {
        getView()?.setAuthor(author)
        // The loader is cleared when this request ends, whether it succeeded or failed, and
        // content is shown only on success.
        addDisposable(repo.getArticleNewsList(authorId)
                .listen()
                .doAfterTerminate { getView()?.showLoading(false) }
                .subscribe { it ->
                    relatedNewsInfo = it
                    getView()?.let {
                        it.setRelatedNews(author, relatedNewsInfo.items)
                        it.showContent(true)
                    }
                })
    }

    fun onLoadMoreNews() {
        // With no further page, the view's load-more spinner is stopped and no request is made.
        if (!relatedNewsInfo.hasNextPage) {
            getView()?.stopMoreLoading()
            return
        }

        getView()?.let {
            if (it.isNetworkAvailable) {
                addDisposable(repo.getArticleNewsList(authorId, page = relatedNewsInfo.nextPage)
                        .listen()
                        .subscribe({ info ->
                            getView()?.let { v ->
                                relatedNewsInfo.update(info)
                                // relatedNewsInfo is updated from the new page before its items
                                // are appended, and the next call reads its nextPage from there.
                                v.showMoreNewsData(info.items)
                            }
                        }, { getView()?.stopMoreLoading() }))
            } else {
                it.stopMoreLoading()
                it.showNoConnectionDialog()
            }
        }
    }

    fun onRelatedNewsClick(relatedNews: NewsArticleItemInfo) {
        getView()?.let { if (it.isNetworkAvailable) it.openRelatedNews(relatedNews) else it.showNoConnectionDialog() }
    }

    interface View : BasePresenter.View {
        fun setAuthor(author: EditorInfo)
        fun setRelatedNews(author: EditorInfo, relatedNewsList: List<NewsItemInfo>)
        fun showMoreNewsData(newsList: List<NewsItemInfo>)
        fun stopMoreLoading()
        fun openRelatedNews(relatedNews: NewsArticleItemInfo)
        fun showContent(show: Boolean)

        override fun showMessageDialog(@StringRes titleRes: Int, @StringRes messageRes: Int, callback: () -> Unit)
                = super.showMessageDialog(titleRes, messageRes, callback)
    }
}
