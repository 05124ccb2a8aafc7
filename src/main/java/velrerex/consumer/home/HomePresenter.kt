/*
 * Drives the home screen. It builds a pinned saved-search row and a flavor-specific list of
 * listing rows, then starts seven independent loads together and pushes each result to the View as
 * soon as it arrives. Those loads cover the user, the listing count, the listings, dealers, new
 * cars, locations and news. A preference notifier subscription updates only the pinned row
 * whenever pinned searches change. Most click handlers check network availability, send tracking
 * events and ask the View to navigate. A full reload clears the disposables before the groups are
 * replaced, so requests still running for the old rows stop reaching the view.
 */
package velrerex.consumer.home

import velrerex.consumer.base.BaseListingPresenter
import velrerex.consumer.country.HomeFlavor
import velrerex.consumer.data.newcar.model.repo.NewCarModelRepository
import velrerex.consumer.data.news.repo.NewsRepository
import velrerex.consumer.data.profile.info.UserDetailsInfo
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.data.search.info.HubSnippetInfo
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.data.search.info.PopularStateInfo
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.ProfileType
import velrerex.consumer.entity.SaveSearchForm
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.home.entity.HomeNewCarItem
import velrerex.consumer.home.entity.HomeNewsItem
import velrerex.consumer.home.entity.ListingGroup
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.utility.icar.listen
import velrerex.utilities.setupOn

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

// number of items requested and shown per home row
private const val MAX_ITEM = 5

/**
 * Passes false as the fourth base-class argument and adds repositories for profile, new cars and
 * news on top of the search repository the base class holds.
 */
open class HomePresenter(
  view: View,
  appPref: AppPref,
  private val appFormatter: AppFormatter,
  repo: SearchRepository,
  private val newCarRepo: NewCarModelRepository,
  private val profileRepo: ProfileRepository,
  private val newsRepo: NewsRepository
) : BaseListingPresenter<HomePresenter.View>(view, appPref, repo, false) {

  /**
   * Reads the preference on every access, so once onVehicleTypeChange stores a new mode, every
   * later request and View call uses it.
   */
  protected val vehicleMode get() = appPref.vehicleMode

  /**
   * Assigned in loadListingGroup; onPinSaveSearchUpdate and onCloseEmptyPinClick read it, so they
   * must not run before init has loaded the groups.
   */
  protected lateinit var pinnedGroup: ListingGroup.Pinned

  /**
   * buildListingRx writes fetched listings into these group objects, and the View refreshes them
   * by group type.
   */
  protected lateinit var groupList: List<ListingGroup>

  override fun init() {
    super.init()

    view?.run {
      sendScreenEvent("Home")
      setVehicleTypeSelection(vehicleMode)

      // A reset load runs on first init, so the groups and the notifier subscription exist before
      // any other handler uses them.
      loadListingGroup(true)
    }
  }

  override fun onViewResumed() {
    view?.run {
      trackScreen("cad:home_scr")
    }
  }

  fun onUiResume() {
    if (appPref.isLoggedIn) {
      appPref.userInfo?.let { view?.setUserInfo(it) }
    }
  }

  /**
   * The map holds an entry for each vehicle type, but only the entry for the current mode changes
   * this screen.
   */
  private fun onPinSaveSearchUpdate(map: Map<VehicleType, SaveSearchForm?>) {
    val form = map[vehicleMode]
    // No pin is stored for this mode; the View is told to clear the row only if one was pinned,
    // and it shows the empty placeholder when showEmptyPin is set.
    if (form == null) {
      if (pinnedGroup.hasPinned) {
        with(pinnedGroup) {
          saveForm = null

          view?.clearPinned(appPref.showEmptyPin)
        }
      }
    } else {
      // With no pin and no placeholder there is no row yet, so the row is inserted; in every other
      // case a row already exists (a pin or the empty placeholder) and is replaced.
      if (!pinnedGroup.hasPinned && !appPref.showEmptyPin) {
        pinnedGroup.saveForm = form
        view?.showPinned()
      } else {
        pinnedGroup.saveForm = form
        view?.replacePinned()
      }

      view?.showRefreshing(true)

      // Only the pinned group is fetched again, not the whole screen.
      buildListingRx(pinnedGroup)
        .doAfterTerminate { view?.showRefreshing(false) }
        .subscribe()
        .also { addDisposable(it) }
    }
  }

  private fun loadListingGroup(reset: Boolean) {
    // reset=false keeps the existing groups and only fetches again, unless the groups were never
    // built.
    if (reset || !::groupList.isInitialized) {
      // Cancels loads still running for the previous groups, which also drops the notifier
      // subscription, so that subscription is added again below.
      clearDisposables()

      // setup pin group
      pinnedGroup = ListingGroup.Pinned(appPref.getPinSavedSearch(vehicleMode))

      groupList = HomeFlavor.getHomeGroupList(vehicleMode)

      setupListingGroupList()

      appPref.pinSavedSearchNotifier
        .setupOn()
        .subscribe { onPinSaveSearchUpdate(it) }
        .also { addDisposable(it) }
    }

    view?.showRefreshing(true)

    // mergeDelayError subscribes to all seven loads at once and holds any error until the rest
    // finish, so one failing row does not stop the others.
    Completable.mergeDelayError(
      listOf(
        userRx(), countRx(), listingRx(), dealerRx(), newCarRx(), locationRx(), newsRx()
      )
    )
      .listen()
      .timeout(15, TimeUnit.SECONDS)
      .doAfterTerminate { view?.showRefreshing(false) }
      .subscribe()
      .also { addDisposable(it) }
  }

  /**
   * Subclasses can override how the rows are handed to the View.
   */
  protected open fun setupListingGroupList() {
    view?.setListingGroupList(vehicleMode, pinnedGroup, groupList, appPref.showEmptyPin)
  }

  private fun userRx(): Completable {
    return if (appPref.isLoggedIn) {
      profileRepo.getUserDetails(true)
        .setupOn()
        .doOnSuccess { view?.setUserInfo(it) }
        .ignoreElement()
    } else {
      // When logged out the user info is cleared at once, while the Completable list is being
      // built, before any request runs.
      view?.setUserInfo(null)
      Completable.complete()
    }
  }

  private fun countRx(): Completable {
    // Only the vehicle type is set, so the count covers every listing of the current mode.
    val searchForm = SearchForm().let {
      it.vehicleType = vehicleMode
      it
    }

    return searchRepo.getSearchCount(searchForm)
      .setupOn()
      .doOnSuccess { view?.setListingCount(vehicleMode, it) }
      .ignoreElement()
  }

  private fun locationRx(): Completable {
    return searchRepo.getPopularStateList()
      .setupOn()
      .doOnSuccess { view?.setLocationList(it) }
      .ignoreElement()
  }

  private fun dealerRx(): Completable {
    return searchRepo.getFeaturedDealerList()
      .setupOn()
      .doOnSuccess {
        // Drops PRIVATE and NONE profiles, then keeps the first entry for each sellerId.
        it.filter { it.profileType != ProfileType.PRIVATE && it.profileType != ProfileType.NONE }
          .distinctBy { it.sellerId }
          .let { view?.setHubDealers(it) }
      }
      .ignoreElement()
  }

  private fun listingRx(): Completable {
    // perform all listing request in parallel
    return Observable.fromIterable(groupList)
      .flatMapCompletable { buildListingRx(it) }
  }

  private fun buildListingRx(group: ListingGroup): Completable {
    val searchForm = group.searchForm

    // Recommended rows use only the form's vehicleType; every other row asks for a page of
    // MAX_ITEM with the cleaned form.
    val rxSearch = if (group is ListingGroup.Recommended) {
      searchRepo.getRecommendedList(searchForm.vehicleType)
    } else {
      searchRepo.getSearchList(pageSize = MAX_ITEM, searchForm = searchForm.clean())
    }

    return rxSearch
      .setupOn()
      .doOnSuccess { info ->
        view?.let {
          // take caps the row at MAX_ITEM even if the server returns more, and nothing is stored
          // while no view is attached.
          group.listingList = info.listings.take(MAX_ITEM)

          it.updateGroupItems(group.type)
        }
      }
      .ignoreElement()
  }

  protected open fun newCarRx(): Completable {
    // New-car models are requested only when the current mode is not bikes; otherwise this
    // completes at once.
    val rxCompletable = if (!vehicleMode.isBike()) {
      newCarRepo.getModelList(MAX_ITEM)
        .setupOn()
        .doOnSuccess {
          it.newCarModels
            .map {
              val priceFrom = appFormatter.formatPrice(it.priceFrom)
              val priceTo = appFormatter.formatPrice(it.priceTo)
              // Each bound is formatted on its own, so a model with priceFrom and priceTo becomes
              // "formattedFrom - formattedTo".
              val price = "$priceFrom - $priceTo"

              HomeNewCarItem(it.title, it.thumbUrl, price, it.pageUrl)
            }
            .let { view?.setNewCarList(it) }
        }
        .ignoreElement()
    } else Completable.complete()

    return rxCompletable
  }

  protected open fun newsRx(): Completable {
    return newsRepo.getFeaturedNewsList()
      .setupOn()
      .doOnSuccess {
        it.featuredNews
          .map { HomeNewsItem(it.nid, it.title, it.imageUrl, newsTag = it.getCategoryTag()) }
          .let { view?.setNewsList(it) }
      }
      .ignoreElement()
  }

  fun onSellMenuClick() {
    view?.openProfile()
  }

  fun onMyGarageMenuClick() {
    view?.sendEvent("Home", "tap", "My Garage", label = "Home icon my car garage")
    view?.openMyGarage()
  }

  fun onCheckCarPriceMenuClick() {
    view?.sendEvent("Home", "tap", "My Garage", label = "Home icon check car price")
    view?.openCheckPrice()
  }

  fun onServiceCentersMenuClick() {
    view?.run {
      if (isNetworkAvailable) {
        launchBrowser("")
      } else showNoConnectionDialog()
    }
  }

  fun onInsuranceMenuClick() {
    view?.run {
      if (isNetworkAvailable) launchBrowser("")
      else showNoConnectionDialog()
    }
  }

  fun onCalculatorMenuClick() {
    view?.openLoanCalculator()
  }

  fun onSavedMenuClick() {
    view?.run {
      if (isNetworkAvailable) openSavedCar() else showNoConnectionDialog()
    }
  }

  fun onCompareMenuClick() {
    view?.run {
      if (isNetworkAvailable) openCompare(vehicleMode) else showNoConnectionDialog()
    }
  }

  fun onVehicleTypeChange(type: VehicleType) {
    // Picking the mode already selected returns early, so nothing is reloaded.
    if (appPref.vehicleMode == type) return
    appPref.vehicleMode = type
    view?.setVehicleTypeSelection(type)

    loadListingGroup(true)
  }

  override fun onListingClick(info: ListingInfo, tag: Any) {
    super.onListingClick(info, tag)

    // An Int tag is treated as the row type for the tracking label; other tags get only the
    // base-class handling.
    if (tag is Int) {
      val rowName = HomeFlavor.rowTrackLabel(tag)

      view?.trackAction("home_listing_item_click", "cad:home_scr", info.id.toString(), rowName)
    }
  }

  fun onMoreListingClick(listingGroup: ListingGroup) {
    view?.run {
      if (isNetworkAvailable) {
        // Opens the results before the tracking calls, and only while the network is available.
        openSearchResults(listingGroup)

        val rowName = HomeFlavor.rowTrackLabel(listingGroup.type)
        trackAction("home_listing_see_all_click", "cad:home_scr", sl = rowName)
        sendEvent(
          screen = "Home", action = HomeFlavor.rowEventAction(listingGroup.type),
          category = "Tap"
        )
      } else showNoConnectionDialog()
    }
  }

  open fun onMoreNewsClick() {
    view?.trackAction("home_news_see_all_click", "cad:home_scr", sl = "news")
    view?.openNewsList()
  }

  fun onSearchClick() {
    view?.sendEvent("Home", action = "Submit Home Search", category = "Search")
    view?.openSearch(vehicleMode)
  }

  fun onRefreshListings() {
    view?.run {
      // A pull-to-refresh keeps the current groups; when offline the spinner the user started is
      // hidden and a dialog is shown.
      if (isNetworkAvailable) loadListingGroup(false) else {
        showRefreshing(false)
        showNoConnectionDialog()
      }
    }

  }

  fun onCloseEmptyPinClick() {
    // remember close empty pin
    appPref.showEmptyPin = false

    // Only the empty placeholder is removed; a row that holds a real pin stays.
    if (!pinnedGroup.hasPinned) view?.clearPinned(false)
  }

  fun onPinClick() {
    view?.openSavedSearch(vehicleMode)
  }

  open fun onNewsClick(item: HomeNewsItem) {
    view?.run {
      if (isNetworkAvailable) {
        trackAction("home_news_item_click", "cad:home_scr", item.newsId.toString())
        openNews(item.newsId)
      } else showNoConnectionDialog()
    }
  }

  fun onHubClick(info: HubSnippetInfo) {
    view?.run {
      if (isNetworkAvailable) {
        trackAction("home_dealer_item_click", "cad:home_scr", info.sellerId)
        openDealerProfile(info.sellerId)
      } else showNoConnectionDialog()
    }
  }

  fun onLoginStateUpdated() {
    // Fetches again without rebuilding the groups, so userRx runs again with the new login state.
    loadListingGroup(false)
  }

  fun onLocationClick(info: PopularStateInfo) {
    view?.run {
      if (isNetworkAvailable) {
        // A fresh form carries only the mode and the tapped state, so no earlier filters carry
        // over.
        SearchForm()
          .let {
            it.vehicleType = vehicleMode
            it.state = info.state
            openSearchResults(it)
          }
      } else showNoConnectionDialog()
    }
  }

  fun onNewCarClick(info: HomeNewCarItem) {
    view?.trackAction("home_listing_item_click", "cad:home_scr", sl = "new_car")
    view?.launchBrowser(info.pageUrl)
  }

  open fun onMoreNewCarClick() {
    view?.trackAction("home_listing_see_all_click", "cad:home_scr", sl = "new_car")
    view?.launchBrowser(newCarRepo.newCarSearchUrl)
  }

  fun onStorylyEvent(label: String, action: String) {
    view?.sendEvent("Home", action, "Storyly", label = label)
  }

  fun onCheckPriceClick() {
    view?.openCheckPrice()
  }

  /**
   * Callbacks the presenter uses to fill rows, switch the refresh indicator and navigate; every
   * call goes through the nullable view, so none happens once the view is gone.
   */
  interface View : BaseListingPresenter.View {
    fun setVehicleTypeSelection(type: VehicleType)
    fun setListingCount(type: VehicleType, count: Int)
    fun setListingGroupList(
      type: VehicleType,
      pinnedGroup: ListingGroup.Pinned,
      groupList: List<ListingGroup>,
      showEmptyPin: Boolean
    )

    // pinned
    fun showPinned()
    fun replacePinned()
    fun clearPinned(showEmptyPin: Boolean)

    fun setHubDealers(dealerList: List<HubSnippetInfo>)

    fun setNewCarList(newCarList: List<HomeNewCarItem>)

    fun setNewsList(newsList: List<HomeNewsItem>)

    fun setLocationList(locationList: List<PopularStateInfo>)

    /**
     * Called after a group's listingList has been set, with that group's type, so the View can
     * redraw that row.
     */
    fun updateGroupItems(groupType: Int)

    fun setUserInfo(info: UserDetailsInfo?)

    fun enableBikeOptions(isLastBikes: Boolean)

    fun openProfile()

    fun openSearch(vehicleType: VehicleType)

    fun openSearchResults(listingGroup: ListingGroup)

    fun openSearchResults(searchForm: SearchForm)

    fun openDealerProfile(accountId: String)

    fun openNews(newsId: Long)

    fun openNewsList()

    fun openSavedCar()

    fun openMyGarage()

    fun openCheckPrice()

    fun openLoanCalculator()

    fun openSavedSearch(vehicleType: VehicleType)

    fun openCompare(vehicleMode: VehicleType)

    fun showRefreshing(isShow: Boolean)

    fun showMessageDialog(message: String)

  }
}
