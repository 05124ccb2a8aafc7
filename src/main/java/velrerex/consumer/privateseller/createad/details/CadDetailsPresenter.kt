/*
 * Runs the private-seller ad details screen, both for creating a new ad and for editing an
 * existing one. init fills the view from currentDraft and then works on editDraft; the selection
 * and change callbacks write into editDraft and call updateProgress, which enables publishing once
 * progressCount reaches 9. onPublishClick picks a server call by mode and listing status, and on
 * success uploadDone saves the draft to cadPref and starts the image upload. Every failed publish
 * call goes through doStatusCheck, which can re-fetch the listing to explain the failure. Images
 * removed while editing collect in deleteImageList and are appended to the photos after an update
 * succeeds.
 */
package velrerex.consumer.privateseller.createad.details

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.network.NetworkException
import velrerex.consumer.data.privateseller.info.ColorInfo
import velrerex.consumer.data.privateseller.info.VehicleInfo
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.entity.AdType
import velrerex.consumer.preference.AppPref
import velrerex.consumer.privateseller.createad.entity.ContactData
import velrerex.consumer.privateseller.createad.entity.DraftCard
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.consumer.privateseller.createad.entity.ListingDraft
import velrerex.consumer.privateseller.createad.entity.PreData
import velrerex.consumer.privateseller.createad.image.preview.CadPreviewHelper
import velrerex.consumer.privateseller.createad.util.CadPref
import velrerex.consumer.utility.icar.listen

import org.apache.commons.io.FileUtils

/**
 * currentDraft is the state the screen opened with and is only compared against, never edited
 * field by field. isFeatured keeps a published ad out of price-only mode.
 */
class CadDetailsPresenter(
    view: View,
    private val currentDraft: ListingDraft,
    private val isFeatured: Boolean,
    private val appPref: AppPref,
    private val cadPref: CadPref,
    private val sellerRepo: PrivateSellerRepository,
    private val profileRepo: ProfileRepository,
    private val helper: CadPreviewHelper
) :
    BasePresenter<CadDetailsPresenter.View>(view) {
    /**
     * Assigned in init through setEditDraft, so any callback that reaches it before init runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var editDraft: ListingDraft

    /**
     * True only for an edit of a listing whose status is "Published" when isFeatured is false;
     * publishing then sends just the price.
     */
    private var isEditPriceOnly = false

    /**
     * Collects removed photos and removed uploaded registration cards across calls; nothing in
     * this class clears it.
     */
    private val deleteImageList: ArrayList<DraftImage> = ArrayList<DraftImage>()


    override fun init() {
        // Contact data comes from the cached user info and is null when there is none. Cards stay
        // editable for a new ad, or for an edited ad that has a reject reason.
        currentDraft.contactInfo = appPref.userInfo?.let {
            ContactData(
                firstName = it.firstName,
                lastName = it.lastName,
                email = it.email,
                phone = it.mobilePhone,
                isPhoneVerified = it.phoneVerified,
                cardEditable = !currentDraft.isInEditMode || currentDraft.rejectReason.isNotBlank()
            )
        }
        // Built after contactInfo is set on currentDraft, so the contact check below sees it.
        setEditDraft(ListingDraft(currentDraft))
        val hasRef: Boolean = currentDraft.refNo.isNotBlank()
        val hasUniqueId: Boolean = currentDraft.uniqueIdentifier.isNotBlank()

        // When no view is attached, nothing is shown and no color or contact loading starts.
        view?.apply {
            showReferencesInfo(hasRef || hasUniqueId)
            if (currentDraft.adType === AdType.USED) {
                setAdTypeText(loadString(R.string.create_ad_label_used))
                // The label depends on whether a reference number exists, even though the
                // references block is also shown when only the unique identifier is set.
                setRefLabel(loadString(if (hasRef) R.string.create_ad_label_used_ref_title else R.string.create_ad_label_used_empty_ref_title))
            } else {
                setAdTypeText(loadString(R.string.create_ad_label_recon))
                setRefLabel(loadString(if (hasRef) R.string.create_ad_label_recon_ref_title else R.string.create_ad_label_recon_empty_ref_title))
            }
            setRefText(currentDraft.makeRefText())
            // The spinner is hidden by loadColorList when the color request succeeds or fails.
            showLoading(true)
            if (editDraft.contactInfo?.isCompleted == true) {
                setContactInfo(editDraft.contactInfo, true, null)
            }
            setAdTitleEditable(false)
            // A new ad starts with publishing disabled and an empty form, so only progress and
            // colors are loaded.
            if (!currentDraft.isInEditMode) {
                setTitle(R.string.create_ad_label_ad_details)
                activatePublish(false)
                updateProgress()
                loadColorList()
            } else {
                setTitle(R.string.create_ad_label_edit_ad)
                setMileageText(editDraft.mileage)
                setPriceText(editDraft.price)
                setVehicleText(editDraft.getVehicleDisplayName(), false)
                setLocationText(editDraft.makeLocationText())
                setAdTitleText(editDraft.title)
                setAdDescText(true, editDraft.description)
                editDraft.regCard?.let { setRegistrationCard(it) }
                if (editDraft.hasRegYear()) setRegYearText(editDraft.regYear.toString())
                if (editDraft.hasPhotos()) {
                    setPhotos(editDraft.photos)
                    // The minimum-photo warning is only evaluated when photos exist, so an ad with
                    // no photos shows no warning here.
                    showImageMinError(!editDraft.isPhotoSufficient())
                }
                if (editDraft.rejectReason.isNotBlank()) {
                    showRejectBar(true)
                }
                // After the colors arrive, the first color whose name equals the draft's color is
                // selected. For example, with three colors and the second matching,
                // setSelectedColor(1, …) is called. An empty list gives the range 0..-1, so
                // nothing is selected.
                loadColorList {
                    (it.size - 1).let { max ->
                        for (i in 0..max) {
                            if (it[i].name == editDraft.color) {
                                setSelectedColor(i, it[i])
                                break
                            }
                        }
                    }
                }

                // Computed after the fields are filled, so setupEditPriceMode runs on a view that
                // already shows the draft's values.
                isEditPriceOnly =
                    editDraft.status == "Published" && !isFeatured
                if (isEditPriceOnly) setupEditPriceMode()
            }
            // Runs in both modes and replaces the contact data taken from the cached user info
            // with server data.
            loadContactInfo()
        }
    }

    override fun onViewResumed() {
        view?.trackScreen("pvs:private_sel_ad_det")
    }

    fun setEditDraft(draft: ListingDraft) {
        editDraft = draft
    }

    /**
     * code runs after setColorList and before the spinner is hidden, so it can select a color from
     * the list that was just shown. The default does nothing.
     */
    fun loadColorList(code: ((List<ColorInfo>) -> Unit) = {}) {
        addDisposable(sellerRepo.getColorList().listen().subscribe({ it ->
            view?.apply {
                setColorList(it)
                code(it)
                showLoading(false)
            }
        }, { view?.showLoading(false) }))
    }

    fun loadContactInfo() {
        // Has no error callback, so on failure the contact data from init stays in place. On
        // success, cardEditable carries over from the existing contact data and falls back to
        // true.
        addDisposable(profileRepo.getUserDetails(listingId = editDraft.listingId).listen().subscribe { it ->
            view?.let { view ->
                val info = ContactData(
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    phone = it.mobilePhone,
                    isPhoneVerified = it.phoneVerified,
                    idNumber = it.idCardNumber,
                    cardEditable = editDraft.contactInfo?.cardEditable ?: true
                )
                // Each card is attached only when the server returned a non-empty URL. It is
                // marked NO_CHANGE with that URL, so it refers to an image already on the server.
                if (it.idCardImageUrl.isNotEmpty()) {
                    info.idCard = DraftCard(DraftImage.NO_CHANGE).apply {
                        downloadUrl = it.idCardImageUrl
                    }
                }
                if (it.regCardImageUrl.isNotEmpty()) {
                    info.regCard = DraftCard(DraftImage.NO_CHANGE).apply {
                        downloadUrl = it.regCardImageUrl
                    }
                }
                // Both drafts get the same object, so this change does not make onCloseClick treat
                // the draft as modified.
                currentDraft.contactInfo = info
                editDraft.contactInfo = info
                if (info.isCompleted) {
                    view.setContactInfo(info, true, null)
                }
                updateProgress()
            }
        }
        )
    }

    fun onVehicleDataSelected(vehicleInfo: VehicleInfo) {
        editDraft.vehicleInfo = vehicleInfo
        // The registration year is only raised, never lowered. An unset year of 0 becomes the
        // vehicle's year, while a later year already chosen is kept.
        if (editDraft.regYear < vehicleInfo.year) {
            editDraft.regYear = vehicleInfo.year
            view?.setRegYearText(vehicleInfo.year.toString())
        }
        updateProgress()
        view?.setVehicleText(vehicleInfo.vehicleDisplayName, true)
        view?.setAdTitleText(buildAdTitle(vehicleInfo))
    }

    fun onLocationSelected(locationInfo: PreData) {
        with(editDraft) {
            state = locationInfo.state
            area = locationInfo.area
            city = locationInfo.city
        }
        updateProgress()
        view?.setLocationText(editDraft.makeLocationText())
    }

    fun onRegYearSelected(regYearInfo: PreData) {
        editDraft.regYear = regYearInfo.regYear
        updateProgress()
        view?.setRegYearText(regYearInfo.regYear.toString())
        editDraft.vehicleInfo?.let { view?.setAdTitleText(buildAdTitle(it)) }

    }

    /**
     * Gives the registration year, a space, then the vehicle's presetTitle. It is rebuilt on
     * vehicle and year changes so the title follows both.
     */
    private fun buildAdTitle(vehicleInfo: VehicleInfo): String =
        StringBuilder().apply {
            append(editDraft.regYear)
            append(' ')
            append(vehicleInfo.presetTitle)
        }.toString()

    fun onVehicleDetailsClick() = view?.openVehicleSelection()

    fun onLocationClick() = view?.openLocationSelection()

    /**
     * Passes the vehicle's year as the lowest selectable year, or 0 when no vehicle is chosen yet.
     */
    fun onRegYearClick() = view?.openRegYearSelection(editDraft.vehicleInfo?.year ?: 0)

    fun onColorSelected(index: Int, colorData: ColorInfo) {
        editDraft.color = colorData.name
        updateProgress()
        view?.setSelectedColor(index, colorData)
    }

    fun onMileageChange(mileage: String) {
        editDraft.mileage = mileage
        // The minimum check comes first. Passing 0 clears a previous error; showPriceError,
        // showTitleError and showDescError use the same convention.
        when {
            editDraft.isMileageBelowMin() -> view?.showMileageError(R.string.create_ad_msg_mileage_min_error)
            editDraft.isMileageExceedMax() -> view?.showMileageError(R.string.create_ad_msg_mileage_max_error)
            else -> view?.showMileageError(0)
        }
        updateProgress()
    }

    fun onPriceChange(price: String) {
        editDraft.price = price
        when {
            editDraft.isPriceBelowMin() -> view?.showPriceError(R.string.create_ad_msg_price_min_error)
            editDraft.isPriceExceedMax() -> view?.showPriceError(R.string.create_ad_msg_price_max_error)
            else -> view?.showPriceError(0)
        }
        updateProgress()
    }

    fun onAdTitleChanged(adTitle: String) {
        editDraft.title = adTitle
        // The title is stored even when too long; only the error and the progress count reflect
        // it.
        view?.showTitleError(if (editDraft.isTitleTooLong()) R.string.create_ad_msg_title_max_error else 0)
        updateProgress()
    }

    fun onAdDescUpdated(adDesc: String) {
        editDraft.description = adDesc
        view?.showDescError(if (editDraft.isDescTooLong()) R.string.create_ad_msg_desc_max_error else 0)
        updateProgress()
        // Echoes the text back as plain text, while init shows the stored description with isHtml
        // true.
        view?.setAdDescText(false, adDesc)
    }

    fun onRegCardSelected(regCard: DraftCard) {
        // The picked card goes through moveToDraft before deleteEditDir runs, and only then is it
        // stored on the draft.
        helper.moveToDraft(regCard)
        helper.deleteEditDir()
        editDraft.regCard = regCard
        view?.setRegistrationCard(regCard)
        updateProgress()
    }

    fun onPublishClick() {
        // An incomplete draft opens the progress dialog instead of publishing, which lists the
        // sections still missing or in error.
        if (editDraft.progressCount < 9) {
            onProgressBarClick()
            return
        }
        view?.run {
            // The return leaves onPublishClick, because run is inline. The spinner is not shown in
            // this case.
            if (!isNetworkAvailable) {
                showNoConnectionDialog()
                return
            }
            showLoading(true)
            if (editDraft.isInEditMode) {
                // The price-only path calls returnSuccess directly and skips uploadDone, so no
                // draft is saved and no image upload starts.
                if (isEditPriceOnly) {
                    addDisposable(
                        sellerRepo.updateListingPrice(editDraft.listingId, editDraft.price).listen()
                            .subscribe(
                                {
                                    //on success
                                    view?.showLoading(false)
                                    view?.returnSuccess()
                                },
                                { //on error
                                    doStatusCheck(it)
                                })
                    )
                } else if (editDraft.status == "Draft") {
                    callUpdateListing()
                } else {
                    // A rejected listing is first moved back to "Draft" status, and any other
                    // status goes through listingEditAction. After either succeeds, the local
                    // status is set to "Draft" before the full update is sent.
                    addDisposable(
                        if (editDraft.status == "Rejected") {
                            sellerRepo.updateListingStatus(
                                editDraft.listingId,
                                "Draft"
                            ).listen()
                        } else {
                            sellerRepo.listingEditAction(editDraft.listingId).listen()
                        }.subscribe(
                            {
                                //on success
                                editDraft.status = "Draft"
                                callUpdateListing()
                            },
                            { //on error
                                doStatusCheck(it)
                            })
                    )
                }
            } else {
                // A new ad is created from the whole data map. The returned id and
                // modificationDate must be stored before uploadDone, because the saved draft and
                // the image upload rely on them.
                addDisposable(
                    sellerRepo.createListing(editDraft.buildDataMap()).listen()
                        .subscribe(
                            {
                                //on success
                                if (view != null) {
                                    // Skipped when the view has been detached, so nothing is saved
                                    // or uploaded for a closed screen.
                                    editDraft.listingId = it.id
                                    editDraft.modificationDate = it.modificationDate
                                    uploadDone()
                                }
                            },
                            { //on error
                                doStatusCheck(it)
                            })
                )
            }
        }
    }


    private fun callUpdateListing() {
        addDisposable(
            sellerRepo.updateListing(editDraft.listingId, editDraft.buildDataMap()).listen()
                .subscribe(
                    {
                        //on success
                        if (view != null) {
                            // Removed images are appended to the photos only after the update
                            // succeeds, so the draft given to startImageUpload carries them
                            // alongside the kept photos.
                            if (deleteImageList.isNotEmpty()) {
                                editDraft.photos.addAll(deleteImageList)
                            }
                            uploadDone()
                        }
                    },
                    { //on error
                        doStatusCheck(it)
                    }
                )
        )
    }

    /**
     * Decides which error dialog to show after a failed publish call, and always hides the spinner
     * on the way.
     */
    private fun doStatusCheck(t: Throwable) {
        if (t !is NetworkException) {
            view?.apply {
                showLoading(false)
                showServerErrorDialog()
            }
            return
        }
        //check action on 400 - 499 error
        if (t.code in 400..499) {
            // Only 4xx failures lead here: the listing is re-fetched so the dialog can explain
            // which server-side status blocked the action. Any other error, or a throwable that is
            // not a NetworkException, skips the lookup and shows the server error dialog.
            addDisposable(
                sellerRepo.getListing(editDraft.listingId).listen()
                    .doAfterTerminate {
                        // Runs after success, error or empty, so the spinner is hidden once,
                        // whatever getListing returns.
                        view?.showLoading(false)
                    }
                    .subscribe(
                        {
                            //on success
                            view?.apply {
                                // For example, a 409 failure where the listing now reads "Sold"
                                // shows the sold dialog. A status not listed here shows the
                                // removed-listing dialog.
                                when (it.status) {
                                    "Published" -> showStatusErrorDialog(
                                        R.string.create_ad_msg_already_published_title,
                                        R.string.create_ad_msg_already_published_msg
                                    )
                                    "Rejected" -> showStatusErrorDialog(
                                        R.string.create_ad_msg_already_rejected_title,
                                        R.string.create_ad_msg_already_rejected_msg
                                    )
                                    "Sold" -> showStatusErrorDialog(
                                        R.string.create_ad_msg_already_sold_title,
                                        R.string.create_ad_msg_already_sold_msg
                                    )
                                    "Draft" -> showStatusErrorDialog(
                                        R.string.create_ad_msg_already_draft_title,
                                        R.string.create_ad_msg_already_draft_msg
                                    )
                                    "Pending" -> showStatusErrorDialog(
                                        R.string.create_ad_msg_already_pending_title,
                                        R.string.create_ad_msg_already_pending_msg
                                    )
                                    else -> showStatusErrorDialog(
                                        R.string.create_ad_msg_listing_removed_title,
                                        R.string.create_ad_msg_listing_removed_msg
                                    )
                                }
                            }
                        },
                        {
                            //on error
                            view?.apply {
                                // When the lookup fails too, an original 400 shows the server's
                                // own message. Every other 4xx code gets the generic server error
                                // dialog.
                                if (t.code == 400) showMessageDialog(t.message)
                                else showServerErrorDialog()
                            }
                        },
                        {
                            //on empty
                            view?.showStatusErrorDialog(
                                R.string.create_ad_msg_already_deleted_title,
                                R.string.create_ad_msg_already_deleted_msg
                            )
                        }
                    )
            )
        } else {
            // Status codes outside 400..499 never trigger the listing lookup.
            view?.apply {
                showLoading(false)
                showServerErrorDialog()
            }
        }
    }

    private fun uploadDone() {
        view?.apply {
            showLoading(false)
            // The draft is saved to cadPref before startImageUpload and returnSuccess, so it
            // already holds the listing id and the merged photos.
            cadPref.adDraft = editDraft
            startImageUpload(editDraft)
            returnSuccess()
        }
    }

    fun onContactInfoUpdated(contactData: ContactData) {
        // Only the cards that are present are passed on, because listOfNotNull drops a missing ID
        // or registration card.
        helper.moveToDraft(listOfNotNull(contactData.regCard, contactData.idCard))
        helper.deleteEditDir()
        editDraft.contactInfo = contactData
        if (contactData.isCompleted) {
            view?.setContactInfo(contactData, true, null)
        } else {
            view?.setContactInfo(
                null,
                true,
                view?.loadString(R.string.create_ad_msg_empty_contact_error)
            )
        }
        updateProgress()
    }

    fun onReturnFromContactInfo() {
        // Without cached user info nothing is refreshed. Otherwise a changed phone number also
        // brings its verified flag, and the rest reuses onContactInfoUpdated.
        val info = appPref.userInfo ?: return
        editDraft.contactInfo?.let {
            if (info.mobilePhone != it.phone) {
                it.phone = info.mobilePhone
                it.isPhoneVerified = info.phoneVerified
            }
            onContactInfoUpdated(it)
        }
    }

    fun onAddPhotosClick() =
        view?.openImageSelection(editDraft.photos, 0, true)

    fun onPhotosSelected(imageList: List<DraftImage>, deleteImageList: List<DraftImage>?) {
        editDraft.apply {
            // Replaces the photo list with a mutable copy of the selection, which
            // openImageSelection needs. Deleted images are added to the pending list rather than
            // replacing it.
            photos = imageList.toMutableList()
            if (deleteImageList != null) {
                this@CadDetailsPresenter.deleteImageList.addAll(deleteImageList)
            }
        }
        view?.apply {
            setPhotos(editDraft.photos)
            // The warning shows only when there are some photos but not enough; an empty selection
            // shows none.
            showImageMinError(editDraft.hasPhotos() && !editDraft.isPhotoSufficient())
            notifyPhotosUpdated()
        }
        updateProgress()
    }

    fun onPhotoClick(position: Int) =
        view?.openImageSelection(editDraft.photos, position, false)

    fun onDescriptionClick() =
        view?.openDescriptionEditor(editDraft.description)

    fun onRejectReasonsClick() = view?.showRejectReasonsDialog(editDraft.rejectReason)

    fun onRegCardClick() =
        view?.openRegCardSelection()

    fun onContactInfoClick() =
        editDraft.contactInfo?.let { view?.openContactInfoForm(it) }

    fun onViewRegCardClick() =
        editDraft.regCard?.let { view?.openCardPreview(it) }

    fun onRemoveRegCardClick() =
        editDraft.regCard?.let {
            // isPermanent is true for any card whose status is not 1.
            view?.showConfirmDeleteRegCardDialog(it.status != 1)
        }

    fun onDeleteRegCardConfirmed() =
        editDraft.regCard?.let {
            // A card with status 1 only has its local file deleted. Any other card is set to
            // status 12 and queued in deleteImageList, which appends it to the photos after the
            // next successful update.
            if (it.status == 1) {
                FileUtils.deleteQuietly(it.file)
            } else {
                it.status = 12
                deleteImageList.add(it)
            }
            editDraft.regCard = null
            view?.setRegistrationCard(null)
            updateProgress()
        }

    /**
     * Reads progressCount once and uses it both for the bar and for the publish button, which is
     * enabled at 9 or more.
     */
    private fun updateProgress() {
        editDraft.progressCount.let {
            view?.updateProgress(it)
            view?.activatePublish(it >= 9)
        }
    }

    override fun onKeyboardVisible(visible: Boolean) {
        // The publish button is hidden while the keyboard is visible and shown again when it
        // closes.
        view?.showPublish(!visible)
    }

    fun onCloseClick() {
        // Relies on ListingDraft equality. Any difference asks for confirmation, worded by edit
        // mode, and an unchanged draft exits at once.
        if (currentDraft != editDraft) {
            view?.showConfirmDiscardDialog(editDraft.isInEditMode)
        } else
            view?.exit()
    }

    fun onDiscardConfirmed() =
        view?.returnDiscard()

    // The status dialog means the listing changed on the server, so this edit can't go on.
    fun onErrorDialogCloseClick() =
        view?.exit()

    // The server error dialog only follows a failed publish, so retry sends it again.
    fun onErrorDialogRetryClick() =
        onPublishClick()

    fun onProgressBarClick() {
        // Builds the rows of the progress dialog in a fixed order, each with a completed flag and
        // an optional error flag. The checks match those applied as fields change.
        ArrayList<CadProgressInfo>().apply {
            addProgress(
                R.string.create_ad_label_photos,
                editDraft.hasPhotos(),
                editDraft.hasPhotos() && !editDraft.isPhotoSufficient()
            )
            // Vehicle details count as complete only when the draft's vcode is non-blank.
            addProgress(
                R.string.create_ad_label_vehicle_details,
                !editDraft.getVcode().isNullOrBlank()
            )
            addProgress(R.string.create_ad_label_reg_card, editDraft.hasRegCard())
            addProgress(R.string.create_ad_label_location, editDraft.hasLocation())
            addProgress(R.string.create_ad_label_reg_year, editDraft.hasRegYear())
            addProgress(
                R.string.create_ad_label_mileage,
                editDraft.hasMileage(),
                editDraft.isMileageBelowMin() || editDraft.isMileageExceedMax()
            )
            addProgress(
                R.string.create_ad_label_price,
                editDraft.hasPrice(), editDraft.isPriceBelowMin() || editDraft.isPriceExceedMax()
            )
            addProgress(R.string.create_ad_label_body_color, editDraft.color.isNotBlank())
            addProgress(
                R.string.create_ad_label_ad_description,
                editDraft.hasDescription(),
                editDraft.isDescTooLong()
            )
            addProgress(R.string.create_ad_label_contact_info, editDraft.isContactCompleted())
            view?.showCurrentProgressDialog(this)
        }
    }

    /**
     * Appends one row; hasError defaults to false for sections that have no validation beyond
     * being filled.
     */
    private fun ArrayList<CadProgressInfo>.addProgress(
        title: Int,
        completed: Boolean,
        hasError: Boolean = false
    ) =
        add(CadProgressInfo(title, completed, hasError))



    /**
     * Implemented by the screen; the presenter calls it only through the nullable view, so each
     * call is skipped when no view is attached.
     */
    interface View : BasePresenter.View {
        fun activatePublish(activate: Boolean)
        fun setRefText(refText: String)
        fun setPhotos(imageList: List<DraftImage>)
        fun showImageMinError(show: Boolean)
        fun setTitle(textResId: Int)
        fun showReferencesInfo(show: Boolean)
        fun setRefLabel(label: String)
        fun setAdTypeText(type: String)
        fun setMileageText(mileage: String)
        fun setPriceText(price: String)
        fun setVehicleText(vehicleName: String?, enable: Boolean)
        fun setLocationText(locationName: String)
        fun setRegYearText(regYear: String)
        fun setSelectedColor(index: Int, colorInfo: ColorInfo)
        fun setColorList(colorList: List<ColorInfo>)
        // Receives a string resource id to show, or 0 to clear the error.
        fun showMileageError(errorResId: Int)
        fun showTitleError(errorResId: Int)
        fun showDescError(errorResId: Int)
        fun showPriceError(errorResId: Int)
        fun updateProgress(progress: Int)
        fun returnSuccess()
        fun returnDiscard()
        fun openVehicleSelection()
        fun openLocationSelection()
        fun openRegYearSelection(minYear: Int)
        fun showServerErrorDialog()
        fun startImageUpload(listingDraft: ListingDraft)
        fun openImageSelection(imageList: MutableList<DraftImage>, selectedPos: Int, openCamera: Boolean)
        fun openDescriptionEditor(currentDesc: String)
        fun notifyPhotosUpdated()
        fun setAdTitleEditable(editable: Boolean)
        fun openRegCardSelection()
        fun openContactInfoForm(contactInfo: ContactData)
        fun openCardPreview(regCard: DraftCard)
        // isPermanent is false for a card with status 1; for any other status the card is queued
        // for removal instead of having its local file deleted.
        fun showConfirmDeleteRegCardDialog(isPermanent: Boolean)
        // The presenter passes a null errorMsg with complete contact data, and a null contactInfo
        // with a message when the data is incomplete.
        fun setContactInfo(contactInfo: ContactData?, enable: Boolean, errorMsg: String?)
        fun setRegistrationCard(regCard: DraftCard?)
        fun showStatusErrorDialog(titleRes: Int, message: Int)
        fun showPublish(show: Boolean)
        fun setAdTitleText(title: String)
        fun setAdDescText(isHtml: Boolean, desc: String)
        fun showConfirmDiscardDialog(isEdit: Boolean)
        fun setupEditPriceMode()
        fun showCurrentProgressDialog(progressList: List<CadProgressInfo>)
        fun showRejectBar(show: Boolean)
        fun showRejectReasonsDialog(reasons: String)
    }
}
