/*
 * Android fragment that shows the search filter form and serves as the passive View for
 * FilterPresenter. Radio groups, switches, tappable selection rows and buttons pass user input
 * straight to presenter callbacks, and the presenter calls back with show/hide, clear and select
 * methods to redraw the form. A tap on a selection row leads the presenter to call openSelection,
 * which starts FilterSelectionActivity with the facet ordinal as the request code;
 * onActivityResult turns that code back into a SelectionFacet and hands the chosen value to the
 * presenter. Listeners are wired in onViewCreated before presenter.init(), and a local
 * connection-change receiver lives from onViewCreated to onDestroyView. Applying the filter ends
 * in returnFilter, which sets the host activity's result and finishes it.
 */
package velrerex.consumer.search.filter

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionManager
import velrerex.consumer.FuelType
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.privateseller.info.ColorInfo
import velrerex.consumer.entity.AdType
import velrerex.consumer.entity.ProfileType
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.TransmissionType
import velrerex.consumer.search.filter.adapter.FilterBodyColorAdapter
import velrerex.consumer.search.main.adapter.BodyColorAdapter
import velrerex.consumer.search.selection.FilterSelectionActivity
import velrerex.consumer.search.selection.SelectionFacet
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.views.RadioTableGroup
import velrerex.utilities.registerLocalReceiver
import velrerex.utilities.setCompoundDrawablesCompat
import velrerex.utilities.unregisterLocalReceiver
import kotlinx.android.synthetic.main.fragment_filter.*
import javax.inject.Inject
import kotlin.math.ceil

class FilterFragment : BaseFragment<FilterPresenter>(), FilterPresenter.View {
    companion object {
        /**
         * Stores the form as a parcelable under "curr_search" in the arguments Bundle; the
         * framework keeps fragment arguments across recreation.
         */
        fun newInstance(currentForm: SearchForm): FilterFragment =
            FilterFragment().apply {
                val extras = Bundle()
                extras.putParcelable("curr_search", currentForm)

                arguments = extras
            }
    }

    /**
     * Formats price and mileage values in setPriceViewSelected and setMileageViewSelected; it must
     * be injected before either runs, or the lateinit access throws.
     */
    @Inject
    lateinit var appFormatter: AppFormatter
    /**
     * Assigned only in setColorList; clearBodyColorView checks isInitialized first because it may
     * run before the color list arrives.
     */
    private lateinit var bodyColorAdapter: BodyColorAdapter

    /**
     * Lazy because context is not available when the fragment is constructed; the first use must
     * happen while attached. This span styles an unselected range label, and the next two style a
     * selected label and the muted "(min)/(max)" suffix.
     */
    private val defaultTextSpan by lazy { TextAppearanceSpan(context, R.style.Rg14BodyText) }
    private val selectedTextSpan by lazy { TextAppearanceSpan(context, R.style.Bl14Dark) }
    private val disabledTextSpan by lazy { TextAppearanceSpan(context, R.style.Rg14Disable) }

    /**
     * Mileage counts as visible only when both the outer toggle layout
     * (showMileageViewPermanently) and the inner layout (showMileageView) are shown.
     */
    override fun isMileageViewVisible(): Boolean =
        toggleMileageLayout.isVisible && mileageLayout.isVisible

    /**
     * The intent content is ignored; each broadcast makes the presenter re-read the current state
     * through isNetworkAvailable().
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.onConnectionChange(isNetworkAvailable())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One listener instance serves all three groups; it implements both the RadioGroup and the
        // RadioTableGroup interface, so whichever overload matches the group's type is called.
        with(OnCheckedChangeListener()) {
            transmissionGroupLayout.setOnCheckedChangeListener(this)
            profileTypeGroupLayout.setOnCheckedChangeListener(this)
            fuelTypeGroupLayout.setOnCheckedChangeListener(this)
        }

        // CompoundButton fires this listener on programmatic changes too, so the presenter's own
        // setFreeDownChecked calls come back here whenever the state actually flips; the same
        // holds for the switches below.
        freeDownSwitch.setOnCheckedChangeListener { _, checked ->
            presenter.onFreeDownChecked(checked)
        }
        aucSwitch.setOnCheckedChangeListener { _, checked ->
            presenter.onAucChecked(checked)
        }
        inspectionSwitch.setOnCheckedChangeListener { _, checked ->
            presenter.onInspectionChecked(checked)
        }
        regCardSwitch.setOnCheckedChangeListener { _, checked ->
            presenter.onRegCardChecked(checked)
        }
        hotdealSwitch.setOnCheckedChangeListener { _, checked ->
            presenter.onHotDealChecked(checked)
        }
        videoSwitch.setOnCheckedChangeListener { _, checked ->
            presenter.onVideoChecked(checked)
        }

        // Sets styled "label (min/max)" hints so that empty range fields still show what they are;
        // a cleared field falls back to these hints.
        initRangeSelectors()

        makeText.setOnClickListener { presenter.onMakeClick() }
        modelGroupText.setOnClickListener { presenter.onModelGroupClick() }
        modelText.setOnClickListener { presenter.onModelClick() }
        nicknameText.setOnClickListener { presenter.onNicknameClick() }
        variantText.setOnClickListener { presenter.onVariantClick() }

        conditionTextView.setOnClickListener { presenter.onConditionClick() }

        stateText.setOnClickListener { presenter.onStateClick() }
        cityText.setOnClickListener { presenter.onCityClick() }
        areaText.setOnClickListener { presenter.onAreaClick() }

        tvBodyType.setOnClickListener { presenter.onBodyTypeClick() }
        tvDrivenWheel.setOnClickListener { presenter.onDrivenWheelClick() }

        // The boolean follows the isMax convention of the set...ViewSelected methods: false for
        // the minimum field, true for the maximum.
        tvMinYear.setOnClickListener { presenter.onYearClick(false) }
        tvMaxYear.setOnClickListener { presenter.onYearClick(true) }
        tvMinPrice.setOnClickListener { presenter.onPriceClick(false) }
        tvMaxPrice.setOnClickListener { presenter.onPriceClick(true) }
        tvMinMileage.setOnClickListener { presenter.onMileageClick(false) }
        tvMaxMileage.setOnClickListener { presenter.onMileageClick(true) }

        applyButton.setOnClickListener { presenter.onApplyFilterClick() }
        clearKeywordButton.setOnClickListener {
            // Captures the current layout before the presenter changes visibility, so the next
            // layout pass animates the rows it hides or shows.
            TransitionManager.beginDelayedTransition(rootView)
            presenter.onClearKeywordClick()
        }
        resetButton.setOnClickListener {
            TransitionManager.beginDelayedTransition(rootView)
            presenter.onResetClick()
        }
        editButton.setOnClickListener {
            TransitionManager.beginDelayedTransition(rootView)
            presenter.onEditClick()
        }

        // Runs after every listener is attached, so check() and isChecked changes made while the
        // presenter pushes initial state flow back through the same callbacks.
        presenter.init()
        // Paired with the unregister in onDestroyView; both are skipped when the fragment has no
        // context.
        context?.apply { registerLocalReceiver(this, receiver, "velrerex.CONNECTION_CHANGE") }
    }

    override fun onDestroyView() {
        // Unregisters before super so the receiver is removed while the context is still
        // reachable.
        context?.apply { unregisterLocalReceiver(this, receiver) }
        super.onDestroyView()
    }

    /**
     * Request codes here are SelectionFacet ordinals issued by openSelection;
     * values()[requestCode] depends on that. A missing "value" extra becomes an empty string and a
     * missing "extra" becomes false. Cancelled results and results without data are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            val value = data.getStringExtra("value").orEmpty()
            val extra = data.getBooleanExtra("extra", false)
            val facet = SelectionFacet.values()[requestCode]

            presenter.onSelectionResult(facet, value, extra)
        }
    }

    /**
     * Refreshes the check icons across the whole group first, then maps the checked id to the enum
     * for that group. Ids not listed, such as -1 when a RadioGroup's check is cleared, fall into
     * the empty else.
     */
    private fun handleCheckedChanged(viewGroup: ViewGroup, checkedId: Int) {
        updateRadioButtonIcon(viewGroup, checkedId)

        when (checkedId) {
            R.id.transAutoRadio -> presenter.onTransmissionSelected(TransmissionType.AUTO)
            R.id.transManualRadio -> presenter.onTransmissionSelected(TransmissionType.MANUAL)
            R.id.transAllRadio -> presenter.onTransmissionSelected(TransmissionType.NONE)
            R.id.profTypeDealerRadio -> presenter.onProfileSelected(ProfileType.DEALER)
            R.id.profTypePrivateRadio -> presenter.onProfileSelected(ProfileType.PRIVATE)
            R.id.profTypeAllRadio -> presenter.onProfileSelected(ProfileType.NONE)
            R.id.fuelTypeAllRadio -> presenter.onFuelSelected(FuelType.NONE)
            R.id.fuelTypeOpt1Radio -> presenter.onFuelSelected(FuelType.TYPE1)
            R.id.fuelTypeOpt2Radio -> presenter.onFuelSelected(FuelType.TYPE2)
            R.id.fuelTypeOpt3Radio -> presenter.onFuelSelected(FuelType.TYPE3)
            R.id.fuelTypeOpt4Radio -> presenter.onFuelSelected(FuelType.TYPE4)
            R.id.fuelTypeOpt5Radio -> presenter.onFuelSelected(FuelType.TYPE5)
            R.id.fuelTypeOpt6Radio -> presenter.onFuelSelected(FuelType.TYPE6)
            R.id.fuelTypeOpt7Radio -> presenter.onFuelSelected(FuelType.TYPE7)
            R.id.fuelTypeOpt8Radio -> presenter.onFuelSelected(FuelType.TYPE8)
            R.id.fuelTypeOpt9Radio -> presenter.onFuelSelected(FuelType.TYPE9)
            R.id.fuelTypeOpt10Radio -> presenter.onFuelSelected(FuelType.TYPE10)
            else -> {
            }
        }
    }

    /**
     * Walks recursively because a RadioTableGroup nests row ViewGroups that hold the buttons. Each
     * leaf must be a RadioButton, or the cast throws. The checked button gets the check icon, and
     * every other button gets resource id 0.
     */
    private fun updateRadioButtonIcon(viewGroup: ViewGroup, checkedId: Int) {
        // An empty group, including an empty nested row, is skipped.
        viewGroup.childCount.takeIf { it > 0 }
            ?.let { radioGroupSize ->
                repeat(radioGroupSize) { index ->
                    val view = viewGroup.getChildAt(index)
                    when (view) {
                        is ViewGroup -> updateRadioButtonIcon(view, checkedId)
                        else -> {
                            val resIcon = if (checkedId == view.id) {
                                R.drawable.ico_search_selected_check
                            } else {
                                0
                            }
                            (view as RadioButton).setCompoundDrawablesCompat(resIcon)
                        }
                    }
                }
            }
    }

    /**
     * Every range field starts unselected (default span) with its min or max suffix.
     */
    private fun initRangeSelectors() {
        tvMinPrice.hint = formatRangeSelectors(getString(R.string.search_label_price), false, false)
        tvMaxPrice.hint = formatRangeSelectors(getString(R.string.search_label_price), false, true)
        tvMinYear.hint = formatRangeSelectors(getString(R.string.search_label_year), false, false)
        tvMaxYear.hint = formatRangeSelectors(getString(R.string.search_label_year), false, true)
        tvMinMileage.hint = formatRangeSelectors(getString(R.string.search_label_mileage), false, false)
        tvMaxMileage.hint = formatRangeSelectors(getString(R.string.search_label_mileage), false, true)
    }

    /**
     * Builds "selector (suffix)", styles the selector part as selected or default and the suffix
     * as disabled. With a 5-character selector and a 5-character suffix the text is 11 long: the
     * first span covers 0..5, and the disabled span covers 6..11, skipping the space at index 5.
     */
    private fun formatRangeSelectors(selector: String, isSelected: Boolean, isMax: Boolean): SpannableString {
        val suffix = "(" + getString(if (isMax) R.string.search_label_max else R.string.search_label_min) + ")"
        val text = selector + " " + suffix
        return SpannableString(text).apply {
            setSpan(if (isSelected) selectedTextSpan else defaultTextSpan, 0, selector.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                disabledTextSpan,
                selector.length + 1,
                selector.length + suffix.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * "-1" is the selection value this class treats as "all/any"; callers swap it for a localized
     * label.
     */
    private fun isValueAll(value: String) = value == "-1"

    /**
     * Any other value is displayed unchanged.
     */
    private fun checkValueAll(value: String, allResId: Int) = if (isValueAll(value)) getString(allResId) else value

    /**
     * A blank title hides the header and leaves its old text in place; a non-blank title sets the
     * text and shows it.
     */
    private fun TextView.setOptionTitle(title: CharSequence) {
        if (title.isNotBlank()) {
            text = title
        }
        isVisible = title.isNotBlank()
    }

    /**
     * Toggles the parent rather than the view, so the whole row hides together; the parent must be
     * a View or the cast throws.
     */
    private fun View.showSelectionView(show: Boolean) {
        val parent = parent as View
        parent.isVisible = show
    }

    private fun TextView.enableView(enable: Boolean) {
        setupView(enable, "")
    }

    private fun TextView.selectView(text: CharSequence) {
        setupView(true, text)
    }

    /**
     * Bold typeface and the selected state both follow non-blank text. enableView passes "" so the
     * hint shows in normal weight, and selectView always enables the view.
     */
    private fun TextView.setupView(enable: Boolean, text: CharSequence) {
        val isBold = text.isNotBlank()
        this.text = text
        isEnabled = enable
        isSelected = isBold
        setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Only the "show with" heading text changes between the bike and car wording.
     */
    override fun setupShowWith(isBike: Boolean) {
        showWithOptTextView.setText(
            if (isBike) {
                R.string.filter_label_show_bike_with
            } else {
                R.string.filter_label_show_car_with
            }
        )
    }

    /**
     * A 4-column grid with nested scrolling off, so the grid scrolls with its enclosing container
     * instead of on its own. Each call builds a new adapter. The entry at index 0 sends an empty
     * string to the presenter, and any other entry sends its colorName.
     */
    override fun setColorList(colorList: List<ColorInfo>) {
        bodyColorRecycler.apply {
            isNestedScrollingEnabled = false

            layoutManager = GridLayoutManager(this@FilterFragment.context, 4)
        }

        bodyColorAdapter = FilterBodyColorAdapter(colorList) { bodyColor ->
            presenter.onBodyColorSelected(if (bodyColor.index == 0){
                ""
            } else {
                bodyColor.colorName
            })
        }
        bodyColorRecycler.adapter = bodyColorAdapter
    }

    /**
     * Hides the group when there are no types; otherwise it trims the prebuilt rows to fit
     * typeCount options plus the "all" option. Example: typeCount 4 gives itemCount 5, rowCount
     * ceil(2.5)=3 and remainder 1, so rows from index 3 up are removed and the last row keeps one
     * cell. typeCount 3 gives itemCount 4, rowCount 2 and remainder 0, so the last row stays
     * whole. Views are only removed, so a later call with a larger count cannot bring them back.
     */
    override fun setupFuelType(typeCount: Int) {
        if (typeCount <= 0) {
            fuelTypeGroupLayout.showSelectionView(false)
        } else {
            // Options (plus "all") are laid out two per row; drop unused rows and cells
            val itemCount = typeCount + 1
            val rowCount = ceil((itemCount / 2f).toDouble()).toInt()
            // 1 when itemCount is odd, which is also how many cells stay in the last row; 0 leaves
            // the last row untouched.
            val emptySpaceInTheLastRow = itemCount % 2
            ((fuelTypeGroupLayout.childCount - 1) downTo rowCount).forEach {
                // Removes from the highest index down, so the indices still to be removed stay
                // valid.
                fuelTypeGroupLayout.removeViewAt(it)
            }
            if (emptySpaceInTheLastRow != 0) {
                // The layout must hold at least rowCount rows, and each row must be a ViewGroup;
                // otherwise this cast or lookup fails.
                val viewGroup = fuelTypeGroupLayout.getChildAt(rowCount - 1) as ViewGroup
                ((viewGroup.childCount - 1) downTo emptySpaceInTheLastRow).forEach {
                    viewGroup.removeViewAt(it)
                }
            }
        }
    }

    /**
     * A blank title hides this section header, as setOptionTitle does for the next two headers.
     */
    override fun setVehicleTitle(title: CharSequence) {
        vehicleTitleText.setOptionTitle(title)
    }

    override fun setLocationTitle(title: CharSequence) {
        locationTitleText.setOptionTitle(title)
    }

    override fun setRangeTitle(title: CharSequence) {
        optionTitleText.setOptionTitle(title)
    }

    override fun hideCurrentSearchView() {
        currentSearchLayout.isVisible = false
    }

    override fun setCurrentOthersText(currentText: String) {
        currentOthersText.text = currentText
    }

    override fun hideCurrentOthersView() {
        currentOthersText.isVisible = false
    }

    override fun setCriteriaCount(count: Int) {
        // The count is put into a format string resource.
        filterCountTag.text = getString(R.string.filter_label_format_filter_count, count)
    }

    override fun setCurrentKeywordText(keyword: String) {
        currentKeywordText.text = keyword
    }

    override fun hideCurrentKeywordView() {
        currentKeywordLabel.isVisible = false
        currentKeywordText.isVisible = false
    }

    override fun setCurrentShowWithText(text: String) {
        currentShowWithText.text = text
    }

    override fun hideCurrentShowWithView() {
        currentShowWithLabel.isVisible = false
        currentShowWithText.isVisible = false
    }

    override fun showMileageViewPermanently(show: Boolean) {
        // Controls the outer mileage container only; showMileageView controls the inner one.
        toggleMileageLayout.isVisible = show
    }

    override fun showKeywordView(show: Boolean) {
        keywordTitleText.isVisible = show
        // Hides the keyword value's parent row as well as its title.
        keywordText.showSelectionView(show)
    }

    override fun showMakeView(show: Boolean) {
        makeText.showSelectionView(show)
    }

    override fun showModelGroupView(show: Boolean) {
        modelGroupText.showSelectionView(show)
    }

    override fun showModelView(show: Boolean) {
        modelText.showSelectionView(show)
    }

    override fun showNicknameView(show: Boolean) {
        nicknameText.showSelectionView(show)
    }

    override fun showVariantView(show: Boolean) {
        variantText.showSelectionView(show)
    }

    override fun showStateView(show: Boolean) {
        stateText.showSelectionView(show)
    }

    override fun showCityView(show: Boolean) {
        cityText.showSelectionView(show)
    }

    override fun showAreaView(show: Boolean) {
        areaText.showSelectionView(show)
    }

    override fun showBodyTypeView(show: Boolean) {
        (tvBodyType.parent as View).showSelectionView(show)
    }

    override fun showDrivenWheelView(show: Boolean) {
        (tvDrivenWheel.parent as View).showSelectionView(show)
    }

    override fun showBodyColorView(show: Boolean) {
        // Hides the recycler's parent container along with the grid.
        bodyColorRecycler.showSelectionView(show)
    }

    override fun showPriceView(show: Boolean) {
        priceLayout.isVisible = show
    }

    override fun showYearView(show: Boolean) {
        yearLayout.isVisible = show
    }

    override fun showMileageView(show: Boolean) {
        mileageLayout.isVisible = show
    }

    override fun showConditionView(show: Boolean) {
        conditionLayout.isVisible = show
    }

    override fun showTransmissionView(show: Boolean) {
        // The radio group's parent row is toggled, so its label hides with it.
        transmissionGroupLayout.showSelectionView(show)
    }

    override fun showProfileTypeView(show: Boolean) {
        profileTypeGroupLayout.showSelectionView(show)
    }

    override fun showFuelTypeView(show: Boolean) {
        fuelTypeGroupLayout.showSelectionView(show)
    }

    override fun showShowWithView(show: Boolean) {
        otherOptionsLayout.isVisible = show
    }

    override fun showFreeDownView(show: Boolean) {
        freeDownSwitch.isVisible = show
    }

    override fun showAucView(show: Boolean) {
        aucSwitch.isVisible = show
    }

    override fun showInspectionView(show: Boolean) {
        inspectionSwitch.isVisible = show
    }

    override fun showRegCardView(show: Boolean) {
        regCardSwitch.isVisible = show
    }

    override fun showHotDealView(show: Boolean) {
        hotdealSwitch.isVisible = show
    }

    override fun showVideoView(show: Boolean) {
        videoSwitch.isVisible = show
    }

    override fun clearMakeView() {
        // Clearing empties the text so the hint shows. Top-level fields such as make and state are
        // always re-enabled, while dependent fields take the enable flag from the presenter.
        makeText.enableView(true)
    }

    override fun clearModelGroupView(enable: Boolean) {
        modelGroupText.enableView(enable)
    }

    override fun clearModelView(enable: Boolean) {
        modelText.enableView(enable)
    }

    override fun clearNicknameView(enable: Boolean) {
        nicknameText.enableView(enable)
    }

    override fun clearVariantView(enable: Boolean) {
        variantText.enableView(enable)
    }

    override fun clearStateView() {
        stateText.enableView(true)
    }

    override fun clearCityView(enable: Boolean) {
        cityText.enableView(enable)
    }

    override fun clearAreaView(enable: Boolean) {
        areaText.enableView(enable)
    }

    override fun clearBodyTypeView() {
        tvBodyType.enableView(true)
    }

    override fun clearDrivenWheelView() {
        tvDrivenWheel.enableView(true)
    }

    override fun clearBodyColorView() {
        // Skipped if setColorList has not run yet.
        if (::bodyColorAdapter.isInitialized) {
            bodyColorAdapter.reset()
        }
    }

    override fun clearMinPriceView() {
        tvMinPrice.enableView(true)
    }

    override fun clearMaxPriceView() {
        tvMaxPrice.enableView(true)
    }

    override fun clearMinYearView() {
        tvMinYear.enableView(true)
    }

    override fun clearMaxYearView() {
        tvMaxYear.enableView(true)
    }

    override fun clearMinMileageView() {
        tvMinMileage.enableView(true)
    }

    override fun clearMaxMileageView() {
        tvMaxMileage.enableView(true)
    }

    override fun clearConditionView() {
        conditionTextView.enableView(true)
    }

    override fun clearTransmissionView() {
        // Checking the "All" button fires the group listener, so the presenter also receives
        // TransmissionType.NONE and the icons refresh.
        transmissionGroupLayout.check(R.id.transAllRadio)
    }

    override fun clearProfileTypeView() {
        // Fires onProfileSelected(ProfileType.NONE) through the listener.
        profileTypeGroupLayout.check(R.id.profTypeAllRadio)
    }

    override fun clearFuelTypeView() {
        // Fires onFuelSelected(FuelType.NONE) through the listener.
        fuelTypeGroupLayout.check(R.id.fuelTypeAllRadio)
    }

    override fun setKeywordView(value: String) {
        // The keyword is shown as entered, with no "-1" substitution; an empty keyword shows the
        // view as enabled but unselected.
        keywordText.selectView(value)
    }

    override fun setMakeViewSelected(value: String) {
        // "-1" becomes the localized "all makes" label; each of the setters below swaps "-1" for
        // its own "all" label the same way.
        makeText.selectView(checkValueAll(value, R.string.search_selection_label_all_make))
    }

    override fun setModelGroupViewSelected(value: String) {
        modelGroupText.selectView(checkValueAll(value, R.string.search_selection_label_all_model_group))
    }

    override fun setModelViewSelected(value: String) {
        modelText.selectView(checkValueAll(value, R.string.search_selection_label_all_model))
    }

    override fun setNicknameViewSelected(value: String) {
        nicknameText.selectView(checkValueAll(value, R.string.search_selection_label_all_nickname))
    }

    override fun setVariantViewSelected(value: String) {
        variantText.selectView(checkValueAll(value, R.string.search_selection_label_all_variant))
    }

    override fun setStateViewSelected(value: String) {
        stateText.selectView(checkValueAll(value, R.string.search_selection_label_all_state))
    }

    override fun setCityViewSelected(value: String) {
        cityText.selectView(checkValueAll(value, R.string.search_selection_label_all_city))
    }

    override fun setAreaViewSelected(value: String) {
        areaText.selectView(checkValueAll(value, R.string.search_selection_label_all_area))
    }

    override fun setBodyTypeViewSelected(value: String) {
        tvBodyType.selectView(checkValueAll(value, R.string.search_selection_label_all_body_type))
    }

    override fun setDrivenWheelViewSelected(value: String) {
        tvDrivenWheel.selectView(checkValueAll(value, R.string.search_selection_label_all_driven_wheel))
    }

    override fun setPriceViewSelected(value: String, isMax: Boolean) {
        // "-1" shows the "any price" label; other values go through appFormatter. Either way the
        // text gets the selected span and the min or max suffix before it is set bold and enabled
        // on the chosen field.
        val price = if (isValueAll(value)) {
            getString(R.string.search_selection_label_any_price)
        } else {
            appFormatter.formatSelectionPrice(value)
        }
        val priceText = formatRangeSelectors(price, true, isMax)
        (if (isMax) tvMaxPrice else tvMinPrice).selectView(priceText)
    }

    override fun setYearViewSelected(value: String, isMax: Boolean) {
        // Years are shown as given; only "-1" is swapped for the "any year" label.
        val year = if (isValueAll(value)) {
            getString(R.string.search_selection_label_any_year)
        } else {
            value
        }
        val yearText = formatRangeSelectors(year, true, isMax)
        (if (isMax) tvMaxYear else tvMinYear).selectView(yearText)
    }

    override fun setMileageViewSelected(value: String, isMax: Boolean) {
        // Mileage follows the price path, using formatMileageSelection.
        val mileage = if (isValueAll(value)) {
            getString(R.string.search_selection_label_any_mileage)
        } else {
            appFormatter.formatMileageSelection(value)
        }
        val mileageText = formatRangeSelectors(mileage, true, isMax)
        (if (isMax) tvMaxMileage else tvMinMileage).selectView(mileageText)
    }

    override fun setConditionViewSelected(value: AdType) {
        // Each listed AdType maps to its own label; any other value, including an "all" type,
        // shows the "all conditions" label.
        val resId = when (value) {
            AdType.NEW -> R.string.search_label_new_vehicle
            AdType.USED -> R.string.search_label_used_vehicle
            AdType.RECON -> R.string.search_label_recon_vehicle
            AdType.CERTIFIED_USED -> R.string.search_label_certified_used_vehicle
            AdType.CARSOME_CERT -> R.string.search_label_carsome_certified_vehicle
            else -> R.string.search_selection_label_all_condition
        }
        conditionTextView.selectView(getString(resId))
    }

    override fun setTransmissionViewSelection(checkId: Int) {
        // check() fires the group listener, which refreshes icons and sends the matching enum back
        // to the presenter.
        transmissionGroupLayout.check(checkId)
    }

    override fun setProfileTypeViewSelection(checkId: Int) {
        profileTypeGroupLayout.check(checkId)
    }

    override fun setFuelTypeViewSelection(checkId: Int) {
        fuelTypeGroupLayout.check(checkId)
    }

    override fun setFreeDownChecked(checked: Boolean) {
        freeDownSwitch.isChecked = checked
    }

    override fun setAucChecked(checked: Boolean) {
        aucSwitch.isChecked = checked
    }

    override fun setInspectionChecked(checked: Boolean) {
        inspectionSwitch.isChecked = checked
    }

    override fun setRegCardChecked(checked: Boolean) {
        regCardSwitch.isChecked = checked
    }

    override fun setHotDealChecked(checked: Boolean) {
        hotdealSwitch.isChecked = checked
    }

    override fun setVideoChecked(checked: Boolean) {
        videoSwitch.isChecked = checked
    }

    override fun setBodyColorViewSelection(value: String) {
        // Picks the first color whose name matches case-insensitively; when nothing matches, the
        // current selection stays. bodyColorAdapter must already be set by setColorList.
        bodyColorAdapter.run {
            colorRow.firstOrNull { row -> row.colorName.equals(value, ignoreCase = true) }
                ?.let { matchingColor -> selectedBodyColor = matchingColor }
        }
    }

    override fun returnFilter(filterInputData: SearchForm) {
        // Puts the form under "filter" with RESULT_OK and finishes the host; nothing happens if
        // the fragment is detached.
        activity?.apply {
            val data = Intent().putExtra("filter", filterInputData)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun enableSearchButton(enable: Boolean) {
        // Disables both the container and the button, so neither part of the apply area responds.
        applyButtonLayout.isEnabled = enable
        applyButton.isEnabled = enable
    }

    override fun openSelection(facet: SelectionFacet, form: SearchForm) {
        // Context has no startActivityForResult, so the call resolves to the fragment's own method
        // and the result returns to this onActivityResult with the facet ordinal as the request
        // code.
        context?.apply { startActivityForResult(FilterSelectionActivity.getIntent(this, facet, form), facet.ordinal) }
    }

    /**
     * Implements both listener interfaces so that one object can be attached to standard
     * RadioGroups and to RadioTableGroups; both overloads delegate to handleCheckedChanged.
     */
    private inner class OnCheckedChangeListener : RadioTableGroup.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
            handleCheckedChanged(radioGroup, checkedId)
        }

        override fun onCheckedChanged(group: RadioTableGroup, checkedId: Int) {
            handleCheckedChanged(group, checkedId)
        }
    }
}
