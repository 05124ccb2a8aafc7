/*
 * Drives a vehicle comparison screen. It subscribes to the compare repository for one vehicle
 * type. While a view is attached, each emitted CompareInfo is stored and turned into a full table
 * of header, description, overview, spec and equipment rows, which is pushed to the view. Every
 * row holds one cell per listing, then blank padding cells, then a last cell for the recommended
 * listing. Remove, add, hide-similar and tab actions go to the repository or the view, and the
 * table is rebuilt when the hide toggle changes or a save update touches a shown listing. Because
 * info is only set by the subscription, onAddClick and onSaveListingUpdate need an emission first.
 */
package velrerex.consumer.compare

import velrerex.consumer.R
import velrerex.consumer.analytics.toListingIdMetrics
import velrerex.consumer.base.BaseListingExtraPresenter
import velrerex.consumer.base.LeadInfo
import velrerex.consumer.data.compare.repo.CompareInfo
import velrerex.consumer.data.compare.repo.CompareRepository
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.data.search.info.SaveListingInfo
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.preference.AppPref
import velrerex.consumer.translateValue
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.utility.icar.listen

class ComparePresenter constructor(
    view: View,
    appPref: AppPref,
    private val appFormatter: AppFormatter,
    searchRepo: SearchRepository,
    private val repo: CompareRepository,
    private val vehicleType: VehicleType
) : BaseListingExtraPresenter<ComparePresenter.View>(view, appPref, searchRepo) {

    /**
     * Set only inside the init subscription and only when a view is attached, so reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var info: CompareInfo
    /**
     * True shows every row; false makes buildRowData drop rows whose non-blank values all agree.
     */
    private var showSimilar = true
    override fun init() {
        super.init()
        view?.sendScreenEvent("Compare")
        view?.showHideSimilarMenu(true)
        view?.setupTab(vehicleType)

        // Each emission replaces info and redraws, so repository changes such as removals reach
        // the screen through this stream.
        addDisposable(
            repo.getCompareInfo(vehicleType)
                .listen()
                .subscribe {
                    view?.let { view ->
                        info = it
                        view.setCompareRows(buildRowData(view))
                    }
                }
        )
    }

    override fun onViewResumed() {
        trackLeadScreen("cad:comp_vehicle_over")
    }

    private fun buildRowData(view: View): CompareData {
        // number of blank columns placed between the listings and the recommended column
        val blankSize = when (info.listingList.size) {
            // Example: two listings give two listing cells, one blank and the recommended cell per
            // row; four or more listings get no padding.
            0 -> 2
            in 1..3 -> 1
            else -> 0
        }

        // A missing recommended listing still yields a Blank cell flagged recommended, so the last
        // column keeps its place.
        val headerList = info.listingList
            .map {
                HItem.Info(
                    info = it,
                    saved = it.isSaved
                )
            }
            .toMutableList<HItem>()
        repeat(blankSize) { headerList.add(HItem.Blank()) }
        headerList.add(
            info.recommendedListing
                ?.let { HItem.Info(info = it, saved = it.isSaved, recommended = true) }
                ?: HItem.Blank(recommended = true)
        )
        val header = Header(headerList)

        // Same column layout as the header, but without the saved flag.
        val listingDescList = info.listingList
            .map { HItem.Info(info = it) }
            .toMutableList<HItem>()
        repeat(blankSize) { listingDescList.add(HItem.Blank()) }
        listingDescList.add(
            info.recommendedListing?.let { HItem.Info(info = it, recommended = true) }
                ?: HItem.Blank(recommended = true)
        )
        val desc = Desc(listingDescList)

        // Each addOverviewProp call appends to and returns this same list, so listWithYear through
        // listWithModel are one object and call order sets row order.
        val overviewList = mutableListOf<Prop>()
        val listWithYear =
            overviewList.addOverviewProp(view, info.listingList, blankSize, this, R.string.compare_label_year) {
                it.year.toString()
            }
        val listWithBrand =
            listWithYear.addOverviewProp(view, info.listingList, blankSize, this, R.string.compare_label_brand, ListingInfo::make)
        val listWithMileage =
            listWithBrand.addOverviewProp(
                view,
                info.listingList,
                blankSize,
                this,
                R.string.compare_label_mileage
            ) {
                appFormatter.formatMileage(
                    it.adType,
                    it.mileage,
                    it.mileageRange
                )
            }
        val listWithEngineCc =
            listWithMileage.addOverviewProp(view, info.listingList, blankSize, this, R.string.compare_label_engine_uppercase) {
                "${it.engineCc} cc"
            }
        val listWithTransmission =
            listWithEngineCc.addOverviewProp(view, info.listingList, blankSize, this, R.string.compare_label_transmission) {
                translateValue(it.transmission)
            }
        val listWithModel =
            listWithTransmission.addOverviewProp(view, info.listingList, blankSize, this, R.string.compare_label_model, ListingInfo::model)

        // Rows come from the union of spec keys over all listings; a listing lacking a key shows
        // "-". The recommended cell is "-" when its specs lack the key and "" when there are no
        // recommended specs.
        val specKeys = info.specsList.fold(setOf<String>()) { filledKeys, it -> filledKeys.union(it.keys) }
        val specList = specKeys
            .map { key ->
                val listingPropList = info.specsList
                    .map { map ->
                        PItem(map[key] ?: "-")
                    }
                    .toMutableList()
                repeat(blankSize) { listingPropList.add(PItem()) }
                listingPropList
                    .add(
                        PItem(
                            info.recommendedSpecs?.let { it[key] ?: "-" } ?: "",
                            true
                        )
                    )
                Prop(key, listingPropList)
            }
            .toMutableList()


        // Equipment entries are plain names; each listing's cell is yes or no by membership, with
        // the same padding and recommended rules as specs.
        val equipmentKeys = info.equipmentsList.fold(setOf<String>()) { filledKeys, it ->
            filledKeys.union(it)
        }
        val yes = view.loadString(R.string.common_label_yes)
        val no = view.loadString(R.string.common_label_no)
        val equipmentList = equipmentKeys.map { key ->
            val listingPropList = info.equipmentsList
                .map { equipmentList ->
                    PItem(if (equipmentList.contains(key)) yes else no)
                }
                .toMutableList()
            repeat(blankSize) { listingPropList.add(PItem()) }
            listingPropList
                .add(
                    PItem(
                        info.recommendedEquipments?.let { if (it.contains(key)) yes else no }
                            ?: "", true
                    )
                )
            Prop(key, listingPropList)
        }
            .toMutableList()

        // Only the overview, spec and equipment rows are filtered; header and desc always keep
        // every column.
        if (!showSimilar) {
            listWithModel.removeSimilar()
            specList.removeSimilar()
            equipmentList.removeSimilar()
        }
        return CompareData(
            vehicleType = vehicleType,
            header = header, desc = desc,
            overviewList = listWithModel,
            specsList = specList,
            equipmentList = equipmentList
        )
    }

    /**
     * Loads the row title through the view, maps each listing with propString, pads with blank
     * cells and ends with the recommended value, or "" when there is none. The new row is appended
     * to the receiver.
     */
    private fun MutableList<Prop>.addOverviewProp(
        view: View,
        listingList: List<ListingInfo>,
        blankSize: Int,
        presenter: ComparePresenter,
        title: Int,
        propString: (ListingInfo) -> String
    ): MutableList<Prop> {
        val propTitle = view.loadString(title)
        val propList = listingList
            .map {
                PItem(propString(it))
            }
            .toMutableList()
        repeat(blankSize) { propList.add(PItem()) }
        propList
            .add(
                PItem(presenter.info.recommendedListing?.let { propString(it) } ?: "", true)
            )
        add(Prop(propTitle, propList))
        return this
    }

    /**
     * Blank cells from padding or a missing recommendation are ignored. ["2019","2019","",""] has
     * one distinct value and is removed. "-" is not blank, so ["A","-"] stays. A row with no
     * non-blank value has zero distinct values and stays.
     */
    private fun MutableList<Prop>.removeSimilar(): Boolean = removeAll { prop ->
        prop.propList
            .map { it.value }
            .filterNot { it.isBlank() }
            .distinct()
            .size == 1
    }

    fun onRemoveClick(header: HItem.Info) {
        // A recommended header deletes the recommendation for this vehicle type; any other header
        // removes its own listing. Nothing is redrawn here directly.
        val singleNext = when {
            header.recommended -> repo.deleteRecommended(vehicleType)
            else -> repo.removeListing(header.info)
        }

        addDisposable(
            singleNext.listen()
                .subscribe()
        )
    }

    fun onAddClick(recommended: Boolean) {
        // Adding a recommendation needs at least one compared listing. This reads info, so it
        // needs a prior emission.
        if (recommended && info.listingList.isEmpty()) {
            view?.showEmptyError(vehicleType.isBike())
            return
        }

        view?.let {
            if (it.isNetworkAvailable) {
                if (recommended) {
                    it.showLoading(true)
                    // doAfterTerminate hides the loader after either success or error. Success
                    // sends an analytics event, and an error shows a dialog only when it carries a
                    // message.
                    addDisposable(
                        repo.addRecommended(vehicleType)
                            .listen()
                            .doAfterTerminate { view?.showLoading(false) }
                            .subscribe(
                                { info ->
                                    view?.sendEvent(
                                        "Compare",
                                        "Add Recommended",
                                        "Listing",
                                        info.toListingIdMetrics()
                                    )
                                },
                                { it.message?.let { view?.showMessageDialog(it) } }
                            )
                    )
                } else {
                    // A non-recommended add leaves the screen to pick a listing through search.
                    it.openSearch(vehicleType)
                }
            } else {
                it.showNoConnectionDialog()
            }
        }
    }

    fun onHideSimilarClick(hide: Boolean) {
        val show = !hide
        // Repeating the current state is a no-op, which avoids a needless menu update and table
        // rebuild.
        if (show == showSimilar) return

        showSimilar = show
        view?.let {
            it.showHideSimilarMenu(show)
            it.setCompareRows(buildRowData(it))
        }
    }


    override
    fun buildLeadInfo(): LeadInfo = LeadInfo(screen = "Compare", category = "Compare")

    override fun processSaveListingSuccess(saveInfo: SaveListingInfo) {
        // The analytics event fires only when the listing became saved, but the view is told the
        // new status either way.
        if (saveInfo.saved) view?.sendEvent(
            "Compare",
            "Save",
            "Listing",
            saveInfo.info.toListingIdMetrics()
        )
        view?.notifySavedStatus(saveInfo.saved)
    }

    override fun onSaveListingUpdate(saveInfo: SaveListingInfo) {
        var shouldUpdate = false
        info.listingList.forEach {
            // doUpdate is written first so it runs for every listing. With shouldUpdate first, the
            // || would short-circuit after the first match and leave later matching listings
            // unchanged.
            shouldUpdate = doUpdate(saveInfo, it) || shouldUpdate
        }

        // The recommended listing is checked as well, since its header cell also shows saved
        // state.
        info.recommendedListing?.let {
            shouldUpdate = doUpdate(saveInfo, it) || shouldUpdate
        }

        if (shouldUpdate)
            // The table is rebuilt only when a shown listing matched, so updates for other
            // listings cause no redraw.
            view?.let { it.setCompareRows(buildRowData(it)) }
    }

    private fun doUpdate(info: SaveListingInfo, listing: ListingInfo): Boolean {
        // Matches by id and mutates the stored ListingInfo in place, so the next buildRowData
        // reads the new saved flag.
        return if (listing.id == info.listingId) {
            listing.updateSaved(info)
            true
        } else {
            false
        }
    }

    fun onTabSelected(position: Int) {
        // The presenter only forwards the position; the view owns the tab state.
        view?.changeTabPosition(position)
    }

    /**
     * Callbacks the compare screen must provide beyond the base listing view contract.
     */
    interface View : BaseListingExtraPresenter.View {
        fun showEmptyError(isBike: Boolean)
        fun openSearch(vehicleType: VehicleType)
        fun showHideSimilarMenu(show: Boolean)
        fun setCompareRows(data: CompareData)
        fun changeTabPosition(position: Int)
        fun setupTab(vehicleType: VehicleType)
        fun notifySavedStatus(isSaving: Boolean)
    }
}
