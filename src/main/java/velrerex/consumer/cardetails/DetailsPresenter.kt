/*
 * Loads one listing by ID and fills the details screen from the result, storing the listing, its
 * vehicle type and its parsed specs for the click handlers, which therefore assume that load has
 * succeeded. For published, non-preview listings the same callback starts separate requests for
 * compare state, similar listings, related news, the seller's other listings and user reviews, and
 * each hides its own section when it returns nothing or fails. Most user actions return early in
 * preview mode. Save and compare outcomes arrive through overrides of BaseListingExtraPresenter,
 * and helpful votes and review updates go through ReviewRepository.
 */
package velrerex.consumer.cardetails

import com.google.gson.internal.LinkedTreeMap

import velrerex.consumer.AppConfig
import velrerex.consumer.R
import velrerex.consumer.analytics.toListingIdMetrics
import velrerex.consumer.analytics.toListingMetrics
import velrerex.consumer.base.BaseListingExtraPresenter
import velrerex.consumer.base.LeadInfo
import velrerex.consumer.cardetails.inspection.InspectionSheetInfo
import velrerex.consumer.country.AppFlavor
import velrerex.consumer.country.buildShareUrl
import velrerex.consumer.country.carsomeReportUrl
import velrerex.consumer.data.compare.repo.CompareRepository
import velrerex.consumer.data.compare.repo.contains
import velrerex.consumer.data.network.NetworkException
import velrerex.consumer.data.newcar.review.info.ReviewStatsInfo
import velrerex.consumer.data.newcar.review.info.UserReviewInfo
import velrerex.consumer.data.newcar.review.repo.ReviewRepository
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.data.news.repo.NewsRepository
import velrerex.consumer.data.search.info.AccountInfo
import velrerex.consumer.data.search.info.InspectionInfo
import velrerex.consumer.data.search.info.ListingDetailInfo
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.data.search.info.SaveListingInfo
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.data.tracking.repo.TrackingRepository
import velrerex.consumer.entity.AdType
import velrerex.consumer.entity.MicroAppInfo
import velrerex.consumer.entity.NewsSearchForm
import velrerex.consumer.entity.NewsType
import velrerex.consumer.entity.ProfileType
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.gallery.PhotoGalleryInfo
import velrerex.consumer.home.entity.HomeNewsItem
import velrerex.consumer.home.entity.ListingGroup
import velrerex.consumer.preference.AppPref
import velrerex.consumer.util.icar.toUtcDate
import velrerex.consumer.translateKey
import velrerex.consumer.translateValue
import velrerex.consumer.utility.common.getFireCrash
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.carsome
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.utility.icar.listen
import velrerex.utilities.setupOn

import java.io.File
import java.net.HttpURLConnection
import java.text.SimpleDateFormat

import timber.log.Timber

private const val MAX_MORE_SELLER_ITEM = 12
private const val MAX_NEWS_ITEM = 4
private const val MAX_REVIEW_ITEM = 5
private const val MAX_SIMILAR_ITEM = 5

/**
 * isPreview starts as the caller's flag and init may switch it on when the loaded listing is not
 * published; nothing here switches it back off.
 */
class DetailsPresenter(
    view: View,
    private val listingId: Long,
    private var isPreview: Boolean,
    private val appFormatter: AppFormatter,
    appPref: AppPref,
    repo: SearchRepository,
    private val compareRepo: CompareRepository,
    private val reviewRepo: ReviewRepository,
    private val newsRepo: NewsRepository,
    private val trackRepo: TrackingRepository
) : BaseListingExtraPresenter<DetailsPresenter.View>(view, appPref, repo) {

    /**
     * Every call into the View goes through the nullable view property, so calls made while no
     * view is attached are skipped.
     */
    interface View : BaseListingExtraPresenter.View {
        fun setInitialViews(vehicleType: VehicleType, showAltChat: Boolean)
        fun enableActions(enable: Boolean)
        fun setSavedMenu(isSaved: Boolean)
        fun setTitle(title: String)
        fun showRegCard(show: Boolean)
        fun showInspection(show: Boolean, info: InspectionInfo)
        fun showCarsome(show: Boolean, hasReport: Boolean, info: MicroAppInfo)
        fun showCalculator(show: Boolean)
        fun showFreeDown(show: Boolean)
        fun setUpCompareButton(isChecked: Boolean)
        fun setupSimilarCars(label: String, group: ListingGroup.Similar)
        fun setReviewTitle(title: String)
        fun setReviewStats(info: ReviewStatsInfo?)
        fun setUserReviews(list: List<UserReviewInfo>)
        fun showAllReview(show: Boolean)
        fun setupMoreBySeller(group: ListingGroup.Seller)
        fun setGalleryImages(info: ListingInfo)
        fun setPriceViews(info: ListingInfo, monthly: Long)
        fun setAdId(id: String)
        fun setUpdateDate(date: String)
        fun setDealerData(info: AccountInfo)
        fun setupDealerImage(imageUrl: String, fullName: String)
        fun setYear(year: String)
        fun setTransmission(transmission: String)
        fun setEngineCc(cc: Int)
        fun setLocation(location: String)
        fun setExtraInfo(
            comment: String,
            equipments: Map<String, Map<String, List<String>>>,
            specs: Map<String, Map<String, List<String>>>
        )

        fun setCarType(vehicleType: VehicleType, adType: AdType)
        fun setColor(color: String, colorHex: String)
        fun setMileage(mileage: String)
        fun setNewsList(label: String, newsList: List<HomeNewsItem>)
        fun showContainerLayout()

        fun hideSimilarCars()
        fun hideMoreBySeller()
        fun showReviewLoading(show: Boolean)
        fun hideUserReviews()
        fun hideRelatedNews()

        fun openGallery(info: ListingInfo, pos: Int, autoPlay: Boolean = false)
        fun openRegCard(info: PhotoGalleryInfo)
        fun openSellerProfile(vehicleType: VehicleType, accountId: String)
        fun openComment(comment: String)
        fun openEquipment(equipment: Map<String, Map<String, List<String>>>)
        fun openSpecs(specs: Map<String, Map<String, List<String>>>)
        fun openCalculator(vehicleType: VehicleType, price: Long)
        fun openCheckPrice()
        fun showInspectionSheet(info: InspectionSheetInfo)
        fun startInspectionDownload(fileUrl: String, fileName: String)
        fun launchDocViewer(file: File)
        fun openReport(listingId: Long)

        fun notifySimilarDataUpdated()
        fun notifyMoreSellerDataUpdated()
        fun notifySavedCarStatus(isSaving: Boolean)
        fun notifyCompareUpdate(isBike: Boolean, isAdded: Boolean)
        fun openSingleReview(info: UserReviewInfo)
        fun openReviewFlag(reviewId: Long)
        fun openReviewList(info: ReviewStatsInfo)
        fun openNews(newsId: Long)

        fun launchShare(subject: String, url: String)
    }

    /**
     * Assigned only inside the success callback of init; because it is lateinit, any handler that
     * reads it before that point throws UninitializedPropertyAccessException.
     */
    private lateinit var info: ListingDetailInfo
    /**
     * Null until the review stats request succeeds; onAllReviewsClick does nothing while it is
     * null.
     */
    private var reviewStats: ReviewStatsInfo? = null
    /**
     * Each group is handed to the View once, then its listingList is replaced when its request
     * returns, followed by a notify call telling the view the data changed.
     */
    private var sellerGroup: ListingGroup.Seller? = null
    private var similarGroup: ListingGroup.Similar? = null
    /**
     * Filled by parseSpecs during init and reused unchanged by onExpandSpecs.
     */
    private lateinit var specs: Map<String, Map<String, List<String>>>
    /**
     * Ensures the image swipe event is sent at most once per presenter instance.
     */
    private var swipeEvSent = false
    private lateinit var vehicleType: VehicleType
    /**
     * Holds the first page of reviews so that later review updates can replace an entry in place
     * and resend the whole list.
     */
    private val reviewList = arrayListOf<UserReviewInfo>()

    override fun init() {
        super.init()

        // Turned off by doAfterTerminate below, which runs after both success and error of the
        // details request.
        view?.showLoading(true)

        getFireCrash().log("Load Listing ID: $listingId")

        addDisposable(
            searchRepo.getListingDetails(listingId)
                .listen()
                .doAfterTerminate { view?.showLoading(false) }
                .subscribe({
                    // If the view has detached before the result arrives, nothing is stored,
                    // including info, vehicleType and specs.
                    view?.let { v ->
                        val dateFormat = SimpleDateFormat("dd MMM yyyy", AppConfig.locale)

                        info = it
                        val accountInfo = it.account
                        vehicleType = it.vehicleType
                        // The alternative chat action is offered only when the view reports it
                        // installed and the listing's hasAltChat is true.
                        val showAltChat = v.isAltChatInstalled() && it.hasAltChat

                        // Any status other than exactly Published forces preview mode, so a caller
                        // passing false still gets a read-only screen for an unpublished listing.
                        isPreview = isPreview || it.status != "Published"

                        v.setInitialViews(vehicleType, showAltChat)
                        // Actions are disabled in preview, matching the early returns in the click
                        // handlers below.
                        v.enableActions(!isPreview)

                        v.setSavedMenu(it.isSaved)
                        v.setTitle(it.title)
                        v.showRegCard(it.hasRegCard)
                        v.showCalculator(false)
                        // Hide inspection for bike
                        v.showInspection(!it.isBike() && it.inspected, it.inspection)
                        v.showFreeDown(it.freeDownpayment)
                        // The second flag is true only when the listing's report URL is non-blank;
                        // that URL is what the report click handler opens in the browser.
                        v.showCarsome(it.isCarsome(), it.carsomeReportUrl.isNotBlank(), AppConfig.mcaList.carsome())

                        // Only non-preview listings are tracked and get the extra sections; in
                        // preview mode the four sections are hidden instead.
                        if (!isPreview) {
                            v.sendScreenEvent("Car Details", it.toListingMetrics())
                            addDisposable(
                                trackRepo.trackListingDetails(it)
                                    .listen()
                                    .subscribe()
                            )

                            // Subscribed with setupOn rather than listen; each value emitted for
                            // this vehicle type re-checks whether the current listing is in the
                            // compare set and updates the button.
                            addDisposable(
                                compareRepo.getCompareInfo(vehicleType)
                                    .setupOn()
                                    .subscribe {
                                        view?.setUpCompareButton(it.contains(info))
                                    }
                            )

                            val simGroup = ListingGroup.Similar(vehicleType)
                            similarGroup = simGroup

                            v.setupSimilarCars(
                                v.loadString(
                                    R.string.details_label_format_similar_to,
                                    it.make,
                                    it.model
                                ), simGroup
                            )
                            // Requests page 1 with 5 items, passing the listing's ID together with
                            // the similar group's search form.
                            addDisposable(
                                searchRepo.getSimilarList(
                                    1,
                                    5,
                                    it.id,
                                    simGroup.searchForm
                                )
                                    .listen()
                                    .subscribe({ infoList ->
                                        view?.run {
                                            // The list is stored on the shared group before
                                            // notifying, so the view reads the new items; an empty
                                            // result or any error hides the row.
                                            similarGroup?.listingList = infoList

                                            if (infoList.isEmpty()) {
                                                hideSimilarCars()
                                            } else {
                                                notifySimilarDataUpdated()
                                            }
                                        }
                                    }, { _ ->
                                        view?.hideSimilarCars()
                                    })
                            )

                            // Related news is searched by make and model joined with a space, e.g.
                            // make X and model Y give the query "X Y", with ARTICLE as the
                            // fallback type.
                            val newsForm = NewsSearchForm(
                                "${info.make} ${info.model}",
                                fallbackType = NewsType.ARTICLE
                            )
                            addDisposable(
                                newsRepo.getSearchNewsList(newsForm, 1)
                                    .listen()
                                    .subscribe({ listInfo ->
                                        view?.run {
                                            if (listInfo.items.isEmpty()) {
                                                hideRelatedNews()
                                            } else {
                                                // Only the first four results are shown, each
                                                // treated as an article item and mapped to a
                                                // HomeNewsItem with its ID, title, image and
                                                // category tag.
                                                val list = listInfo.items.take(4)
                                                    .map { it as NewsArticleItemInfo }

                                                setNewsList(
                                                    v.loadString(
                                                        R.string.details_label_format_news_for,
                                                        info.make, info.model
                                                    ),
                                                    list.map {
                                                        HomeNewsItem(
                                                            newsId = it.nid,
                                                            title = it.title,
                                                            imageUrl = it.imageUrl,
                                                            newsTag = it.getCategoryTag()
                                                        )
                                                    })
                                            }
                                        }
                                    }, {
                                        view?.hideRelatedNews()
                                    })
                            )

                            // Private sellers get no more-by-seller row; any other profile type
                            // loads up to 12 of the seller's listings from page 1.
                            if (accountInfo.profileType != ProfileType.PRIVATE) {
                                val sellGroup = ListingGroup.Seller(info.vehicleType, info.sellerId)
                                sellerGroup = sellGroup

                                v.setupMoreBySeller(sellGroup)
                                addDisposable(
                                    searchRepo.getSearchList(
                                        1,
                                        12,
                                        sellGroup.searchForm
                                    )
                                        .listen()
                                        .subscribe({ listInfo ->
                                            view?.run {
                                                val list = listInfo.listings
                                                sellerGroup?.listingList = list
                                                if (list.isEmpty()) {
                                                    hideMoreBySeller()
                                                } else {
                                                    notifyMoreSellerDataUpdated()
                                                }
                                            }
                                        }, { _ ->
                                            view?.hideMoreBySeller()
                                        })
                                )
                            } else {
                                v.hideMoreBySeller()
                            }

                            v.setReviewTitle(
                                v.loadString(
                                    R.string.details_label_format_user_reviews_of,
                                    info.make, info.model
                                )
                            )
                            v.showReviewLoading(true)
                            // Stats and the first review page load in sequence: reviews are
                            // requested only after stats succeed, and the loading indicator stays
                            // on until the reviews request ends.
                            addDisposable(
                                reviewRepo.getReviewStats(info.make, info.model)
                                    .listen()
                                    .subscribe({ reviewInfo ->
                                        reviewStats = reviewInfo

                                        view?.setReviewStats(reviewInfo)
                                        // Only five reviews are fetched, so the see-all control
                                        // appears when more exist, e.g. a reviewCount of 6 shows
                                        // it and 5 hides it.
                                        view?.showAllReview(reviewInfo.reviewCount > 5)

                                        addDisposable(
                                            reviewRepo.getReviews(info.make, info.model, 1, 5)
                                                .listen()
                                                .doAfterTerminate { view?.showReviewLoading(false) }
                                                .subscribe { listInfo ->
                                                    reviewList.addAll(listInfo.reviews)
                                                    view?.setUserReviews(listInfo.reviews)

                                                    // The update notifier is subscribed only after the
                                                    // first page arrives, so it patches a filled list;
                                                    // an update for a review not in reviewList is
                                                    // ignored.
                                                    addDisposable(
                                                        reviewRepo.reviewUpdateNotifier
                                                            .setupOn()
                                                            .subscribe { rInfo ->
                                                                val index =
                                                                    reviewList.indexOfFirst { it.id == rInfo.id }
                                                                // toList hands the view a snapshot, so later
                                                                // in-place replacements in reviewList do not change
                                                                // a list the view already holds.
                                                                if (index != -1) {
                                                                    reviewList[index] = rInfo
                                                                    view?.setUserReviews(reviewList.toList())
                                                                }
                                                            }
                                                    )
                                                }
                                        )
                                    }, {
                                        // When stats fail, reviews are never requested, so the
                                        // stats area is cleared and the loading indicator turned
                                        // off here.
                                        view?.let {
                                            it.setReviewStats(null)
                                            it.showReviewLoading(false)
                                        }
                                    })
                            )
                        } else {
                            v.hideUserReviews()
                            v.hideSimilarCars()
                            v.hideMoreBySeller()
                            v.hideRelatedNews()
                        }

                        // From here the core listing fields are filled in both preview and
                        // published modes.
                        v.setGalleryImages(it)
                        v.setPriceViews(it, -1)

                        v.setAdId(it.id.toString())
                        // The modification date is converted to UTC and shown as day, abbreviated
                        // month and four-digit year in the app locale.
                        v.setUpdateDate(dateFormat.format(it.modificationDate.toUtcDate()))

                        v.setDealerData(accountInfo)
                        v.setupDealerImage(it.profilePicUrl.orEmpty(), accountInfo.fullName)

                        v.setYear(AppFlavor.getUseYear(it).toString())
                        v.setTransmission(it.transmission.translateValue())
                        v.setEngineCc(it.engineCc)

                        v.setLocation(appFormatter.appendLocation(it.area, it.city, it.state))
                        // parseSpecs reads vehicleType, so it must run after vehicleType is
                        // assigned above.
                        specs = parseSpecs(it.specs)
                        val comment = it.description.replace("\n", "<br/>")
                        v.setExtraInfo(comment, it.equipCategories, specs)

                        v.setCarType(it.vehicleType, it.adType)
                        v.setColor(it.color, it.colorHex)
                        // Mileage formatting distinguishes only new ads; any other ad type is
                        // passed as NONE together with the raw mileage and its range.
                        v.setMileage(
                            appFormatter.formatMileage(
                                if (it.adType == AdType.NEW) AdType.NEW else AdType.NONE,
                                it.mileage,
                                it.mileageRange
                            )
                        )

                        // The container is revealed last, after every field above has been set.
                        v.showContainerLayout()
                    }
                }, { ex ->
                    getFireCrash().recordException(ex)
                    Timber.e(ex)
                    view?.let {
                        // A NetworkException with HTTP 400 shows the server-supplied message and
                        // title; any other failure shows the generic network error, and both
                        // dialogs close the screen through exit.
                        if (ex is NetworkException && ex.code == HttpURLConnection.HTTP_BAD_REQUEST) {
                            it.showMessageDialog(msg = ex.message, title = ex.title, callback = it::exit)
                        } else {
                            it.showMessageDialog(R.string.common_msg_network_error, callback = it::exit)
                        }
                    }
                })
        )
    }

    /**
     * Records a lead screen with this key every time the view resumes, not just once.
     */
    override fun onViewResumed() {
        trackLeadScreen("cad:details")
    }

    /**
     * Groups raw spec entries into titled sections in the order general, engine, dimension. A raw
     * key goes to engine if it appears in R.array.engine_specs, else to dimension if it is in
     * R.array.dimensions_specs, else to general; membership is checked on the untranslated key,
     * while the stored key and value are translated and each value is wrapped in a one-item list.
     * Empty sections are left out. Gson's LinkedTreeMap keeps insertion order and is Serializable,
     * which DetailsSpecsFragment requires.
     */
    private fun parseSpecs(
        rawSpecs: Map<String, String>
    ): Map<String, Map<String, List<String>>> {
        val specs = LinkedTreeMap<String, List<String>>()
        val engSpecs = LinkedTreeMap<String, List<String>>()
        val dimSpecs = LinkedTreeMap<String, List<String>>()
        val result = LinkedTreeMap<String, Map<String, List<String>>>()

        // With no view attached the resource arrays cannot be loaded and an empty map is returned.
        view?.run {
            val engineKey = loadStringArray(R.array.engine_specs)
            val dimensionKey = loadStringArray(R.array.dimensions_specs)

            for ((key, value) in rawSpecs) {
                val fValue = value.translateValue()
                val fKey = key.translateKey()

                // Engine is checked first, so a key listed in both arrays lands in the engine
                // section; two raw keys that translate to the same text keep only the later value.
                when {
                    engineKey.contains(key) -> {
                        engSpecs[fKey] = arrayListOf(fValue)
                    }
                    dimensionKey.contains(key) -> {
                        dimSpecs[fKey] = arrayListOf(fValue)
                    }
                    else -> {
                        specs[fKey] = arrayListOf(fValue)
                    }
                }
            }

            fun addSpecs(map: Map<String, List<String>>, titleRes: Int) {
                if (map.isNotEmpty()) {
                    result[loadString(titleRes)] = map
                }
            }

            addSpecs(specs, R.string.details_label_general)
            addSpecs(engSpecs, R.string.details_label_engine)
            // Bikes never get a dimension section even when matching keys exist; those entries are
            // dropped rather than moved to general.
            if (!vehicleType.isBike()) {
                addSpecs(dimSpecs, R.string.details_label_dimension)
            }
        }

        return result
    }

    fun onShareClick() {
        // Share, contact, chat, calculator, compare, seller profile, report and save all return
        // immediately in preview mode.
        if (isPreview) return

        view?.let { v ->
            v.launchShare(info.title, info.buildShareUrl())
        }
    }

    fun onContactClick() {
        if (isPreview) return

        // Delegates to the base presenter's overload with the loaded listing.
        onContactClick(info)
    }

    fun onAltChatClick() {
        if (isPreview) return

        onAltChatClick(info)
    }

    fun onCalculatorClick() {
        if (isPreview) return

        view?.sendEvent("Car Details", "Loan Calculator", "Listing", info.toListingIdMetrics())
        view?.openCalculator(info.vehicleType, info.price)
    }

    fun onCompareClick() {
        if (isPreview) return

        compareRepo.doCompare(info)
    }

    fun onInspectionClick() {
        val inspectionSheetInfo = InspectionSheetInfo(
            info.title,
            info.images[0].imageUrl,
            info.inspection
        )
        view?.showInspectionSheet(inspectionSheetInfo)
    }

    fun onRegCardClick() {
        // Opens the gallery info at the last index of getAllImages, e.g. index 7 when there are
        // eight images.
        val i = info.getAllImages().size - 1
        val photoInfo = PhotoGalleryInfo(info, i)
        view?.openRegCard(photoInfo)
    }

    fun onSellerProfileClick() {
        if (isPreview) return

        // Seller profile, review list, review flag, review submission, inspection download and
        // news all check connectivity first and show the no-connection dialog otherwise.
        view?.let { v ->
            if (v.isNetworkAvailable()) {
                v.sendEvent("Car Details", "Dealer Profile", "Listing", info.toListingIdMetrics())
                v.openSellerProfile(info.vehicleType, info.sellerId)
            } else {
                v.showNoConnectionDialog()
            }
        }
    }

    fun onReportClick() {
        if (isPreview) return

        view?.openReport(listingId)
    }

    /**
     * Lead tracking from this presenter uses Car Details for both fields.
     */
    override fun buildLeadInfo() = LeadInfo("Car Details", "Car Details")

    fun onSaveListingClick() {
        if (isPreview) return

        // The Save event is sent only when the listing is not yet saved, so un-saving is not
        // tracked; the toggle itself is delegated to the base presenter.
        if (!info.isSaved) {
            view?.sendEvent("Car Details", "Save", "Listing", info.toListingIdMetrics())
        }
        onSaveListingClick(info)
    }

    override fun processSaveListingSuccess(saveInfo: SaveListingInfo) {
        // Tells the view whether the listing ended up saved, using the flag from the response.
        view?.notifySavedCarStatus(saveInfo.saved)
    }

    override fun onSaveListingUpdate(saveInfo: SaveListingInfo) {
        // Save updates carrying another listing's ID are ignored; only a match updates the stored
        // listing and the saved menu.
        if (info.id == saveInfo.listingId) {
            info.updateSaved(saveInfo)
            view?.setSavedMenu(info.isSaved)
        }
    }

    /**
     * The parameter shadows the info property, so the compare event and notice use the listing
     * that was compared, and the event is sent only when it was added.
     */
    override fun processCompareSuccess(isAdded: Boolean, info: ListingInfo) {
        if (isAdded) {
            view?.sendEvent("Car Details", "Compare", "Listing", info.toListingIdMetrics())
        }

        view?.notifyCompareUpdate(info.isBike(), isAdded)
    }

    fun onPhotoClick(pos: Int) {
        view?.openGallery(info, pos)
    }

    fun onVideoClick() {
        view?.openGallery(info, 0, true)
    }

    fun onImageSwipe() {
        if (!swipeEvSent) {
            swipeEvSent = true
            view?.sendEvent("Car Details", "Image Swipe", "Listing", info.toListingIdMetrics())
        }
    }

    fun onExpandComment(comment: String) {
        view?.openComment(comment)
    }

    fun onExpandEquipment() {
        view?.openEquipment(info.equipCategories)
    }

    fun onExpandSpecs() {
        view?.openSpecs(specs)
    }

    fun onAllReviewsClick() {
        reviewStats?.let {
            view?.let { v ->
                if (v.isNetworkAvailable()) {
                    v.openReviewList(it)
                } else {
                    v.showNoConnectionDialog()
                }
            }
        }
    }

    fun onReviewClick(info: UserReviewInfo) {
        view?.openSingleReview(info)
    }

    fun onHelpfulClick(info: UserReviewInfo) {
        // Toggles the helpful vote: an already upvoted review has its vote removed, otherwise a
        // vote is added, with the loading overlay shown until the call ends.
        val comp = if (info.upvoted) {
            reviewRepo.removeReviewHelpful(info)
        } else {
            reviewRepo.addReviewHelpful(info)
        }

        view?.showLoading(true)
        comp.listen()
            .doAfterTerminate { view?.showLoading(false) }
            .subscribe()
    }

    fun onFlagClick(info: UserReviewInfo) {
        view?.let { v ->
            if (v.isNetworkAvailable()) {
                v.openReviewFlag(info.id)
            } else {
                v.showNoConnectionDialog()
            }
        }
    }

    fun onSubmitReviewClick() {
        view?.let { v ->
            if (v.isNetworkAvailable()) {
                v.launchBrowser(reviewRepo.submitReviewUrl)
            } else {
                v.showNoConnectionDialog()
            }
        }
    }

    fun onDownloadInspectionClick() {
        view?.let { v ->
            if (v.isNetworkAvailable()) {
                val url = info.inspection.fileUrl
                // The file is named from the listing ID and the text after the last dot of the
                // URL, e.g. ID 42 and a URL ending in sheet.pdf give inspection_42.pdf; a URL
                // without a dot yields the whole URL as the extension.
                v.startInspectionDownload(url, "inspection_${info.id}.${url.substringAfterLast('.')}")
            } else {
                v.showNoConnectionDialog()
            }
        }
    }

    fun onDownloadInspectionSuccess(file: File) {
        view?.launchDocViewer(file)
    }

    fun onDownloadInspectionFailed() {
        view?.showMessageDialog(
            R.string.details_msg_inspect_dl_failed_msg,
            R.string.details_msg_inspect_dl_failed_title
        )
    }

    fun onNewsClick(item: HomeNewsItem) {
        view?.let { v ->
            if (v.isNetworkAvailable()) {
                view?.sendEvent("Car Details", "Clickthrough", "Detail Slider",
                    label = "News For Slider")
                v.openNews(item.newsId)
            } else {
                v.showNoConnectionDialog()
            }
        }
    }

    /**
     * Both listing rows send their own clickthrough label and then share the base onListingClick
     * navigation.
     */
    fun onSimilarListingClick(info: ListingInfo) {
        view?.sendEvent("Car Details", "Clickthrough", "Detail Slider",
            label = "Similar To Slider")
        onListingClick(info)
    }

    fun onMoreBySellerListingClick(info: ListingInfo) {
        view?.sendEvent("Car Details", "Clickthrough", "Detail Slider",
            label = "More From This Seller")
        onListingClick(info)
    }

    fun onCarsomeReportClick() {
        view?.launchBrowser(info.carsomeReportUrl)
    }

    fun onCheckPriceClick() {
        view?.openCheckPrice()
    }
}
