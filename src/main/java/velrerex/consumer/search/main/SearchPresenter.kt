/*
 * Drives a vehicle search screen. It keeps one SearchForm as the current filter state, updates it
 * from view callbacks, and after each change asks SearchRepository for a listing count that
 * enables the search button. Tapping a facet opens a selection screen with a form built from
 * clean(). The chosen value comes back through onSelectionResult, which routes it to a per-facet
 * handler that stores it, clears the facets below it in the make, model and location chain, and
 * counts again. Car and bike suggestions load at construction and are filtered locally as the
 * query changes.
 */
package velrerex.consumer.search.main

import androidx.annotation.StringRes
import velrerex.consumer.FuelType
import velrerex.consumer.R
import velrerex.consumer.analytics.SearchMetrics
import velrerex.consumer.analytics.toSearchMetrics
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.privateseller.info.ColorInfo
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository
import velrerex.consumer.data.search.info.SuggestionInfo
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.AdType
import velrerex.consumer.entity.ProfileType
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.TransmissionType
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.search.selection.SelectionFacet
import velrerex.consumer.translateValue
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.utility.icar.listen
import io.reactivex.rxjava3.disposables.Disposable

/**
 * vehicleType seeds the first form and outlives later rebuilds, because resetData and
 * onQuerySubmit copy it into every new form they create.
 */
class SearchPresenter(
    view: View,
    vehicleType: VehicleType,
    private val appFormatter: AppFormatter,
    private val repo: SearchRepository,
    private val sellerRepo: PrivateSellerRepository
) : BasePresenter<SearchPresenter.View>(view) {

    /**
     * Flipped by onAdvanceOptionsClick; it decides only whether onSearchClick sends the advanced
     * search event, not what is searched.
     */
    private var advanceSearch = false
    /**
     * Latest value from getSearchCount; 0 keeps the search button disabled and skips
     * setSearchCount.
     */
    private var listingCount = 0
    /**
     * True only while resetData runs its clear steps. Switch and radio handlers that read it
     * return early then, so view resets done inside resetData do not each change the form or start
     * a count request.
     */
    private var resetting = false

    /**
     * Holds the pending count request so search() can dispose it before starting the next, letting
     * only the newest count reach listingCount.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Handlers edit this form in place, and resetData replaces it whole. Selection screens and
     * most openResults calls receive a form built from clean() instead.
     */
    private var searchForm = SearchForm().apply {
        this.vehicleType = vehicleType
    }


    /**
     * Filled asynchronously; until then onQueryChange filters an empty car list.
     */
    private var carSuggestions: List<SuggestionInfo> = emptyList()
    private var bikeSuggestions: List<SuggestionInfo> = emptyList()
    private var queryText: String = ""

    private var isConditionInitSet = false // set to true after initialize the condition and skip cleaning the condition tag and value.

    /**
     * Rebuilt from the current form on every read, so each event reports the filters at the moment
     * it is sent.
     */
    private val metrics: SearchMetrics get() = searchForm.toSearchMetrics()

    /**
     * Both suggestion requests go through addDisposable, so they are held with the presenter's
     * other subscriptions.
     */
    init {
        addDisposable(
            repo.getSuggestionList(VehicleType.CAR).listen()
                .subscribe { it -> carSuggestions = it }
        )
        addDisposable(
            repo.getSuggestionList(VehicleType.BIKE).listen()
                .subscribe { it -> onBikeSuggestionsLoaded(it) }
        )

        // we should do this so that when we call onConditionSelected(), it will not be skipped since it is initialized
        isConditionInitSet = true
    }

    private fun onBikeSuggestionsLoaded(suggestions: List<SuggestionInfo>) {
        bikeSuggestions = suggestions
    }

    /**
     * Order matters. Search and reset stay disabled and loading shows until the color list
     * arrives; only then is ALL put first, reset enabled and the first count requested. With no
     * view attached nothing happens. Bikes pass 0 to setupFuelType and other types pass 6, and
     * bikes also switch off the first switch flag.
     */
    override fun init() {
        val view = view ?: return
        val isBikes = searchForm.isBike()
        updateVehicleTypeLabels(isBikes)
        view.setupFuelType(if (isBikes) 0 else 6)
        view.enableSwitches(!searchForm.isBike(), true, true, true)
        view.enableSearch(false)
        view.enableReset(false)
        view.showLoading(true)
        // doAfterTerminate hides loading whether the color request succeeds or errors; the
        // subscribe block, which enables reset and starts the first count, runs only on success.
        addDisposable(
            sellerRepo.getColorList()
                .listen()
                .doAfterTerminate { this.view?.showLoading(false) }
                .subscribe { it ->
                    this.view?.run {
                        // The received list is copied before ColorInfo.ALL is inserted at index 0,
                        // so ALL leads: [Red, Blue] becomes [ALL, Red, Blue].
                        val colorList = ArrayList(it)
                        colorList.add(0, ColorInfo.ALL)
                        setColorList(colorList)
                        enableReset(true)
                        search()
                    }
                }
        )
    }

    override fun onViewResumed() {
        view?.trackScreen("cad:basic_search")
    }

    /**
     * Submits the text last stored by onQueryChange.
     */
    fun onQuerySubmitClick() {
        this.onQuerySubmit(queryText)
    }

    /**
     * Blank or whitespace-only queries do nothing. Otherwise results open on a fresh form carrying
     * only the vehicle type and the trimmed keyword, so "  civic " sends "civic" and no facet
     * chosen on this screen is included; searchForm itself is not changed.
     */
    fun onQuerySubmit(query: String) {
        if (!query.isBlank()) {
            view?.showSearchSuggestionList(false)

            // clean search form
            val newForm = SearchForm()
            newForm.vehicleType = this.searchForm.vehicleType
            newForm.keyword = query.trim()

            view?.openResults(newForm)
        }
    }

    /**
     * Matching is a case-insensitive substring test of the trimmed query against the list for the
     * current vehicle type, so "CIV" matches any suggestion text containing "civic". A blank query
     * only hides the list.
     */
    fun onQueryChange(query: String) {
        this.queryText = query
        if (!query.isBlank()) {
            view?.showSearchSuggestionList(true)
            // Both suggestion lists are requested at construction. bikeSuggestions stays empty until
            // onBikeSuggestionsLoaded sets it, so bike queries may show the empty-suggestion
            // state.
            var suggestions: List<SuggestionInfo> = if (this.searchForm.isBike()) bikeSuggestions else carSuggestions
            val filteredSuggestions = suggestions.filter { sugg ->
                sugg.text.contains(query.trim(), true)
            }
            view?.updateSuggestionList(filteredSuggestions)
            view?.showEmptySuggestion(filteredSuggestions.isEmpty(), query)
        } else {
            view?.showSearchSuggestionList(false)
        }
    }

    /**
     * Offline, only the no-connection dialog shows. Online, the form is reset and make and model
     * come from the suggestion. The model group row is shown and filled only when the suggestion's
     * model group is non-blank. The count request starts and results open at once on the uncleaned
     * searchForm, without waiting for the count.
     */
    fun onSuggestionSelected(info: SuggestionInfo) {
        val view = view ?: return
        if (view.isNetworkAvailable()) {
            view.showSearchSuggestionList(false)
            // resetData must run before make and model are set, because it replaces searchForm and
            // anything written earlier would be lost.
            resetData(searchForm.vehicleType)
            searchForm.make = info.make
            searchForm.model = info.model
            view.setMakeSelected(info.make)
            view.setModelSelected(info.model)
            // Passing true leaves the variant picker usable for the chosen model; the clearState
            // it triggers finds the freshly reset location empty.
            clearVariant(true)
            if (info.modelGroup.isBlank()) {
                searchForm.hasModelGroup = false
                view.showModelGroup(false)
                view.clearModelGroup(false)
            } else {
                searchForm.hasModelGroup = true
                view.showModelGroup(true)
                searchForm.modelGroup = info.modelGroup
                view.setModelGroupSelected(info.modelGroup)
            }
            view.sendEvent("Search Results", "Select Keyword Suggestion", "Search", metrics)
            search()
            view.openResults(searchForm)
        } else {
            view.showNoConnectionDialog()
        }
    }

    /**
     * The button stays disabled while a count is pending. The count is taken on
     * searchForm.clean(), and the result is applied only while a view is attached.
     */
    private fun search() {
        view?.enableSearch(false)

        // Disposing the earlier request stops a slower, older count from overwriting the count for
        // the newer form.
        searchDisposable?.dispose()
        searchDisposable = addDisposable(
            repo.getSearchCount(searchForm.clean()).listen()
                .subscribe { it ->
                    if (view != null) {
                        listingCount = it
                        updateSearchButton()
                    }
                }
        )
    }

    /**
     * A count of 0 disables the button and leaves the shown count unchanged; a count of 12 enables
     * it and passes 12 with the car-or-bike flag.
     */
    private fun updateSearchButton() {
        val hasCount = listingCount != 0
        view?.enableSearch(hasCount)
        if (hasCount) {
            view?.setSearchCount(listingCount, searchForm.isBike())
        }
    }

    /**
     * Shared by every facet click. Offline shows the dialog. Online, the andThen block runs with
     * the clean() form as receiver, while searchForm inside it still means the presenter's form,
     * so it copies the facet's current value across before the selection screen opens. The
     * presenter's form is untouched here; the pick returns through onSelectionResult.
     */
    private inline fun doSelection(facet: SelectionFacet, andThen: SearchForm.() -> Unit) {
        val view = view ?: return
        if (view.isNetworkAvailable()) {
            val newForm = searchForm.clean()
            newForm.andThen()
            view.openSelection(facet, newForm)
        } else {
            view.showNoConnectionDialog()
        }
    }

    fun onMakeClick() {
        doSelection(SelectionFacet.MAKE) {
            make = searchForm.make
        }
    }

    fun onModelGroupClick() {
        doSelection(SelectionFacet.MODEL_GROUP) {
            modelGroup = searchForm.modelGroup
        }
    }

    fun onModelClick() {
        doSelection(SelectionFacet.MODEL) {
            model = searchForm.model
        }
    }


    fun onVariantClick() {
        doSelection(SelectionFacet.VARIANT) {
            variant = searchForm.variant
        }
    }

    fun onNicknameClick() {
        doSelection(SelectionFacet.NICKNAME) {
            nickname = searchForm.nickname
        }
    }

    fun onStateClick() {
        doSelection(SelectionFacet.STATE) {
            state = searchForm.state
        }
    }

    fun onCityClick() {
        doSelection(SelectionFacet.CITY) {
            city = searchForm.city
        }
    }

    fun onAreaClick() {
        doSelection(SelectionFacet.AREA) {
            area = searchForm.area
        }
    }

    fun onBodyTypeClick() {
        doSelection(SelectionFacet.BODY_TYPE) {
            bodyType = searchForm.bodyType
        }
    }

    fun onDrivenWheelClick() {
        doSelection(SelectionFacet.DRIVEN_WHEEL) {
            drivenWheel = searchForm.drivenWheel
        }
    }

    fun onConditionClick() {
        doSelection(SelectionFacet.CONDITION) {
            adType = searchForm.adType
        }
    }

    fun onPriceClick(isMax: Boolean) {
        if (isMax) {
            doSelection(SelectionFacet.PRICE_MAX) {
                priceMax = searchForm.priceMax
            }
        } else {
            doSelection(SelectionFacet.PRICE_MIN) {
                priceMin = searchForm.priceMin
            }
        }
    }

    fun onYearClick(isMax: Boolean) {
        if (isMax) {
            doSelection(SelectionFacet.YEAR_MAX) {
                yearMax = searchForm.yearMax
            }
        } else {
            doSelection(SelectionFacet.YEAR_MIN) {
                yearMin = searchForm.yearMin
            }
        }
    }

    fun onMileageClick(isMax: Boolean) {
        if (isMax) {
            doSelection(SelectionFacet.MILEAGE_MAX) {
                mileageMax = searchForm.mileageMax
            }
        } else {
            doSelection(SelectionFacet.MILEAGE_MIN) {
                mileageMin = searchForm.mileageMin
            }
        }
    }

    /**
     * Only MAKE and STATE read hasExtraValue: for MAKE it becomes hasModelGroup, and for STATE it
     * marks the value as a greater area. Facets without a branch fall into the empty else and
     * change nothing.
     */
    fun onSelectionResult(facet: SelectionFacet, value: String, hasExtraValue: Boolean = false) {
        when (facet) {
            SelectionFacet.MAKE -> onMakeSelected(value, hasExtraValue)
            SelectionFacet.MODEL -> onModelSelected(value)
            SelectionFacet.MODEL_GROUP -> onModelGroupSelected(value)
            SelectionFacet.NICKNAME -> onNicknameSelected(value)
            SelectionFacet.VARIANT -> onVariantSelected(value)
            SelectionFacet.STATE -> onStateSelected(value, hasExtraValue)
            SelectionFacet.CITY -> onCitySelected(value)
            SelectionFacet.AREA -> onAreaSelected(value)
            SelectionFacet.BODY_TYPE -> onBodyTypeSelected(value)
            SelectionFacet.DRIVEN_WHEEL -> onDrivenWheelSelected(value)
            SelectionFacet.CONDITION -> onConditionSelected(value)
            SelectionFacet.YEAR_MIN -> onYearSelected(value, false)
            SelectionFacet.PRICE_MIN -> onPriceSelected(value, false)
            SelectionFacet.MILEAGE_MIN -> onMileageSelected(value, false)
            SelectionFacet.YEAR_MAX -> onYearSelected(value, true)
            SelectionFacet.PRICE_MAX -> onPriceSelected(value, true)
            SelectionFacet.MILEAGE_MAX -> onMileageSelected(value, true)
            else -> {}
        }
    }

    /**
     * Selecting "-1" yields false here, so the child pickers below that facet are cleared disabled
     * instead of enabled.
     */
    private fun String.isNotAll() = this != "-1"

    /**
     * Each onXSelected handler follows one pattern: skip a value equal to the current one
     * (case-insensitive for text facets), store it, update the view, clear the dependent facets,
     * then count again. For make, hasModelGroup true makes clearModelGroup enable the group picker
     * and disable model; false hides the group row and enables model directly.
     */
    private fun onMakeSelected(value: String, hasModelGroup: Boolean) {
        if (searchForm.make.equals(value, true)) {
            return
        }

        searchForm.make = value
        searchForm.hasModelGroup = hasModelGroup
        view?.setMakeSelected(value)

        clearModelGroup(value.isNotAll())
        search()
    }

    private fun onModelGroupSelected(value: String) {
        if (searchForm.modelGroup.equals(value, true)) {
            return
        }

        searchForm.modelGroup = value
        view?.setModelGroupSelected(value)

        clearModel(value.isNotAll())
        search()
    }

    /**
     * A model pick clears variant and nickname, both enabled unless the value is "-1". Each of
     * those clears calls clearState, so it runs twice.
     */
    private fun onModelSelected(value: String) {
        if (searchForm.model.equals(value, true)) {
            return
        }

        searchForm.model = value
        view?.setModelSelected(value)

        clearVariant(value.isNotAll())
        clearNickname(value.isNotAll())
        search()
    }

    /**
     * Nickname and variant sit above location: picking either clears state, city and area, or,
     * when no state is set, only a set body type and driven wheel.
     */
    private fun onNicknameSelected(value: String) {
        if (searchForm.nickname.equals(value, true)) {
            return
        }

        searchForm.nickname = value
        view?.setNicknameSelected(value)

        clearState()
        search()
    }

    private fun onVariantSelected(value: String) {
        if (searchForm.variant.equals(value, true)) {
            return
        }

        searchForm.variant = value
        view?.setVariantSelected(value)
        clearState()
        search()
    }

    /**
     * Comparing with stateOrGreaterArea skips a repeat whichever field holds it. The two fields
     * stay exclusive: a greater area "X" sets greaterArea = "X" and state = "".
     */
    private fun onStateSelected(value: String, isGreaterArea: Boolean) {
        if (searchForm.stateOrGreaterArea.equals(value, true)) {
            return
        }

        if (isGreaterArea) {
            searchForm.state = ""
            searchForm.greaterArea = value
        } else {
            searchForm.state = value
            searchForm.greaterArea = ""
        }
        view?.setStateSelected(value)

        clearCity(value.isNotAll())
        search()
    }

    private fun onCitySelected(value: String) {
        if (searchForm.city.equals(value, true)) {
            return
        }

        searchForm.city = value
        view?.setCitySelected(value)
        clearArea(value.isNotAll())
        search()
    }

    /**
     * Area is the lowest location level; choosing it clears body type and driven wheel.
     */
    private fun onAreaSelected(value: String) {
        if (searchForm.area.equals(value, true)) {
            return
        }

        searchForm.area = value
        view?.setAreaSelected(value)
        clearBodyType()
        clearDrivenWheel()
        search()
    }

    private fun onBodyTypeSelected(value: String) {
        if (searchForm.bodyType.equals(value, true)) {
            return
        }

        searchForm.bodyType = value
        // The form keeps the raw value, while the view receives it passed through translateValue.
        view?.setBodyTypeSelected(value.translateValue())
        search()
    }

    private fun onDrivenWheelSelected(value: String) {
        if (searchForm.drivenWheel.equals(value, true)) {
            return
        }
        searchForm.drivenWheel = value
        view?.setDrivenWheelSelected(value)
        search()
    }

    /**
     * The repeat check compares the parsed AdType and is bypassed while isConditionInitSet is
     * true, so the first condition result is applied even when it matches the current type; any
     * applied pick sets the flag false.
     */
    private fun onConditionSelected(value: String) {
        val adType = AdType.from(value)
        if (searchForm.adType == adType && !isConditionInitSet) {
            return
        }

        isConditionInitSet = false
        searchForm.adType = adType

        // NEW blanks both mileage bounds and hides the mileage row; every other type shows the row
        // again and keeps earlier bounds.
        when (adType) {
            AdType.NEW -> {
                searchForm.mileageMax = ""
                searchForm.mileageMin = ""
                view?.showMileage(false)
            }
            else -> view?.showMileage(true)
        }

        this.view?.setConditionSelected(adType)
        this.search()
    }

    /**
     * Bounds are compared by exact string equality and stored independently; min and max are not
     * checked against each other here.
     */
    private fun onPriceSelected(value: String, isMax: Boolean) {
        if (isMax) {
            if (searchForm.priceMax == value) return
            searchForm.priceMax = value
        } else {
            if (searchForm.priceMin == value) return
            searchForm.priceMin = value
        }

        view?.setPriceSelected(value, isMax, appFormatter)
        search()
    }

    private fun onYearSelected(value: String, isMax: Boolean) {
        if (isMax) {
            if (searchForm.yearMax == value) return
            searchForm.yearMax = value
        } else {
            if (searchForm.yearMin == value) return
            searchForm.yearMin = value
        }

        view?.setYearSelected(value, isMax)
        search()
    }

    private fun onMileageSelected(value: String, isMax: Boolean) {
        if (isMax) {
            if (searchForm.mileageMax == value) return
            searchForm.mileageMax = value
        } else {
            if (searchForm.mileageMin == value) return
            searchForm.mileageMin = value
        }

        view?.setMileageSelected(value, isMax, appFormatter)
        search()
    }

    /**
     * Like most switch handlers, this skips while resetting or when the value is unchanged;
     * onBodyColorSelected checks only for an unchanged value.
     */
    fun onTransmissionSelected(value: TransmissionType) {
        if (resetting || searchForm.transmission == value) return

        searchForm.transmission = value
        search()
    }

    fun onProfileTypeSelected(value: ProfileType) {
        if (resetting || searchForm.profileType == value) return

        searchForm.profileType = value
        search()
    }

    fun onFuelTypeSelected(value: FuelType) {
        if (resetting || searchForm.fuelType == value) return

        searchForm.fuelType = value
        search()
    }

    fun onBodyColorSelected(value: String) {
        if (searchForm.color == value) return

        searchForm.color = value
        search()
    }

    fun onFreeDownChecked(checked: Boolean) {
        if (resetting || searchForm.isFreeDown == checked) return

        searchForm.isFreeDown = checked
        search()
    }

    /**
     * Checking or unchecking auc also sets the inspection control to the same state.
     */
    fun onAucChecked(checked: Boolean) {
        if (resetting || searchForm.isAuc == checked) return

        searchForm.isAuc = checked
        view?.setInspectionChecked(checked)
        search()
    }

    /**
     * Unchecking inspection also unchecks the auc control; checking it leaves auc as it is.
     */
    fun onInspectionChecked(checked: Boolean) {
        if (resetting || searchForm.isInspection == checked) return

        searchForm.isInspection = checked
        if (!checked) view?.setAucChecked(false)
        search()
    }

    fun onRegCardChecked(checked: Boolean) {
        if (resetting || searchForm.isRegCard == checked) return

        searchForm.isRegCard = checked
        search()
    }

    fun onHotDealChecked(checked: Boolean) {
        if (resetting || searchForm.isHotDeal == checked) return

        searchForm.isHotDeal = checked
        search()
    }

    fun onVideoChecked(checked: Boolean) {
        if (resetting || searchForm.isVideo == checked) return

        searchForm.isVideo = checked
        search()
    }

    /**
     * On reconnect the count is fetched again; on loss only the button is disabled, and
     * listingCount keeps its last value.
     */
    fun onConnectionChange(connected: Boolean) {
        if (connected) {
            search()
        } else {
            view?.enableSearch(false)
        }
    }

    /**
     * Only BIKE gets the bike hint; every other vehicle type gets the car hint.
     */
    fun onQueryActionExpand() {
        when (searchForm.vehicleType) {
            VehicleType.BIKE -> view?.setQueryHint(R.string.search_label_search_bikes)
            else -> view?.setQueryHint(R.string.search_label_search_cars)
        }
    }

    private fun updateVehicleTypeLabels(isBikes: Boolean) {
        val search = if (isBikes) R.string.search_label_search_bikes else R.string.search_label_search_cars
        view?.updateTitle(titleRes = search)
        view?.setQueryHint(search)
    }

    /**
     * The event goes out before the reset, so its metrics describe the filters being discarded.
     */
    fun onResetClick() {
        view?.sendEvent("Search Results", "Reset Search", "Search", metrics)
        resetData(searchForm.vehicleType)
        search()
    }

    /**
     * The clear steps run on the old form for their view updates and cascades. That form is then
     * dropped for a new SearchForm that holds only vehicleType. With no view attached, it returns
     * before changing anything.
     */
    private fun resetData(vehicleType: VehicleType) {
        val view = view ?: return
        resetting = true
        clearMake()
        clearCondition()
        clearBodyColor()
        view.resetRadioButtons()
        view.showMileage(true)
        view.clearRanges()
        view.clearExtras()
        resetting = false
        searchForm = SearchForm()
        searchForm.vehicleType = vehicleType
    }

    /**
     * Clearing make cascades to model group, then model, variant and nickname, then state, city,
     * area, body type and driven wheel.
     */
    private fun clearMake() {
        searchForm.make = ""
        searchForm.hasModelGroup = false
        view?.clearMake()
        clearModelGroup(false)
    }

    /**
     * modelGroup is blanked first, and hasModelGroup picks the layout. With a group, its picker
     * shows and model is disabled until a group is chosen; without one, the group row hides and
     * model gets the enable flag.
     */
    private fun clearModelGroup(enable: Boolean) {
        searchForm.modelGroup = ""
        if (searchForm.hasModelGroup) {
            view?.showModelGroup(true)
            view?.clearModelGroup(enable)
            clearModel(false)
        } else {
            view?.showModelGroup(false)
            view?.clearModelGroup(false)
            clearModel(enable)
        }
    }

    private fun clearModel(enable: Boolean) {
        searchForm.model = ""
        view?.clearModel(enable)
        clearVariant(false)
        clearNickname(false)
    }

    private fun clearNickname(enable: Boolean) {
        searchForm.nickname = ""
        view?.clearNickname(enable)
        clearState()
    }

    private fun clearVariant(enable: Boolean) {
        searchForm.variant = ""
        view?.clearVariant(enable)
        clearState()
    }

    /**
     * With no state or greater area set, city and area are left alone and only a set body type or
     * driven wheel is cleared. Otherwise both fields are blanked and the city chain is cleared
     * with its picker disabled.
     */
    private fun clearState() {
        when {
            searchForm.stateOrGreaterArea.isBlank() -> {
                if (!searchForm.bodyType.isBlank()) clearBodyType()
                if (!searchForm.drivenWheel.isBlank()) clearDrivenWheel()
            }
            else -> {
                searchForm.state = ""
                searchForm.greaterArea = ""
                view?.clearState()
                clearCity(false)
            }
        }
    }

    private fun clearCity(enable: Boolean) {
        searchForm.city = ""
        view?.clearCity(enable)
        clearArea(false)
    }

    private fun clearArea(enable: Boolean) {
        searchForm.area = ""
        view?.clearArea(enable)
        clearBodyType()
        clearDrivenWheel()
    }

    private fun clearBodyType() {
        searchForm.bodyType = ""
        view?.clearBodyType()
    }

    private fun clearDrivenWheel() {
        searchForm.drivenWheel = ""
        view?.clearDrivenWheel()
    }

    private fun clearBodyColor() {
        searchForm.color = ""
        view?.resetBodyColor()
    }

    private fun clearCondition() {
        searchForm.adType = AdType.NONE
        view?.clearCondition()
    }

    /**
     * Offline shows the dialog. Online, results open on searchForm.clean(), and the advanced event
     * is sent only while the advanced panel is on.
     */
    fun onSearchClick() {
        val view = view ?: return
        if (view.isNetworkAvailable()) {

            if (advanceSearch) {
                view.sendEvent("Search Results", "Submit Advanced Search", "Search", metrics)
            }

            view.openResults(searchForm.clean())
        } else {
            view.showNoConnectionDialog()
        }
    }

    /**
     * Each tap flips the panel. Opening it also scrolls to the top, and the event names the state
     * just entered.
     */
    fun onAdvanceOptionsClick() {
        advanceSearch = !advanceSearch
        view?.showAdvanceSearch(advanceSearch)
        if (advanceSearch) {
            view?.scrollToTop()
        }
        val action = if (advanceSearch) "Advanced Search" else "Basic Search"
        view?.sendEvent("Search Results", action, "Tap")
    }

    /**
     * The presenter drives these calls; each clear method's enable argument carries the cascade's
     * decision on whether that picker accepts input afterwards.
     */
    interface View : BasePresenter.View {

        fun setSearchCount(count: Int, isBikes: Boolean)

        fun openSelection(facet: SelectionFacet, form: SearchForm)

        fun setYearSelected(value: String, isMax: Boolean)

        fun setPriceSelected(value: String, isMax: Boolean, appFormatter: AppFormatter)

        fun setMileageSelected(value: String, isMax: Boolean, appFormatter: AppFormatter)

        fun clearExtras()

        fun clearBodyType()

        fun clearDrivenWheel()

        fun clearCondition()

        fun setConditionSelected(value: AdType)

        fun setCitySelected(value: String)

        fun setAreaSelected(value: String)

        fun setBodyTypeSelected(value: String)

        fun enableReset(enable: Boolean)

        fun clearCity(enable: Boolean)

        fun clearArea(enable: Boolean)

        fun resetRadioButtons()

        fun clearRanges()

        fun setColorList(colorList: List<ColorInfo>)

        fun resetBodyColor()

        fun setStateSelected(value: String)

        fun clearState()

        fun setInspectionChecked(checked: Boolean)

        fun setAucChecked(checked: Boolean)

        fun enableSwitches(hasInspection: Boolean, hasVideo: Boolean, hasAuc: Boolean, hasFreeDown: Boolean)

        fun showMileage(show: Boolean)

        fun showAdvanceSearch(show: Boolean)

        fun openResults(searchParam: SearchForm)

        fun enableSearch(enable: Boolean)

        fun scrollToTop()

        fun updateSuggestionList(resultList: List<SuggestionInfo>)

        fun showEmptySuggestion(show: Boolean, query: String)

        fun showSearchSuggestionList(show: Boolean)

        fun setDrivenWheelSelected(value: String)

        fun showModelGroup(show: Boolean)

        fun clearVariant(enable: Boolean)

        fun clearNickname(enable: Boolean)

        fun setVariantSelected(value: String)

        fun setModelSelected(value: String)

        fun setModelGroupSelected(value: String)

        fun clearModel(enable: Boolean)

        fun clearModelGroup(enable: Boolean)

        fun clearMake()

        fun setMakeSelected(value: String)

        fun setNicknameSelected(value: String)

        /**
         * Update the title of the activity (toolbar).
         *
         * @param titleRes the string resource of the title label.
         */
        fun updateTitle(@StringRes titleRes: Int)

        /**
         * Set hint of the text query search.
         *
         * @param queryHintRes the string resource of the hint.
         */
        fun setQueryHint(@StringRes queryHintRes: Int)

        /**
         * init passes 0 for bikes and 6 for other vehicle types.
         */
        fun setupFuelType(typeCount: Int)

    }
}
