/*
 * Decides where a deep link leads and tells its View which screen to open. init reads the URI
 * pieces from the View, handles the first-run and story-host cases, and then maps the paths to a
 * Link subtype through DeepLinkFlavor and dispatches on it. Most branches finish synchronously,
 * but search links wait for the repository to turn the URL into a search form.
 */
package velrerex.consumer.deeplink

import velrerex.consumer.NewsTag
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.country.DeepLinkFlavor
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.SortType
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.listen

/**
 * isInternal is passed on as noStack, so links raised inside the app open their target alone and
 * outside links rebuild a back stack. It also picks the internal browser for links that match no
 * screen.
 */
class DeepLinkPresenter(
        view: View,
        private val isInternal: Boolean,
        private val appPref: AppPref,
        private val repo: SearchRepository
) : BasePresenter<DeepLinkPresenter.View>(view) {
    override fun init() {
        getView()?.run {
            // On a first run the link is skipped entirely and the splash flow runs instead.
            if (appPref.isFirstRun) {
                doFirstLaunch()
                return
            }

            val paths = cleanPaths()
            val queries = queries()
            val fullUrl = fullUrl()

            // Story links return before campaign data is sent and without calling exit.
            if (host() == "storyly") {
                openStoryly(fullUrl)
                return@run
            }

            // A link with no usable path counts as a campaign visit to the home screen.
            if (paths.isEmpty()) {
                sendCampaignData(fullUrl)
                openHome()
                exit()
                return@run
            }

            when (val link = DeepLinkFlavor.getLink(paths, queries)) {
                is DetailLink -> {
                    sendCampaignData(fullUrl)
                    openListingDetails(link.id, isInternal)
                    exit()
                }
                is SearchLink -> {
                    sendCampaignData(fullUrl)
                    // exit is delayed until the form arrives, and the subscription is registered
                    // with addDisposable.
                    addDisposable(repo.getSearchQueryParams(fullUrl).listen().subscribe { form ->
                        getView()?.run {
                            // The sort parameter overrides whatever sort the parsed form carried.
                            // For example, sort=price.desc gives PRICE_HIGH_TO_LOW.
                            form.sort = query("sort").toSortType()
                        }
                        openSearchResult(form.clean(), isInternal)
                        exit()
                    })
                }
                is NewsLink -> {
                    sendCampaignData(fullUrl)
                    openNewsList(link.tag)
                    exit()
                }
                is NewsSearchLink -> {
                    sendCampaignData(fullUrl)
                    openNewsSearchResult(link.keyword, isInternal)
                    exit()
                }
                is NewsDetailLink -> {
                    sendCampaignData(fullUrl)
                    openNewsDetails(link.newsType, link.newsId, isInternal)
                    exit()
                }
                else -> {
                    forceLaunchBrowser(isInternal)
                    exit()
                }
            }
        }
    }

    /**
     * Both modification_date keys map to LATEST_UPDATED, and null or unrecognised values become
     * BEST_MATCH.
     */
    private fun String?.toSortType(): SortType {
        return when (this) {
            "price.asc" -> SortType.PRICE_LOW_TO_HIGH
            "price.desc" -> SortType.PRICE_HIGH_TO_LOW
            "mileage.asc" -> SortType.MILEAGE_LOW_TO_HIGH
            "mileage.desc" -> SortType.MILEAGE_HIGH_TO_LOW
            "registered_year.asc" -> SortType.YEAR_OLD_TO_NEW
            "registered_year.desc" -> SortType.YEAR_NEW_TO_OLD
            "modification_date.desc" -> SortType.LATEST_UPDATED
            "modification_date_search.desc" -> SortType.LATEST_UPDATED
            else -> SortType.BEST_MATCH
        }
    }

    interface View : BasePresenter.View {
        fun doFirstLaunch()
        fun fullUrl(): String
        fun host(): String
        fun cleanPaths(): List<String>
        fun queries(): Map<String, String>
        fun query(key: String): String
        fun booleanQuery(key: String): Boolean
        fun sendCampaignData(url: String)
        fun openHome()
        fun openStoryly(storyUrl: String)
        fun openListingDetails(id: Long, noStack: Boolean)
        fun openSearchResult(form: SearchForm, noStack: Boolean)
        fun openNewsList(tag: NewsTag)
        fun openNewsSearchResult(keyword: String, noStack: Boolean)
        fun openNewsDetails(type: Int, newsId: Long, noStack: Boolean)
        fun forceLaunchBrowser(internalBrowser: Boolean)
    }
}
