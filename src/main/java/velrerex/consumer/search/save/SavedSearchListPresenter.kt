/*
 * Drives a screen listing the user's saved searches for the current vehicle mode, plus pinning and
 * deleting them. Logged-in users get the list from the repository, and signed-out users get an
 * empty list and a login prompt. Pin, unpin and delete each take two calls: a click stores the
 * target in tempPinInfo or deleteList and shows a dialog, and the matching confirm call later acts
 * on what was stored. The list and pin subscriptions are cleared and rebuilt whenever login state
 * is rechecked.
 */
package velrerex.consumer.search.save

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.search.info.SavedSearchInfo
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.entity.asSaveSearchForm
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.listen
import velrerex.utilities.setupOn
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class SavedSearchListPresenter @Inject constructor(
        view: View,
        private val appPref: AppPref,
        private val repo: SearchRepository
) : BasePresenter<SavedSearchListPresenter.View>(view) {

    /**
     * Read once at construction, so filtering and pin lookups keep this mode even if
     * appPref.vehicleMode changes while the presenter lives.
     */
    private val vehicleType: VehicleType = appPref.vehicleMode
    private var dataList: List<SavedSearchInfo> = listOf()
    /**
     * Holds the items awaiting deletion between a delete click and onDeleteActionConfirmed; it is
     * replaced on each new selection and emptied after the delete ends.
     */
    private val deleteList = mutableListOf<SavedSearchInfo>()

    private var tempPinInfo: SavedSearchInfo? = null
    
    /**
     * Groups the list and pin subscriptions so doDisplayCheck can drop them before subscribing
     * again; each one is also passed to addDisposable.
     */
    private var listDisposable = CompositeDisposable()

    override fun init() {
        doDisplayCheck()
    }

    override fun onViewResumed() {
        view?.trackScreen("cad:sav_search_list")
    }

    fun onLoginStateUpdated() {
        doDisplayCheck()
    }

    private fun doDisplayCheck() {
        view?.let {
            // Clearing first keeps a login change from leaving the earlier subscriptions running
            // next to the new ones.
            listDisposable.clear()
            if (appPref.isLoggedIn) {
                it.showLoginText(false)
                loadSavedSearch()
            } else {
                dataList = listOf()
                it.setSavedList(dataList)
                it.showEditMenu(false)
                it.showEmptyView(true)
                it.showLoginText(true)
            }
        }
    }

    private fun loadSavedSearch() {
        view?.let {
            // Without network nothing loads and the no-connection dialog shows instead.
            it.takeIf { it.isNetworkAvailable() }?.run {
                // Local to this load, so every reload hides the indicator on its own first
                // emission.
                var isFirst = true
                showLoading(true)
                listDisposable.add(repo.getSavedSearchList()
                        .setupOn()
                        .doOnEach {
                            // hide the loading indicator on the first emission only
                            if (isFirst) {
                                view?.showLoading(false)
                                isFirst = false
                            }
                        }
                        .map { list ->
                            list.filter { it.parameter.vehicleType == vehicleType }
                        }
                        .subscribe { savedList ->
                            view?.let { mView ->
                                val isEmpty = savedList.isEmpty()
                                // The edit menu appears only when the filtered list has items; for
                                // example, three matches show the menu and hide the empty view.
                                mView.showEditMenu(!isEmpty)
                                mView.showEmptyView(isEmpty)
                                dataList = savedList
                                mView.setSavedList(savedList)
                            }
                        }.let { addDisposable(it) })

                // The notified form is keyed by vehicle type; the current type's saveId is sent,
                // or 0 when nothing is pinned for it.
                listDisposable.add(appPref.pinSavedSearchNotifier.setupOn()
                        .subscribe { form ->
                            view?.setPinnedId(form[vehicleType]?.saveId ?: 0)
                        }.let { addDisposable(it) })

            } ?: it.showNoConnectionDialog()
        }
    }

    fun onItemClick(info: SavedSearchInfo) {
        view?.openSaveSearchForm(info)
    }

    fun onDeleteClick(info: SavedSearchInfo) {
        deleteList.clear()
        deleteList.add(info)
        view?.showDeleteConfirmDialog()
    }

    fun onPinClick(info: SavedSearchInfo) {
        // Only one pin is allowed per vehicle type: pinning a second item shows a message, and
        // clicking the item already pinned does nothing.
        appPref.getPinSavedSearch(vehicleType)?.let {
            if (it.saveId != info.saveId) {
                view?.showMessageDialog(R.string.save_search_msg_pin_only_one_saved_search, R.string.save_search_msg_pin_saved_search_title)
            }
        } ?: run {
            tempPinInfo = info
            view?.showPinConfirmDialog()
        }
    }

    fun onPinConfirmed() {
        appPref.setPinSavedSearch(vehicleType, tempPinInfo?.asSaveSearchForm())
        // The view is told at once, because the pin is written synchronously.
        view?.notifyPin()
    }

    fun onUnpinClick(info: SavedSearchInfo) {
        tempPinInfo = info
        view?.showUnpinConfirmDialog()
    }

    fun onUnpinConfirmed() {
        // Clears whatever pin is stored for the vehicle type; the item passed to onUnpinClick is
        // not read.
        appPref.setPinSavedSearch(vehicleType, null)
        view?.notifyUnpin()
    }

    fun onLoginClick() {
        view?.openLoginSignUp()
    }

    fun onEditMenuClick() {
        deleteList.clear()
        view?.startDeleteMode()
    }

    fun onDeleteActionClick(deleteList: List<SavedSearchInfo>) {
        // An empty selection is ignored and no dialog appears.
        if (deleteList.isNotEmpty()) {
            this.deleteList.clear()
            this.deleteList.addAll(deleteList)
            view?.showDeleteConfirmDialog()
        }
    }

    fun onItemDeleteSizeChanged(selectedSize: Int) {
        view?.updateDeleteModeTitle(selectedSize)
    }

    fun onDeleteActionConfirmed() {
        view?.let {
            it.takeIf { it.isNetworkAvailable() }?.run {
                showLoading(true)
                // Deletes by the saveId of each item chosen, one call for the whole selection.
                repo.deleteSavedSearch(deleteList.map { it.saveId })
                        .listen()
                        .doAfterTerminate {
                            // Runs after the success or error callback, so notifyDelete still
                            // reads the full count; deleting two items reports 2 before the list
                            // is cleared.
                            view?.run {
                                deleteList.clear()
                                showLoading(false)
                                stopDeleteMode()
                            }
                        }
                        .subscribe(
                                { view?.notifyDelete(deleteList.size) },
                                { error ->
                                    error.message?.let { message -> view?.showMessageDialog(message) }
                                }
                        ).let { addDisposable(it) }
            } ?: it.showNoConnectionDialog()
        }
    }

    /**
     * A deletion made from the form always counts as one item.
     */
    fun onSavedSearchFormDeleted() {
        view?.notifyDelete(1)
    }

    interface View : BasePresenter.View {
        fun setSavedList(items: List<SavedSearchInfo>)
        fun startDeleteMode()
        fun showEmptyView(show: Boolean)
        fun showPinConfirmDialog()
        fun showUnpinConfirmDialog()
        fun showDeleteConfirmDialog()
        fun updateDeleteModeTitle(selectedSize: Int)
        fun stopDeleteMode()
        fun openLoginSignUp()
        fun showEditMenu(show: Boolean)
        fun showLoginText(show: Boolean)
        fun openSaveSearchForm(info: SavedSearchInfo)
        fun notifyDelete(size: Int)
        fun notifyPin()
        fun notifyUnpin()
        fun setPinnedId(id: Long)
    }
}
