/*
 * Drives the screen where a seller fills in the details of a listing draft, as a passive view: it
 * forwards every input to the presenter and applies whatever the presenter tells it to show.
 * onViewCreated wires the views, listeners and two info adapters, then calls presenter.init(),
 * which fills the screen through the View methods below. Sub-screens such as selections, photos,
 * the registration card, the description and contact info are opened with startActivityForResult.
 * Their results come back through onActivityResult, which routes them to the presenter by request
 * code. The photo and color adapters are created only when the presenter first supplies their
 * data, so calls that touch them depend on that order.
 */
package velrerex.consumer.privateseller.createad.details

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.privateseller.info.ColorInfo
import velrerex.consumer.data.privateseller.info.VehicleInfo
import velrerex.consumer.gallery.preview.PhotoPreviewActivity
import velrerex.consumer.privateseller.createad.contact.CadContactInfoActivity
import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescActivity
import velrerex.consumer.privateseller.createad.entity.ContactData
import velrerex.consumer.privateseller.createad.entity.DraftCard
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.consumer.privateseller.createad.entity.ListingDraft
import velrerex.consumer.privateseller.createad.entity.PreData
import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewActivity
import velrerex.consumer.privateseller.createad.regcard.CadRegCardActivity
import velrerex.consumer.privateseller.createad.selection.CadSelectionActivity
import velrerex.consumer.privateseller.createad.upload.CadImageUploadService
import velrerex.consumer.utility.NumberFormattingTextWatcher
import velrerex.consumer.utility.icar.setBodyColorDrawable
import velrerex.consumer.views.PreSubEditText
import velrerex.utilities.cameraPermissions
import velrerex.utilities.hideSoftInput
import velrerex.utilities.toPxInt
import velrerex.utilities.toVisibility

class CadDetailsFragment : BaseFragment<CadDetailsPresenter>(), CadDetailsPresenter.View {

    /**
     * Created lazily by setPhotos on the first non-empty image list and reused afterwards. Code
     * that reads it without an isInitialized check, such as setupEditPriceMode, must run after
     * that first call.
     */
    private lateinit var photoAdapter: CadDetailsPhotoAdapter
    /**
     * Rebuilt on every setColorList call; setSelectedColor reads it, so the color list must be set
     * before a color is selected.
     */
    private lateinit var colorAdapter: CadDetailsColorAdapter
    /**
     * Created in onViewCreated before presenter.init(), so every presenter callback that updates
     * vehicle rows can rely on it.
     */
    private lateinit var vehicleAdapter: CadDetailsInfoAdapter
    private lateinit var contactAdapter: CadDetailsInfoAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cad_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A single callback instance serves both the vehicle and the contact adapter. Each click
        // is passed to the presenter unchanged, so the presenter alone decides what a row click
        // opens.
        val infoAdapterCallback = object : CadDetailsInfoAdapter.Callback {

            override fun onVehicleDetailsClick() {
                presenter.onVehicleDetailsClick()
            }

            override fun onRegCardClick() {
                presenter.onRegCardClick()
            }

            override fun onLocationClick() {
                presenter.onLocationClick()
            }

            override fun onRegYearClick() {
                presenter.onRegYearClick()
            }

            override fun onContactInfoClick() {
                presenter.onContactInfoClick()
            }

            override fun onRemoveRegCardClick() {
                presenter.onRemoveRegCardClick()
            }

            override fun onViewRegCardClick() {
                presenter.onViewRegCardClick()
            }
        }

        // Both info adapters share the callback and differ only in the boolean flag. Only the
        // vehicle list gets a divider decoration.
        vehicleAdapter = CadDetailsInfoAdapter(infoAdapterCallback, true)
        requireView().findViewById<RecyclerView>(R.id.vehicleRecycler).run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // Nested scrolling is off so this list lays out fully inside the outer scrolling
            // layout instead of scrolling on its own.
            isNestedScrollingEnabled = false
            adapter = vehicleAdapter
        }

        contactAdapter = CadDetailsInfoAdapter(infoAdapterCallback, false)
        requireView().findViewById<RecyclerView>(R.id.contactRecycler).run {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = contactAdapter
        }

        // The label starts at 0 before the presenter reports real progress; updateProgress later
        // rewrites it with the same format string.
        requireView().findViewById<TextView>(R.id.tvProgressInfo).text = getString(R.string.create_ad_label_format_progress_value, 0)

        // The presenter receives the text handed to onTextChange, not the raw field content, so
        // any formatting the watcher applies stays out of the presenter's value.
        requireView().findViewById<PreSubEditText>(R.id.mileageEditText).addTextChangedListener(object : NumberFormattingTextWatcher(9) {
            override fun onTextChange(cleanedText: String) {
                presenter.onMileageChange(cleanedText)
            }
        })

        requireView().findViewById<PreSubEditText>(R.id.priceEditText).addTextChangedListener(object : NumberFormattingTextWatcher(18) {
            override fun onTextChange(cleanedText: String) {
                presenter.onPriceChange(cleanedText)
            }
        })

        // The watcher fires on every change, including setText from setAdTitleText. Because of
        // that, the presenter also receives titles it set itself.
        requireView().findViewById<TextView>(R.id.adTitleEditText).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Empty
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onAdTitleChanged(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty
            }
        })

        // hasMoreLines is true when the text has more lines than maxLines, meaning the field has
        // content to scroll. For example, with maxLines 5 and 8 laid-out lines it is true, so the
        // parent stops intercepting while the finger is down or moving. On ACTION_UP interception
        // is re-allowed. A field that fits its lines never blocks the parent.
        requireView().findViewById<TextInputEditText>(R.id.adDescEditText).run {
            setOnTouchListener { v, event ->
                val hasMoreLines = (layout.getLineCount() > maxLines)
                // Disallow the touch request for parent scroll on touch of child view
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                    else -> v.parent.requestDisallowInterceptTouchEvent(hasMoreLines)
                }
                // Returning false leaves the event unconsumed, so the EditText still gets its own
                // scrolling and the click listener below.
                false
            }
        }

        // Progress values passed to updateProgress are drawn on this 0..9 scale; ProgressBar
        // clamps anything outside it.
        requireView().findViewById<ProgressBar>(R.id.infoProgress).max = 9

        // Tapping the description does not edit in place. The keyboard is hidden and focus cleared
        // before the presenter opens the separate editor, so the field is not left focused
        // underneath.
        requireView().findViewById<TextInputEditText>(R.id.adDescEditText).setOnClickListener {
            hideSoftInput(activity)
            requireView().findViewById<LinearLayout>(R.id.mainLayout).clearFocus()
            presenter.onDescriptionClick()
        }

        requireView().findViewById<Button>(R.id.publishButton).setOnClickListener {
            presenter.onPublishClick()
        }

        requireView().findViewById<TextView>(R.id.tvAddPhotos).setOnClickListener {
            presenter.onAddPhotosClick()
        }

        requireView().findViewById<View>(R.id.progressClick).setOnClickListener {
            presenter.onProgressBarClick()
        }

        requireView().findViewById<TextView>(R.id.rejectText).run {
            setOnClickListener {
                presenter.onRejectReasonsClick()
            }
        }

        // Called last so that the info adapters and listeners already exist when the presenter
        // starts calling back into the view.
        presenter.init()
    }

    /**
     * Only RESULT_OK with non-null data applies a result, except for the contact screen. For
     * example, a cancelled vehicle selection (RC_VEHICLE, RESULT_CANCELED) changes nothing. On
     * success each branch requires its extra to be present, because the !! throws if it is
     * missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val success = resultCode == Activity.RESULT_OK
        when (requestCode) {
            RC_LOCATION -> {
                if (success && data != null) {
                    val location = data.getParcelableExtra<PreData>("location")!!
                    presenter.onLocationSelected(location)
                }
            }
            RC_VEHICLE -> {
                if (success && data != null) {
                    val vehicle = data.getParcelableExtra<VehicleInfo>("vehicle")!!
                    presenter.onVehicleDataSelected(vehicle)
                }
            }
            RC_REG_CARD -> {
                if (success && data != null) {
                    val regCard = data.getParcelableExtra<DraftCard>("reg_card")!!
                    presenter.onRegCardSelected(regCard)
                }
            }
            RC_REG_YEAR -> {
                if (success && data != null) {
                    val year = data.getParcelableExtra<PreData>("reg_year")!!
                    presenter.onRegYearSelected(year)
                }
            }
            RC_DESCRIPTION -> {
                if (success && data != null) {
                    // A missing "desc" extra becomes an empty string, so a successful return with
                    // no text is treated as clearing the description.
                    val desc = data.getStringExtra("desc") ?: ""
                    presenter.onAdDescUpdated(desc)
                }
            }
            RC_PHOTOS -> {
                if (success && data != null) {
                    val finalPhotos = data.getParcelableArrayListExtra<DraftImage>("img_final")!!
                    // Unlike the final list, the deletion list is not asserted and may reach the
                    // presenter as null.
                    val deletionPhotos = data.getParcelableArrayListExtra<DraftImage>("img_delete")
                    presenter.onPhotosSelected(finalPhotos, deletionPhotos)
                }
            }
            // The contact screen is the only one whose non-OK return is reported, through
            // onReturnFromContactInfo. A successful return without data is ignored.
            RC_CONTACT -> {
                if (success) {
                    if (data != null) {
                        val contact = data.getParcelableExtra<ContactData>("contact")!!
                        presenter.onContactInfoUpdated(contact)
                    }
                } else {
                    presenter.onReturnFromContactInfo()
                }
            }
        }
    }

    /**
     * Switches the screen to a mode where only the price stays editable. Mileage, color, title and
     * description are disabled, the color picker is hidden, and the info and photo adapters are
     * disabled. It reads photoAdapter directly, so setPhotos must already have received a
     * non-empty list.
     */
    override fun setupEditPriceMode() {
        val root = requireView()
        val others = arrayOf(
                root.findViewById<View>(R.id.mileageIcon),
                root.findViewById<View>(R.id.mileageInputLayout),
                root.findViewById<View>(R.id.bodyColorIcon),
                root.findViewById<View>(R.id.bodyColorNameText),
                root.findViewById<View>(R.id.adTitleIcon),
                root.findViewById<View>(R.id.adTitleInputLayout),
                root.findViewById<View>(R.id.adDescIcon),
                root.findViewById<View>(R.id.adDescInputLayout),
                root.findViewById<View>(R.id.bodyColorNameText)
        )
        others.forEach {
            it.isEnabled = false
        }
        val others2 = arrayOf(
                root.findViewById<View>(R.id.colorDivider),
                root.findViewById<View>(R.id.colorRecycler),
                root.findViewById<View>(R.id.bodyColorCheckIcon)
        )
        others2.forEach {
            // INVISIBLE rather than GONE keeps the hidden views' space, so the surrounding layout
            // does not shift.
            it.visibility = View.INVISIBLE
        }

        // A transparent tint on the edit texts removes their underline, so disabled fields read as
        // plain text.
        val underline = ColorStateList.valueOf(Color.TRANSPARENT)
        val others3 = arrayOf(
                root.findViewById<TextInputEditText>(R.id.mileageEditText),
                root.findViewById<TextInputEditText>(R.id.adTitleEditText),
                root.findViewById<TextInputEditText>(R.id.adDescEditText)
        )
        others3.forEach {
            it.backgroundTintList = underline
        }

        root.findViewById<TextInputLayout>(R.id.adTitleInputLayout).isCounterEnabled = false
        root.findViewById<TextInputLayout>(R.id.adDescInputLayout).isCounterEnabled = false

        photoAdapter.isEnabled = false
        vehicleAdapter.isEnabled = false
        contactAdapter.isEnabled = false
        // The overlays and the price highlight background are only made visible here; nothing in
        // this file hides them again.
        root.findViewById<View>(R.id.photosRecyclerOverlay).visibility = View.VISIBLE
        root.findViewById<View>(R.id.bodyColorImageOverlay).visibility = View.VISIBLE
        root.findViewById<View>(R.id.priceHighlightBg).visibility = View.VISIBLE
        vehicleAdapter.removeAllUnset()
    }

    override fun setTitle(textResId: Int) {
        activity?.setTitle(textResId)
    }

    /**
     * The plate reference label and value are always shown or hidden together.
     */
    override fun showReferencesInfo(show: Boolean) {
        requireView().findViewById<TextView>(R.id.tvPlateRefLabel).visibility = show.toVisibility()
        requireView().findViewById<TextView>(R.id.tvPlateRef).visibility = show.toVisibility()
    }

    override fun setAdTypeText(type: String) {
        requireView().findViewById<TextView>(R.id.tvAdTypeTag).text = type
    }

    override fun setRefLabel(label: String) {
        requireView().findViewById<TextView>(R.id.tvPlateRefLabel).text = label
    }

    override fun setRefText(refText: String) {
        requireView().findViewById<TextView>(R.id.tvPlateRef).text = refText
    }

    /**
     * Each call builds a new adapter, so any earlier selection is dropped until setSelectedColor
     * runs again. Clicks report both position and item to the presenter.
     */
    override fun setColorList(colorList: List<ColorInfo>) {
        colorAdapter = CadDetailsColorAdapter(colorList, { position, item ->
            presenter.onColorSelected(position, item)
        })
        requireView().findViewById<RecyclerView>(R.id.colorRecycler).run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = colorAdapter
        }
    }

    override fun showRejectBar(show: Boolean) {
        // Starting a delayed transition on mainLayout animates the layout change caused by showing
        // or hiding the reject bar.
        TransitionManager.beginDelayedTransition(requireView().findViewById<ViewGroup>(R.id.mainLayout))
        requireView().findViewById<TextView>(R.id.rejectText).visibility = show.toVisibility()
    }

    /**
     * One value drives both the bar and the label. For example, 4 fills four ninths of the bar and
     * is formatted into the label as 4.
     */
    override fun updateProgress(progress: Int) {
        requireView().findViewById<ProgressBar>(R.id.infoProgress).progress = progress
        requireView().findViewById<TextView>(R.id.tvProgressInfo).text = getString(R.string.create_ad_label_format_progress_value, progress)
    }

    /**
     * Camera permission is requested first. If it is denied, nothing is opened. The context is
     * checked again inside the callback because the permission result may arrive after the
     * fragment has detached.
     */
    override fun openImageSelection(imageList: MutableList<DraftImage>, selectedPos: Int, openCamera: Boolean) {
        activity?.let {
            cameraPermissions(it) {
                if (it.isGranted) {
                    context?.let {
                        startActivityForResult(CadPhotoPreviewActivity.getIntent(it, imageList, selectedPos, openCamera), RC_PHOTOS)
                    }
                }
            }
        }
    }

    /**
     * Vehicle, location and registration year all use the same selection screen. They differ in
     * the PreData and number passed, and results return under separate request codes.
     */
    override fun openVehicleSelection() {
        val context = context ?: return
        startActivityForResult(CadSelectionActivity.getIntent(context, PreData(), 1), RC_VEHICLE)
    }

    override fun openLocationSelection() {
        val context = context ?: return
        startActivityForResult(CadSelectionActivity.getIntent(context, PreData(), 5), RC_LOCATION)
    }

    override fun openRegYearSelection(minYear: Int) {
        val context = context ?: return
        // The minimum year travels to the selection screen in the year field of PreData.
        startActivityForResult(CadSelectionActivity.getIntent(context, PreData().apply { year = minYear }, 8), RC_REG_YEAR)
    }

    /**
     * An empty list shows the "add photos" prompt instead of the recycler. A non-empty list
     * creates the adapter once and afterwards only swaps its image list, so the click callback is
     * bound a single time.
     */
    override fun setPhotos(imageList: List<DraftImage>) {
        if (imageList.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvAddPhotos).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.photosRecycler).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvAddPhotos).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.photosRecycler).visibility = View.VISIBLE
            if (!::photoAdapter.isInitialized) {
                photoAdapter = CadDetailsPhotoAdapter(imageList, object : CadDetailsPhotoAdapter.Callback {
                    override fun onPhotoClick(position: Int) {
                        presenter.onPhotoClick(position)
                    }

                    override fun onAddPhotoClick() {
                        presenter.onAddPhotosClick()
                    }
                })
                requireView().findViewById<RecyclerView>(R.id.photosRecycler).run {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = photoAdapter
                }
            } else {
                photoAdapter.setImageList(imageList)
            }
        }
    }

    override fun notifyPhotosUpdated() {
        Snackbar.make(requireView().findViewById(R.id.snackbarContainer),
                R.string.create_ad_msg_photos_updated, Snackbar.LENGTH_SHORT)
                .show()
    }

    /**
     * The adapter is only told about the error when it exists; the error text and background
     * colour are updated either way.
     */
    override fun showImageMinError(show: Boolean) {
        if (::photoAdapter.isInitialized) {
            photoAdapter.setHasError(show)
        }
        requireView().findViewById<TextView>(R.id.photosErrorText).visibility = show.toVisibility()
        context?.let {
            requireView().findViewById<View>(R.id.photosBackground).setBackgroundColor(ContextCompat.getColor(it, if (show) R.color.rejected else R.color.search_bg))
        }
    }

    /**
     * Vehicle, registration card, location and year are rows inside vehicleAdapter rather than
     * separate views, so their updates go through the adapter.
     */
    override fun setVehicleText(vehicleName: String?, enable: Boolean) {
        vehicleAdapter.setVehicleDetails(vehicleName, enable)
    }

    override fun setRegistrationCard(regCard: DraftCard?) {
        vehicleAdapter.setRegistrationCard(regCard)
    }

    override fun setContactInfo(contactInfo: ContactData?, enable: Boolean, errorMsg: String?) {
        contactAdapter.setContactInfo(contactInfo, enable, errorMsg)
    }

    override fun setLocationText(locationName: String) {
        vehicleAdapter.setLocation(locationName)
    }

    override fun setMileageText(mileage: String) {
        // setText triggers the watcher registered in onViewCreated, so the presenter may receive
        // this value back as a change.
        requireView().findViewById<PreSubEditText>(R.id.mileageEditText).setText(mileage)
    }

    override fun setPriceText(price: String) {
        requireView().findViewById<PreSubEditText>(R.id.priceEditText).setText(price)
    }

    /**
     * The recycler gets 8dp of left padding, converted to pixels, once a color is selected. The
     * selection needs colorAdapter from setColorList and returns early without a context.
     */
    override fun setSelectedColor(index: Int, colorInfo: ColorInfo) {
        val context = context ?: return
        requireView().findViewById<RecyclerView>(R.id.colorRecycler).setPadding(context.toPxInt(8f), 0, 0, 0)
        requireView().findViewById<ConstraintLayout>(R.id.selectedColorLayout).visibility = View.VISIBLE
        colorAdapter.setSelectedItem(index)
        requireView().findViewById<ImageView>(R.id.bodyColorImage).setBodyColorDrawable(colorInfo.hex)
        requireView().findViewById<TextView>(R.id.bodyColorNameText).text = colorInfo.name
    }

    /**
     * Only the non-editable path changes the title: it wraps up to 3 lines, loses its background
     * and gets 16dp of bottom padding. Passing true later re-enables input and the counter but
     * leaves those changes in place.
     */
    override fun setAdTitleEditable(editable: Boolean) {
        val context = context ?: return
        requireView().findViewById<TextInputEditText>(R.id.adTitleEditText).apply {
            isEnabled = editable
        }
        requireView().findViewById<TextInputLayout>(R.id.adTitleInputLayout).apply {
            isEnabled = editable
            isCounterEnabled = editable
            isErrorEnabled = editable
            if (!editable) {
                with(requireView().findViewById<TextInputEditText>(R.id.adTitleEditText)) {
                    setHorizontallyScrolling(false)
                    maxLines = 3
                    background = null
                }
                setPadding(0, 0, 0, context.toPxInt(16f))
            }
        }
    }

    override fun setAdTitleText(title: String) {
        requireView().findViewById<TextInputEditText>(R.id.adTitleEditText).setText(title)
    }

    override fun setRegYearText(regYear: String) {
        vehicleAdapter.setRegYear(regYear)
    }

    override fun setAdDescText(isHtml: Boolean, desc: String) {
        // Newlines are turned into <br/> before HTML parsing because HTML treats them as
        // whitespace. For example, "a\nb" renders on two lines instead of "a b".
        requireView().findViewById<TextInputEditText>(R.id.adDescEditText).setText(
                if (isHtml) Html.fromHtml(desc.replace("\n", "<br/>")) else desc)
    }

    /**
     * A resource id of 0 means there is no error. It maps to null, which clears the layout's
     * error, so showMileageError(0) removes a shown mileage error.
     */
    private fun loadText(textResId: Int): String? =
            if (textResId == 0) null else getString(textResId)

    override fun showMileageError(errorResId: Int) {
        requireView().findViewById<TextInputLayout>(R.id.mileageInputLayout).error = loadText(errorResId)
    }

    override fun showPriceError(errorResId: Int) {
        requireView().findViewById<TextInputLayout>(R.id.priceInputLayout).error = loadText(errorResId)
    }

    override fun showTitleError(errorResId: Int) {
        requireView().findViewById<TextInputLayout>(R.id.adTitleInputLayout).error = loadText(errorResId)
    }

    override fun showDescError(errorResId: Int) {
        requireView().findViewById<TextInputLayout>(R.id.adDescInputLayout).error = loadText(errorResId)
    }

    override fun openDescriptionEditor(currentDesc: String) {
        val context = context ?: return
        startActivityForResult(CadDetailsDescActivity.getIntent(context, currentDesc), RC_DESCRIPTION)
    }

    override fun showPublish(show: Boolean) {
        requireView().findViewById<Button>(R.id.publishButton).visibility = show.toVisibility()
    }

    override fun activatePublish(activate: Boolean) {
        requireView().findViewById<Button>(R.id.publishButton).isActivated = !activate
    }

    /**
     * This is a public entry point outside the View interface that forwards a close action to the
     * presenter, which decides whether to confirm, discard or finish.
     */
    fun onCloseClick() {
        presenter.onCloseClick()
    }

    /**
     * The title is always set; the extra message appears only for a permanent deletion. Deletion
     * happens only through the positive button.
     */
    override fun showConfirmDeleteRegCardDialog(isPermanent: Boolean) {
        val context = context ?: return
        AlertDialog.Builder(context).run {
            setTitle(R.string.cad_photo_msg_delete_title)
            if (isPermanent) {
                setMessage(R.string.cad_photo_msg_delete_message)
            }
            setPositiveButton(R.string.common_label_delete) { _, _ ->
                presenter.onDeleteRegCardConfirmed()
            }
            // An empty listener still dismisses the dialog, because AlertDialog buttons close it
            // by default.
            setNegativeButton(R.string.util_label_cancel) { _, _ -> }
            setCancelable(true)
            show()
        }
    }

    /**
     * The wording depends on whether an existing ad is being edited. Either way, confirming calls
     * the same presenter method.
     */
    override fun showConfirmDiscardDialog(isEdit: Boolean) {
        val context = context ?: return
        AlertDialog.Builder(context).run {
            if (isEdit) {
                setTitle(R.string.cad_photo_msg_discard_title)
                setMessage(R.string.cad_photo_msg_discard_message)
            } else {
                setTitle(R.string.create_ad_msg_discard_title)
                setMessage(R.string.create_ad_msg_discard_message)
            }
            setPositiveButton(R.string.common_label_discard) { _, _ ->
                presenter.onDiscardConfirmed()
            }
            setNegativeButton(R.string.util_label_cancel) { _, _ -> }
            setCancelable(true)
            show()
        }
    }

    override fun startImageUpload(listingDraft: ListingDraft) {
        val context = context ?: return
        // The service is started with a bare intent and no extras.
        context.startService(Intent(context, CadImageUploadService::class.java))
    }

    /**
     * Runs after show(), because the dialog's window views, including customPanel, are only
     * available once the dialog has been created. The cast requires customPanel's parent to use
     * LinearLayoutCompat params.
     */
    private fun matchWidth(dialog: Dialog) {
        dialog.window?.run {
            (findViewById<View>(R.id.customPanel).layoutParams as LinearLayoutCompat.LayoutParams).weight = 1f
        }
    }

    override fun showRejectReasonsDialog(reasons: String) {
        val context = context ?: return
        AlertDialog.Builder(context).run {
            // The dialog's own context is used to inflate the custom view, so the view picks up
            // the dialog theme.
            setView(LayoutInflater.from(this.context).inflate(R.layout.view_cad_reject_msg, null).apply {
                findViewById<TextView>(R.id.rejectText).text = reasons
            })
            setTitle(R.string.create_ad_msg_reason_rejected_title)
            setMessage(R.string.create_ad_msg_reason_rejected_msg)
            setNegativeButton(R.string.common_label_close) { _, _ -> }
            setCancelable(true)
            show().run {
                matchWidth(this)
            }
        }
    }

    /**
     * Each call builds a new list and adapter from progressList. The custom panel's layout is
     * adjusted after show() in the same way as in the reject dialog.
     */
    override fun showCurrentProgressDialog(progressList: List<CadProgressInfo>) {
        val context = context ?: return
        AlertDialog.Builder(context).run {
            setView(LayoutInflater.from(this.context).inflate(R.layout.view_cad_progress_list, null).apply {
                findViewById<RecyclerView>(R.id.progressRecycler).run {
                    layoutManager = LinearLayoutManager(this.context)
                    addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
                    adapter = CadDetailsProgressAdapter(progressList)
                }
            })
            setTitle(R.string.create_ad_msg_progress_list_title)
            setMessage(R.string.create_ad_msg_progress_list_msg)
            setPositiveButton(R.string.util_label_ok) { _, _ -> }
            setCancelable(true)
            show().run {
                matchWidth(this)
            }
        }
    }

    /**
     * Uses the same permission-then-launch pattern as openImageSelection; a denied permission
     * opens nothing.
     */
    override fun openRegCardSelection() {
        activity?.let {
            cameraPermissions(it) {
                if (it.isGranted) {
                    context?.let {
                        startActivityForResult(CadRegCardActivity.getIntent(it), RC_REG_CARD)
                    }
                }
            }
        }
    }

    override fun openCardPreview(card: DraftCard) {
        val context = context ?: return
        // The card preview is opened without a request code, so closing it produces no result
        // here.
        PhotoPreviewActivity.start(context, card)
    }

    override fun openContactInfoForm(contactInfo: ContactData) {
        val context = context ?: return
        startActivityForResult(CadContactInfoActivity.getIntent(context, contactInfo), RC_CONTACT)
    }

    override fun showStatusErrorDialog(titleResId: Int, msgResId: Int) {
        val context = context ?: return
        AlertDialog.Builder(context).run {
            setTitle(titleResId)
            setMessage(msgResId)
            setPositiveButton(R.string.common_label_close) { _, _ ->
                presenter.onErrorDialogCloseClick()
            }
            // The dialog is not cancelable, so the only way to dismiss it is the Close button,
            // which always reports to the presenter.
            setCancelable(false)
            show()
        }
    }

    override fun showServerErrorDialog() {
        val context = context ?: return
        AlertDialog.Builder(context).run {
            setTitle(R.string.common_msg_server_connection_error_title)
            setMessage(R.string.common_msg_server_connection_error_msg)
            // Retry goes back to the presenter; Cancel only dismisses the dialog.
            setPositiveButton(R.string.myad_label_retry) { _, _ ->
                presenter.onErrorDialogRetryClick()
            }
            setNegativeButton(R.string.util_label_cancel) { _, _ -> }
            setCancelable(true)
            show()
        }
    }

    /**
     * RESULT_OK tells the host's caller that the listing finished successfully, then the host
     * activity closes.
     */
    override fun returnSuccess() {
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun returnDiscard() {
        activity?.apply {
            // Result code telling the caller the draft was discarded
            setResult(2)
            finish()
        }
    }

    /**
     * The request codes must stay distinct so onActivityResult can tell which screen answered. The
     * vehicle and location codes are public; the rest are private.
     */
    companion object {
        const val RC_VEHICLE = 91
        const val RC_LOCATION = 92
        private const val RC_PHOTOS = 113
        private const val RC_REG_YEAR = 114
        private const val RC_DESCRIPTION = 115
        private const val RC_REG_CARD = 116
        private const val RC_CONTACT = 117

        /**
         * The draft and the featured flag are stored in the arguments bundle under "draft" and
         * "featured", so they survive fragment recreation.
         */
        fun newInstance(draft: ListingDraft, featured: Boolean): CadDetailsFragment {
            return CadDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("draft", draft)
                    putBoolean("featured", featured)
                }
            }
        }

    }

}
