/*
 * Drives the search result screen. It loads listings page by page through a BoundaryLoader, keeps
 * every loaded page in one list, and pushes rows, counts, titles and option states to the View.
 * The search form lives in the injected listingGroup, so sort, filter and make changes update that
 * shared form before resetResults reloads from page 1. init sets the view up, starts the
 * saved-search and compare subscriptions, sets up the loader's status streams and only then starts
 * the first load. The kind of listing group decides which options, filters and analytics the
 * screen shows.
 */
package velrerex.consumer.searchresult

import velrerex.consumer.R
import velrerex.consumer.analytics.AnalyticsMetrics
import velrerex.consumer.analytics.toListingIdMetrics
import velrerex.consumer.analytics.toSearchMetrics
import velrerex.consumer.base.BaseListingExtraPresenter
import velrerex.consumer.base.LeadInfo
import velrerex.consumer.calculator.EmiForm
import velrerex.consumer.calculator.LoanDefaultInfo
import velrerex.consumer.country.AppFlavor
import velrerex.consumer.country.HomeFlavor
import velrerex.consumer.data.compare.repo.CompareInfo
import velrerex.consumer.data.compare.repo.CompareRepository
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.data.search.info.SaveListingInfo
import velrerex.consumer.data.search.info.SavedSearchInfo
import velrerex.consumer.data.search.info.SearchListInfo
import velrerex.consumer.data.search.info.SearchListingInfo
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.data.tracking.repo.TrackingRepository
import velrerex.consumer.entity.BannerInfo
import velrerex.consumer.entity.MicroAppInfo
import velrerex.consumer.entity.NavigationInfo
import velrerex.consumer.entity.SaveSearchForm
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.SortType
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.entity.asSaveSearchForm
import velrerex.consumer.home.entity.ListingGroup
import velrerex.consumer.preference.AppPref
import velrerex.consumer.preference.SearchViewMode
import velrerex.consumer.preference.TipKey
import velrerex.consumer.searchresult.adapter.ListingRow
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.utility.icar.listen
import velrerex.utilities.paging.BoundaryLoader
import velrerex.utilities.paging.LoadState
import velrerex.utilities.setupOn
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

private const val PAGE_SIZE = 10

class SearchResultPresenter @Inject constructor(
    myView: View,
    appPref: AppPref,
    searchRepo: SearchRepository,
    private val compareRepo: CompareRepository,
    private val trackRepo: TrackingRepository,
    val listingGroup: ListingGroup,
) : BaseListingExtraPresenter<SearchResultPresenter.View>(myView, appPref, searchRepo) {

    /**
     * The same lead labels are used for every kind of listing group.
     */
    override fun buildLeadInfo(): LeadInfo =
        LeadInfo("Search Results", "Search results - full")

    /**
     * Recomputed on every read, so events always use the current form, view mode and group type.
     */
    private val searchMetrics
        get() = searchForm.toSearchMetrics(viewType, listingGroup.type)

    ///////////////////////////////////////////////////////////////////////////
    // View
    ///////////////////////////////////////////////////////////////////////////

    interface View : BaseListingExtraPresenter.View {

        fun showProgressView(show: Boolean)
        fun setListLoadState(state: LoadState)

        fun openSearchResults(group: ListingGroup)
        fun openEmptyScreen(searchInputData: SearchForm, keywordSuggestions: List<String>)
        fun showSaveSearchTooltip()

        fun showFilter(show: Boolean)
        fun showTopOptions(show: Boolean)
        fun showFloatOptions(show: Boolean)

        fun setSearchTitle(title: String)
        fun setListingCount(text: String)
        fun setCriteriaCount(count: Int)
        fun setListingList(listingList: List<ListingRow>)
        fun setSearchSaved(saved: Boolean)
        fun notifySaveSearch(msgResId: Int)
        fun showSaveLimitError()
        fun showEmptySaveSearchFormError()
        fun openSaveSearchLogin()
        fun openSaveForm(saveForm: SaveSearchForm)
        fun openFilter(searchForm: SearchForm)
        fun openFilterMake(searchForm: SearchForm)

        fun showSortingDialog(sort: SortType)
        fun setSortLabel(label: String)

        fun setViewMode(viewMode: SearchViewMode)
        fun setCompareInfo(info: CompareInfo)
        fun notifyCompareMinError()
        fun notifySaveListing(saved: Boolean)

        fun openCompare(vehicleType: VehicleType)
        fun openCheckPrice()

        fun setupView(
            vehicleType: VehicleType,
            showAltChat: Boolean,
            showStoryly: Boolean,
            showCheckPrice: Boolean,
        )

        fun setMicroApp(microApp: MicroAppInfo?)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Presenter
    ///////////////////////////////////////////////////////////////////////////

    internal var searchForm: SearchForm
        get() = listingGroup.searchForm
        /**
         * Writing goes through to listingGroup, so the group passed to openSearchResults and the
         * loader see the new form.
         */
        private set(value) {
            listingGroup.searchForm = value
        }

    private val isMicroApp = listingGroup is ListingGroup.MicroApp

    private val forSeller = listingGroup is ListingGroup.Seller

    private val forRecommended =
        listingGroup is ListingGroup.Recommended ||
                listingGroup is ListingGroup.CtrRecommend

    /**
     * False for micro app, seller, recommended and similar groups. Those groups get no top option
     * bar, no saved-search handling and no first-page screen event or tooltip, and their title
     * comes from the group.
     */
    private val hasOptions =
        !(isMicroApp || forSeller || forRecommended || listingGroup is ListingGroup.Similar)

    /**
     * Analytics label for the current view mode; any mode other than grid or list is reported as
     * full view.
     */
    private val viewType: String
        get() = when (viewAs) {
            SearchViewMode.GRID -> "Grid View"
            SearchViewMode.LIST -> "List View"
            else -> "Full View"
        }

    /**
     * Filled by the saved-search subscription in init; setSavedViews looks for the current form in
     * it.
     */
    private var savedList: List<SavedSearchInfo> = emptyList()
    private var savedInfo: SavedSearchInfo? = null
    /**
     * Set after a successful login so that the next saved-search emission retries
     * onSaveSearchClick once.
     */
    private var saveSearchClicked = false
    /**
     * The total result count from the first page, used as the default count in a new save form.
     */
    private var listingCount = 0
    private var compareInfo: CompareInfo? = null

    /**
     * The last page that loaded successfully. It only moves forward in the loader's doOnSuccess
     * and goes back to 1 in resetResults.
     */
    private var page = 1
    private lateinit var loanDefault: LoanDefaultInfo
    private var emiForm: EmiForm? = null
    /**
     * Starts from the stored preference; onViewAsToggle changes and stores it.
     */
    private var viewAs = appPref.searchViewMode
    /**
     * Holds every page loaded since the last reset. Each update re-sends the whole list as rows.
     */
    private val infoList: MutableList<SearchListingInfo> = mutableListOf()

    private val boundaryLoader = object : BoundaryLoader<Int>(10, 1) {
        // extraData is the page number to load.
        override fun buildNetworkLoader(extraData: Int): Single<Int> {
            val loader =
                if (listingGroup is ListingGroup.Recommended) {
                    // Recommended lists have one page only: any later page finishes at once with a
                    // count of 0 and makes no request.
                    if (extraData != 1) {
                        return Single.just(0)
                    }
                    searchRepo.getRecommendedList(searchForm.vehicleType)
                } else {
                    if (extraData != 1) {
                        // The isSearch flag on the shared form is cleared for every page after the
                        // first, and it stays cleared until onFilterUpdate sets it again.
                        searchForm.isSearch = false
                    }
                    searchRepo.getSearchList(
                        pageNumber = extraData,
                        pageSize = 10,
                        searchForm = searchForm
                    )
                }
            return loader
                .listen()
                .doOnSuccess {
                    // page is updated before processResultResponse runs, so its page == 1 check
                    // sees the page that just loaded. Example: loading page 2 sets page to 2 and
                    // skips the first-page work.
                    page = extraData
                    processResultResponse(it)
                }
                .doOnError { view?.openEmptyScreen(searchForm, emptyList()) }
                .map { it.listings.size }
        }
    }

    override fun init() {
        super.init()
        // Nothing is set up if no view is attached.
        view?.let { view ->
            val vehicleType = searchForm.vehicleType
            loanDefault = AppFlavor.getLoanDefault(vehicleType.isBike())
            emiForm = EmiForm(
                ratePercent = loanDefault.defaultRate,
                term = loanDefault.defaultYear
            )
            // The check-price option is passed as false here. Storyly is turned off only for
            // seller lists.
            view.setupView(vehicleType, view.isAltChatInstalled(), !forSeller, false)
            view.setMicroApp((listingGroup as? ListingGroup.MicroApp)?.microApp)

            view.showTopOptions(hasOptions)
            view.showFloatOptions(forSeller)
            view.showFilter(!forRecommended)

            // The sort_label array is indexed by SortType ordinal, so its order must match the
            // enum.
            view.setSortLabel(view.loadStringArray(R.array.sort_label)[searchForm.sort.ordinal])
            view.setCriteriaCount(searchForm.criteriaCount())
            if (hasOptions) {
                // This subscription stays open. Each new saved list re-matches the current form,
                // and after a login it also retries the pending save.
                addDisposable(
                    searchRepo.getSavedSearchList()
                        .setupOn()
                        .subscribe {
                            savedList = it
                            setSavedViews()
                            if (saveSearchClicked) {
                                saveSearchClicked = false
                                onSaveSearchClick()
                            }
                        }
                )
            } else {
                view.setSearchTitle(view.loadString(listingGroup.titleResId))
            }
            // Sets the view mode first, so the layout manager has its span count before rows
            // arrive.
            view.setViewMode(viewAs)
            // The status subscriptions are set up before the first load begins.
            initBoundaryLoader()
            loadSearchResults()

            // Fire-and-forget tracking of the search; the result is not used.
            addDisposable(trackRepo.trackListingSearch(searchForm).listen().subscribe())
            addDisposable(
                compareRepo.getCompareInfo(vehicleType)
                    .setupOn()
                    .subscribe {
                        // Kept so onViewCompareClick can check the count without asking the view.
                        compareInfo = it
                        this.view?.setCompareInfo(it)
                    }
            )
        }
    }

    override fun onViewResumed() {
        // The screen name depends only on whether this is a seller list.
        trackLeadScreen(if (forSeller) "cad:brand_hub_list" else "app:search_vehicle")
    }

    ///////////////////////////////////////////////////////////////////////////
    // Loader
    ///////////////////////////////////////////////////////////////////////////

    private fun initBoundaryLoader() {
        // The loader's own disposables are added to the presenter's, so they are disposed along
        // with it.
        addDisposable(boundaryLoader.disposables)
        addDisposable(
            boundaryLoader.initialLoadStatus
                .setupOn()
                .subscribe {
                    // Only the initial load drives the full-screen progress; later pages report
                    // through setListLoadState.
                    when (it) {
                        LoadState.Loading -> {
                            view?.showProgressView(true)
                        }
                        else -> {
                            view?.showProgressView(false)
                        }
                    }
                }
        )
        addDisposable(boundaryLoader.loadStatus
            .setupOn()
            .subscribe {
                view?.setListLoadState(it)
            }
        )
    }

    private fun loadSearchResults() {
        // Drops whatever the loader's disposables still hold before starting over from the first
        // page.
        boundaryLoader.disposables.clear()
        boundaryLoader.loadInitialItems()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Result Page
    ///////////////////////////////////////////////////////////////////////////

    private val isSaved
        get() = savedInfo != null

    internal fun processResultResponse(info: SearchListInfo) {
        view?.let { view ->
            if (info.count == 0 && info.listings.isEmpty()) {
                view.openEmptyScreen(searchForm, info.suggestions)
            } else {
                // Screen tracking, the tooltip and the result count run once per query. The page
                // number is 1 only until a later page has loaded, and resetResults sets it back
                // to 1.
                if (page == 1) {
                    view.doOnFirstPage(info)
                }
                // Pages are appended in the order they succeed. The view always receives the full
                // list, not just the new page.
                infoList.addAll(info.listings)
                view.setListingList(infoList.toRows())
            }
        }
    }

    private fun setSavedViews() {
        view?.let { view ->
            savedInfo = savedList.firstOrNull { it.parameter.asSearchForm() == searchForm }
            // A saved search's title takes precedence over the group's default title.
            view.setSearchTitle(savedInfo?.title?: view.loadString(listingGroup.titleResId))
            view.setSearchSaved(isSaved)
        }
    }

    private fun View.doOnFirstPage(info: SearchListInfo) {
        if (hasOptions) {
            // Example: the first five listing ids 11, 12 and 13 are sent as extras "11, 12, 13",
            // using joinToString's default ", " separator.
            sendScreenEvent(
                "Search Results",
                metrics = searchMetrics.copy(
                    extras = info.listings
                        .asSequence()
                        .take(5)
                        .joinToString { it.id.toString() }
                )
            )
            // The tooltip is marked as shown before it is displayed, so it appears at most once
            // across sessions.
            with(TipKey.SAVED_SEARCH) { if (!appPref.isTooltipShown(this)) {
                appPref.setTooltipShown(this)
                showSaveSearchTooltip()
            }}
        }
        // The count and its text are set for every group, not only for groups with options.
        listingCount = info.count
        setListingCount(
            loadQuantityString(
                if (searchForm.isBike())
                    R.plurals.search_result_bike_available
                else
                    R.plurals.search_result_car_available,
                listingCount,
                listingCount
            )
        )
    }

    /**
     * The page number advances only once a page has loaded, so the first call asks for page 2 and
     * a call that the loader skips or that fails does not skip a page.
     */
    fun onLoadMoreItem() = run { boundaryLoader.loadNextItems(page + 1) }

    ///////////////////////////////////////////////////////////////////////////
    // Filter / Sort
    ///////////////////////////////////////////////////////////////////////////

    fun onSortClick() {
        view?.let { view ->
            if (view.isNetworkAvailable())
                // The dialog opens on the current sort.
                view.showSortingDialog(searchForm.sort)
            else
                view.showNoConnectionDialog()
        }
    }

    fun onSortChange(sortType: SortType) {
        // The form is changed in place, so listingGroup sees the new sort at once.
        searchForm.sort = sortType
        view?.let { view ->
            view.setSortLabel(view.loadStringArray(R.array.sort_label)[sortType.ordinal])
        }
        // The reset comes before the event, and both use the new sort.
        resetResults()
        sendEvent("Change Search Sort", "Search", searchMetrics)
    }

    /**
     * Returns early with no view attached, leaving page, list and loader as they were.
     */
    private fun resetResults() {
        view?.let { view ->
            page = 1
            infoList.clear()
            view.setListingList(emptyList())
            loadSearchResults()
        }
    }

    fun onFilterClick() {
        view?.let { view ->
            if (view.isNetworkAvailable())
                // Seller lists open a make picker (answered by onFilterMakeUpdate); other lists
                // open the full filter screen. Both get a cleaned copy of the form.
                if (forSeller)
                    view.openFilterMake(searchForm.clean())
                else
                    view.openFilter(searchForm.clean())
            else
                view.showNoConnectionDialog()
        }
    }

    fun onFilterUpdate(filterForm: SearchForm) {
        // The new form is marked as a search and replaces the group's form before any checks.
        filterForm.isSearch = true
        searchForm = filterForm
        sendEvent("Edit Search Filters", "Search", searchMetrics)

        val newGroup = HomeFlavor.getListingGroup(listingGroup.type, filterForm)
        // If the new filters belong to another kind of group, this screen closes and a new one
        // opens for that group; otherwise the current screen reloads.
        if (newGroup.type != listingGroup.type) {
            view?.exit()
            view?.openSearchResults(newGroup)
        } else {
            view?.setCriteriaCount(searchForm.criteriaCount())
            // Run before the reload so the title and saved state match the new form.
            setSavedViews()
            resetResults()
        }
    }

    fun onFilterMakeUpdate(make: String) {
        // The make is set on the current form, then the cleaned copy becomes the form. The
        // criteria count and saved state are not refreshed here.
        searchForm.make = make
        searchForm = searchForm.clean()
        resetResults()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Event
    ///////////////////////////////////////////////////////////////////////////

    fun onSaveSearchClick() {
        view?.let { view ->
            if (view.isNetworkAvailable()) {
                if (appPref.isLoggedIn) {
                    // The limit does not apply when the current search is already saved, so an
                    // existing saved search can still be edited at the cap.
                    if (savedList.size >= SaveSearchForm.MAX_SAVED_COUNT && !isSaved) {
                        view.showSaveLimitError()
                    } else if (searchForm.isSavable()) {
                        sendEvent("Saved Search", "Tap")

                        // An existing saved search opens its own form for editing; otherwise a new
                        // form is filled with the current search and result count.
                        view.openSaveForm(savedInfo?.asSaveSearchForm()?: SaveSearchForm(
                            searchForm = searchForm,
                            listingCount = listingCount
                        ))
                    } else {
                        view.showEmptySaveSearchFormError()
                    }
                } else {
                    view.openSaveSearchLogin()
                }
            } else {
                view.showNoConnectionDialog()
            }
        }
    }

    /**
     * After a successful login, this sets a flag and reloads the saved searches. The
     * saved search list subscription in init then retries the save.
     */
    fun onSaveSearchLogin(success: Boolean) {
        if (success) {
            // The retry depends on the saved-search subscription from init, which exists only when
            // hasOptions is true.
            saveSearchClicked = true
            addDisposable(searchRepo.loadSavedSearchList().setupOn().subscribe())
        }
    }

    fun onSaveSearchUpdate(saved: Boolean) {
        view?.notifySaveSearch(
            if (saved) R.string.save_search_msg_save_success
            else R.string.save_search_msg_search_has_been_removed
        )
    }

    override fun onListingClick(info: ListingInfo, tag: Any) {
        super.onListingClick(info, tag)
        sendEvent("Clickthrough", "Listing", info.toListingIdMetrics())
    }

    override fun onSaveListingUpdate(saveInfo: SaveListingInfo) {
        // Only the first loaded listing with the same id is updated; an id not in the list changes
        // nothing.
        infoList
            .firstOrNull { it.id == saveInfo.listingId }
            ?.let {
                it.updateSaved(saveInfo)
                view?.setListingList(infoList.toRows())
            }
    }

    override fun processSaveListingSuccess(saveInfo: SaveListingInfo) {
        // Reached only after a successful save or unsave of a listing.
        view?.notifySaveListing(saveInfo.saved)
    }

    override fun processCompareSuccess(isAdded: Boolean, info: ListingInfo) {
        if (isAdded) sendEvent("Compare", "Listing", info.toListingIdMetrics())
    }

    fun onCompareClick(info: ListingInfo) = compareRepo.doCompare(info)

    fun onViewCompareClick() {
        // More than one listing must be selected; a missing compare info counts as 0.
        if ((compareInfo?.count()?: 0) > 1)
            view?.openCompare(searchForm.vehicleType)
        else
            view?.notifyCompareMinError()
    }

    private fun List<ListingInfo>.toRows() = map { ListingRow(it, -1L) }

    private fun sendEvent(action: String, category: String, metrics: AnalyticsMetrics? = null) {
        view?.sendEvent("Search Results", action, category, metrics = metrics)
    }

    fun onStorylyEvent(label: String, action: String) {
        view?.sendEvent("Search Results", action, "Storyly", label = label)
    }

    fun onViewAsToggle() {
        sendEvent("Toggle Search View", "Search", searchMetrics)
        // The cycle is GRID → LIST → FULL → GRID. The event is sent before the switch, so it
        // reports the old mode.
        viewAs = when (viewAs) {
            SearchViewMode.GRID -> SearchViewMode.LIST
            SearchViewMode.LIST -> SearchViewMode.FULL
            else -> SearchViewMode.GRID
        }
        appPref.searchViewMode = viewAs
        view?.setViewMode(viewAs)
    }

    fun onMicroAppBannerClick(info: BannerInfo) {
        // Banners with a blank link are ignored; navigation entries are opened without that check.
        if (info.linkUrl.isNotBlank()) view?.launchBrowser(info.linkUrl)
    }

    fun onMicroAppNavClick(info: NavigationInfo) {
        view?.launchBrowser(info.linkUrl)
    }

    fun onCheckPriceClick() {
        view?.openCheckPrice()
    }
}
