package velrerex.consumer.base

import velrerex.consumer.data.compare.repo.CompareRepository
import velrerex.consumer.data.compare.repo.contains
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.data.search.info.SaveListingInfo
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.utility.icar.listen
import velrerex.utilities.setupOn

/**
 * Base class for all presenter that display lists of car/bike listing.
 *
 * To build a listing presenter for your own view `A`, do the following
 *
 * 1. create your own presenter class by extending this class
 * 2. pass `A` as the view type this class is generalized with
 * 3. optionally override [onSaveListingUpdate] and [processSaveListingSuccess] to process
 *    your element's added into/deleted from favorite
 * 4. optionally override [processCompareSuccess] to process your element's added into/deleted from compare
 * 5. optionally override [processSaveListingSuccess] to process your element's added into/deleted from favorite list
 */
abstract class BaseListingPresenter<T : BaseListingPresenter.View>(
        view: T,
        protected val appPref: AppPref,
        protected val searchRepo: SearchRepository,
        private val listenFavorite: Boolean = true
) : BasePresenter<T>(view) {

    interface View : BasePresenter.View {

        /**
         * Opens the details screen for the given listing id.
         */
        fun openListingDetails(listingId: Long)

        @Deprecated("Use publish subject")
        fun broadcastCompare(isAdd: Boolean, info: ListingInfo)

        fun openSaveListingLogin()

        /**
         * isBike tells which vehicle type's compare list is full.
         */
        fun notifyCompareMaxError(isBike: Boolean)
    }

    /**
     * Holder for information for saving listing when login is required.
     */
    private var infoHolder: ListingInfo? = null

    /**
     * Setup all subscriptions.
     */
    override fun init() {
        // Only presenters built with listenFavorite receive favorite updates made elsewhere,
        // through onSaveListingUpdate.
        if (listenFavorite) {
            addDisposable(
                    searchRepo.favoriteUpdate.setupOn().subscribe(this::onSaveListingUpdate)
            )
        }
    }

    /**
     * Process for on listing click event.
     */
    open fun onListingClick(info: ListingInfo, tag: Any = 0) {
        // Offline clicks show the no connection dialog, and nothing happens once the view is gone.
        view.onNetwork(
                onOnline = { it.openListingDetails(info.id) }
        )
    }

    /**
     * Process for on save listing click event.
     */
    fun onSaveListingClick(info: ListingInfo) {
        view.onNetwork(onOnline = {
            if (appPref.isLoggedIn) {
                view?.showLoading(true)
                // The action flips the current state: an unsaved listing is saved and a saved one
                // is deleted.
                val saving = !info.isSaved
                addDisposable(
                        (when (saving) {
                            true -> searchRepo.saveFavorite(info)
                            false -> searchRepo.deleteFavorite(info)
                        }).listen().doAfterTerminate { view?.showLoading(false) }.subscribe({ saveId ->
                            processSaveListingSuccess(SaveListingInfo(info, saving, saveId))
                        }, { ex ->
                            ex.message?.let { view?.showMessageDialog(it) }
                        })
                )
            } else {
                // Kept so onSaveListingLogin can repeat this click once login succeeds; nothing
                // else clears it.
                infoHolder = info
                view?.openSaveListingLogin()
            }
        })
    }

    /**
     * Process when on successfully saving listing to favorite.
     */
    open fun processSaveListingSuccess(saveInfo: SaveListingInfo) { }

    /**
     * Process for on save listing login result event.
     */
    fun onSaveListingLogin(success: Boolean) {
        // Replays the click with the held listing, which checks the network and login state again;
        // the holder is cleared whether login worked or not.
        if (success) infoHolder?.let { onSaveListingClick(it) }
        infoHolder = null
    }

    /**
     * Process an update of a listing's favorite state.
     *
     * Override this when listenFavorite is true.
     */
    open fun onSaveListingUpdate(saveInfo: SaveListingInfo) { }

    /**
     * Has an empty body, so calling it registers nothing.
     */
    protected fun registerSaveListingUpdate() {

    }

    /**
     * Processes the compare action.
     */
    fun CompareRepository.doCompare(info: ListingInfo) {
        // Reads the compare list once with firstOrError, so a later change to the list never
        // reruns this add/remove decision.
        addDisposable(
                getCompareInfo(info.vehicleType).firstOrError().setupOn().subscribe { ci ->
                    (!ci.contains(info)).let { isAdd ->
                        (when (isAdd) {
                            // Adding is refused when the compare list reports it cannot take more,
                            // and then no repository call is made.
                            true -> when (ci.canAdd()) {
                                true -> addListing(info)
                                false -> {
                                    view?.notifyCompareMaxError(info.isBike())
                                    // Leaves the subscribe lambda early so no loading indicator is
                                    // shown and processCompareSuccess is not called.
                                    return@subscribe
                                }
                            }
                            false -> removeListing(info)
                        }).let { process ->
                            view?.showLoading(true)
                            // Loading is hidden after success or error alike, but only success
                            // reaches processCompareSuccess.
                            process.listen().doAfterTerminate { view?.showLoading(false) }.subscribe({
                                processCompareSuccess(isAdd, info)
                            })
                        }
                    }
                }
        )
    }

    /**
     * Process when on successfully adding into/deleting from compare.
     */
    @Suppress("UNUSED_PARAMETER")
    protected open fun processCompareSuccess(isAdded: Boolean, info: ListingInfo) { }
}
