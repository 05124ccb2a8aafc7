/*
 * Drives a screen that shows one saved search's criteria and lets the user rename it, pin it, save
 * or delete it, or run it again. The presenter keeps the stored form and compares the edited title
 * and the pin checkbox against it to decide whether Save is shown. In init, the fetched color list
 * is used to build the parameter rows and the starting title, and in edit mode the saved-search
 * list is watched so the screen leaves once this search's id is gone. Saving first reads the
 * current saved list to validate the title, then calls save or update, and then processSaved
 * writes the pin preference and either returns to the caller or refreshes. The pinned search is
 * stored in AppPref per vehicle type, so at most one search per type is pinned.
 */
package velrerex.consumer.search.save.form

import androidx.annotation.StringRes
import velrerex.consumer.FuelType
import velrerex.consumer.R
import velrerex.consumer.analytics.toSearchMetrics
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.privateseller.info.ColorInfo
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.AdType
import velrerex.consumer.entity.ProfileType
import velrerex.consumer.entity.SaveSearchForm
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.TransmissionType
import velrerex.consumer.preference.AppPref
import velrerex.consumer.search.save.form.SaveSearchFormFragment.Companion.RESULT_DELETED
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.utility.icar.listen
import velrerex.utilities.setupOn

/**
 * showPreview decides whether the run-search button is offered and whether keyboard visibility
 * toggles it; form is replaced after a successful update.
 */
class SaveSearchFormPresenter(view: View, private var form: SaveSearchForm, private val showPreview: Boolean,
        private val formatter: AppFormatter, private val appPref: AppPref, private val repo: SearchRepository,
        private val sellerRepo: PrivateSellerRepository) : BasePresenter<SaveSearchFormPresenter.View>(view) {
    /**
     * Read once at construction; every pin lookup and write is keyed by it.
     */
    private val vehicleType = form.searchForm.vehicleType
    /**
     * A saveId of 0 marks a search that has never been stored; any other id means editing.
     */
    private val editMode = form.saveId != 0L

    /**
     * True only while the checkbox differs from the stored pin; onPinChecked recomputes it rather
     * than flipping it, so toggling back clears it.
     */
    private var pinHasChanges = false
    /**
     * Trimmed title under edit; empty until initParameters sets it, so titleHasChanges is not
     * meaningful before then.
     */
    private var searchTitle = ""

    /**
     * Re-read from the preference on every access, so a write in processSaved is seen at once; 0
     * when nothing is pinned for this type.
     */
    private val pinnedId get() = appPref.getPinSavedSearch(vehicleType)?.saveId ?: 0L
    /**
     * A new search is never pinned, even when pinnedId is 0, because editMode is false.
     */
    private val isPinned get() = editMode && pinnedId == form.saveId
    /**
     * A new search always counts as changed, so Save is offered even if the default title is kept;
     * in edit mode, title "A" edited back to "A" counts as unchanged.
     */
    private val titleHasChanges get() = !editMode || searchTitle != form.title
    private val hasAnyChanges get() = pinHasChanges || titleHasChanges

    override fun init() {
        val view = view ?: return
        view.setListingCount(form.listingCount, form.searchForm.isBike())
        view.setPinChecked(isPinned)
        view.showDelete(editMode)
        view.showShare(editMode)
        view.showSubmitSearch(showPreview)

        view.showLoading(true)
        val getColor = sellerRepo.getColorList().listen()
                .doAfterTerminate { this.view?.showLoading(false) }
                .subscribe { it -> this.view?.run { initParameters(it); showSave(hasAnyChanges) } }
        addDisposable(getColor)

        if (editMode) {
            // No firstOrError here, unlike submitSave, so every list this stream emits is checked
            // for this saveId.
            val getSaved = repo.getSavedSearchList()
                    .setupOn()
                    .subscribe { if (it.none { it.saveId == form.saveId }) this.view?.returnUpdated(RESULT_DELETED) }
            addDisposable(getSaved)
        }
    }

    override fun onViewResumed() {
        view?.trackScreen("cad:sav_search_det")
    }

    fun onSaveMenuClick() {
        if (hasAnyChanges) submitSave()
    }

    fun onTitleTextChange(title: String) {
        // Trimming before the comparison means added leading or trailing spaces are not an edit
        // and do not clear the error or log an event.
        val title = title.trim()
        if (searchTitle == title) return

        searchTitle = title
        view?.run {
            // Each real edit passes 0 to clear any earlier title error.
            showTitleError(0)
            showSave(hasAnyChanges)
            logEvent(loadString(R.string.flurry_event_renamed_saved_search))
        }
    }

    fun onPinChecked(checked: Boolean) {
        // Pinning is refused when another id is already pinned, e.g. pinnedId 7 while this saveId
        // is 9; unchecking is always allowed, and a new search (saveId 0) can be pinned only when
        // nothing is pinned.
        if (checked && pinnedId != 0L && pinnedId != form.saveId) {
            view?.showMessageDialog(R.string.save_search_msg_pin_only_one_saved_search,
                    R.string.save_search_msg_pin_saved_search_title)
            // The checkbox is reverted so it matches isPinned again, and pinHasChanges is left as
            // it was.
            view?.setPinChecked(false)
            return
        }

        pinHasChanges = checked != isPinned
        view?.showSave(hasAnyChanges)
    }

    fun onDeleteClick() {
        val view = view ?: return
        // Connectivity is checked here and again in onDeleteConfirmed, because the connection can
        // drop while the dialog is open.
        if (view.isNetworkAvailable) view.showDeleteConfirmDialog()
        else view.showNoConnectionDialog()
    }

    fun onDeleteConfirmed() {
        val view = view ?: return
        if (view.isNetworkAvailable.not()) {
            view.showNoConnectionDialog()
            return
        }

        view.showLoading(true)
        // The repository deletes by a list of ids, so this single id is wrapped. The success
        // handler does nothing itself; in edit mode, init's saved-list subscription returns
        // RESULT_DELETED when a list without this id arrives.
        val delete = listOf(form.saveId).let { repo.deleteSavedSearch(it) }
                .listen()
                .doAfterTerminate { view.showLoading(false) }
                .subscribe({ }, { this.view?.run { it.message?.let { showMessageDialog("$it (${form.saveId})") } } })
        addDisposable(delete)
    }

    private fun submitSave() {
        // A pin-only change needs no network: it goes straight to processSaved with the current
        // form.
        if (titleHasChanges.not()) {
            view?.run { processSaved(this) }
            return
        }

        val view = view ?: return
        if (view.isNetworkAvailable.not()) {
            view.showNoConnectionDialog()
            return
        }

        view.showLoading(true)
        val getSaved = repo.getSavedSearchList()
                .firstOrError()
                .listen()
                .subscribe({ savedList ->
                    val view = this.view ?: return@subscribe
                    view.showLoading(false)
                    // In edit mode this search's own stored title cannot match, since this path
                    // runs only when the title differs from it.
                    val titleExists = savedList.any { it.title == searchTitle }
                    val titleIsTooLong = searchTitle.count() > 100

                    // The checks run in order, so only the first failing one is shown: empty, then
                    // duplicate, then over 100 characters.
                    when {
                        searchTitle.isEmpty() -> view.showTitleError(R.string.save_search_msg_name_required)
                        titleExists -> view.showTitleError(R.string.save_search_msg_name_already_used)
                        titleIsTooLong -> view.showTitleError(R.string.save_search_msg_name_exceed_limit_length)
                        else -> {
                            view.showLoading(true)

                            val newForm = form.copy(title = searchTitle)
                            // ignoreElement drops the saved result so both branches are the same
                            // Completable-style type and share one subscribe.
                            val api = if (editMode.not()) repo.saveSearch(newForm).ignoreElement()
                            else repo.updateSavedSearch(newForm)

                            val submit = api.listen()
                                    .doAfterTerminate { this.view?.showLoading(false) }
                                    .subscribe({ this.view?.run {
                                        logEvent(loadString(R.string.flurry_event_saved_search))
                                        processSaved(this, newForm)
                                    } }, {
                                        // Double quotes are stripped from the server message
                                        // before it is shown.
                                        it.message?.let { this.view?.showMessageDialog(it.replace("\"", "")) }
                                    })
                            addDisposable(submit)
                        }
                    }
                }, {
                    // A failed list check ends the loading and shows why, as a failed save does.
                    this.view?.showLoading(false)
                    it.message?.let { this.view?.showMessageDialog(it.replace("\"", "")) }
                })
        addDisposable(getSaved)
    }

    /**
     * The pin-only path relies on the default, so the stored form is pinned or refreshed
     * unchanged.
     */
    private fun processSaved(view: View, newForm: SaveSearchForm = this.form) {
        if (pinHasChanges) {
            // The flag is cleared before the write, so hasAnyChanges can fall to false below.
            pinHasChanges = false
            // isPinned still reflects the stored preference here, so a search that was not pinned
            // gets stored and a pinned one gets cleared.
            appPref.setPinSavedSearch(vehicleType, if (isPinned.not()) newForm else null)
        } else if (isPinned && titleHasChanges) {
            appPref.setPinSavedSearch(vehicleType, newForm)
        }

        if (editMode.not()) {
            // A new search hands result code 3 back and stops; form is not replaced.
            view.returnUpdated(3)
            return
        }

        // After the swap, titleHasChanges compares against the saved title, so with the pin flag
        // cleared Save is hidden.
        form = newForm
        view.showSave(hasAnyChanges)
        view.notifySearchUpdated()
    }

    private fun initParameters(colorList: List<ColorInfo>) {
        val view = view ?: return
        val searchForm = form.searchForm
        // Each enum maps to its label, and any unlisted or null value becomes blank, which drops
        // it from the default title and from the rows.
        val adType = when (searchForm.adType) {
            AdType.NEW -> view.loadString(R.string.save_search_label_new_vehicle)
            AdType.USED -> view.loadString(R.string.save_search_label_used_vehicle)
            AdType.RECON -> view.loadString(R.string.save_search_label_recon_vehicle)
            AdType.CERTIFIED_USED -> view.loadString(R.string.save_search_label_certified_used_vehicle)
            AdType.CARSOME_CERT -> view.loadString(R.string.save_search_label_carsome_certified_vehicle)
            else -> ""
        }
        val transmission = when (searchForm.transmission) {
            TransmissionType.AUTO -> view.loadString(R.string.save_search_label_auto_transmission)
            TransmissionType.MANUAL -> view.loadString(R.string.save_search_label_manual_transmission)
            else -> ""
        }
        val profileType = when (searchForm.profileType) {
            ProfileType.PRIVATE -> view.loadString(R.string.save_search_label_private_seller)
            ProfileType.DEALER -> view.loadString(R.string.save_search_label_dealer_seller)
            else -> ""
        }
        val fuelType = when (searchForm.fuelType) {
            FuelType.TYPE1 -> view.loadString(R.string.save_search_label_1st_fuel_type)
            FuelType.TYPE2 -> view.loadString(R.string.save_search_label_2nd_fuel_type)
            FuelType.TYPE3 -> view.loadString(R.string.save_search_label_3rd_fuel_type)
            FuelType.TYPE4 -> view.loadString(R.string.save_search_label_4th_fuel_type)
            FuelType.TYPE5 -> view.loadString(R.string.save_search_label_5th_fuel_type)
            FuelType.TYPE6 -> view.loadString(R.string.save_search_label_6th_fuel_type)
            FuelType.TYPE7 -> view.loadString(R.string.save_search_label_7th_fuel_type)
            FuelType.TYPE8 -> view.loadString(R.string.save_search_label_8th_fuel_type)
            FuelType.TYPE9 -> view.loadString(R.string.save_search_label_9th_fuel_type)
            FuelType.TYPE10 -> view.loadString(R.string.save_search_label_10th_fuel_type)
            else -> ""
        }

        val price = formatter.buildDisplayPrice(searchForm.priceMin, searchForm.priceMax)
        val year = formatter.buildDisplayYear(searchForm.yearMin, searchForm.yearMax)
        val mileage = formatter.buildDisplayMileage(searchForm.mileageMin, searchForm.mileageMax)

        // A blank make shows the "all makes" label, so it always counts toward the default title.
        val make = if (searchForm.make.isNullOrBlank()) view.loadString(R.string.save_search_label_all_makes)
        else searchForm.make

        val freeDown = if (searchForm.isFreeDown) view.loadString(R.string.save_search_label_free_down) else ""
        // The title uses only one of these two, preferring the auction label; ShowWithItem below
        // still gets both flags.
        val aucCert = when {
            searchForm.isAuc -> view.loadString(R.string.save_search_label_auc_cert)
            searchForm.isInspection -> view.loadString(R.string.save_search_label_inspection)
            else -> ""
        }
        val regCard = if (searchForm.isRegCard) view.loadString(R.string.save_search_label_registration_card) else ""
        val hotDeal = if (searchForm.isHotDeal) view.loadString(R.string.save_search_label_hot_deal) else ""
        val video = if (searchForm.isVideo) view.loadString(R.string.save_search_label_video_listing) else ""

        // A new search gets a default title from its first four non-blank criteria; an edited one keeps its title
        searchTitle = when {
            // Example: blank keyword, make "Honda", model group "Civic", empty model, nickname and
            // variant, a used ad type and state "Selangor" give "Honda, Civic, <used label>,
            // Selangor". The final take(100) keeps it within the limit submitSave enforces.
            editMode -> this.form.title
            else -> listOf(searchForm.keyword, make, searchForm.modelGroup, searchForm.model,
                    searchForm.nickname, searchForm.variant, adType, searchForm.stateOrGreaterArea, searchForm.city,
                    searchForm.area, price, year, mileage, searchForm.bodyType, searchForm.drivenWheel,
                    transmission, profileType, fuelType, freeDown, aucCert, regCard, hotDeal, video)
                    .filter { it.isNotBlank() }
                    .take(4).joinToString(", ").take(100)
        }
        view.initSearchTitle(searchTitle)

        val paramList = mutableListOf<ParameterItem>()
        // Local helper that pairs a loaded label with its value; blank values are filtered out at
        // the end.
        fun addText(@StringRes label: Int, value: String) = paramList.add(TextItem(view.loadString(label), value))
        addText(R.string.save_search_label_keyword, searchForm.keyword)
        addText(R.string.save_search_label_make, make)
        addText(R.string.save_search_label_model_group, searchForm.modelGroup)
        addText(R.string.save_search_label_model, searchForm.model)
        addText(R.string.save_search_label_nickname, searchForm.nickname)
        addText(R.string.save_search_label_variant, searchForm.variant)
        addText(R.string.save_search_label_ad_type, adType)
        // City, area and state are combined into one location row by the formatter.
        addText(R.string.save_search_label_location, formatter.appendLocation(searchForm.city, searchForm.area, searchForm.stateOrGreaterArea, ""))
        addText(R.string.save_search_label_price, price)
        addText(R.string.save_search_label_year, year)
        addText(R.string.save_search_label_mileage, mileage)
        addText(R.string.save_search_label_body_type, searchForm.bodyType)
        addText(R.string.save_search_label_driven_wheel, searchForm.drivenWheel)
        addText(R.string.save_search_label_transmission, transmission)
        addText(R.string.save_search_label_seller_type, profileType)
        addText(R.string.save_search_label_fuel_type, fuelType)

        if (searchForm.color.isNotEmpty()) {
            // A color is shown only if its name matches an entry in the fetched list; an unknown
            // name adds no row.
            colorList.find { it.name == searchForm.color }
                    ?.let { paramList.add(ColorItem(view.loadString(R.string.create_ad_label_body_color), it)) }
        }

        paramList += ShowWithItem(label = view.loadString(R.string.filter_label_current_show_with),
                hasFreeDown = searchForm.isFreeDown,
                hasAuc = searchForm.isAuc,
                hasInspection = searchForm.isInspection,
                hasRegCard = searchForm.isRegCard,
                isHotDeal = searchForm.isHotDeal,
                isVideo = searchForm.isVideo)

        // Items reporting isEmpty are dropped, so blank criteria and an all-false show-with item
        // produce no rows.
        view.setParameterList(paramList.filter { it.isEmpty().not() })
    }

    fun onSubmitSearchClick() {
        val view = view ?: return
        if (view.isNetworkAvailable) {
            // The search runs from the stored criteria; title and pin edits do not affect it.
            val searchForm = form.searchForm
            view.sendEvent("Saved Search", "Refresh Saved Search", "Search", searchForm.toSearchMetrics())
            view.openSearchResult(searchForm)
        } else view.showNoConnectionDialog()
    }

    fun onCloseClick() {
        // Pending title or pin changes need confirmation before the screen closes.
        if (hasAnyChanges) view?.showConfirmDiscardDialog()
        else view?.exit()
    }

    fun onDiscardConfirmed() {
        view?.exit()
    }

    override fun onKeyboardVisible(visible: Boolean) {
        // Only when previews are enabled is the run-search button hidden while the keyboard is up
        // and shown again when it closes.
        if (showPreview) view?.showSubmitSearch(visible.not())
    }

    fun onShareClick() {
    }

    /**
     * Screen contract this presenter drives; showTitleError receives a string resource id, and
     * onTitleTextChange passes 0 after each edit.
     */
    interface View : BasePresenter.View {
        fun showTitleError(@StringRes textResId: Int)
        fun initSearchTitle(title: String)
        fun setPinChecked(checked: Boolean)
        fun setParameterList(paramList: List<ParameterItem>)
        fun setListingCount(count: Int, isBike: Boolean)
        fun showSave(show: Boolean)
        fun showDelete(show: Boolean)
        fun showShare(show: Boolean)
        fun showSubmitSearch(show: Boolean)
        fun showConfirmDiscardDialog()
        fun showDeleteConfirmDialog()
        fun returnUpdated(result: Int)
        fun notifySearchUpdated()
        fun openSearchResult(searchForm: SearchForm)
        fun logEvent(event: String)
    }
}
