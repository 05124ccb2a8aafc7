/*
 * Drives a search-filter screen: it shows a summary of the criteria already set in a SearchForm,
 * builds a tree of DependentTree nodes for the criteria that can still be edited, and writes each
 * user choice into that same form before asking the repository how many listings match. Choices
 * arrive either directly from the view (transmission, seller profile, fuel, color, show-with
 * checkboxes) or as results of a selection screen that doSelection opens and onSelectionResult
 * routes back. init must run first: it builds the tree, and the first count query runs only once
 * the color list has loaded. onEditClick rebuilds the tree with every section shown and replays
 * the form's values into it. The settingEditValue and resetting flags stop that replay, and the
 * bulk reset in onResetClick, from firing one count query per field.
 */
package velrerex.consumer.search.filter

import androidx.annotation.IdRes
import velrerex.consumer.FuelType
import velrerex.consumer.FuelType.*
import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.privateseller.info.ColorInfo
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.AdType
import velrerex.consumer.entity.ProfileType
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.TransmissionType
import velrerex.consumer.entity.TransmissionType.AUTO
import velrerex.consumer.entity.TransmissionType.MANUAL
import velrerex.consumer.search.selection.SelectionFacet
import velrerex.consumer.search.selection.SelectionFacet.*
import velrerex.consumer.translateValue
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.utility.icar.listen
import io.reactivex.rxjava3.disposables.Disposable

/**
 * filterForm is the one mutable form that every handler writes to, and its clean() result is what
 * gets summarised, counted, passed to selection screens and returned on apply. isBike is read from
 * its vehicle type once at construction, so a later change to the vehicle type does not change
 * which sections are set up.
 */
class FilterPresenter(
        view: View,
        private val formatter: AppFormatter,
        private val searchRepo: SearchRepository,
        private val sellerRepo: PrivateSellerRepository,
        private val filterForm: SearchForm
) : BasePresenter<FilterPresenter.View>(view) {

    // dependency tree
    private var mainTree: DependentTree? = null
    /**
     * Handles to single nodes of the tree rooted at mainTree, kept so that selection handlers can
     * set their values and onMakeSelected can rewire make, model group and model. A node stays
     * null while its section has never been built, and the ?. calls then skip it. modelGroupTree
     * is the exception: buildDependencyTree always creates it.
     */
    private var keywordTree: DependentTree? = null
    private var conditionTree: ValueDependentTree? = null
    private var makeTree: ValueDependentTree? = null
    private var modelGroupTree: ValueDependentTree? = null
    private var modelTree: ValueDependentTree? = null
    private var nicknameTree: ValueDependentTree? = null
    private var variantTree: ValueDependentTree? = null
    private var stateTree: ValueDependentTree? = null
    private var cityTree: ValueDependentTree? = null
    private var areaTree: ValueDependentTree? = null
    private var bodyTypeTree: ValueDependentTree? = null
    private var drivenWheelTree: ValueDependentTree? = null
    private var bodyColorTree: ValueDependentTree? = null
    private var priceMinTree: ValueDependentTree? = null
    private var priceMaxTree: ValueDependentTree? = null
    private var yearMinTree: ValueDependentTree? = null
    private var yearMaxTree: ValueDependentTree? = null
    private var milMinTree: ValueDependentTree? = null
    private var milMaxTree: ValueDependentTree? = null
    /**
     * True only when buildDependencyTree built the mileage section, and combineRangeTitle relies
     * on it to know that the last entry of rangeTitles is the mileage label.
     */
    private var hasMileageTree = false
    /**
     * Loaded labels of the shown range sections, added in the fixed order price, year, mileage, so
     * mileage, when present, is always the last entry.
     */
    private var rangeTitles = listOf<String>()
    private val isBike = filterForm.vehicleType.isBike()
    /**
     * Lets the first condition result through even when it equals the form's current ad type, so
     * mileage visibility and the range title are refreshed once; onConditionSelected clears it on
     * that first pass.
     */
    private var isConditionInitSet = true
    /**
     * Latest count returned by getSearchCount; the search button is enabled only while it is
     * non-zero.
     */
    private var listingCount = 0

    /**
     * Set by onEditClick and never cleared in this class; once true, every section is built
     * whatever the form already holds.
     */
    private var editing = false
    /**
     * Raised only around mainTree.reset() in onResetClick, so search() skips any calls made during
     * the reset and a single query follows it.
     */
    private var resetting = false
    /**
     * True only while setupValue replays values. Enable listeners that check it then clear just
     * the view and leave the form field alone, and search() returns at once.
     */
    private var settingEditValue = false

    /**
     * The count request in flight. It is disposed before a new one starts, so a slower earlier
     * response cannot overwrite a newer count.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Fills the current-search summary from the cleaned form, builds and resets the tree, then
     * loads the color list. The first count query runs only from the color-list callback; without
     * network the search button is disabled and no query is made.
     */
    override fun init() {
        view?.also { v ->
            val cleanForm = filterForm.clean()
            // The keyword is summarised on its own, apart from the other criteria that
            // prettyString collects.
            val hasKeyword = cleanForm.keyword.isNotBlank()
            val currentText = prettyString(cleanForm)
            val hasOthers = currentText.isNotBlank()

            // The show-with flags form a third summary part, one translated label per line.
            val hasShowWith = cleanForm.run { isFreeDown || isAuc || isInspection || isRegCard
                    || isHotDeal || isVideo }

            v.setCriteriaCount(cleanForm.criteriaCount())

            if (hasKeyword)
                v.setCurrentKeywordText(cleanForm.keyword)
            else
                v.hideCurrentKeywordView()

            if (hasOthers)
                v.setCurrentOthersText(currentText)
            else
                v.hideCurrentOthersView()

            if (hasShowWith) {
                val showWith = mutableListOf<Int>()
                cleanForm.also { f ->
                    if (f.isFreeDown) showWith.add(R.string.filter_label_free_down)
                    if (f.isAuc) showWith.add(R.string.filter_label_auc_cert)
                    if (f.isInspection) showWith.add(R.string.filter_label_inspection)
                    if (f.isRegCard) showWith.add(R.string.filter_label_registration_card)
                    if (f.isHotDeal) showWith.add(R.string.filter_label_hot_deal)
                    if (f.isVideo) showWith.add(R.string.filter_label_video_listing)
                }
                // Example: with only isAuc and isVideo set, the text is the auction-certificate
                // label, a line break, then the video-listing label.
                v.setCurrentShowWithText(showWith.joinToString("\n", transform = { v.loadString(it) }))
            }
            else
                v.hideCurrentShowWithView()

            // The whole summary block is hidden only when keyword, other criteria and show-with
            // are all empty.
            if (!hasKeyword && !hasOthers && !hasShowWith)
                v.hideCurrentSearchView()

            // Built from the cleaned form, so outside edit mode any criterion that already has a
            // value gets no node and its section is hidden.
            buildDependencyTree(cleanForm)
            // Unlike onResetClick, the resetting flag is not raised around this reset.
            mainTree?.reset()

            v.setupShowWith(isBike)
            v.setupFuelType(if (isBike) 0 else 6)
            // Without network there is no color list and no count, so the button stays disabled
            // until onConnectionChange reports a connection.
            if (v.isNetworkAvailable) {
                v.showLoading(true)
                addDisposable(sellerRepo.getColorList().listen().subscribe { colorList ->
                    view?.also {
                        it.showLoading(false)
                        // ColorInfo.ALL goes in at index 0 ahead of the loaded colors, so the list
                        // handed to the view holds at least that one entry even if the repository
                        // returns none.
                        it.setColorList(colorList.toMutableList().also { list -> list.add(0, ColorInfo.ALL) })
                        // Runs only if the view is still attached when the colors arrive.
                        search()
                    }
                })
            }
            else {
                v.enableSearchButton(false)
            }
        }
    }

    /**
     * Queries the listing count for the cleaned form and updates the button from the result.
     * Returns at once during a reset or an edit-value replay, so bulk changes do not send a burst
     * of requests.
     */
    private fun search() {
        if (resetting || settingEditValue) return

        // Cancels the previous query so only the newest form's count can reach listingCount.
        searchDisposable?.dispose()
        // addDisposable returns the subscription, which is also stored in searchDisposable so the
        // next call can cancel it.
        addDisposable(searchRepo.getSearchCount(filterForm.clean()).listen().subscribe { count ->
            view?.also {
                listingCount = count
                updateSearchButton()
            }
        }).also { searchDisposable = it }
    }

    /**
     * A count of 0 disables the button; any other value enables it.
     */
    private fun updateSearchButton() {
        view?.enableSearchButton(listingCount != 0)
    }

    /**
     * keywordTree is assigned only in an edit-mode rebuild with a non-blank keyword; its enable
     * listener blanks the keyword and hides the keyword view. When it is null this call does
     * nothing.
     */
    fun onClearKeywordClick() {
        keywordTree?.reset()
    }

    /**
     * Opens the selection screen for one facet, passing the cleaned form after block has copied
     * that facet's own current value into it from filterForm, so the screen sees both the other
     * criteria and the current choice. Offline, a no-connection dialog is shown and nothing opens.
     */
    private fun doSelection(facet: SelectionFacet, block: (SearchForm) -> Unit) {
        view?.also { v ->
            if (v.isNetworkAvailable) {
                filterForm.clean().let {
                    block(it)
                    v.openSelection(facet, it)
                }
            } else {
                v.showNoConnectionDialog()
            }
        }
    }

    /**
     * Each click handler below names its facet and copies the fields that facet edits;
     * onStateClick copies two fields because one state selection can be either a state or a
     * greater area.
     */
    fun onMakeClick() = doSelection(SelectionFacet.MAKE) { it.make = filterForm.make }

    fun onModelGroupClick() = doSelection(SelectionFacet.MODEL_GROUP) {
        it.modelGroup = filterForm.modelGroup
    }

    fun onModelClick() = doSelection(SelectionFacet.MODEL) { it.model = filterForm.model }

    fun onNicknameClick() = doSelection(SelectionFacet.NICKNAME) {
        it.nickname = filterForm.nickname
    }

    fun onVariantClick() = doSelection(SelectionFacet.VARIANT) { it.variant = filterForm.variant }

    fun onStateClick() = doSelection(SelectionFacet.STATE) {
        it.state = filterForm.state
        it.greaterArea = filterForm.greaterArea
    }

    fun onCityClick() = doSelection(SelectionFacet.CITY) { it.city = filterForm.city }

    fun onAreaClick() = doSelection(SelectionFacet.AREA) { it.area = filterForm.area }

    fun onBodyTypeClick() = doSelection(SelectionFacet.BODY_TYPE) {
        it.bodyType = filterForm.bodyType
    }

    fun onDrivenWheelClick() = doSelection(SelectionFacet.DRIVEN_WHEEL) {
        it.drivenWheel = filterForm.drivenWheel
    }

    fun onConditionClick() = doSelection(SelectionFacet.CONDITION) { it.adType = filterForm.adType }

    /**
     * Range facets open separate screens for the lower and the upper bound, and isMax picks which.
     */
    fun onPriceClick(isMax: Boolean) {
        if (isMax)
            doSelection(SelectionFacet.PRICE_MAX) { it.priceMax = filterForm.priceMax }
        else
            doSelection(SelectionFacet.PRICE_MIN) { it.priceMin = filterForm.priceMin }
    }

    fun onYearClick(isMax: Boolean) {
        if (isMax)
            doSelection(SelectionFacet.YEAR_MAX) { it.yearMax = filterForm.yearMax }
        else
            doSelection(SelectionFacet.YEAR_MIN) { it.yearMin = filterForm.yearMin }
    }

    fun onMileageClick(isMax: Boolean) {
        if (isMax)
            doSelection(SelectionFacet.MILEAGE_MAX) { it.mileageMax = filterForm.mileageMax }
        else
            doSelection(SelectionFacet.MILEAGE_MIN) { it.mileageMin = filterForm.mileageMin }
    }

    /**
     * Routes a selection-screen result to its handler. hasExtraValue is read only for MAKE, where
     * it says the make has model groups, and for STATE, where it says the value is a greater area.
     * Facets not listed fall to else and are ignored.
     */
    fun onSelectionResult(
            facet: SelectionFacet,
            value: String,
            hasExtraValue: Boolean
    ) = when (facet) {
        MAKE -> onMakeSelected(value, hasExtraValue)
        MODEL_GROUP -> onModelGroupSelected(value)
        MODEL -> onModelSelected(value)
        NICKNAME -> onNicknameSelected(value)
        VARIANT -> onVariantSelected(value)
        STATE -> onStateSelected(value, hasExtraValue)
        CITY -> onCitySelected(value)
        AREA -> onAreaSelected(value)
        BODY_TYPE -> onBodyTypeSelected(value)
        DRIVEN_WHEEL -> onDrivenWheelSelected(value)
        CONDITION -> onConditionSelected(value)
        PRICE_MIN -> onPriceSelected(value, false)
        PRICE_MAX -> onPriceSelected(value, true)
        YEAR_MIN -> onYearSelected(value, false)
        YEAR_MAX -> onYearSelected(value, true)
        MILEAGE_MIN -> onMileageSelected(value, false)
        MILEAGE_MAX -> onMileageSelected(value, true)
        else -> Unit
    }

    /**
     * Direct view choices. Each returns early when the value is unchanged, so a re-emitted
     * selection does not start a count query.
     */
    fun onTransmissionSelected(transmission: TransmissionType) {
        if (filterForm.transmission == transmission) return
        filterForm.transmission = transmission
        search()
    }

    fun onProfileSelected(profileType: ProfileType) {
        if (filterForm.profileType == profileType) return
        filterForm.profileType = profileType
        search()
    }

    fun onFuelSelected(fuelType: FuelType) {
        if (filterForm.fuelType == fuelType) return
        filterForm.fuelType = fuelType
        search()
    }

    /**
     * Compares case-insensitively, so picking the same make again in a different case changes
     * nothing. With model groups the chain becomes make, model group, model; without them, model
     * hangs straight under make and the model-group node is detached and disabled.
     */
    private fun onMakeSelected(make: String, hasModelGroup: Boolean) {
        if (filterForm.make.equals(make, true)) return

        if (hasModelGroup) {
            makeTree?.addDependentChild(modelGroupTree!!)
            makeTree?.removeDependentChild(modelTree!!)
            modelGroupTree?.addDependentChild(modelTree!!)
        }
        else {
            makeTree?.removeDependentChild(modelGroupTree!!)
            makeTree?.addDependentChild(modelTree!!)
            modelGroupTree?.removeDependentChild(modelTree!!)
            modelGroupTree?.enableMe(false)
        }
        // The model-group section is shown or hidden to match the rewiring just done, before the
        // new value is set on makeTree.
        view?.showModelGroupView(hasModelGroup)
        makeTree?.setValue(make)
        filterForm.make = make
        // hasModelGroup is stored on the form so that a later rebuild, such as the one in
        // onEditClick, knows whether to attach the model-group node.
        filterForm.hasModelGroup = hasModelGroup
        search()
    }

    /**
     * The remaining text facets follow the same steps: case-insensitive no-op check, node value,
     * form field, then a count query.
     */
    private fun onModelGroupSelected(modelGroup: String) {
        if (filterForm.modelGroup.equals(modelGroup, true)) return
        modelGroupTree?.setValue(modelGroup)
        filterForm.modelGroup = modelGroup
        search()
    }

    private fun onModelSelected(model: String) {
        if (filterForm.model.equals(model, true)) return
        modelTree?.setValue(model)
        filterForm.model = model
        search()
    }

    private fun onNicknameSelected(nickname: String) {
        if (filterForm.nickname.equals(nickname, true)) return
        nicknameTree?.setValue(nickname)
        filterForm.nickname = nickname
        search()
    }

    private fun onVariantSelected(variant: String) {
        if (filterForm.variant.equals(variant, true)) return
        variantTree?.setValue(variant)
        filterForm.variant = variant
        search()
    }

    /**
     * One result covers both state and greater area. isGreaterArea decides which field takes the
     * value, and the other is blanked. The no-op check compares against stateOrGreaterArea rather
     * than either field alone.
     */
    private fun onStateSelected(state: String, isGreaterArea: Boolean) {
        if (filterForm.stateOrGreaterArea.equals(state, true)) return
        stateTree?.setValue(state)

        if (isGreaterArea) {
            filterForm.state = ""
            filterForm.greaterArea = state
        }
        else {
            filterForm.state = state
            filterForm.greaterArea = ""
        }
        search()
    }

    private fun onCitySelected(city: String) {
        if (filterForm.city.equals(city, true)) return
        cityTree?.setValue(city)
        filterForm.city = city
        search()
    }

    private fun onAreaSelected(area: String) {
        if (filterForm.area.equals(area, true)) return
        areaTree?.setValue(area)
        filterForm.area = area
        search()
    }

    private fun onBodyTypeSelected(bodyType: String) {
        if (filterForm.bodyType.equals(bodyType, true)) return
        bodyTypeTree?.setValue(bodyType)
        filterForm.bodyType = bodyType
        search()
    }

    private fun onDrivenWheelSelected(drivenWheel: String) {
        if (filterForm.drivenWheel.equals(drivenWheel, true)) return
        drivenWheelTree?.setValue(drivenWheel)
        filterForm.drivenWheel = drivenWheel
        search()
    }

    /**
     * AdType.from turns the selection string into the enum, and the no-op check is skipped on the
     * first call. NEW resets both mileage nodes and hides the mileage section permanently, while
     * any other type shows it. The range title is then rebuilt, because combineRangeTitle drops
     * the mileage label while that view is not visible.
     */
    private fun onConditionSelected(condition: String) {
        val adType = AdType.from(condition)
        if (filterForm.adType == adType && !isConditionInitSet) return
        isConditionInitSet = false
        conditionTree?.setValue(condition)
        filterForm.adType = adType
        when (adType) {
            AdType.NEW -> {
                milMaxTree?.reset()
                milMinTree?.reset()
                view?.showMileageViewPermanently(false)
            }
            else -> view?.showMileageViewPermanently(true)
        }
        view?.setRangeTitle(combineRangeTitle(rangeTitles))
        search()
    }

    /**
     * Range values are compared with exact equality, unlike the case-insensitive text facets, and
     * only the chosen bound changes.
     */
    private fun onPriceSelected(priceRange: String, isMax: Boolean) {
        if (isMax) {
            if (filterForm.priceMax == priceRange) return
            priceMaxTree?.setValue(priceRange)
            filterForm.priceMax = priceRange
        }
        else {
            if (filterForm.priceMin == priceRange) return
            priceMinTree?.setValue(priceRange)
            filterForm.priceMin = priceRange
        }
        search()
    }

    private fun onYearSelected(yearRange: String, isMax: Boolean) {
        if (isMax) {
            if (filterForm.yearMax == yearRange) return
            yearMaxTree?.setValue(yearRange)
            filterForm.yearMax = yearRange
        }
        else {
            if (filterForm.yearMin == yearRange) return
            yearMinTree?.setValue(yearRange)
            filterForm.yearMin = yearRange
        }
        search()
    }

    private fun onMileageSelected(mileageRange: String, isMax: Boolean) {
        if (isMax) {
            if (filterForm.mileageMax == mileageRange) return
            milMaxTree?.setValue(mileageRange)
            filterForm.mileageMax = mileageRange
        }
        else {
            if (filterForm.mileageMin == mileageRange) return
            milMinTree?.setValue(mileageRange)
            filterForm.mileageMin = mileageRange
        }
        search()
    }

    // color
    fun onBodyColorSelected(value: String) {
        // Color does not go through the tree; bodyColorTree is only written by setupValue when
        // replaying an edit.
        if (filterForm.color == value) return
        filterForm.color = value
        search()
    }

    // connectivity
    fun onConnectionChange(connected: Boolean) {
        // Reconnecting reruns the count, which enables the button again if the count is non-zero;
        // losing the connection only disables the button.
        if (connected) search()
        else view?.enableSearchButton(false)
    }

    /**
     * Creates a new root and one node per editable criterion. A criterion gets a node and a
     * visible section when editing, or when the cleaned form has no value for it; outside edit
     * mode a criterion that already has a value stays hidden. Enable listeners blank their form
     * field, unless settingEditValue is set, and clear their view; value listeners push a value
     * into the view. Vehicle and location nodes are chained parent to child, and the others hang
     * directly from the root.
     */
    private fun buildDependencyTree(cleanForm: SearchForm) {
        view?.also { v ->
            val rootTree = DependentTree()
            mainTree = rootTree
            // Cleared first so a rebuild works it out again from whether the mileage section gets
            // built this time.
            hasMileageTree = false

            // set up keyword view
            if (!editing || cleanForm.keyword.isBlank()) {
                // A keyword node exists only in edit mode with a non-blank keyword; otherwise the
                // keyword view is hidden.
                v.showKeywordView(false)
            }
            else {
                keywordTree = DependentTree().also { t ->
                    t.setEnableListener {
                        filterForm.keyword = ""
                        view?.showKeywordView(false)
                    }
                    rootTree.addDependentChild(t)
                }
                v.showKeywordView(true)
            }

            // set up ad type / condition
            if (editing || cleanForm.adType == AdType.NONE) {
                // Kept in conditionTree so onConditionSelected and setupValue can set its value;
                // the value listener maps the string back through AdType.from before showing it.
                conditionTree = ValueDependentTree().also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) filterForm.adType = AdType.NONE
                        view?.clearConditionView()
                    }
                    t.setSetValueListener { value ->
                        view?.setConditionViewSelected(AdType.from(value))
                    }
                    rootTree.addDependentChild(t)
                }
                v.showConditionView(true)
            }
            else v.showConditionView(false)

            // set up transmission type
            if (editing || cleanForm.transmission == TransmissionType.NONE) {
                // Transmission, profile-type and fuel-type nodes are not kept in fields. Their
                // listeners reset the field to NONE and, unlike the value nodes, do not check
                // settingEditValue.
                DependentTree().also { t ->
                    t.setEnableListener {
                        filterForm.transmission = TransmissionType.NONE
                        view?.clearTransmissionView()
                    }
                    rootTree.addDependentChild(t)
                }
                v.showTransmissionView(true)
            }
            else v.showTransmissionView(false)

            // set up seller profile type
            if (editing || cleanForm.profileType == ProfileType.NONE) {
                DependentTree().also { t ->
                    t.setEnableListener {
                        filterForm.profileType = ProfileType.NONE
                        view?.clearProfileTypeView()
                    }
                    rootTree.addDependentChild(t)
                }
                v.showProfileTypeView(true)
            }
            else v.showProfileTypeView(false)

            // set up fuel type
            if (!cleanForm.isBike() && (editing || cleanForm.fuelType == FuelType.NONE)) {
                // Fuel type is never offered for bikes, not even when editing.
                DependentTree().also { t ->
                    t.setEnableListener {
                        filterForm.fuelType = FuelType.NONE
                        view?.clearFuelTypeView()
                    }
                    rootTree.addDependentChild(t)
                }
                v.showFuelTypeView(true)
            }
            else v.showFuelTypeView(false)

            // set up show with
            // set up free down
            var shouldShowShowWithView = false
            // shouldShowShowWithView ends up true when at least one of the checkbox sections below
            // is shown; otherwise the whole show-with group is hidden.
            if (editing || !cleanForm.isFreeDown) {
                shouldShowShowWithView = true
                DependentTree().also { t ->
                    t.setEnableListener {
                        filterForm.isFreeDown = false
                        view?.setFreeDownChecked(false)
                    }
                    rootTree.addDependentChild(t)
                }
                v.showFreeDownView(true)
            }
            else v.showFreeDownView(false)

            // set up auction certification
            if (editing || !cleanForm.isAuc) {
                shouldShowShowWithView = true
                DependentTree().also { t ->
                    t.setEnableListener {
                        filterForm.isAuc = false
                        view?.setAucChecked(false)
                    }
                    rootTree.addDependentChild(t)
                }
                v.showAucView(true)
            }
            else v.showAucView(false)

            // set up inspection
            if (cleanForm.isBike() || !editing && cleanForm.isInspection) {
                // This reads as isBike() || (!editing && isInspection), since && binds tighter.
                // Bikes never get the inspection option, and other vehicles lose it only when it
                // is already set outside edit mode. Example: a car form with inspection set hides
                // it before editing and shows it once editing.
                v.showInspectionView(false)
            }
            else {
                shouldShowShowWithView = true

                DependentTree().also { t ->
                    t.setEnableListener {
                        filterForm.isInspection = false
                        view?.setInspectionChecked(false)
                    }
                    rootTree.addDependentChild(t)
                }
                v.showInspectionView(true)
            }

            // set up registration card
            if (editing || !cleanForm.isRegCard) {
                shouldShowShowWithView = true
                DependentTree().also { t ->
                    t.setEnableListener {
                        filterForm.isRegCard = false
                        view?.setRegCardChecked(false)
                    }
                    rootTree.addDependentChild(t)
                }
                v.showRegCardView(true)
            }
            else v.showRegCardView(false)

            // set up hot deal
            if (editing || !cleanForm.isHotDeal) {
                shouldShowShowWithView = true
                DependentTree().also { t ->
                    t.setEnableListener {
                        filterForm.isHotDeal = false
                        view?.setHotDealChecked(false)
                    }
                    rootTree.addDependentChild(t)
                }
                v.showHotDealView(true)
            }
            else v.showHotDealView(false)

            // set up video listing
            if (editing || !cleanForm.isVideo) {
                shouldShowShowWithView = true
                DependentTree().also { t ->
                    t.setEnableListener {
                        filterForm.isVideo = false
                        view?.setVideoChecked(false)
                    }
                    rootTree.addDependentChild(t)
                }
                v.showVideoView(true)
            }
            else v.showVideoView(false)

            v.showShowWithView(shouldShowShowWithView)

            // set up vehicle body color
            if (editing || cleanForm.color.isBlank()) {
                // Color's node is kept in bodyColorTree only so setupValue can push a replayed
                // value into the view.
                ValueDependentTree().also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) filterForm.color = ""
                        view?.clearBodyColorView()
                    }
                    t.setSetValueListener { view?.setBodyColorViewSelection(it) }
                    bodyColorTree = t
                    rootTree.addDependentChild(t)
                }
                v.showBodyColorView(true)
            }
            else v.showBodyColorView(false)

            // set up price range
            val titleIds = mutableListOf<Int>()
            // A range counts as unset when the formatter renders nothing for its min and max pair.
            // titleIds collects the labels of the shown sections of one group at a time.
            if (editing || formatter.buildDisplayPrice(cleanForm.priceMin, cleanForm.priceMax).isBlank()) {
                priceMinTree = ValueDependentTree().also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) filterForm.priceMin = ""
                        view?.clearMinPriceView()
                    }
                    t.setSetValueListener { view?.setPriceViewSelected(it, false) }
                    rootTree.addDependentChild(t)
                }
                priceMaxTree = ValueDependentTree().also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) filterForm.priceMax = ""
                        view?.clearMaxPriceView()
                    }
                    t.setSetValueListener { view?.setPriceViewSelected(it, true) }
                    rootTree.addDependentChild(t)
                }
                v.showPriceView(true)
                titleIds.add(R.string.filter_label_price)
            }
            else v.showPriceView(false)

            // set up year range
            if (editing || formatter.buildDisplayYear(cleanForm.yearMin, cleanForm.yearMax).isBlank()) {
                yearMinTree = ValueDependentTree().also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) filterForm.yearMin = ""
                        view?.clearMinYearView()
                    }
                    t.setSetValueListener { view?.setYearViewSelected(it, false) }
                    rootTree.addDependentChild(t)
                }
                yearMaxTree = ValueDependentTree().also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) filterForm.yearMax = ""
                        view?.clearMaxYearView()
                    }
                    t.setSetValueListener { view?.setYearViewSelected(it, true) }
                    rootTree.addDependentChild(t)
                }
                v.showYearView(true)
                titleIds.add(R.string.filter_label_year)
            }
            else v.showYearView(false)

            // set up mileage range
            if (editing || formatter.buildDisplayMileage(cleanForm.mileageMin, cleanForm.mileageMax).isBlank()) {
                // Created last among the ranges, so its label is the last one added to titleIds,
                // which combineRangeTitle depends on.
                milMinTree = ValueDependentTree().also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) filterForm.mileageMin = ""
                        view?.clearMinMileageView()
                    }
                    t.setSetValueListener { view?.setMileageViewSelected(it, false) }
                    rootTree.addDependentChild(t)
                }
                milMaxTree = ValueDependentTree().also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) filterForm.mileageMax = ""
                        view?.clearMaxMileageView()
                    }
                    t.setSetValueListener { view?.setMileageViewSelected(it, true) }
                    rootTree.addDependentChild(t)
                }
                v.showMileageView(true)
                titleIds.add(R.string.filter_label_mileage)
                hasMileageTree = true

                // For a NEW condition the mileage section stays built but is hidden permanently.
                if (cleanForm.adType == AdType.NEW)
                    v.showMileageViewPermanently(false)
                else
                    v.showMileageViewPermanently(true)
            }
            else v.showMileageView(false)

            // rangeTitles is kept for onConditionSelected to rebuild the title later; titleIds is
            // cleared so the same list can collect the vehicle labels next.
            rangeTitles = titleIds.map(v::loadString)
            v.setRangeTitle(combineRangeTitle(rangeTitles))
            titleIds.clear()

            // set up make dependency tree
            var parentTree: DependentTree = rootTree
            // parentTree tracks the deepest node of the chain, and each attached chain node
            // becomes the parent of the next. floatingActionListener is passed to the constructors
            // of later vehicle and location nodes. It is true after the make or state section is
            // hidden and false again once a make, model group, model, state or city node is
            // attached.
            var floatingActionListener = false
            if (editing || cleanForm.make.isBlank()) {
                ValueDependentTree().also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) {
                            filterForm.make = ""
                            filterForm.hasModelGroup = false
                            view?.showModelGroupView(false)
                        }
                        view?.clearMakeView()
                    }
                    t.setSetValueListener { view?.setMakeViewSelected(it) }
                    makeTree = t
                    parentTree.addDependentChild(t)
                    parentTree = t
                }
                v.showMakeView(true)
                titleIds.add(R.string.filter_label_make)
                floatingActionListener = false
            }
            else {
                v.showMakeView(false)
                floatingActionListener = true
            }

            // always create model group tree, but only attach and show it when the make has model groups
            ValueDependentTree(floatingActionListener).also { t ->
                modelGroupTree = t
                t.setEnableListener {
                    if (!settingEditValue) filterForm.modelGroup = ""
                    view?.clearModelGroupView(it)
                }
                t.setSetValueListener { view?.setModelGroupViewSelected(it) }

                // The node is attached only when the form says the make has model groups and,
                // outside edit mode, no model group is set yet. Otherwise it stays detached, and
                // onMakeSelected can attach it later.
                if (cleanForm.hasModelGroup && (editing || cleanForm.modelGroup.isBlank())) {
                    parentTree.addDependentChild(t)
                    v.showModelGroupView(true)
                    parentTree = t
                    floatingActionListener = false
                }
                else {
                    v.showModelGroupView(false)
                }
            }

            // set up model dependency tree
            if (editing || cleanForm.model.isBlank()) {
                // When make was hidden, parentTree is still the root here, so the model node hangs
                // directly from it.
                ValueDependentTree(floatingActionListener).also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) filterForm.model = ""
                        view?.clearModelView(it)
                    }
                    t.setSetValueListener { view?.setModelViewSelected(it) }
                    modelTree = t
                    parentTree.addDependentChild(t)
                    parentTree = t
                    floatingActionListener = false
                }
                v.showModelView(true)
                titleIds.add(R.string.filter_label_model)
            }
            else v.showModelView(false)

            // set up variant & nickname dependency tree

            val hideVariant = !editing && cleanForm.variant.isNotBlank()

            // set up nickname
            if (editing || cleanForm.nickname.isBlank()) {
                // Nickname is attached under the current parent but does not become the parent, so
                // variant becomes its sibling under the same node rather than its child.
                ValueDependentTree(floatingActionListener).also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) filterForm.nickname = ""
                        view?.clearNicknameView(it)
                    }
                    t.setSetValueListener { view?.setNicknameViewSelected(it) }
                    nicknameTree = t
                    parentTree.addDependentChild(t)
                }
                v.showNicknameView(true)
                titleIds.add(R.string.filter_label_nickname)
            }
            else v.showNicknameView(false)

            // set up variant view
            if (hideVariant) {
                v.showVariantView(false)
            }
            else {
                // Variant does become the parent, so the location nodes below hang from it when it
                // is built.
                ValueDependentTree(floatingActionListener).also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) filterForm.variant = ""
                        view?.clearVariantView(it)
                    }
                    t.setSetValueListener { view?.setVariantViewSelected(it) }
                    variantTree = t
                    parentTree.addDependentChild(t)
                    parentTree = t
                }
                v.showVariantView(true)
                titleIds.add(R.string.filter_label_variant)
            }
            // Example: with make, model and variant shown, and neither model group nor nickname,
            // the vehicle title reads "Make, Model & Variant" in the loaded label text.
            v.setVehicleTitle(combineTitleId(titleIds))
            titleIds.clear()

            // set up state dependency tree
            if (editing || cleanForm.stateOrGreaterArea.isBlank()) {
                // The state node overrides doReset. While the form still has a state or greater
                // area it returns true at once; otherwise it resets the body-type and driven-wheel
                // nodes whose form values are non-blank and returns false. What the return value
                // means is decided by ValueDependentTree.
                object : ValueDependentTree() {
                    override fun doReset(): Boolean {
                        if (filterForm.stateOrGreaterArea.isNotBlank()) return true
                        if (bodyTypeTree != null && filterForm.bodyType.isNotBlank()) bodyTypeTree?.reset()
                        if (drivenWheelTree != null && filterForm.drivenWheel.isNotBlank()) drivenWheelTree?.reset()
                        return false
                    }
                }.also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) {
                            filterForm.state = ""
                            filterForm.greaterArea = ""
                        }
                        view?.clearStateView()
                    }
                    t.setSetValueListener { view?.setStateViewSelected(it) }
                    // The state node is attached twice: under the nickname node when one exists,
                    // and under the current chain parent.
                    nicknameTree?.addDependentChild(t)
                    parentTree.addDependentChild(t)
                    stateTree = t
                    parentTree = t
                    floatingActionListener = false
                }
                v.showStateView(true)
                titleIds.add(R.string.filter_label_state)
            }
            else {
                v.showStateView(false)
                // With state hidden, the following city node is built with the flag set, as make
                // does for the vehicle chain.
                floatingActionListener = true
            }

            // set up city dependency tree
            if (editing || cleanForm.city.isBlank()) {
                ValueDependentTree(floatingActionListener).also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) filterForm.city = ""
                        view?.clearCityView(it)
                    }
                    t.setSetValueListener { view?.setCityViewSelected(it) }
                    cityTree = t
                    parentTree.addDependentChild(t)
                    parentTree = t
                    floatingActionListener = false
                }
                v.showCityView(true)
                titleIds.add(R.string.filter_label_city)
            }
            else v.showCityView(false)

            // set up area dependency tree
            if (editing || cleanForm.area.isBlank()) {
                ValueDependentTree(floatingActionListener).also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) filterForm.area = ""
                        view?.clearAreaView(it)
                    }
                    t.setSetValueListener { view?.setAreaViewSelected(it) }
                    areaTree = t
                    parentTree.addDependentChild(t)
                    parentTree = t
                }
                v.showAreaView(true)
                titleIds.add(R.string.filter_label_area)
            }
            else v.showAreaView(false)

            // titleIds still holds the location labels only, since it was cleared after the
            // vehicle title; for example "State, City & Area".
            v.setLocationTitle(combineTitleId(titleIds))

            // set up body type
            if (editing || cleanForm.bodyType.isBlank()) {
                // Body type and driven wheel hang from the deepest location node that was built
                // (area, then city, then state), or from the vehicle chain's last node if no
                // location section exists. Their values are passed through translateValue before
                // display.
                ValueDependentTree().also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) filterForm.bodyType = ""
                        view?.clearBodyTypeView()
                    }
                    t.setSetValueListener { view?.setBodyTypeViewSelected(translateValue(it)) }
                    bodyTypeTree = t
                    parentTree.addDependentChild(t)
                }
                v.showBodyTypeView(true)
            }
            else v.showBodyTypeView(false)

            // set up driven wheel
            if (editing || cleanForm.drivenWheel.isBlank()) {
                ValueDependentTree().also { t ->
                    t.setEnableListener {
                        if (!settingEditValue) filterForm.drivenWheel = ""
                        view?.clearDrivenWheelView()
                    }
                    t.setSetValueListener { view?.setDrivenWheelViewSelected(translateValue(it)) }
                    drivenWheelTree = t
                    parentTree.addDependentChild(t)
                }
                v.showDrivenWheelView(true)
            }
            else v.showDrivenWheelView(false)
        }
    }

    /**
     * Drops the last range label when a mileage section was built but the view reports it as not
     * visible. That label is mileage because mileage is always added last. Example: Price, Year,
     * Mileage with mileage hidden gives "Price & Year". With no view attached nothing is dropped.
     */
    private fun combineRangeTitle(rangeTitles: List<String>): String {
        return combineTitle(
                if (hasMileageTree && view?.isMileageViewVisible() == false)
                    rangeTitles.dropLast(1)
                else
                    rangeTitles
        )
    }

    /**
     * Labels are loaded through the view, so with no view attached the result is an empty string.
     */
    private fun combineTitleId(titleIds: List<Int>): String {
        return view?.let { v -> combineTitle(titleIds.map(v::loadString)) }.orEmpty()
    }

    /**
     * Joins all but the last item with ", " and puts " & " before the last: A, B, C gives "A, B &
     * C", one item gives itself, and an empty list gives "".
     */
    private fun combineTitle(titles: List<String>): String {
        return if (titles.size > 1) titles.dropLast(1).joinToString() + " & " + titles.last()
        else titles.firstOrNull().orEmpty()
    }

    /**
     * Pushes every value of the form into the view and the tree while settingEditValue is true,
     * which stops search() and keeps the guarded enable listeners from blanking the fields being
     * restored. Radio ids fall back to the "all" option for NONE or any unmapped value. Tree
     * values are set in the order condition, ranges, vehicle chain from make down, location from
     * state down, then body type, driven wheel and color, which matches the parent-before-child
     * order of the chains.
     */
    private fun setupValue(cleanForm: SearchForm) {
        view?.also { v ->
            settingEditValue = true

            v.setKeywordView(cleanForm.keyword)
            v.setTransmissionViewSelection(when (cleanForm.transmission) {
                AUTO -> R.id.transAutoRadio
                MANUAL -> R.id.transManualRadio
                else -> R.id.transAllRadio
            })
            v.setProfileTypeViewSelection(when (cleanForm.profileType) {
                ProfileType.PRIVATE -> R.id.profTypePrivateRadio
                ProfileType.DEALER -> R.id.profTypeDealerRadio
                else -> R.id.profTypeAllRadio
            })
            v.setFuelTypeViewSelection(when (cleanForm.fuelType) {
                TYPE1 -> R.id.fuelTypeOpt1Radio
                TYPE2 -> R.id.fuelTypeOpt2Radio
                TYPE3 -> R.id.fuelTypeOpt3Radio
                TYPE4 -> R.id.fuelTypeOpt4Radio
                TYPE5 -> R.id.fuelTypeOpt5Radio
                TYPE6 -> R.id.fuelTypeOpt6Radio
                TYPE7 -> R.id.fuelTypeOpt7Radio
                TYPE8 -> R.id.fuelTypeOpt8Radio
                TYPE9 -> R.id.fuelTypeOpt9Radio
                TYPE10 -> R.id.fuelTypeOpt10Radio
                else -> R.id.fuelTypeAllRadio
            })
            v.setFreeDownChecked(cleanForm.isFreeDown)
            v.setAucChecked(cleanForm.isAuc)
            v.setInspectionChecked(cleanForm.isInspection)
            v.setRegCardChecked(cleanForm.isRegCard)
            v.setHotDealChecked(cleanForm.isHotDeal)
            v.setVideoChecked(cleanForm.isVideo)

            // The condition node takes the ad type's string value, the same form that AdType.from
            // reads back in the value listener.
            conditionTree.setNotBlank(cleanForm.adType.value)

            priceMinTree.setNotBlank(cleanForm.priceMin)
            priceMaxTree.setNotBlank(cleanForm.priceMax)

            yearMinTree.setNotBlank(cleanForm.yearMin)
            yearMaxTree.setNotBlank(cleanForm.yearMax)

            milMinTree.setNotBlank(cleanForm.mileageMin)
            milMaxTree.setNotBlank(cleanForm.mileageMax)

            makeTree.setNotBlank(cleanForm.make)
            modelGroupTree.setNotBlank(cleanForm.modelGroup)
            modelTree.setNotBlank(cleanForm.model)
            nicknameTree.setNotBlank(cleanForm.nickname)
            variantTree.setNotBlank(cleanForm.variant)

            stateTree.setNotBlank(cleanForm.stateOrGreaterArea)
            cityTree.setNotBlank(cleanForm.city)
            areaTree.setNotBlank(cleanForm.area)

            bodyTypeTree.setNotBlank(cleanForm.bodyType)
            drivenWheelTree.setNotBlank(cleanForm.drivenWheel)

            bodyColorTree.setNotBlank(cleanForm.color)

            // No count query follows the replay; onEditClick leaves the last count and button
            // state as they were.
            settingEditValue = false
        }
    }

    /**
     * Skips blank values, and skips nodes that are null because their section was never built.
     */
    private fun ValueDependentTree?.setNotBlank(value: String) {
        if (value.isNotBlank()) this?.setValue(value)
    }

    /**
     * Enters edit mode: hides the summary, rebuilds the tree from filterForm itself rather than
     * its cleaned form so every section gets built, then restores the values into it.
     * buildDependencyTree must run first so that the nodes setupValue writes to exist.
     */
    fun onEditClick() {
        editing = true
        view?.hideCurrentSearchView()
        buildDependencyTree(filterForm)
        setupValue(filterForm)
    }

    /**
     * Resets the whole tree with count queries suppressed, then issues a single query for the
     * resulting form.
     */
    fun onResetClick() {
        resetting = true
        mainTree?.reset()
        resetting = false
        search()
    }

    /**
     * Hands the cleaned form back to the view; nothing in filterForm is changed here.
     */
    fun onApplyFilterClick() {
        view?.returnFilter(filterForm.clean())
    }

    /**
     * Builds the multi-line summary of everything except the keyword and show-with flags. Each
     * line is one non-blank part in a fixed order: make-to-variant words, condition, location
     * words, price, year, mileage, translated body type, driven wheel, transmission, seller type,
     * fuel type, color. Example: make "A" and model "B" with nothing else set give the single line
     * "A B". With no view attached it returns "", which init treats as no other criteria.
     */
    private fun prettyString(cleanForm: SearchForm): String {
        return view?.let { v ->
            val makeModel = listOf(
                    cleanForm.make,
                    cleanForm.modelGroup,
                    cleanForm.model,
                    cleanForm.nickname,
                    cleanForm.variant
            )
                    .filter { it.isNotBlank() }
                    .joinToString(" ")

            val location = listOf(
                    cleanForm.stateOrGreaterArea,
                    cleanForm.city,
                    cleanForm.area
            )
                    .filter { it.isNotBlank() }
                    .joinToString(" ")

            val price = formatter.buildDisplayPrice(cleanForm.priceMin, cleanForm.priceMax)

            val main = formatter.buildDisplayYear(cleanForm.yearMin, cleanForm.yearMax)

            val mileage = formatter.buildDisplayMileage(cleanForm.mileageMin, cleanForm.mileageMax)

            // Ad types without a label here, such as NONE, give "", which the blank filter then
            // drops.
            val mainDetail = when (cleanForm.adType) {
                AdType.NEW -> v.loadString(R.string.search_label_new_vehicle)
                AdType.USED -> v.loadString(R.string.search_label_used_vehicle)
                AdType.RECON -> v.loadString(R.string.search_label_recon_vehicle)
                AdType.CERTIFIED_USED -> v.loadString(R.string.search_label_certified_used_vehicle)
                AdType.CARSOME_CERT -> v.loadString(R.string.search_label_carsome_certified_vehicle)
                else -> ""
            }

            val othersDetail = listOf(
                    makeModel,
                    mainDetail,
                    location,
                    price,
                    main,
                    mileage,
                    translateValue(cleanForm.bodyType),
                    cleanForm.drivenWheel,
                    when (cleanForm.transmission) {
                        AUTO -> v.loadString(R.string.search_label_auto_transmission)
                        MANUAL -> v.loadString(R.string.search_label_manual_transmission)
                        else -> ""
                    },
                    when (cleanForm.profileType) {
                        ProfileType.PRIVATE -> v.loadString(R.string.search_label_private_seller)
                        ProfileType.DEALER -> v.loadString(R.string.search_label_dealer_seller)
                        else -> ""
                    },
                    when (cleanForm.fuelType) {
                        TYPE1 -> v.loadString(R.string.search_label_1st_fuel_type)
                        TYPE2 -> v.loadString(R.string.search_label_2nd_fuel_type)
                        TYPE3 -> v.loadString(R.string.search_label_3rd_fuel_type)
                        TYPE4 -> v.loadString(R.string.search_label_4th_fuel_type)
                        TYPE5 -> v.loadString(R.string.search_label_5th_fuel_type)
                        TYPE6 -> v.loadString(R.string.search_label_6th_fuel_type)
                        TYPE7 -> v.loadString(R.string.search_label_7th_fuel_type)
                        TYPE8 -> v.loadString(R.string.search_label_8th_fuel_type)
                        TYPE9 -> v.loadString(R.string.search_label_9th_fuel_type)
                        TYPE10 -> v.loadString(R.string.search_label_10th_fuel_type)
                        else -> ""
                    },
                    cleanForm.color
            )
                    .filter { it.isNotBlank() }
                    .joinToString("\n")
            othersDetail
        }.orEmpty()
    }

    /**
     * Checkbox handlers write the flag and requery; the early return means a repeated state from
     * the view costs no request.
     */
    fun onFreeDownChecked(checked: Boolean) {
        if (filterForm.isFreeDown == checked) return
        filterForm.isFreeDown = checked
        search()
    }

    /**
     * Auction certification pulls the inspection checkbox to the same state in the view.
     */
    fun onAucChecked(checked: Boolean) {
        if (filterForm.isAuc == checked) return
        filterForm.isAuc = checked
        view?.setInspectionChecked(checked)
        search()
    }

    /**
     * Unchecking inspection also unchecks auction certification, while checking it leaves auction
     * alone. If the view reports these programmatic changes back, the equality checks at the top
     * of each handler stop the exchange once both agree.
     */
    fun onInspectionChecked(checked: Boolean) {
        if (filterForm.isInspection == checked) return
        filterForm.isInspection = checked
        if (!checked)
            view?.setAucChecked(false)
        search()
    }

    fun onRegCardChecked(checked: Boolean) {
        if (filterForm.isRegCard == checked) return
        filterForm.isRegCard = checked
        search()
    }

    fun onHotDealChecked(checked: Boolean) {
        if (filterForm.isHotDeal == checked) return
        filterForm.isHotDeal = checked
        search()
    }

    fun onVideoChecked(checked: Boolean) {
        if (filterForm.isVideo == checked) return
        filterForm.isVideo = checked
        search()
    }

    /**
     * Screen contract the presenter drives: show or hide each section, reflect selected values,
     * clear a section when its node's enable listener fires, load strings, and navigate to a
     * selection screen or return the final form.
     */
    interface View : BasePresenter.View {
        fun setLocationTitle(title: CharSequence)
        fun setVehicleTitle(title: CharSequence)
        fun setRangeTitle(title: CharSequence)

        fun hideCurrentSearchView()
        fun hideCurrentKeywordView()
        fun setCurrentKeywordText(keyword: String)
        fun hideCurrentOthersView()
        fun setCurrentOthersText(currentText: String)
        fun hideCurrentShowWithView()
        fun setCurrentShowWithText(text: String)

        /**
         * Called with false whenever the count is 0 or there is no connection.
         */
        fun enableSearchButton(enable: Boolean)

        fun setCriteriaCount(count: Int)

        fun showKeywordView(show: Boolean)
        fun setKeywordView(value: String)

        fun showConditionView(show: Boolean)
        fun setConditionViewSelected(value: AdType)
        fun clearConditionView()

        fun showTransmissionView(show: Boolean)
        fun setTransmissionViewSelection(@IdRes checkId: Int)
        fun clearTransmissionView()

        fun showProfileTypeView(show: Boolean)
        fun setProfileTypeViewSelection(@IdRes checkId: Int)
        fun clearProfileTypeView()

        /**
         * Receives 0 for bikes and 6 otherwise; the presenter passes no other value.
         */
        fun setupFuelType(typeCount: Int)
        fun showFuelTypeView(show: Boolean)
        fun setFuelTypeViewSelection(@IdRes checkId: Int)
        fun clearFuelTypeView()

        fun showShowWithView(show: Boolean)
        fun setupShowWith(isBike: Boolean)

        fun showFreeDownView(show: Boolean)
        fun setFreeDownChecked(checked: Boolean)

        fun showAucView(show: Boolean)
        fun setAucChecked(checked: Boolean)

        fun showInspectionView(show: Boolean)
        fun setInspectionChecked(checked: Boolean)

        fun showRegCardView(show: Boolean)
        fun setRegCardChecked(checked: Boolean)

        fun showHotDealView(show: Boolean)
        fun setHotDealChecked(checked: Boolean)

        fun showVideoView(show: Boolean)
        fun setVideoChecked(checked: Boolean)

        fun showBodyColorView(show: Boolean)
        fun setColorList(colorList: List<ColorInfo>)
        fun setBodyColorViewSelection(value: String)
        fun clearBodyColorView()

        fun showPriceView(show: Boolean)
        fun setPriceViewSelected(value: String, isMax: Boolean)
        fun clearMinPriceView()
        fun clearMaxPriceView()

        fun showYearView(show: Boolean)
        fun setYearViewSelected(value: String, isMax: Boolean)
        fun clearMinYearView()
        fun clearMaxYearView()

        fun showMileageView(show: Boolean)
        /**
         * Read by combineRangeTitle to decide whether the mileage label stays in the range title.
         */
        fun isMileageViewVisible(): Boolean // for range title
        fun showMileageViewPermanently(show: Boolean)
        fun setMileageViewSelected(value: String, isMax: Boolean)
        fun clearMinMileageView()
        fun clearMaxMileageView()

        fun showMakeView(show: Boolean)
        fun setMakeViewSelected(value: String)
        fun clearMakeView()

        fun showModelGroupView(show: Boolean)
        fun setModelGroupViewSelected(value: String)
        /**
         * The Boolean is whatever the model-group node passes to its enable listener; the other
         * clear methods that take a flag receive it the same way.
         */
        fun clearModelGroupView(enable: Boolean)

        fun showModelView(show: Boolean)
        fun setModelViewSelected(value: String)
        fun clearModelView(enable: Boolean)

        fun showNicknameView(show: Boolean)
        fun setNicknameViewSelected(value: String)
        fun clearNicknameView(enable: Boolean)

        fun showVariantView(show: Boolean)
        fun setVariantViewSelected(value: String)
        fun clearVariantView(enable: Boolean)

        fun showStateView(show: Boolean)
        fun setStateViewSelected(value: String)
        fun clearStateView()

        fun showCityView(show: Boolean)
        fun setCityViewSelected(value: String)
        fun clearCityView(enable: Boolean)

        fun showAreaView(show: Boolean)
        fun setAreaViewSelected(value: String)
        fun clearAreaView(enable: Boolean)

        fun clearBodyTypeView()
        fun setBodyTypeViewSelected(value: String)
        fun showBodyTypeView(show: Boolean)

        fun showDrivenWheelView(show: Boolean)
        fun setDrivenWheelViewSelected(value: String)
        fun clearDrivenWheelView()

        /**
         * Receives the cleaned form with the facet's current value copied in by doSelection.
         */
        fun openSelection(facet: SelectionFacet, form: SearchForm)
        /**
         * Receives filterForm.clean() when the user applies the filter.
         */
        fun returnFilter(filterInputData: SearchForm)
    }
}
