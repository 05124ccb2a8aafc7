/*
 * Drives the saved-vehicles screen for one vehicle type. On init it checks login: when logged in
 * it fetches the favorite list and the compare info through two subscriptions kept in one
 * composite, otherwise it shows the empty and login views. Every assignment to infoList pushes
 * fresh rows to the view. Deleting runs in three steps: a menu click starts selection mode,
 * onDeleteActionClick stores the selection and asks for confirmation, and onDeleteActionConfirmed
 * sends the stored list to the repository.
 */
package velrerex.consumer.savecar

import velrerex.consumer.base.BaseListingExtraPresenter
import velrerex.consumer.base.LeadInfo
import velrerex.consumer.calculator.EmiForm
import velrerex.consumer.country.AppFlavor
import velrerex.consumer.data.compare.repo.CompareInfo
import velrerex.consumer.data.compare.repo.CompareRepository
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.preference.AppPref
import velrerex.consumer.searchresult.adapter.ListingRow
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.utility.icar.listen
import velrerex.utilities.setupOn

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

class SavedCarPresenter @Inject constructor(
    view: View,
    appPref: AppPref,
    searchRepo: SearchRepository,
    private val vehicleType: VehicleType,
    private val compareRepo: CompareRepository
) : BaseListingExtraPresenter<SavedCarPresenter.View>(view, appPref, searchRepo, false) {

    /**
     * Loan defaults are picked by whether the vehicle type is a bike, and the EMI form starts with
     * zero amounts and those defaults.
     */
    private val loanDefault = AppFlavor.getLoanDefault(vehicleType.isBike())
    private val emiForm: EmiForm = EmiForm(0L, 0L, loanDefault.defaultRate, loanDefault.defaultYear)

    override fun buildLeadInfo(): LeadInfo = LeadInfo(
        screen = "Saved Cars",
        category = "Saved cars"
    )


    private var favDisposable = CompositeDisposable()

    /**
     * The setter refreshes the view on every assignment, including the empty list written on a
     * login change, and wraps each listing in a row with -1 as its second argument.
     */
    private var infoList: List<ListingInfo> = emptyList()
        set(value) {
            field = value
            view?.updateInfoList(value.map { ListingRow(it, -1) })
        }

    private var infoDeleteList: List<ListingInfo> = emptyList()
    private var compareInfo: CompareInfo? = null

    override fun init() {
        super.init()
        view?.apply {
            sendScreenEvent("Saved Cars")
            setupView(vehicleType, isAltChatInstalled())
            if (appPref.isLoggedIn) {
                showLoginView(false)
                loadSavedCars()
            } else
                showEmptyView(true).also { showLoginView(true) }.also { resetTitle() }
        }
    }

    override fun onViewResumed() {
        trackLeadScreen("cad:sav_vehicle_list")
    }

    private fun loadSavedCars() {
        view?.apply {
            if (isNetworkAvailable()) {
                showLoading(true)
                // Clearing disposes any earlier favorite and compare subscriptions, so a repeated
                // load does not deliver results twice.
                favDisposable.clear()
                favDisposable.add(
                    searchRepo.getFavoriteList().setupOn().subscribe({
                        view?.apply {
                            // Favorites of other vehicle types are dropped. For example, five
                            // favorites of which two match this type give a title count of 2,
                            // while none matching shows the empty view and resets the title.
                            infoList = it.filter { vehicleType == it.vehicleType }
                            showEmptyView(infoList.isEmpty()).also {
                                if (!infoList.isEmpty()) setTitleCount(infoList.size)
                                else resetTitle()
                            }
                            showLoading(false)
                        }
                    }) { error ->
                        view?.showLoading(false)
                        error.message?.let { view?.showMessageDialog(it) }
                    }
                )
                // The compare info is fetched alongside the favorites without touching the loading
                // indicator, and it is kept so onViewCompareClick can check its count.
                favDisposable.add(
                    compareRepo.getCompareInfo(vehicleType).setupOn().subscribe({
                        compareInfo = it
                        view?.setCompareInfo(it)
                    }) { error ->
                        error.message?.let { view?.showMessageDialog(it) }
                    }
                )
                addDisposable(favDisposable)
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onEditMenuClick() {
        view?.startDeleteMode()
    }

    fun onDeleteActionClick(deleteList: List<ListingInfo>) {
        view?.apply {
            if (isNetworkAvailable()) {
                // The selection is stored even when empty, but confirmation is asked only for a
                // non-empty one.
                infoDeleteList = deleteList
                if (deleteList.isNotEmpty()) showDeleteConfirmDialog()
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onItemDeleteSizeChanged(selectedSize: Int) {
        view?.updateDeleteModeTitle(selectedSize)
    }

    fun onDeleteActionConfirmed() {
        view?.showLoading(true)
        // Deletes whatever the last onDeleteActionClick stored. Loading is hidden after success or
        // failure, and the done notice reports the stored list's size.
        searchRepo.deleteFavorite(infoDeleteList)
            .listen()
            .doAfterTerminate {
                view?.showLoading(false)
            }
            .subscribe({
                view?.apply {
                    stopDeleteMode()
                    notifyDeleteDone(vehicleType, infoDeleteList.size)
                }
            }) {
                it.message?.let {
                    view?.showMessageDialog(it)
                }
            }.let(::addDisposable)
    }

    fun onLoginClick() {
        view?.openLoginSignUp()
    }

    fun onLoginStateUpdated() {
        // Clears the subscriptions and both lists before rerunning init, so the screen rebuilds
        // for the new login state.
        favDisposable.clear()
        infoDeleteList = emptyList()
        infoList = emptyList()
        init()
    }

    fun onCompareClick(info: ListingInfo) {
        compareRepo.doCompare(info)
    }

    fun onViewCompareClick() {
        // The elvis binds before the comparison, so a missing compare info counts as zero. Two or
        // more compared items open the compare screen, while one or none show the minimum error.
        if (compareInfo?.count() ?: 0 > 1) {
            view?.openCompare(vehicleType)
        } else {
            view?.notifyCompareMinError()
        }
    }

    interface View : BaseListingExtraPresenter.View {
        fun setupView(vehicleType: VehicleType, showAltChat: Boolean)
        fun showEmptyView(show: Boolean)
        fun updateInfoList(infoList: List<ListingRow>)
        fun setTitleCount(count: Int)
        fun resetTitle()
        fun openLoginSignUp()
        fun setCompareInfo(info: CompareInfo)
        fun openCompare(vehicleType: VehicleType)
        fun notifyDeleteDone(vehicleType: VehicleType, count: Int)
        fun notifyCompareMinError()
        fun startDeleteMode()
        fun stopDeleteMode()
        fun updateDeleteModeTitle(selectedSize: Int)
        fun showDeleteConfirmDialog()
        fun showLoginView(show: Boolean)
    }
}
