/*
 * Drives the inbox screen. init shows the login hint, wires a BoundaryLoader to the view's
 * progress and list state, reloads on every push from the repository and loads the first page when
 * online. Each page reply goes through processResultResponse, which resets or extends infoList,
 * syncs the stored unread count and hands the list to the view. When offline, retryType remembers
 * whether the first or next page was wanted, and onConnectionChange replays that once. isShown,
 * flipped by resume and pause, decides whether unread messages are cleared on the server or only
 * counted.
 */
package velrerex.consumer.inbox

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.inbox.info.CtrRecommendPushInfo
import velrerex.consumer.data.inbox.info.EventPushInfo
import velrerex.consumer.data.inbox.info.InboxInfo
import velrerex.consumer.data.inbox.info.InboxListInfo
import velrerex.consumer.data.inbox.info.NewsPushInfo
import velrerex.consumer.data.inbox.info.SavedSearchPushInfo
import velrerex.consumer.data.inbox.info.StoryPushInfo
import velrerex.consumer.data.inbox.repo.InboxRepository
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.listen
import velrerex.utilities.setupOn
import velrerex.utilities.paging.BoundaryLoader
import velrerex.utilities.paging.LoadState
import io.reactivex.rxjava3.core.Single

/**
 * Presenter for the paged inbox of the device (and of the account when logged in); messages
 * accumulate in infoList across pages and are pushed to the view as a fresh copy each time. The
 * unread count feeds the tab badge until the inbox is shown, which clears it.
 */
class InboxListPresenter(
    view: View,
    private val appPref: AppPref,
    private val repo: InboxRepository
) : BasePresenter<InboxListPresenter.View>(view) {

    interface View : BasePresenter.View {
        fun showProgressView(show: Boolean)
        fun showLoginText(show: Boolean)
        fun showEmptyView(show: Boolean)
        fun setInboxList(inboxList: List<InboxInfo>, displayName: String)
        fun setListLoadState(state: LoadState)
        fun openResults(searchParam: SearchForm)
        fun openCtrRecommend(listingIds: List<Long>)
        fun openRichMedia(info: EventPushInfo)
        fun openNews(newsId: Long)
        fun openStory(storyUrl: String)
        fun openLoginSignUp()
    }

    /**
     * 0 means nothing to retry; TYPE_INIT or TYPE_MORE records what the last offline attempt
     * wanted, and onConnectionChange reads it.
     */
    private var retryType = 0
    private val infoList = mutableListOf<InboxInfo>()
    /**
     * The last page number that arrived, set in processResultResponse; loading more asks for page
     * + 1. Example: after pages 1 and 2 it is 2, so the next request is for page 3.
     */
    private var page = 1

    /**
     * True while the inbox page is the one shown (the pagers resume only the current page).
     */
    private var isShown = false

    override fun init() {
        // The login hint is shown only while logged out.
        view?.showLoginText(!appPref.isLoggedIn)

        // The loader's state streams are hooked to the view before the first load is started
        // below.
        initBoundaryLoader()

        // A push that arrives reloads the list from the first page.
        repo.inboxUpdateSubject
            .setupOn()
            .subscribe { _ -> reload() }
            .also { addDisposable(it) }

        // When offline at start, a first-page retry is recorded for onConnectionChange and the
        // no-connection dialog is shown.
        performIfNetworkAvailable(
            onAvailable = {
                loadInboxItems()
            },
            onUnavailable = {
                retryType = TYPE_INIT
                showNoConnectionDialog()
            }
        )
    }

    override fun onViewResumed() {
        isShown = true
        view?.run {
            sendScreenEvent("Inbox")
            trackScreen("inb:notify_all")
        }
        // The server is only called when the stored count is above zero; at zero there is nothing
        // to clear.
        if (appPref.inboxCount > 0) clearUnread()
    }

    override fun onViewPaused() {
        isShown = false
    }

    /**
     * Pages are requested by number starting at 1; each load reports how many messages arrived so
     * the loader can compare against PAGE_SIZE.
     */
    private val boundaryLoader = object : BoundaryLoader<Int>(PAGE_SIZE, 1) {
        // extraData is the page number. The list is updated in doOnSuccess before the reply is
        // mapped, so the view already has the items when the loader gets the count. Example: a
        // full page gives 10, equal to PAGE_SIZE.
        override fun buildNetworkLoader(extraData: Int): Single<Int> {
            return repo.getInboxList(extraData)
                .listen()
                .doOnSuccess { info -> processResultResponse(extraData, info) }
                .map { info -> info.itemList.size }
        }
    }

    private fun initBoundaryLoader() {
        // Ties the loader's subscriptions to the presenter so they are disposed with it.
        addDisposable(boundaryLoader.disposables)

        // Only the first page drives the full progress view; later pages report through loadStatus
        // and setListLoadState.
        boundaryLoader.initialLoadStatus
            .setupOn()
            .subscribe { state ->
                view?.showProgressView(state == LoadState.Loading)
            }
            .also { addDisposable(it) }

        boundaryLoader.loadStatus
            .setupOn()
            .subscribe { state ->
                view?.setListLoadState(state)
            }
            .also { addDisposable(it) }
    }

    private fun loadInboxItems() {
        // Drops any pending load before starting over from the first page.
        boundaryLoader.disposables.clear()
        boundaryLoader.loadInitialItems()
    }

    /**
     * Unlike init, an offline reload shows no dialog; it only records a first-page retry for when
     * the connection returns.
     */
    private fun reload() {
        performIfNetworkAvailable(
            onAvailable = {
                loadInboxItems()
            },
            onUnavailable = {
                retryType = TYPE_INIT
            }
        )
    }

    fun onLoadMoreItem() {
        performIfNetworkAvailable(
            onAvailable = {
                boundaryLoader.loadNextItems(page + 1)
            },
            onUnavailable = {
                retryType = TYPE_MORE
                showNoConnectionDialog()
            }
        )
    }

    private fun processResultResponse(page: Int, info: InboxListInfo) {
        // The parameter shadows the field; this stores the page that just arrived.
        this.page = page
        // The first page starts the list over, later pages are appended.
        if (page == 1) {
            infoList.clear()

            // First page only. If the inbox is on screen, a nonzero unread count is cleared at
            // once; if hidden, the count is stored for the badge. Example: shown with 3 calls
            // clearUnread, hidden with 3 stores 3, shown with 0 does nothing.
            if (isShown && info.unreadCount > 0) {
                clearUnread()
            } else if (!isShown) {
                appPref.inboxCount = info.unreadCount
            }
        }
        infoList.addAll(info.itemList)

        view?.run {
            // A copy is passed so the view never holds the mutable list the presenter keeps
            // appending to.
            setInboxList(infoList.toList(), appPref.userInfo?.firstName ?: "")
            // Emptiness is judged on the whole accumulated list, so an empty later page does not
            // bring up the empty view.
            showEmptyView(infoList.isEmpty())
        }
    }

    private fun clearUnread() {
        // The stored count is zeroed only once the server call succeeds, so a call that does not
        // succeed leaves the badge as it was.
        repo.clearUnread()
            .listen()
            .subscribe { appPref.inboxCount = 0 }
            .also { addDisposable(it) }
    }

    /**
     * When offline, no screen opens and no retry is recorded; data of any other type is ignored
     * even when online.
     */
    fun onInboxClick(info: InboxInfo) {
        performIfNetworkAvailable(
            onAvailable = {
                when (val data = info.data) {
                    is SavedSearchPushInfo -> openResults(data.searchForm)
                    is CtrRecommendPushInfo -> openCtrRecommend(data.listingIds)
                    is EventPushInfo -> openRichMedia(data)
                    is NewsPushInfo -> openNews(data.newsId)
                    is StoryPushInfo -> openStory(data.storyUrl)
                    else -> {}
                }
            },
            onUnavailable = {
                showNoConnectionDialog()
            }
        )
    }

    fun onLoginClick() {
        view?.openLoginSignUp()
    }

    /**
     * The inbox of a logged-in user also holds the account's messages, so the list is loaded again
     * for the new state.
     */
    fun onLoginStateUpdated() {
        view?.showLoginText(!appPref.isLoggedIn)
        reload()
    }

    fun onConnectionChange(connected: Boolean) {
        if (connected) {
            when (retryType) {
                TYPE_INIT -> loadInboxItems()
                // Asks again for the page after the last one received, the same request that went
                // unsent while offline.
                TYPE_MORE -> boundaryLoader.loadNextItems(page + 1)
            }
            // Cleared after any reconnect so a later reconnect does not repeat the same retry.
            retryType = 0
        }
    }

}

/**
 * Passed to BoundaryLoader as its page size, with 1 as the first page number.
 */
private const val PAGE_SIZE = 10

/**
 * Retry markers stored in retryType; they only need to differ from each other and from 0, which
 * means no retry.
 */
private const val TYPE_INIT = 11
private const val TYPE_MORE = 12
