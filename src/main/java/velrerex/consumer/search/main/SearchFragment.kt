/*
 * Runs the vehicle search form as the passive view of SearchPresenter: every click, radio choice,
 * switch toggle and query edit is forwarded to the presenter, which calls back through the View
 * methods (set*Selected, clear*, show*, enable*) to redraw the form. Picking a value opens
 * SearchSelectionActivity with the facet's ordinal as request code, and onActivityResult turns
 * that code back into a SelectionFacet before passing the result to the presenter. The toolbar
 * SearchView auto-expands on the first options-menu build, and while suggestions are shown they
 * replace the parameter layout. Views, spans and the connection receiver are set up in
 * onViewCreated, and the receiver is released in onDestroyView.
 */
package velrerex.consumer.search.main

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import velrerex.consumer.FuelType
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.privateseller.info.ColorInfo
import velrerex.consumer.data.search.info.SuggestionInfo
import velrerex.consumer.entity.AdType
import velrerex.consumer.entity.ProfileType
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.TransmissionType
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.search.main.adapter.BodyColorAdapter
import velrerex.consumer.search.main.adapter.SearchBodyColorAdapter
import velrerex.consumer.search.main.adapter.SuggestionsAdapter
import velrerex.consumer.search.selection.SearchSelectionActivity
import velrerex.consumer.search.selection.SelectionFacet
import velrerex.consumer.searchresult.SearchResultActivity
import velrerex.consumer.utility.common.getArg
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.utility.icar.setBodyColorDrawable
import velrerex.utilities.registerLocalReceiver
import velrerex.utilities.setCompoundDrawablesCompat
import velrerex.utilities.setImageResCompat
import velrerex.utilities.toPxInt
import velrerex.utilities.toVisibility
import velrerex.utilities.unregisterLocalReceiver
import kotlinx.android.synthetic.main.fragment_search.*

/**
 *  Search fragment where searching mechanism lies in
 */
class SearchFragment : BaseFragment<SearchPresenter>(), SearchPresenter.View {

    // Implemented by the host; onAttach stores it only when the attached context implements it,
    // and the empty default body lets a host ignore title changes.
    interface Callbacks {
        fun onVehicleTypeSwitched(@StringRes searchTitleRes: Int) {}
    }

    companion object {
        /**
         * The "vehicle_type" key must match the one onCreate reads back and casts to VehicleType.
         */
        fun newInstance(vehicleType: VehicleType): SearchFragment {
            val fragment = SearchFragment()
            fragment.arguments = Bundle().apply { putSerializable("vehicle_type", vehicleType) }
            return fragment
        }
    }

    // Both are assigned only in onCreateOptionsMenu, so code that can run earlier, such as the
    // touch interceptor and setQueryHint, checks isInitialized first.
    private lateinit var searchView: SearchView
    private lateinit var searchMenu: MenuItem

    // Set once in onCreate from the argument; picks the bike or car wording for the "show with"
    // label and the search hint.
    private var isBikes: Boolean = false
    private var callbacks: Callbacks? = null
    // Guards the automatic expandActionView so only the first options-menu build of this instance
    // opens the search field; it is not saved in the instance state.
    private var searchOpenedFirstTime = false

    // Created in setColorList; resetBodyColor returns early until that has happened.
    private lateinit var bodyColorAdapter: BodyColorAdapter
    // Created on the first updateSuggestionList call and reused afterwards.
    private lateinit var suggestionsAdapter: SuggestionsAdapter

    // Built in onViewCreated before initRangeSelectors, because formatRangeSelectors reads them to
    // style the range hints and values.
    private lateinit var defaultTextSpan: TextAppearanceSpan
    private lateinit var selectedTextSpan: TextAppearanceSpan
    private lateinit var disabledTextSpan: TextAppearanceSpan

    // Forwards each connection broadcast to the presenter; it is registered and released with the
    // view, so it only fires while the widgets exist.
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.onConnectionChange(isNetworkAvailable())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The cast expects the VehicleType stored by newInstance under the same key.
        val vehicleType = getArg().getSerializable("vehicle_type") as VehicleType
        isBikes = vehicleType.isBike()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_search, container, false)

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters here: spans first, then listeners and range hints, then the deferred width
        // pass, and presenter.init last so the View calls it makes find spans and listeners in
        // place.
        super.onViewCreated(view, savedInstanceState)
        defaultTextSpan = TextAppearanceSpan(context, R.style.Rg14BodyText)
        selectedTextSpan = TextAppearanceSpan(context, R.style.Bl14Dark)
        disabledTextSpan = TextAppearanceSpan(context, R.style.Rg14Disable)

        /* collapse the expanded search view on tap while the suggestions are hidden */
        mainLayout.onInterceptTouchListener = { event ->
            if (event.actionMasked == MotionEvent.ACTION_UP
                    && ::searchMenu.isInitialized
                    && searchMenu.isActionViewExpanded
                    && suggestionsMainLayout.visibility != View.VISIBLE) {
                // The listener always returns false, so the tap is never consumed and still
                // reaches the touched child view.
                searchMenu.collapseActionView()
            }
            false
        }

        // Each radio group restyles its buttons before telling the presenter; setting isChecked
        // from code, as resetRadioButtons does, also fires these listeners.
        transmissionRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            updateRadioButtonIcon(group, checkedId)
            when (checkedId) {
                R.id.transmissionAllRadioButton -> presenter.onTransmissionSelected(TransmissionType.NONE)
                R.id.transmissionAutomaticRadioButton -> presenter.onTransmissionSelected(TransmissionType.AUTO)
                R.id.transmissionManualRadioButton -> presenter.onTransmissionSelected(TransmissionType.MANUAL)
            }
        }

        profileTypeRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            updateRadioButtonIcon(group, checkedId)
            when (checkedId) {
                R.id.profileTypeAllRadioButton -> presenter.onProfileTypeSelected(ProfileType.NONE)
                R.id.profileTypeDealerRadioButton -> presenter.onProfileTypeSelected(ProfileType.DEALER)
                R.id.profileTypePrivateRadioButton -> presenter.onProfileTypeSelected(ProfileType.PRIVATE)
            }
        }

        // Ids map to TYPE1..TYPE10 in order; setupFuelType may remove trailing buttons, so later
        // ids may no longer exist in the group.
        fuelTypeRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            updateRadioButtonIcon(group, checkedId)
            when (checkedId) {
                R.id.fuelTypeAllRadioButton -> presenter.onFuelTypeSelected(FuelType.NONE)
                R.id.fuelTypeOpt1RadioButton -> presenter.onFuelTypeSelected(FuelType.TYPE1)
                R.id.fuelTypeOpt2RadioButton -> presenter.onFuelTypeSelected(FuelType.TYPE2)
                R.id.fuelTypeOpt3RadioButton -> presenter.onFuelTypeSelected(FuelType.TYPE3)
                R.id.fuelTypeOpt4RadioButton -> presenter.onFuelTypeSelected(FuelType.TYPE4)
                R.id.fuelTypeOpt5RadioButton -> presenter.onFuelTypeSelected(FuelType.TYPE5)
                R.id.fuelTypeOpt6RadioButton -> presenter.onFuelTypeSelected(FuelType.TYPE6)
                R.id.fuelTypeOpt7RadioButton -> presenter.onFuelTypeSelected(FuelType.TYPE7)
                R.id.fuelTypeOpt8RadioButton -> presenter.onFuelTypeSelected(FuelType.TYPE8)
                R.id.fuelTypeOpt9RadioButton -> presenter.onFuelTypeSelected(FuelType.TYPE9)
                R.id.fuelTypeOpt10RadioButton -> presenter.onFuelTypeSelected(FuelType.TYPE10)
            }
        }

        initRangeSelectors()
        showWithOptTextView.setText(if (isBikes) R.string.search_label_show_bike_with else R.string.search_label_show_car_with)
        // Posting waits for layout so makeTextView has a measured width; the isViewDestroyed check
        // skips the work if the view went away before the post ran.
        mainLayout.post {
            if (isViewDestroyed) return@post
            val containerWidth = makeTextView.width
            if (containerWidth > 0) {
                // Three items fit across the make field less a 10dp gap, e.g. width 340px with
                // 10dp = 30px gives (340 - 30) / 3 = 103px each.
                val minWidth = (containerWidth - makeTextView.context.toPxInt(10f)) / 3
                // Index 0 (profile type) gets a fixed item width, index 1 (fuel type) gets it as a
                // minimum width so longer labels can grow.
                listOf(profileTypeRadioGroup, fuelTypeRadioGroup).forEachIndexed { index, viewGroup ->
                    viewGroup.setupHorizontalScroll(minWidth, index == 1)
                }
            }
        }

        makeTextView.setOnClickListener { presenter.onMakeClick() }
        modelGroupTextView.setOnClickListener { presenter.onModelGroupClick() }
        modelTextView.setOnClickListener { presenter.onModelClick() }
        nicknameTextView.setOnClickListener { presenter.onNicknameClick() }
        variantTextView.setOnClickListener { presenter.onVariantClick() }
        conditionTextView.setOnClickListener { presenter.onConditionClick() }
        stateTextView.setOnClickListener { presenter.onStateClick() }
        cityTextView.setOnClickListener { presenter.onCityClick() }
        areaTextView.setOnClickListener { presenter.onAreaClick() }
        bodyTypeTextView.setOnClickListener { presenter.onBodyTypeClick() }
        drivenWheelTextView.setOnClickListener { presenter.onDrivenWheelClick() }
        // The boolean passed to the year, price and mileage handlers is true for the max field and
        // false for the min field.
        minYearTextView.setOnClickListener { presenter.onYearClick(false) }
        maxYearTextView.setOnClickListener { presenter.onYearClick(true) }
        minPriceTextView.setOnClickListener { presenter.onPriceClick(false) }
        maxPriceTextView.setOnClickListener { presenter.onPriceClick(true) }
        minMileageTextView.setOnClickListener { presenter.onMileageClick(false) }
        maxMileageTextView.setOnClickListener { presenter.onMileageClick(true) }
        advanceOptionsTextView.setOnClickListener { presenter.onAdvanceOptionsClick() }
        resetTextView.setOnClickListener { presenter.onResetClick() }
        searchTextView.setOnClickListener { presenter.onSearchClick() }
        // The empty-suggestion row shows the typed query, so tapping it submits that query.
        suggestionsEmptyTextView.setOnClickListener { presenter.onQuerySubmitClick() }

        presenter.init()
        // Paired with the unregister in onDestroyView, which runs before super so the receiver
        // never outlives the view.
        context?.registerLocalReceiver(receiver, "velrerex.CONNECTION_CHANGE")
    }

    override fun onDestroyView() {
        context?.unregisterLocalReceiver(receiver)
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Besides building the menu, this wires the SearchView that drives the suggestion list.
        inflater.inflate(R.menu.fragment_search, menu)
        searchMenu = menu.findItem(R.id.action_search)
        searchView = searchMenu.actionView as SearchView
        // search_plate and search_src_text are the AppCompat SearchView's internal views; the
        // plate background is tinted with the primary colour.
        searchView.findViewById<View>(R.id.search_plate).background
                .setColorFilter(ResourcesCompat.getColor(resources, R.color.primary, null), PorterDuff.Mode.SRC_ATOP)
        searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
                .setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        searchView.queryHint = getString(if (isBikes) R.string.search_label_search_bikes
        else R.string.search_label_search_cars)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                presenter.onQuerySubmit(query)
                return true // handled here to avoid default submit behaviour
            }

            override fun onQueryTextChange(query: String): Boolean {
                presenter.onQueryChange(query)
                return true // handled here to avoid default query change behaviour
            }
        })
        // Expanding notifies the presenter; collapsing returns true so the collapse goes ahead
        // with no further action.
        searchMenu.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                presenter.onQueryActionExpand()
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                return true
            }
        })
        // The search button row is hidden while the query field has focus; losing focus with an
        // empty query and the field still expanded collapses it.
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            searchButtonLayout?.visibility = (!hasFocus).toVisibility()
            if (!hasFocus && TextUtils.isEmpty(searchView.query)
                    && searchMenu.isActionViewExpanded) {
                searchMenu.collapseActionView()
            }
        }
        // Expands the search field only on the first menu build, per searchOpenedFirstTime.
        if (!searchOpenedFirstTime) {
            searchOpenedFirstTime = true
            searchMenu.expandActionView()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callbacks) callbacks = context
    }

    // Only handles RESULT_OK with data: the request code is the facet ordinal set by
    // openSelection, "value" carries the chosen value (empty string if absent) and "extra" flags a
    // price result.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val facet = requestCode
            val result = data.getStringExtra("value") ?: ""
            val isPrice = data.getBooleanExtra("extra", false)
            // Indexing values() with the request code relies on openSelection having used
            // facet.ordinal.
            presenter.onSelectionResult(SelectionFacet.values()[facet], result, isPrice)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so updateTitle does nothing once the host is gone.
        callbacks = null
    }

    // Walks the group recursively so nested rows are covered; each leaf is cast to RadioButton,
    // and the checked one gets the check icon at 12sp while the rest get no icon (0) and 14sp.
    private fun updateRadioButtonIcon(viewGroup: ViewGroup, checkedId: Int) {
        viewGroup.children.forEach { view ->
            if (view is ViewGroup) {
                updateRadioButtonIcon(view, checkedId)
            } else {
                val icon = if (checkedId == view.id) R.drawable.ico_search_selected_check else 0
                (view as RadioButton).setCompoundDrawablesCompat(icon)
                view.textSize = if (checkedId == view.id) 12f else 14f
            }
        }
    }

    // With asMinWidth each child may still grow past width; otherwise its layout width is fixed,
    // and requestLayout applies the changed layout params.
    private fun ViewGroup.setupHorizontalScroll(width: Int, asMinWidth: Boolean) {
        children.forEach { view ->
            if (asMinWidth) view.minimumWidth = width
            else view.layoutParams.width = width
        }
        requestLayout()
    }

    // Hints use the normal span; the selected span is only used when a real value is shown.
    private fun initRangeSelectors() {
        minPriceTextView.hint = formatRangeSelectors(getString(R.string.search_label_price), false)
        maxPriceTextView.hint = formatRangeSelectors(getString(R.string.search_label_price), true)
        minYearTextView.hint = formatRangeSelectors(getString(R.string.search_label_year), false)
        maxYearTextView.hint = formatRangeSelectors(getString(R.string.search_label_year), true)
        minMileageTextView.hint = formatRangeSelectors(getString(R.string.search_label_mileage), false)
        maxMileageTextView.hint = formatRangeSelectors(getString(R.string.search_label_mileage), true)
    }

    // E.g. selector "Price" with max label "Max" gives "Price (Max)": the main span covers 0..5
    // and the disabled span covers 6..11, skipping the space at 5.
    private fun formatRangeSelectors(selector: String, isMax: Boolean, isSelected: Boolean = false): SpannableString {
        val maxString = getString(if (isMax) R.string.search_label_max else R.string.search_label_min)
        val prefixString = "($maxString)"
        val formatString = "$selector $prefixString"
        val spannableString = SpannableString(formatString)
        val span = if (isSelected) selectedTextSpan else defaultTextSpan
        spannableString.setSpan(span, 0, selector.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(disabledTextSpan, selector.length + 1, selector.length + 1 + prefixString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    // "-1" is the value that stands for "all/any" in every set*Selected method.
    private fun isAll(value: String) = value == "-1"
    private fun checkForAll(value: String, allResId: Int) = if (isAll(value)) getString(allResId) else value
    private fun enableView(textView: TextView, enable: Boolean) = setupView(textView, enable, "")
    private fun selectView(textView: TextView, text: CharSequence) = setupView(textView, true, text)
    // Text counts as a selection only when non-blank: then the view is marked selected and bold,
    // while enableView's empty text clears it back to the hint in normal weight.
    private fun setupView(textView: TextView, enable: Boolean, text: CharSequence) = with(textView) {
        val hasText = text.isNotBlank()
        setText(text)
        isEnabled = enable
        isSelected = hasText
        setTypeface(null, if (hasText) Typeface.BOLD else Typeface.NORMAL)
    }

    // A disabled switch is hidden and returns before a listener is attached.
    private fun CompoundButton.setupSwitch(enable: Boolean = true, function: (isChecked: Boolean) -> Unit) {
        visibility = if (enable) View.VISIBLE else View.GONE
        if (!enable) return
        setOnCheckedChangeListener { _, isChecked -> function(isChecked) }
    }

    // regCard and hotdeal use the default enable = true, so they are always visible; the other
    // four follow the flags.
    override fun enableSwitches(hasInspection: Boolean, hasVideo: Boolean, hasAuc: Boolean, hasFreeDown: Boolean) {
        freeDownSwitch.setupSwitch(hasFreeDown) { presenter.onFreeDownChecked(it) }
        aucSwitch.setupSwitch(hasAuc) { presenter.onAucChecked(it) }
        inspectionSwitch.setupSwitch(hasInspection) { presenter.onInspectionChecked(it) }
        regCardSwitch.setupSwitch { presenter.onRegCardChecked(it) }
        hotdealSwitch.setupSwitch { presenter.onHotDealChecked(it) }
        videoSwitch.setupSwitch(hasVideo) { presenter.onVideoChecked(it) }
    }

    override fun setAucChecked(checked: Boolean) {
        aucSwitch.isChecked = checked
    }

    override fun setInspectionChecked(checked: Boolean) {
        inspectionSwitch.isChecked = checked
    }

    // Row index 0 is the "all colours" row and is reported as an empty string; any other row
    // reports its colour name, and the preview above is updated first.
    override fun setColorList(colorList: List<ColorInfo>) {
        bodyColorAdapter = SearchBodyColorAdapter(colorList) { row ->
            setColorView(row.colorInfo)
            presenter.onBodyColorSelected(if (row.index == 0) "" else row.colorName)
        }
        bodyColorRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = bodyColorAdapter
        }
    }

    override fun setQueryHint(@StringRes queryHintRes: Int) {
        // May be called before the menu exists; then the hint set in onCreateOptionsMenu applies
        // instead.
        if (::searchView.isInitialized) searchView.queryHint = getString(queryHintRes)
    }

    // Evaluates to Unit when no host implements Callbacks.
    override fun updateTitle(@StringRes titleRes: Int) = callbacks?.onVehicleTypeSwitched(titleRes) ?: Unit

    // Hiding the mileage section also clears both mileage fields so no hidden value remains shown.
    override fun showMileage(show: Boolean) {
        mileageLayout.visibility = show.toVisibility()
        if (!show) {
            enableView(minMileageTextView, true)
            enableView(maxMileageTextView, true)
        }
    }

    // The suggestion list and the search parameters are shown one at a time, never both.
    override fun showSearchSuggestionList(show: Boolean) {
        suggestionsMainLayout.visibility = show.toVisibility()
        searchParamsLayout.visibility = (!show).toVisibility()
    }

    override fun showEmptySuggestion(show: Boolean, query: String) {
        suggestionsEmptyTextView.visibility = show.toVisibility()
        suggestionsRecycler.visibility = (!show).toVisibility()
        suggestionsEmptyTextView.text = query
    }

    // The adapter and layout manager are set on first use only; later calls just replace the list.
    override fun updateSuggestionList(resultList: List<SuggestionInfo>) {
        if (!::suggestionsAdapter.isInitialized) {
            suggestionsAdapter = SuggestionsAdapter { presenter.onSuggestionSelected(it) }
            suggestionsRecycler.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = suggestionsAdapter
            }
        }
        suggestionsAdapter.updateList(resultList)
    }

    // Checking each "All" button fires the group listeners, so the presenter receives NONE for
    // transmission, profile and fuel type.
    override fun resetRadioButtons() {
        transmissionAllRadioButton.isChecked = true
        profileTypeAllRadioButton.isChecked = true
        fuelTypeAllRadioButton.isChecked = true
    }

    override fun showAdvanceSearch(show: Boolean) {
        // Started before the changes below so the visibility and text changes inside contentLayout
        // animate.
        TransitionManager.beginDelayedTransition(contentLayout)
        advanceOptionsTextView.setText(if (show)
            R.string.search_label_basic_search
        else R.string.search_label_advance_search)
        advanceOptionsTextView.setCompoundDrawablesCompat(0, 0,
                if (show)
                    R.drawable.ico_search_basic_expand_less
                else R.drawable.ico_search_advanced_expand_more, 0)
        headerStateTextView.setText(if (show)
            R.string.search_label_location_advance_header
        else R.string.search_label_location_basic_header)
        headerVehicleTextView.setText(if (show)
            R.string.search_label_vehicle_advance_header
        else R.string.search_label_vehicle_basic_header)
        areaLayout.visibility = show.toVisibility()
        cityLayout.visibility = show.toVisibility()
        nicknameLayout.visibility = show.toVisibility()
        variantLayout.visibility = show.toVisibility()
        selectableOptionsLayout.visibility = show.toVisibility()
        rangeOptionsLayout.visibility = show.toVisibility()
    }

    // E.g. typeCount 3 gives currentCount 4; with 11 buttons the loop removes index 4 seven times,
    // each removal shifting the next one down, leaving "All" plus 3; zero or less hides the whole
    // section and buttons are never added back.
    override fun setupFuelType(typeCount: Int) {
        if (typeCount <= 0) {
            fuelTypeLayout.visibility = View.GONE
            return
        }
        val currentCount = typeCount + 1 /* it's 1 more, coz there's an "All" radio button */
        val countFuelTypes = fuelTypeRadioGroup.childCount
        if (currentCount < countFuelTypes) {
            for (i in currentCount until countFuelTypes) {
                fuelTypeRadioGroup.removeViewAt(currentCount)
            }
        }
    }

    override fun scrollToTop() {
        // Animates scrollY to the top of the parameter layout over 300ms.
        ObjectAnimator.ofInt(scrollView, "scrollY", searchParamsLayout.top)
                .setDuration(300)
                .start()
    }

    // The isBikes parameter shadows the field, so the caller decides the wording here.
    override fun setSearchCount(count: Int, isBikes: Boolean) {
        searchTextView.text = getString(if (isBikes) R.string.search_label_format_show_bikes
        else R.string.search_label_format_show_cars, count)
    }

    // Each set*Selected swaps the "-1" value for its own "all" label before selecting the view.
    override fun setMakeSelected(value: String) =
            selectView(makeTextView, checkForAll(value, R.string.search_selection_label_all_make))

    override fun setModelGroupSelected(value: String) =
            selectView(modelGroupTextView, checkForAll(value, R.string.search_selection_label_all_model_group))

    override fun setModelSelected(value: String) =
            selectView(modelTextView, checkForAll(value, R.string.search_selection_label_all_model))

    override fun setNicknameSelected(value: String) =
            selectView(nicknameTextView, checkForAll(value, R.string.search_selection_label_all_nickname))

    override fun setVariantSelected(value: String) =
            selectView(variantTextView, checkForAll(value, R.string.search_selection_label_all_variant))

    override fun setStateSelected(value: String) =
            selectView(stateTextView, checkForAll(value, R.string.search_selection_label_all_state))

    override fun setCitySelected(value: String) =
            selectView(cityTextView, checkForAll(value, R.string.search_selection_label_all_city))

    override fun setAreaSelected(value: String) =
            selectView(areaTextView, checkForAll(value, R.string.search_selection_label_all_area))

    override fun setBodyTypeSelected(value: String) =
            selectView(bodyTypeTextView, checkForAll(value, R.string.search_selection_label_all_body_type))

    override fun setDrivenWheelSelected(value: String) =
            selectView(drivenWheelTextView, checkForAll(value, R.string.search_selection_label_all_driven_wheel))

    // Any AdType not listed falls back to the "all conditions" label.
    override fun setConditionSelected(value: AdType) =
            selectView(conditionTextView,
                    getString(when (value) {
                        AdType.NEW -> R.string.search_label_new_vehicle
                        AdType.USED -> R.string.search_label_used_vehicle
                        AdType.RECON -> R.string.search_label_recon_vehicle
                        AdType.CERTIFIED_USED -> R.string.search_label_certified_used_vehicle
                        AdType.CARSOME_CERT -> R.string.search_label_carsome_certified_vehicle
                        else -> R.string.search_selection_label_all_condition
                    }))

    // "-1" shows the "any price" label; otherwise the formatter formats the value, then the
    // min/max suffix is added with the selected span.
    override fun setPriceSelected(value: String, isMax: Boolean, appFormatter: AppFormatter) {
        val priceString = if (isAll(value)) getString(R.string.search_selection_label_any_price)
        else appFormatter.formatSelectionPrice(value)
        val formattedPriceString = formatRangeSelectors(priceString, isMax, true)
        selectView(if (isMax) maxPriceTextView else minPriceTextView, formattedPriceString)
    }

    override fun setYearSelected(value: String, isMax: Boolean) {
        val yearString = if (isAll(value)) getString(R.string.search_selection_label_any_year) else value
        val formattedYearString = formatRangeSelectors(yearString, isMax, true)
        selectView(if (isMax) maxYearTextView else minYearTextView, formattedYearString)
    }

    override fun setMileageSelected(value: String, isMax: Boolean, appFormatter: AppFormatter) {
        val mileageString = if (isAll(value)) getString(R.string.search_selection_label_any_mileage)
        else appFormatter.formatMileageSelection(value)
        val formattedMileageString = formatRangeSelectors(mileageString, isMax, true)
        selectView(if (isMax) maxMileageTextView else minMileageTextView, formattedMileageString)
    }

    // Each clear* empties the field back to its hint; the enable flag controls whether a dependent
    // field can still be tapped.
    override fun clearMake() = enableView(makeTextView, true)
    override fun showModelGroup(show: Boolean) {
        modelGroupLayout.visibility = show.toVisibility()
    }

    override fun clearModelGroup(enable: Boolean) = enableView(modelGroupTextView, enable)

    override fun clearModel(enable: Boolean) = enableView(modelTextView, enable)
    override fun clearNickname(enable: Boolean) = enableView(nicknameTextView, enable)
    override fun clearVariant(enable: Boolean) = enableView(variantTextView, enable)
    override fun clearState() = enableView(stateTextView, true)
    override fun clearCity(enable: Boolean) = enableView(cityTextView, enable)

    override fun clearArea(enable: Boolean) = enableView(areaTextView, enable)

    override fun clearBodyType() = enableView(bodyTypeTextView, true)

    override fun clearDrivenWheel() = enableView(drivenWheelTextView, true)

    override fun clearCondition() = enableView(conditionTextView, true)

    // Resets the adapter's choice and redraws the preview from whatever the adapter now reports as
    // selected.
    override fun resetBodyColor() {
        if (!::bodyColorAdapter.isInitialized) return
        bodyColorAdapter.reset()
        setColorView(bodyColorAdapter.selectedBodyColor.colorInfo)
    }

    // ColorInfo.ALL uses the fixed "all colours" image and label; every other colour draws its hex
    // value and shows its name.
    private fun setColorView(info: ColorInfo) = when (info) {
        ColorInfo.ALL -> {
            bodyColorSelectedImageView.setImageResCompat(R.drawable.img_search_body_colour_all)
            bodyColorSelectedTextView.setText(R.string.search_label_color_all)
        }
        else -> {
            bodyColorSelectedImageView.setBodyColorDrawable(info.hex)
            bodyColorSelectedTextView.text = info.name
        }
    }

    // Emptying the text makes the styled hints from initRangeSelectors visible again.
    override fun clearRanges() {
        enableView(minPriceTextView, true)
        enableView(maxPriceTextView, true)
        enableView(minYearTextView, true)
        enableView(maxYearTextView, true)
        enableView(minMileageTextView, true)
        enableView(maxMileageTextView, true)
    }

    // setChecked fires any listener set by setupSwitch, so visible switches report false to the
    // presenter.
    override fun clearExtras() {
        freeDownSwitch.setChecked(false)
        aucSwitch.setChecked(false)
        inspectionSwitch.setChecked(false)
        regCardSwitch.setChecked(false)
        hotdealSwitch.setChecked(false)
        videoSwitch.setChecked(false)
    }

    override fun enableReset(enable: Boolean) {
        resetTextView.isEnabled = enable
    }

    override fun enableSearch(enable: Boolean) {
        // Returns early when the state is unchanged, so a repeated call leaves the count text and
        // colour alone.
        if (searchTextView.isEnabled == enable) return
        if (enable) {
            searchTextView.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.primary, null))
        } else {
            searchTextView.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.divider_lines, null))
            // Disabling also drops the count text back to the plain "show" label.
            searchTextView.text = getString(R.string.search_label_show)
        }
        searchTextView.isEnabled = enable
    }

    override fun openResults(searchParam: SearchForm) {
        // Does nothing when the fragment has no context.
        context?.let { SearchResultActivity.start(it, 1, searchParam) }
    }

    override fun openSelection(facet: SelectionFacet, form: SearchForm) {
        // The facet ordinal is used as request code so onActivityResult can recover the facet.
        context?.let { startActivityForResult(SearchSelectionActivity.getIntent(it, facet, form), facet.ordinal) }
    }

}
