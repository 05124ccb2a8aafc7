/*
 * Runs the my-ad screen. It loads the seller's listing from the repository, optionally refreshing
 * the profile first, keeps it in _adInfo, and turns it into View calls for the price, status rows,
 * insights, publish banner and dialogs. publishType records which banner is showing, and it gates
 * the retry, publish and reject-reason actions. Upload progress, passed in by the fragment,
 * overrides status-based banners while progressShowing is true, and triggers a reload once the
 * stream reports no upload. CadPref provides draft upload errors, and AppPref remembers which
 * expiry and upgrade prompts were already shown.
 */
package velrerex.consumer.privateseller.myad

import velrerex.consumer.AppConfig
import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.entity.UpgradeAdNotifyInfo
import velrerex.consumer.entity.UpgradeAdPackage
import velrerex.consumer.preference.AppPref
import velrerex.consumer.privateseller.createad.entity.ListingDraft
import velrerex.consumer.privateseller.createad.upload.UploadInfo
import velrerex.consumer.privateseller.createad.util.CadPref
import velrerex.consumer.privateseller.myad.adapters.InsightItem
import velrerex.consumer.privateseller.myad.adapters.PackageItem
import velrerex.consumer.privateseller.myad.adapters.SellOptionItem
import velrerex.consumer.privateseller.myad.adapters.SellType
import velrerex.consumer.privateseller.myad.adapters.StatusItem
import velrerex.consumer.data.search.info.MyAdListingInfo
import velrerex.consumer.util.icar.toUtcDate
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.listen
import velrerex.utilities.Optional

import java.lang.System.currentTimeMillis
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit.MILLISECONDS

import javax.inject.Inject

import kotlin.math.roundToInt
import kotlin.math.roundToLong

private const val DAY_MILLIS = 24 * 60 * 60 * 1000

class MyAdPresenter @Inject constructor(
    view: View,
    private val appPref: AppPref,
    private val cadPref: CadPref,
    private val appFormatter: AppFormatter,
    private val profileRepo: ProfileRepository,
    private val repo: PrivateSellerRepository
) : BasePresenter<MyAdPresenter.View>(view) {

    /**
     * Replaced on each successful load, cleared when the listing is empty, and left as it was on
     * error.
     */
    private var _adInfo: MyAdListingInfo? = null
    /**
     * Throws when no listing is loaded. Every handler that reads it assumes a successful load has
     * already happened.
     */
    private val adInfo: MyAdListingInfo get() = _adInfo!!

    /**
     * Changed only through postPublishInfo, so it always names the banner last sent to the view.
     */
    private var publishType = TYPE_PUBLISH_INFO_NONE
    /**
     * True while the upload panel is visible. During a reload, it makes the current publishType be
     * kept instead of being worked out again from the listing status.
     */
    private var progressShowing = false
    /**
     * Set by every finished load and sent again on each resume. It stays null until the first load
     * ends.
     */
    private var screenId: String? = null

    override fun init() {
        // Sell options are fixed, so they are shown even when there is no network.
        setupSellOptions()

        view?.apply {
            if (isNetworkAvailable()) loadListing()
            else {
                showEmptyAd(true)
                showNoConnectionDialog()
            }
        }
    }

    override fun onViewResumed() {
        screenId?.apply { view?.trackScreen(this) }
    }

    private fun setupSellOptions() {
        val items = listOf(
            SellOptionItem(SellType.SINGLE,
                R.string.myad_msg_1st_sell_opt_title,
                R.string.myad_msg_1st_sell_opt_subtitle,
                R.string.myad_msg_1st_sell_opt_desc,
                R.string.myad_msg_1st_sell_opt_action,
                listOf(5, 3, 4)
            ),
            SellOptionItem(SellType.CARSOME,
                R.string.myad_msg_2nd_sell_opt_title,
                R.string.myad_msg_2nd_sell_opt_subtitle,
                R.string.myad_msg_2nd_sell_opt_desc,
                R.string.myad_msg_2nd_sell_opt_action,
                listOf(5, 5, 5)
            )
        )
        view?.setupSellOptions(items)
    }

    /**
     * With withProfile, the user details are fetched first and only their completion counts. A
     * profile error ends the chain before the listing request runs.
     */
    private fun loadListing(withProfile: Boolean = false) {
        view?.showLoading(true)

        val req = if (withProfile) {
            profileRepo.getUserDetails().ignoreElement().andThen(repo.getListing())
        } else repo.getListing()

        // Every UI update runs in doAfterTerminate, so it sees the value stored by onSuccess, or
        // null after onComplete. An error shows its message and leaves _adInfo as it was, so the
        // screen then redraws the previous listing.
        val dis = req.listen().doAfterTerminate {
            view?.apply {
                _adInfo?.apply {
                    setListingId(id.toString())
                    setListingTitle(title)

                    processPrice()
                    if (images.isEmpty()) setImageWithCount(count = 0)
                    else setImageWithCount(images[0].imageUrl, images.size)

                    processAdStatus()
                    processAdPackages()
                    processInsights()

                    // Maps the server status to a banner. Drafts take their banner from the stored
                    // upload error state.
                    if (!progressShowing) when (status) {
                        "Published" -> {
                            // Warns once per expiry date. The date is saved only when the dialog
                            // shows, so an ad 5 days from expiry can still warn later. For
                            // example, 2.4 days left rounds to 2 and shows the dialog.
                            if (expiryDate.isNotBlank() && appPref.adExpiry != expiryDate) {
                                val daysLeft = getDaysLeft(parseDate(expiryDate))
                                if (daysLeft in 1..3) {
                                    appPref.adExpiry = expiryDate
                                    showExpiryDialog(daysLeft)
                                }
                            }
                            postPublishInfo(TYPE_PUBLISH_INFO_NONE)
                        }
                        "Rejected" -> postPublishInfo(TYPE_PUBLISH_INFO_REJECTED)
                        "Draft" -> postPublishInfo(parseDraftState())
                        "Pending" -> postPublishInfo(TYPE_PUBLISH_INFO_PENDING)
                        else -> postPublishInfo(TYPE_PUBLISH_INFO_NONE)
                    } else postPublishInfo(publishType)

                    showVerified(account.isPrivateSellerVerified)
                    showEmptyAd(false)
                    screenId = "pvs:private_sel_main_home"
                    checkPackageUpgrade()
                } ?: run {
                    showEmptyAd(true)
                    screenId = "pvs:private_sel_home"
                }

                // Both branches above set screenId, so it is never null at this point.
                trackScreen(screenId!!)
                showLoading(false)

                // onDeleteAdConfirmed sets deleting before this reload, so the deletion notice
                // appears only after the emptied screen is drawn.
                if (deleting) {
                    deleting = false
                    notifyAdDeleted()
                }
            }
        }.subscribe(
            { _adInfo = it },
            { it.message?.let { msg -> view?.showMessageDialog(msg) } },
            { _adInfo = null }
        )
        addDisposable(dis)
    }

    /**
     * A stored upload-error flag comes first. Otherwise a non-zero error type means published with
     * corrupted images, and anything else is a plain draft.
     */
    private fun parseDraftState() = cadPref.run {
        when {
            hasUploadError -> TYPE_PUBLISH_INFO_ERROR
            uploadError.type != 0 -> TYPE_PUBLISH_INFO_PUBLISHED_WITH_CORRUPTED_IMAGE
            else -> TYPE_PUBLISH_INFO_DRAFT
        }
    }

    /**
     * For the same listing, the upgrade screen opens again only after at least 7 whole days since
     * lastShownMillis, and at most 4 times in all. Day numbers are epoch milliseconds divided by
     * one day, so day 100 to day 107 gives 7. A different listing opens it at once and restarts
     * the count at 1.
     */
    private fun checkPackageUpgrade() {
        if (shouldShowAdPackage()) {
            with(appPref.upgradeAdNotifyInfo) {
                if (listingId == adInfo.id) {
                    val currDays = System.currentTimeMillis() / DAY_IN_MILLIS
                    val daysDiff = (currDays - lastShownMillis / DAY_IN_MILLIS).toInt()
                    if (daysDiff >= 7 && showCount < MAX_UPDRADE_AD_COUNT) {
                        view?.openUpgradeAd()
                        appPref.upgradeAdNotifyInfo = UpgradeAdNotifyInfo(adInfo.id, showCount + 1)
                    }
                } else {
                    view?.openUpgradeAd()
                    appPref.upgradeAdNotifyInfo = UpgradeAdNotifyInfo(adInfo.id, 1)
                }
            }
        }
    }

    private fun processInsights() {
        // Counts are passed through unchanged. The adapter shows "-" for zero or less.
        view?.setInsightItems(listOf(
            InsightItem(R.string.myad_label_on_page, R.string.myad_msg_on_page_desc, adInfo.pageRank),
            InsightItem(R.string.myad_label_views, R.string.myad_msg_views_desc, adInfo.pageViews),
            InsightItem(R.string.myad_label_ctr, R.string.myad_msg_ctr_desc, adInfo.ctr),
            InsightItem(R.string.myad_label_leads, R.string.myad_msg_leads_desc, adInfo.leads)
        ))
    }

    /**
     * Only hot deals send an expiry date, which switches the view into countdown mode. The average
     * hot-deal price becomes the old price only when the price is visible and a discount exists.
     * Otherwise discount -1 tells the view to hide the old price.
     */
    private fun processPrice() {
        val hd = adInfo.isHotDeal

        val expiryDate: String
        val price: String
        val oldPrice: String
        val discount: Int

        if (hd) {
            expiryDate = adInfo.hotDealExpiryDate
            if (!adInfo.isHidePrice && adInfo.hasDiscount) {
                price = appFormatter.formatPrice(adInfo.price)
                oldPrice = appFormatter.formatPrice(adInfo.hotDealAvgPrice)
                discount = adInfo.discount
            } else {
                price = appFormatter.formatPrice(adInfo.price)
                oldPrice = ""
                discount = -1
            }
        } else {
            expiryDate = ""
            price = appFormatter.formatPrice(adInfo.price)
            oldPrice = ""
            discount = -1
        }

        view?.setListingPrice(
            hd,
            expiryDate,
            false,
            discount,
            oldPrice,
            price
        )
    }

    private fun processAdPackages() {
        view?.also { v ->
            val pkg = when {
                shouldShowAdPackage() -> PackageItem(
                    v.loadString(R.string.myad_label_private_packages),
                    v.loadString(R.string.myad_msg_private_package_desc)
                )
                else -> null
            }

            // A null package becomes an empty list, which hides the package section.
            v.setPackageItems(pkg?.let { listOf(it) } ?: emptyList())
        }
    }

    /**
     * Featured, highlight, hot-deal and bump rows appear only once the ad has a publish date, and
     * each is flagged when 3 or fewer days remain. A final row always gives the most relevant
     * timestamp.
     */
    private fun processAdStatus() {
        view?.apply {
            val timeFmt = SimpleDateFormat(loadString(R.string.myad_label_date_at), AppConfig.locale)
            val dateFmt = SimpleDateFormat("dd MMM yyyy", AppConfig.locale)
            val items = mutableListOf<StatusItem>()

            if (adInfo.publishDate.isNotBlank()) {
                if (adInfo.isFeatured) {
                    // parseDate turns a blank date into the epoch, which makes daysLeft negative
                    // and flags the row.
                    val date = parseDate(adInfo.featuredExpiryDate)
                    val daysLeft = getDaysLeft(date)
                    items += StatusItem.Info(
                        R.drawable.ico_my_ad_featured_selector, loadString(R.string.myad_label_featured),
                        R.style.Md12Featured, R.color.myad_featured_label,
                        getDaysLeftStr(date), daysLeft <= 3
                    )
                }

                if (adInfo.isHighlighted) {
                    val date = parseDate(adInfo.highlightExpiryDate)
                    val daysLeft = getDaysLeft(date)
                    items += StatusItem.Info(
                        R.drawable.ico_my_ad_highlight_selector, loadString(R.string.myad_label_highlight),
                        R.style.Md12Highlight, R.color.myad_highlight_label,
                        getDaysLeftStr(date), daysLeft <= 3
                    )
                }

                if (adInfo.isHotDeal) {
                    val date = adInfo.hotDealExpiryDate.toUtcDate()
                    val daysLeft = getDaysLeft(date)
                    items += StatusItem.Info(
                        R.drawable.ico_my_ad_hot_deal_selector, loadString(R.string.myad_label_hot_deal),
                        R.style.Md12HotDeal, R.color.myad_hot_deal_label,
                        loadString(
                            R.string.myad_msg_format_expires_on,
                            dateFmt.format(date)
                        ),
                        daysLeft <= 3
                    )
                }

                // A bump row needs bumps enabled and a non-zero count. Its detail lists at most
                // the next 4 scheduled occurrences.
                val bi = adInfo.scheduledBumps
                if (adInfo.isBump && bi.count != 0) {
                    items += StatusItem.Bump(
                        loadString(R.string.myad_label_bump),
                        loadQuantityString(R.plurals.myad_bumps_left, bi.count, bi.count),
                        StatusItem.BumpInfo(
                            timeFmt.format(adInfo.bumpDate.toUtcDate()),
                            bi.occurrences.take(4).map { it.toUtcDate() }
                        )
                    )
                }
            }

            // Picks the latest of bump, publish and creation, compared with the modification time.
            // Blank dates become the epoch, so they lose, and ties go to the earlier branch. For
            // example, with bump blank, modified on day 10 and published on day 12, the row reads
            // "published" at day 12.
            val bumpDate = parseDate(adInfo.bumpDate)
            val modDate = parseDate(adInfo.modificationDate)
            val pubDate = parseDate(adInfo.publishDate)
            val createDate: Date
            val date = when {
                bumpDate >= modDate -> {
                    createDate = bumpDate
                    R.string.myad_label_format_last_bumped_time
                }
                pubDate >= modDate -> {
                    createDate = pubDate
                    R.string.myad_label_format_published_time
                }
                else -> parseDate(adInfo.creationDate).let { cd ->
                    if (cd >= modDate) {
                        createDate = cd
                        R.string.myad_label_format_created_time
                    } else {
                        createDate = modDate
                        R.string.myad_label_format_last_updated_time
                    }
                }
            }

            items += StatusItem.AdStatus(loadString(date, timeFmt.format(createDate)))

            setStatusItems(items)
        }
    }

    /**
     * Rounds to the nearest whole day: 2.5 days gives 3, 0.4 gives 0, and past dates give negative
     * values.
     */
    private fun getDaysLeft(date: Date): Int = MILLISECONDS.toSeconds(date.time - currentTimeMillis())
        .toDouble().div(SECONDS_IN_DAY).roundToInt()

    /**
     * Under 24 rounded hours it shows hours, which can be zero or negative for past dates.
     * Otherwise it shows rounded days up to 30, and an empty string beyond that. For example, 23.6
     * hours rounds to 24 and shows 1 day, and 36 hours shows 2 days.
     */
    private fun getDaysLeftStr(date: Date): String {
        val view = view ?: return ""
        val hoursLeft = MILLISECONDS.toSeconds(date.time - currentTimeMillis())
            .toDouble().div(SECONDS_IN_HOUR).roundToLong()
        val msg: String
        when {
            hoursLeft < 24 -> hoursLeft.toInt().let { msg = view.loadQuantityString(R.plurals.myad_hours_left, it, it) }
            else -> {
                val hd = (hoursLeft.toDouble() / 24).roundToLong()
                msg = when {
                    hd <= 30 -> hd.toInt().let { view.loadQuantityString(R.plurals.myad_days_left, it, it) }
                    else -> ""
                }
            }
        }
        return msg
    }

    /**
     * Blank strings map to the epoch, so a missing date sorts as the oldest.
     */
    private fun parseDate(dateStr: String): Date = if (dateStr.isNotBlank()) dateStr.toUtcDate() else Date(MILLIS_BASE)

    fun onPreviewClick() {
        view?.apply {
            if (isNetworkAvailable()) openListingPreview(adInfo.id)
            else showNoConnectionDialog()
        }
    }

    /**
     * The last distinct progress value. An equal value arriving again is ignored, so the view is
     * not redrawn.
     */
    private var uploadInfo: UploadInfo? = null

    /**
     * Optional.None means no upload is running. Only when the panel was showing is it hidden and
     * the listing reloaded, to pick up the result of the upload.
     */
    fun onUploadProgressUpdate(opt: Optional<UploadInfo>) {
        val ui = when (opt) {
            is Optional.Have -> opt.value
            is Optional.None -> null
        }
        when (ui) {
            null -> {
                uploadInfo = null
                if (progressShowing) {
                    progressShowing = false
                    view?.showUploadProgress(false)
                    loadListing()
                }
            }
            else -> {
                if (uploadInfo != ui) {
                    // state 3 ends the upload without publishing
                    if (ui.state != 3) {
                        if (!progressShowing) {
                            progressShowing = true
                            view?.showUploadProgress(true)
                        }
                        view?.setUploadProgress(ui)
                        // An upload in progress replaces any banner, so the banner is cleared
                        // once.
                        if (publishType != TYPE_PUBLISH_INFO_NONE) {
                            postPublishInfo(TYPE_PUBLISH_INFO_NONE)
                        }
                    } else {
                        progressShowing = false
                        view?.showUploadProgress(false)
                        // After a stopped upload, the banner is worked out again from the stored
                        // upload error state.
                        postPublishInfo(parseDraftState())
                    }
                    uploadInfo = ui
                }
            }
        }
    }

    /**
     * Records the type even when the view is gone. Each type sets whether edit and preview are
     * enabled. Every post of the error type also opens the retry dialog again.
     */
    private fun postPublishInfo(type: Int) {
        publishType = type

        view?.apply {
            val info: StatusItem.PublishInfo?
            when (type) {
                TYPE_PUBLISH_INFO_DRAFT -> {
                    info = StatusItem.PublishInfo.newInstance(loadString(R.string.myad_label_draft), type)
                    enableEdit(true)
                    enablePreview(true)
                }
                TYPE_PUBLISH_INFO_ERROR -> {
                    info = StatusItem.PublishInfo.newInstance(loadString(R.string.myad_msg_upload_incomplete), type)
                    enableEdit(false)
                    enablePreview(false)
                    showUploadIncompleteDialog()
                }
                TYPE_PUBLISH_INFO_REJECTED -> {
                    info = StatusItem.PublishInfo.newInstance(loadString(R.string.myad_label_rejected_reasons), type)
                    enableEdit(true)
                    enablePreview(false)
                }
                TYPE_PUBLISH_INFO_PENDING -> {
                    info = StatusItem.PublishInfo.newInstance(loadString(R.string.myad_label_pending_moderation), type)
                    enableEdit(false)
                    enablePreview(true)
                }
                TYPE_PUBLISH_INFO_PUBLISHED_WITH_CORRUPTED_IMAGE -> {
                    info = StatusItem.PublishInfo.newInstance(loadString(R.string.myad_label_corrupted_image), type)
                    enableEdit(true)
                    enablePreview(false)
                }
                else -> {
                    // NONE or any unknown type removes the banner and enables both actions. It
                    // returns early, so setPublishInfo is not called twice.
                    setPublishInfo(null)
                    enableEdit(true)
                    enablePreview(true)
                    return
                }
            }

            setPublishInfo(info)
        }
    }

    fun onEditClick() {
        view?.apply {
            if (isNetworkAvailable()) {
                showConfirmEditAdDialog(
                    adInfo,
                    appFormatter.appendLocation(
                        adInfo.area, adInfo.city, adInfo.state, "", true),
                    appFormatter.formatPrice(adInfo.price)
                )
            } else showNoConnectionDialog()
        }
    }

    fun onEditAdConfirmed() {
        view?.apply {
            // The draft is built from the loaded listing, and the featured flag is sent along to
            // the edit screen.
            if (isNetworkAvailable()) openAdEdit(ListingDraft(adInfo), adInfo.isFeatured)
            else showNoConnectionDialog()
        }
    }

    fun onDeleteClick() {
        view?.apply {
            if (isNetworkAvailable()) showConfirmDeleteAdDialog()
            else showNoConnectionDialog()
        }
    }

    private var deleting = false

    /**
     * deleting is set only when the delete succeeds. The subscriber runs before doAfterTerminate,
     * so the reload that follows already sees the flag. A reload also runs after an error, as long
     * as the view is attached.
     */
    fun onDeleteAdConfirmed() {
        view?.apply {
            if (isNetworkAvailable()) {
                showLoading(true)
                val dis = repo.deleteListing(adInfo.id).listen().doAfterTerminate {
                    if (view != null) loadListing()
                }.ignoreElement().subscribe { deleting = true }

                addDisposable(dis)
            } else showNoConnectionDialog()
        }
    }

    fun onSellOptionClick(item: SellOptionItem) {
        view?.apply {
            // Sell types other than these two do nothing.
            if (isNetworkAvailable()) when (item.type) {
                SellType.SINGLE -> doSingleAd()
                SellType.CARSOME -> launchBrowser(URL_CARSOME_SELL)
                else -> {}
            } else showNoConnectionDialog()
        }
    }

    private fun doSingleAd() {
        view?.openCreateAd()
    }

    fun onOnlyCarProceed() {
        view?.openCreateAd()
    }

    fun onAdCreated() {
        loadListing()
    }

    /**
     * Acts only while the error banner shows. If the stored error flag is already cleared, it
     * reloads instead of restarting the upload.
     */
    fun onRetryUploadClick() {
        view?.apply {
            if (isNetworkAvailable()) {
                if (publishType == TYPE_PUBLISH_INFO_ERROR) {
                    if (cadPref.hasUploadError) {
                        postPublishInfo(TYPE_PUBLISH_INFO_NONE)
                        retryUpload()
                    } else loadListing()
                }
            } else showNoConnectionDialog()
        }
    }

    /**
     * Works only from the draft banner. A reload follows whether or not the status change
     * succeeds.
     */
    fun onPublishClick() {
        view?.apply {
            if (isNetworkAvailable()) {
                if (publishType == TYPE_PUBLISH_INFO_DRAFT) {
                    showLoading(true)
                    val dis = repo.updateListingStatus(adInfo.id, "Published")
                        .listen().doAfterTerminate { if (view != null) loadListing() }
                        .subscribe()

                    addDisposable(dis)
                }
            } else showNoConnectionDialog()
        }
    }

    /**
     * A corrupted image shows a fixed message instead of the server's reject reason. Other banner
     * types show nothing.
     */
    fun onRejectReasonsClick() {
        view?.apply {
            when (publishType) {
                TYPE_PUBLISH_INFO_REJECTED -> showRejectReasonsDialog(
                    loadString(R.string.create_ad_msg_reason_rejected_title),
                    adInfo.rejectReason
                )
                TYPE_PUBLISH_INFO_PUBLISHED_WITH_CORRUPTED_IMAGE -> showRejectReasonsDialog(
                    loadString(R.string.myad_label_corrupted_image),
                    loadString(R.string.myad_msg_corrupted_image_msg)
                )
                else -> return
            }
        }
    }

    fun onBumpExpandClick() {
        view?.toggleBumpInfo()
    }

    fun onContactUsClick() {
        view?.openHelp()
    }

    /**
     * Pull-to-refresh closes the bump details and also refreshes the profile.
     */
    fun onRefreshClick() {
        view?.collapseBumpInfo()
        loadListing(true)
    }

    /**
     * Fetches a payment URL for the chosen package. Loading is hidden after success or failure,
     * and the browser opens only on success.
     */
    fun onUpgradePackageSelected(adPackage: UpgradeAdPackage) {
        view?.apply {
            if (isNetworkAvailable()) {
                showLoading(true)
                val dis = repo.adPackagePaymentUrl(adInfo.id, adPackage).listen().doAfterTerminate {
                    view?.showLoading(false)
                }.subscribe { it -> view?.launchPaymentBrowser(it) }
                addDisposable(dis)
            } else showNoConnectionDialog()
        }
    }

    fun onAdUpgradeClick() {
        view?.apply {
            if (isNetworkAvailable()) {
                val info = appPref.upgradeAdNotifyInfo
                // Keeps the show count but stores this listing's id, so checkPackageUpgrade treats
                // later loads as the same listing.
                appPref.upgradeAdNotifyInfo = UpgradeAdNotifyInfo(adInfo.id, info.showCount)
                view?.openUpgradeAd()
            } else showNoConnectionDialog()
        }
    }

    /**
     * The screen contract that MyAdFragment implements. The presenter reaches it only through the
     * nullable view, so each call is skipped once the view detaches.
     */
    open interface View : BasePresenter.View {
        fun setImageWithCount(imgUrl: String = "", count: Int)
        fun setListingId(id: String)
        fun setListingPrice(isHotDeal: Boolean, expiryDate: String, showCaption: Boolean, discount: Int, oldPrice: String, price: String)
        fun setListingTitle(title: String)
        fun setPublishInfo(publishInfo: StatusItem.PublishInfo?)
        fun setPackageItems(items: List<PackageItem>)
        fun setStatusItems(items: List<StatusItem>)
        fun setupSellOptions(items: List<SellOptionItem>)
        fun setUploadProgress(uploadInfo: UploadInfo)
        fun setInsightItems(items: List<InsightItem>)
        fun showConfirmDeleteAdDialog()
        fun showConfirmEditAdDialog(info: MyAdListingInfo, location: String, price: String)
        fun showEmptyAd(show: Boolean)
        fun showUploadIncompleteDialog()
        fun retryUpload()
        fun showExpiryDialog(daysLeft: Int)
        fun notifyAdDeleted()
        fun openAdEdit(draft: ListingDraft, featured: Boolean)
        fun openCreateAd()
        fun openListingPreview(listingId: Long)
        fun openHelp()
        fun openUpgradeAd()
        fun showOnlyCarAdDialog()
        fun showRejectReasonsDialog(title: String, reasons: String)
        fun showUploadProgress(show: Boolean)
        fun showVerified(show: Boolean)
        fun enableEdit(enable: Boolean)
        fun enablePreview(enable: Boolean)
        fun launchPaymentBrowser(paymentUrl: String)
        fun toggleBumpInfo()
        fun collapseBumpInfo()
    }

    private fun shouldShowAdPackage(): Boolean = false

    private companion object {
        /**
         * Banner types passed to postPublishInfo and stored in PublishInfo. 0 means no banner.
         */
        const val TYPE_PUBLISH_INFO_NONE = 0
        const val TYPE_PUBLISH_INFO_PENDING = 1
        const val TYPE_PUBLISH_INFO_ERROR = 2
        const val TYPE_PUBLISH_INFO_PUBLISHED_WITH_CORRUPTED_IMAGE = 3
        const val TYPE_PUBLISH_INFO_REJECTED = 4
        const val TYPE_PUBLISH_INFO_DRAFT = 5

        const val DAY_IN_MILLIS = 86400000L
        /**
         * Upper limit on automatic openings of the upgrade screen for one listing.
         */
        const val MAX_UPDRADE_AD_COUNT = 4
        const val SECONDS_IN_DAY = 86400
        const val SECONDS_IN_HOUR = 3600
        /**
         * Time value used by parseDate for blank dates.
         */
        const val MILLIS_BASE = 0L

        const val URL_CARSOME_SELL = "https://sell-car.example/sell-car?utm_source=partner-app&utm_medium=partner&utm_campaign=c2b-private_seller&utm_content=none&utm_term=none"
    }
}
