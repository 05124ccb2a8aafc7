/*
 * Loads the search screen's recent queries and featured news, saves each new query to the
 * preference store, and sends taps to the search result or article screens when a network is
 * available. Submitted queries and tapped recent queries both go through processQuery.
 */
package velrerex.consumer.news.search

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.data.news.repo.NewsRepository
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.listen
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NewsSearchPresenter @Inject constructor(
        view: View,
        private val appPref: AppPref,
        private val repo: NewsRepository
) : BasePresenter<NewsSearchPresenter.View>(view) {

    interface View : BasePresenter.View {
        fun setRecentList(searchList: List<String>)

        fun setNewsList(newsList: List<NewsArticleItemInfo>)

        fun openSearchResult(query: String)

        fun openNews(info: NewsArticleItemInfo)
    }

    /**
     * Read once when the presenter is built; processQuery writes a new list back to the preference
     * but never updates this copy.
     */
    private val recentList = appPref.newsSearchList

    override fun init() {
        view?.let {
            it.setRecentList(recentList)

            // Loading
            it.showLoading(true)

            // Loading stays visible for at least 400 ms, then is hidden on success or error.
            val single = repo.getFeaturedNewsList().delay(400, TimeUnit.MILLISECONDS)
            addDisposable(
                    single.listen()
                            .doAfterTerminate { view?.showLoading(false) }
                            .subscribe { info ->
                                val list = info.featuredNews.take(5) + info.subFeaturedNews.take(7)
                                // Up to 12 items, with featured items first: 3 featured and 10
                                // sub-featured give 3 + 7 = 10.
                                view?.setNewsList(list)
                            }
            )
        }
    }

    override fun onViewResumed() {
        view?.trackScreen("cns:search")
    }

    fun onQuerySubmit(query: String) {
        processQuery(query)
    }

    fun onQueryClick(query: String) {
        processQuery(query)
    }

    fun onNewsClick(info: NewsArticleItemInfo) {
        // Opens the article only when the view reports a network connection, and otherwise shows
        // the no-connection dialog.
        view?.takeIf { it.isNetworkAvailable() }
                ?.openNews(info)
                ?: kotlin.run {
                    view?.showNoConnectionDialog()
                }
    }

    private fun processQuery(text: String) {
        view?.takeIf { it.isNetworkAvailable() }
                ?.let {
                    val query = text.trim()

                    // Map [unique]
                    val list = recentList.filter { !it.equals(query, true) }
                            .toMutableList()
                            .apply {
                                add(0, query)
                            }
                    appPref.newsSearchList = list

                    // Open
                    it.openSearchResult(query)
                    // The search screen closes after opening the results.
                    it.exit()
                }
                ?: kotlin.run {
                    view?.showNoConnectionDialog()
                }
    }

    fun onCloseSearch() {
        view?.exit()
    }
}
