/*
 * Drives a single selection screen for one search criterion and reports the chosen value back
 * through the view. init picks the branch for the given facet. Make, model, location, condition,
 * body-type and driven-wheel facets ask the repository for counts using a copy of the form with
 * that field and its dependents blanked. Min/max range facets build a fixed list locally, trimmed
 * against the opposite bound. loadFacets sends repository results either to initFacets to fill the
 * list, or to processNext after a make is picked. Both paths need facetCriteria to be set by init
 * first.
 */
package velrerex.consumer.search.selection

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.search.info.FacetInfo
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.AdType
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.translateValue
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.utility.icar.listen
import java.util.Calendar

/**
 * Presenter whose behaviour is fixed at construction by selFacet; isFilter is passed through
 * unchanged to the view calls that take it.
 */
class SearchSelectionPresenter(
        view: View,
        private val isFilter: Boolean,
        private val selFacet: SelectionFacet,
        private val form: SearchForm,
        private val appFormatter: AppFormatter,
        private val repo: SearchRepository
) : BasePresenter<SearchSelectionPresenter.View>(view) {

    /**
     * Query sent to the repository. Only the facet branches of init assign it, so it must not be
     * read for range facets. onPopularMakeClick and onItemClick only touch it on the MAKE path,
     * where init has set it.
     */
    private lateinit var facetCriteria: SearchForm
    /**
     * Last facet response, stored by initFacets. buildItems reads its listingCount, so it must be
     * assigned before any buildItems call.
     */
    private lateinit var info: FacetInfo

    /**
     * Must run before any click handler, since it sets facetCriteria and triggers the first load.
     * The popular grid starts hidden and is shown only for MAKE.
     */
    override fun init() {
        view?.apply {
            showPopularGrid(false, isFilter)

            when (selFacet) {
                SelectionFacet.MAKE -> {
                    setFacetTitle(R.string.search_selection_label_make_selection)
                    showHeaderLabel(true)

                    // The popular-make grid appears only when no seller is set on the form.
                    if (form.sellerId.isBlank()) {
                        showPopularGrid(true, isFilter)
                        setupPopularGrid(isFilter, form.isBike())
                    }

                    // Clearing make and every field below it means the counts cover all makes
                    // rather than only the current one. The same pattern repeats below: each
                    // branch blanks its own field plus the fields that depend on it.
                    facetCriteria = form.clean().apply {
                        make = ""
                        modelGroup = ""
                        model = ""
                        nickname = ""
                        variant = ""
                    }
                    loadFacets()
                }
                SelectionFacet.MODEL_GROUP -> {
                    setFacetTitle(R.string.search_selection_label_model_group_selection)
                    showHeaderLabel(true)

                    facetCriteria = form.clean().apply {
                        modelGroup = ""
                        model = ""
                        nickname = ""
                        variant = ""
                    }
                    loadFacets()
                }
                SelectionFacet.MODEL -> {
                    setFacetTitle(R.string.search_selection_label_model_selection)
                    showHeaderLabel(true)

                    facetCriteria = form.clean().apply {
                        model = ""
                        nickname = ""
                        variant = ""
                    }
                    loadFacets()
                }
                SelectionFacet.NICKNAME -> {
                    setFacetTitle(R.string.search_selection_label_nickname_selection)
                    showHeaderLabel(false)

                    facetCriteria = form.clean().apply {
                        nickname = ""
                        variant = ""
                    }
                    loadFacets()
                }
                SelectionFacet.VARIANT -> {
                    setFacetTitle(R.string.search_selection_label_variant_selection)
                    showHeaderLabel(false)

                    facetCriteria = form.clean().apply {
                        variant = ""
                    }
                    loadFacets()
                }
                // The condition query clears only adType, so the returned counts are not narrowed
                // by the current condition.
                SelectionFacet.CONDITION -> {
                    setFacetTitle(R.string.search_selection_label_condition_selection)
                    showHeaderLabel(false)

                    facetCriteria = form.clean().apply {
                        adType = AdType.NONE
                    }
                    loadFacets()
                }
                // State clears greaterArea too, because initFacets lists states and greater areas
                // together in one list.
                SelectionFacet.STATE -> {
                    setFacetTitle(R.string.search_selection_label_state_selection)
                    showHeaderLabel(true)

                    facetCriteria = form.clean().apply {
                        state = ""
                        greaterArea = ""
                        city = ""
                        area = ""
                    }
                    loadFacets()
                }
                SelectionFacet.CITY -> {
                    setFacetTitle(R.string.search_selection_label_city_selection)
                    showHeaderLabel(true)

                    facetCriteria = form.clean().apply {
                        city = ""
                        area = ""
                    }
                    loadFacets()
                }
                SelectionFacet.AREA -> {
                    setFacetTitle(R.string.search_selection_label_area_selection)
                    showHeaderLabel(true)

                    facetCriteria = form.clean().apply {
                        area = ""
                    }
                    loadFacets()
                }
                SelectionFacet.BODY_TYPE -> {
                    setFacetTitle(R.string.search_selection_label_select_body_type)
                    showHeaderLabel(false)

                    facetCriteria = form.clean().apply {
                        bodyType = ""
                    }
                    loadFacets()
                }
                SelectionFacet.DRIVEN_WHEEL -> {
                    setFacetTitle(R.string.search_selection_label_select_driven_wheel)
                    showHeaderLabel(false)

                    facetCriteria = form.clean().apply {
                        drivenWheel = ""
                    }
                    loadFacets()
                }
                // Range facets build their choices locally and never call loadFacets. For that
                // reason initFacets has no branch for them. The price list is trimmed against
                // priceMax.
                SelectionFacet.PRICE_MIN -> {
                    setRangeTitle(R.string.search_selection_label_format_select_price, false)
                    showHeaderLabel(true, false)
                    setHeaderLabel(R.string.search_selection_label_from)

                    setItems(isFilter, form.priceMin,
                            loadStringArray(R.array.price_min_values).buildRangeItems(
                                    R.string.search_selection_label_any_price,
                                    form.priceMax,
                                    isMax = false, depIncl = false,
                                    transform = { appFormatter.formatSelectionPrice(it) }
                            ))
                }
                SelectionFacet.YEAR_MIN -> {
                    setRangeTitle(R.string.search_selection_label_format_select_year, false)
                    showHeaderLabel(true, false)
                    setHeaderLabel(R.string.search_selection_label_from)

                    // For a current year Y, Y - 1949 entries run from Y at index 0 down to 1950 at
                    // the last index.
                    val year = Calendar.getInstance().get(Calendar.YEAR)
                    // depIncl is true for years, so the minimum list keeps the chosen maximum year
                    // itself: yearMax "2010" keeps 2010 and earlier. Price and mileage use strict
                    // bounds.
                    setItems(isFilter, form.yearMin,
                            Array(year - 1949) { index -> (year - index).toString() }.buildRangeItems(
                                    R.string.search_selection_label_any_year,
                                    form.yearMax,
                                    isMax = false, depIncl = true
                            ))
                }
                SelectionFacet.MILEAGE_MIN -> {
                    setRangeTitle(R.string.search_selection_label_format_select_mileage, false)
                    showHeaderLabel(true, false)
                    setHeaderLabel(R.string.search_selection_label_from)

                    setItems(isFilter, form.mileageMin,
                            loadStringArray(R.array.mileage_min_values).buildRangeItems(
                                    R.string.search_selection_label_any_mileage,
                                    form.mileageMax,
                                    isMax = false, depIncl = false,
                                    transform = { appFormatter.formatMileageSelection(it) }
                            ))
                }
                // A maximum list keeps only values above the chosen minimum. With priceMin
                // "20000", the entry "20000" is dropped and larger values stay.
                SelectionFacet.PRICE_MAX -> {
                    setRangeTitle(R.string.search_selection_label_format_select_price, true)
                    showHeaderLabel(true, false)
                    setHeaderLabel(R.string.search_selection_label_to)

                    setItems(isFilter, form.priceMax,
                            loadStringArray(R.array.price_max_values).buildRangeItems(
                                    R.string.search_selection_label_any_price,
                                    form.priceMin,
                                    isMax = true, depIncl = false,
                                    transform = { appFormatter.formatSelectionPrice(it) }
                            ))
                }
                SelectionFacet.YEAR_MAX -> {
                    setRangeTitle(R.string.search_selection_label_format_select_year, true)
                    showHeaderLabel(true, false)
                    setHeaderLabel(R.string.search_selection_label_to)

                    val year = Calendar.getInstance().get(Calendar.YEAR)
                    setItems(isFilter, form.yearMax,
                            Array(year - 1949) { index -> (year - index).toString() }.buildRangeItems(
                                    R.string.search_selection_label_any_year,
                                    form.yearMin,
                                    isMax = true, depIncl = true
                            ))
                }
                SelectionFacet.MILEAGE_MAX -> {
                    setRangeTitle(R.string.search_selection_label_format_select_mileage, true)
                    showHeaderLabel(true, false)
                    setHeaderLabel(R.string.search_selection_label_to)

                    setItems(isFilter, form.mileageMax,
                            loadStringArray(R.array.mileage_max_values).buildRangeItems(
                                    R.string.search_selection_label_any_mileage,
                                    form.mileageMin,
                                    isMax = true, depIncl = false,
                                    transform = { appFormatter.formatMileageSelection(it) }
                            ))
                }
                else -> Unit
            }
        }
    }

    /**
     * The title string takes the localized "min" or "max" word as its format argument.
     */
    private fun View.setRangeTitle(titleResId: Int, isMax: Boolean) {
        setTitle(loadString(titleResId, loadString(when (isMax) {
            true -> R.string.search_selection_label_max
            false -> R.string.search_selection_label_min
        })))
    }

    private fun View.setFacetTitle(titleResId: Int) {
        setTitle(loadString(titleResId))
    }

    /**
     * Turns raw numeric strings into list items that stay consistent with the opposite bound. The
     * dependent value and every array entry must parse as Long, because they are compared
     * numerically. transform only changes the displayed name; the value stays the raw string.
     */
    private fun Array<String>.buildRangeItems(allResId: Int,
                                              dependent: String, isMax: Boolean, depIncl: Boolean = false,
                                              transform: (String) -> String = { it }): MutableList<Item> {
        // With a blank dependent, no filtering happens and the whole array is offered.
        var items = toList()
        if (dependent.isNotBlank()) {
            val lDependent = dependent.toLong()
            // Example with isMax = false and dependent "50000": depIncl true keeps values <=
            // 50000, and depIncl false keeps values < 50000.
            items = when (depIncl) {
                true -> items.filter {
                    val lValue = it.toLong()
                    when (isMax) {
                        true -> lValue >= lDependent
                        false -> lValue <= lDependent
                    }
                }
                false -> items.filter {
                    val lValue = it.toLong()
                    when (isMax) {
                        true -> lValue > lDependent
                        false -> lValue < lDependent
                    }
                }
            }
        }
        // "-1" is the value of the leading "any" entry
        return mutableListOf(
                Item(count = 0, value = "-1", name = view?.loadString(allResId) ?: "")
        ).apply {
            addAll(items.map {
                Item(count = 0, value = it, name = transform(it))
            })
        }
    }

    /**
     * isInit selects where the response goes. True means a first load that fills the list. False
     * means a make was picked, so the answer is forwarded via processNext.
     */
    private fun loadFacets(isInit: Boolean = true) {
        view?.apply {
            // With no network, nothing is requested and the loading indicator is never shown.
            if (isNetworkAvailable()) {
                showLoading(true)

                // The result is delivered through listen(). The view is re-read inside the
                // callbacks, because it may be gone by the time the response arrives.
                val disposable = repo.getFacets(facetCriteria)
                        .listen()
                        .doAfterTerminate {
                            // doAfterTerminate hides the spinner once the stream finishes, whether
                            // it completes or errors.
                            view?.showLoading(false)
                        }
                        .subscribe { info ->
                            view?.also {
                                when (isInit) {
                                    true -> {
                                        initFacets(info)
                                        // The header label is refreshed only after the items have
                                        // been set.
                                        it.updateHeaderLabel()
                                    }
                                    false -> processNext(info)
                                }
                            }
                        }
                // Registered with the base presenter so the subscription can be disposed along
                // with it.
                addDisposable(disposable)
            }
            else {
                showNoConnectionDialog()
            }
        }
    }

    /**
     * Must be assigned to the field first, because buildItems reads info.listingCount for the
     * "all" entry.
     */
    private fun initFacets(info: FacetInfo) {
        this.info = info

        val items: MutableList<Item>
        val preValue: String
        when (selFacet) {
            SelectionFacet.MAKE -> {
                // Makes are sorted by display name. The "all" entry is added after the block runs,
                // so it stays at the top.
                items = info.make.buildItems(R.string.search_selection_label_all_make) {
                    if (it.size > 1) {
                        it.sortBy {
                            it.name
                        }
                    }
                }
                preValue = form.make
            }
            SelectionFacet.MODEL_GROUP -> {
                items = info.modelGroup.buildItems(R.string.search_selection_label_all_model_group)
                preValue = form.modelGroup
            }
            SelectionFacet.MODEL -> {
                items = info.model.buildItems(R.string.search_selection_label_all_model)
                preValue = form.model
            }
            SelectionFacet.NICKNAME -> {
                items = info.nickname.buildItems(R.string.search_selection_label_all_nickname)
                preValue = form.nickname
            }
            SelectionFacet.VARIANT -> {
                items = info.variant.buildItems(R.string.search_selection_label_all_variant)
                preValue = form.variant
            }
            SelectionFacet.CONDITION -> {
                // Condition options come from a fixed list, not from buildItems. Each entry has
                // count 0, and the entries are added in a set order.
                items = mutableListOf()
                // If the view is gone, the list stays empty and setItems below is skipped as well.
                view?.also { view ->
                    items.add(Item(count = 0, value = "-1",
                            name = view.loadString(R.string.search_selection_label_all_condition)))
                    info.condition.keys.also { values ->
                        if (values hasAdType AdType.NEW) {
                            items.add(Item(count = 0, value = AdType.NEW.value,
                                    name = view.loadString(R.string.search_label_new_vehicle)))
                        }
                        if (values hasAdType AdType.USED) {
                            items.add(Item(count = 0, value = AdType.USED.value,
                                    name = view.loadString(R.string.search_label_used_vehicle)))
                        }
                        if (values hasAdType AdType.RECON) {
                            items.add(Item(count = 0, value = AdType.RECON.value,
                                    name = view.loadString(R.string.search_label_recon_vehicle)))
                        }
                        // Certified-used is always offered, and the entry after it is offered only
                        // for non-bike forms.
                        items.add(Item(count = 0, value = AdType.CERTIFIED_USED.value,
                                name = view.loadString(R.string.search_label_certified_used_vehicle)))
                        if (!form.isBike()) {
                            items.add(Item(count = 0, value = AdType.CARSOME_CERT.value,
                                    name = view.loadString(R.string.search_label_carsome_certified_vehicle)))
                        }
                    }
                }
                // The current adType's value preselects the matching row. The "any" row has value
                // "-1".
                preValue = form.adType.value
            }
            SelectionFacet.STATE -> {
                // States and non-blank greater areas are merged and then sorted together by name.
                // The greater-area rows are GreaterAreaItem, which onItemClick handles
                // differently.
                items = info.state.buildItems(R.string.search_selection_label_all_state) {
                    val items = info.greaterArea.filterNot { it.key.isBlank() }.map { GreaterAreaItem(it.value, it.key) }
                    it.addAll(items)
                    if (it.size > 1) {
                        it.sortBy { it.name }
                    }
                }
                // The preselection uses stateOrGreaterArea, because either kind of row may be the
                // current choice.
                preValue = form.stateOrGreaterArea
            }
            SelectionFacet.CITY -> {
                items = info.city.buildItems(R.string.search_selection_label_all_city) {
                    if (it.size > 1) {
                        it.sortBy {
                            it.name
                        }
                    }
                }
                preValue = form.city
            }
            SelectionFacet.AREA -> {
                items = info.area.buildItems(R.string.search_selection_label_all_area) {
                    if (it.size > 1) {
                        it.sortBy {
                            it.name
                        }
                    }
                }
                preValue = form.area
            }
            SelectionFacet.BODY_TYPE -> {
                items = info.body.buildItems(R.string.search_selection_label_all_body_type) {
                    // Body-type names are replaced in place before the list is shown; the values
                    // are left unchanged.
                    it.forEach {
                        it.name = it.name.translateValue()
                    }
                }
                preValue = form.bodyType
            }
            SelectionFacet.DRIVEN_WHEEL -> {
                items = info.drivenWheel.buildItems(R.string.search_selection_label_all_driven_wheel)
                preValue = form.drivenWheel
            }
            else -> throw IllegalStateException("Only facet should call this method")
        }
        // preValue lets the view mark the row matching the form's current value.
        view?.setItems(isFilter, preValue, items)
    }

    /**
     * Case-insensitive membership test of an ad type's value in the facet keys.
     */
    private infix fun Set<String>.hasAdType(adType: AdType): Boolean {
        return any {
            it.equals(adType.value, ignoreCase = true)
        }
    }

    /**
     * Each non-blank key becomes an item whose count is the map value. block may reorder, rename
     * or add items. Then an "all" item with value "-1" and the total listingCount is inserted at
     * index 0, so it is never sorted.
     */
    private fun Map<String, Int>.buildItems(allResId: Int,
                                            block: ((items: MutableList<Item>) -> Unit)? = null): MutableList<Item> {
        val items : MutableList<Item> = this
                .filterNot { it.key.isBlank() }
                .map { Item(count = it.value, value = it.key) }
                .toMutableList()
        if (block != null) {
            block(items)
        }
        val allValueItem = Item(count = info.listingCount, value = "-1",
                name = view?.loadString(allResId) ?: "")
        items.add(0, allValueItem)
        return items
    }

    /**
     * Ignored unless this screen selects a make. Otherwise it goes through the same reload as
     * picking a make from the list.
     */
    fun onPopularMakeClick(make: String) {
        if (selFacet != SelectionFacet.MAKE) return

        // Setting the make and reloading with isInit = false makes the response go to processNext,
        // which tells the caller whether a model-group step exists.
        facetCriteria.make = make
        loadFacets(isInit = false)
    }

    fun onItemClick(item: Item) {
        // Order matters. A real make triggers a reload instead of returning immediately. The MAKE
        // "all" row ("-1") falls through to else and returns "-1" directly.
        when {
            selFacet == SelectionFacet.MAKE
                    && item.value != "-1" -> {
                facetCriteria.make = item.value
                loadFacets(isInit = false)
            }
            selFacet == SelectionFacet.STATE
                    && item is GreaterAreaItem -> {
                view?.also {
                    // hasExtra = true marks the value as a greater area rather than a state.
                    view?.returnResult(item.value, hasExtra = true)
                }
            }
            else -> {
                view?.also {
                    view?.returnResult(item.value)
                }
            }
        }
    }

    /**
     * Returns the make held in facetCriteria, not anything chosen from info. Only
     * info.hasModelGroup is taken from the response.
     */
    private fun processNext(info: FacetInfo) {
        view?.also {
            it.returnResult(facetCriteria.make, info.hasModelGroup)
        }
    }

    fun onCancelClick() {
        view?.exit()
    }

    interface View : BasePresenter.View {
        fun setTitle(title: String)
        fun setItems(isFilter: Boolean, preValue: String, items: List<Item>)
        fun showPopularGrid(show: Boolean, isFilter: Boolean)
        fun setupPopularGrid(isFilter: Boolean, isBikes: Boolean)
        /**
         * When dynamic is omitted, it takes the same value as show.
         */
        fun showHeaderLabel(show: Boolean, dynamic: Boolean = show)
        fun setHeaderLabel(textId: Int)
        fun updateHeaderLabel()
        fun returnResult(value: String, hasExtra: Boolean = false)
    }
}
