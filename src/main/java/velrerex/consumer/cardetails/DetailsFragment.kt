/*
 * Shows the detail screen for one vehicle listing and sends each user action it wires up to
 * DetailsPresenter, which answers through the DetailsPresenter.View methods here to fill in, show
 * or hide parts of the layout. onViewCreated sets up the toolbar menu, the app bar size and the
 * Storyly strip, then calls presenter.init, and registers a download-complete receiver that
 * onDestroyView unregisters. The image pager and the photo gallery share the RC_FOR_IMAGE_POSITION
 * request code, so the pager can go back to the last photo viewed in the gallery. An inspection
 * report is either reused from the app's external Documents folder or fetched through
 * DownloadManager, and the receiver reports the result to the presenter by matching the stored
 * download id. The seller comment, equipment and specs tabs come from an inner pager adapter, and
 * their child fragments report expand taps back through the Callbacks interfaces this class
 * implements.
 */
package velrerex.consumer.cardetails

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import velrerex.consumer.R
import velrerex.consumer.base.BaseListingExtraFragment
import velrerex.consumer.base.DialogActivity
import velrerex.consumer.brandinghub.BrandingHubActivity
import velrerex.consumer.calculator.CalculatorActivity
import velrerex.consumer.cardetails.carsome.UspAdapter
import velrerex.consumer.cardetails.comment.CommentActivity
import velrerex.consumer.cardetails.comment.CommentFragment
import velrerex.consumer.cardetails.inspection.InspectionSheetFragment
import velrerex.consumer.cardetails.inspection.InspectionSheetInfo
import velrerex.consumer.cardetails.reviews.ReviewListActivity
import velrerex.consumer.cardetails.reviews.SingleReviewActivity
import velrerex.consumer.cardetails.reviews.UserReviewAdapter
import velrerex.consumer.cardetails.specs.SpecsActivity
import velrerex.consumer.data.newcar.review.info.ReviewStatsInfo
import velrerex.consumer.data.newcar.review.info.UserReviewInfo
import velrerex.consumer.data.search.info.AccountInfo
import velrerex.consumer.data.search.info.InspectionInfo
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.entity.AdType
import velrerex.consumer.entity.MicroAppInfo
import velrerex.consumer.entity.ProfileType
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.gallery.PhotoGalleryActivity
import velrerex.consumer.gallery.PhotoGalleryInfo
import velrerex.consumer.home.adapter.HomeListingAdapter
import velrerex.consumer.home.adapter.HomeNewsAdapter
import velrerex.consumer.home.entity.HomeNewsItem
import velrerex.consumer.home.entity.ListingGroup
import velrerex.consumer.mygarage.checkprice.CheckPriceActivity
import velrerex.consumer.news.details.NewsDetailsActivity
import velrerex.consumer.report.ReportActivity
import velrerex.consumer.searchresult.ImagePagerAdapter
import velrerex.consumer.storyly.StorylyEventCallback
import velrerex.consumer.storyly.setup
import velrerex.consumer.utility.common.MenuItemHolder
import velrerex.consumer.utility.common.launchShareIntent
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.getCountDownText
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.utility.icar.setBodyColorDrawable
import velrerex.consumer.utility.icar.setProfileType
import velrerex.utilities.galleryPermissions
import velrerex.utilities.setCompoundDrawablesCompat
import velrerex.utilities.setImageResCompat
import velrerex.utilities.toPx
import velrerex.utilities.toPxInt
import velrerex.utilities.toVisibility
import java.io.File
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.fragment_details.*

class DetailsFragment : BaseListingExtraFragment<DetailsPresenter>(),
    CommentFragment.Callbacks,
    DetailsSpecsFragment.Callbacks,
    InspectionSheetFragment.Callbacks,
    DetailsPresenter.View {

    // Injected formatter used for the price text and passed to both listing adapters, so it must
    // be set before setPriceViews or either setup method runs.
    @Inject lateinit var appFormatter: AppFormatter

    // Kept as a field so notifyMoreSellerDataUpdated can refresh it later; while it is null, that
    // notify call does nothing.
    private var moreSellerAdapter: HomeListingAdapter? = null
    // Built once on the first setUserReviews call and reused after that, so later calls only swap
    // its data.
    private var reviewAdapter: UserReviewAdapter? = null
    // Kept so notifySimilarDataUpdated can refresh the similar-listings row; it stays null until
    // setupSimilarCars runs.
    private var similarAdapter: HomeListingAdapter? = null
    // Holds the toolbar's save item once onViewCreated has found it; setSavedMenu shows either
    // this item or unSaveMenu, never both.
    private val saveMenu = MenuItemHolder()
    private val unSaveMenu = MenuItemHolder()
    // Id of the pending inspection-report download, or -1 when nothing has been enqueued or when
    // enqueue could not run because DownloadManager was missing.
    private var inspectDlId: Long = -1
    // Listens for every download-complete broadcast and ignores any whose id does not match
    // inspectDlId, so downloads started elsewhere never reach the presenter.
    private val inspectDlReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The download id comes from the broadcast extra, with -1 as the default when the
            // extra is absent.
            val id: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (inspectDlId == id) {
                var downloadId: Long
                downloadId = id
                // Asks DownloadManager for the row of this one download so its final status and
                // local file location can be read.
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)
                val manager = ContextCompat.getSystemService(context, DownloadManager::class.java)
                // A null manager or a null cursor skips the whole block, and an empty cursor also
                // skips it, so in those cases the presenter hears neither success nor failure.
                manager?.query(query)?.let { cursor ->
                    if (cursor.moveToFirst()) {
                        val column = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        val status = cursor.getInt(column)
                        // Only STATUS_SUCCESSFUL counts as success; every other status, such as
                        // failed, paused or pending, goes to onDownloadInspectionFailed.
                        if (DownloadManager.STATUS_SUCCESSFUL == status) {
                            val url =
                                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            // COLUMN_LOCAL_URI holds a file URI, and its path part is turned into
                            // a File for the presenter.
                            val path: String = Uri.parse(url).path!!
                            val file = File(path)
                            presenter.onDownloadInspectionSuccess(file)
                        } else {
                            presenter.onDownloadInspectionFailed()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back navigation passes the press to the host activity rather than handling it in the
        // fragment.
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        toolbar.inflateMenu(R.menu.fragment_details)
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // The save and unsave items share one handler; the presenter decides which way to
                // toggle and then calls setSavedMenu to show the matching item.
                R.id.action_save_car, R.id.action_unsave_car -> {
                    presenter.onSaveListingClick()
                    true
                }
                else -> false
            }
        }
        // The menu items are looked up only after inflateMenu, because findItem would not find
        // them any earlier.
        val menu = toolbar.menu
        saveMenu.item = menu.findItem(R.id.action_save_car)
        unSaveMenu.item = menu.findItem(R.id.action_unsave_car)

        // Top padding for gallery images
        context?.let { c ->
            val width = (resources.displayMetrics.widthPixels * 0.75).toDouble()
            appBarLayout.layoutParams.height = (c.toPx(80.0f) + width).roundToInt()
            collapsingToolbar.expandedTitleMarginTop =
                (width + c.toPx(30.0f)).roundToInt()
            // The app bar's height was changed directly on its layout params, so requestLayout is
            // needed for the new size to take effect.
            appBarLayout.requestLayout()
        }

        // Each Storyly event is sent as an analytics event with the category "Car Details" and the
        // Storyly label passed through.
        storylyView.setup(
            addCloseForSingleStory = false,
            storylyEventCallback = object : StorylyEventCallback {
                override fun onStorylyEvent(label: String, action: String) {
                    sendEvent("Car Details", action, "Storyly", label = label)
                }
            }
        )

        // The check-price block starts hidden; nothing shown in this class makes it visible again.
        checkPriceLayout.visibility = GONE

        startButton.setOnClickListener {
            presenter.onCheckPriceClick()
        }

        // presenter.init runs only after the toolbar, the menu holders and the listeners are in
        // place, so any view calls it makes find them ready.
        presenter.init()

        // The receiver is registered on the context for as long as the view exists and is removed
        // in onDestroyView, so each created view registers it exactly once.
        val inspectDlFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        context?.registerReceiver(inspectDlReceiver, inspectDlFilter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The gallery puts the last photo viewed under "last_pos"; if the extra is missing,
            // the pager falls back to position 0. A result that is not OK, or one with no data,
            // leaves the pager where it was.
            RC_FOR_IMAGE_POSITION -> if (resultCode == Activity.RESULT_OK && data != null) {
                val lastPos = data.getIntExtra("last_pos", 0)
                imagesViewPager.currentItem = lastPos
            }
        }
    }

    override fun onExpandComment(comment: String) {
        presenter.onExpandComment(comment)
    }

    // The specs child fragment for equipment is created with true in MyPagerAdapter, so a
    // multiline expand opens equipment and any other expand opens specs.
    override fun onExpandSpecs(isMultiline: Boolean) {
        if (isMultiline) {
            presenter.onExpandEquipment()
        } else {
            presenter.onExpandSpecs()
        }
    }

    // Picks the bike or car icons for the compare button and the ad-type label, and hooks up the
    // inspection bar and the registration card. The ad-type text itself is set later by
    // setCarType.
    override fun setInitialViews(vehicleType: VehicleType, showAltChat: Boolean) {

        altChatButton.visibility = showAltChat.toVisibility()

        if (vehicleType.isBike()) {
            compareButton.setImageResCompat(R.drawable.ico_detail_compare_bike)
            adTypeTextView.setCompoundDrawablesCompat(R.drawable.ico_detail_ad_type_bike)
        } else {
            compareButton.setImageResCompat(R.drawable.ico_detail_compare_car)
            adTypeTextView.setCompoundDrawablesCompat(R.drawable.ico_detail_ad_type_car)
        }

        inspectBar.setOnClickListener { presenter.onInspectionClick() }
        regCardTextView.setOnClickListener { presenter.onRegCardClick() }
    }

    // Disabling turns the actions off and swaps the share and report buttons to their disabled
    // icons. Enabling only attaches click listeners and does not set isEnabled back, and it is the
    // only place that wires the review and seller-profile listeners.
    override fun enableActions(enable: Boolean) {
        if (!enable) {
            compareButton.isEnabled = false
            calculatorButton.isEnabled = false
            altChatButton.isEnabled = false
            contactButton.isEnabled = false
            shareButton.isEnabled = false
            shareButton.setCompoundDrawablesCompat(R.drawable.ico_detail_share_disable)
            reportButton.isEnabled = false
            reportButton.setCompoundDrawablesCompat(R.drawable.ico_detail_report_disable)
            profileArrowIcon.isEnabled = false
            carsomeReportButton.isEnabled = false
        } else {
            compareButton.setOnClickListener {
                presenter.onCompareClick()
            }

            calculatorButton.setOnClickListener {
                presenter.onCalculatorClick()
            }

            altChatButton.setOnClickListener {
                presenter.onAltChatClick()
            }

            contactButton.setOnClickListener {
                presenter.onContactClick()
            }

            shareButton.setOnClickListener {
                presenter.onShareClick()
            }

            reportButton.setOnClickListener {
                presenter.onReportClick()
            }

            profileBg.setOnClickListener {
                presenter.onSellerProfileClick()
            }

            reviewButton.setOnClickListener {
                presenter.onSubmitReviewClick()
            }

            carsomeReportButton.setOnClickListener {
                presenter.onCarsomeReportClick()
            }
        }
    }

    // Exactly one of the two toolbar items is visible at a time: unsave when the listing is saved,
    // save when it is not.
    override fun setSavedMenu(isSaved: Boolean) {
        unSaveMenu.visible = isSaved
        saveMenu.visible = !isSaved
    }

    // The inspection title is shown only when the section is shown and the title already has text,
    // so a blank title stays hidden even while the section is visible.
    override fun showInspection(show: Boolean, info: InspectionInfo) {
        inspectTitleTextView.visibility =
            (if (!show || inspectTitleTextView.text.isBlank()) GONE else VISIBLE)
        inspectGroup.visibility = (if (show) VISIBLE else GONE)
        // When the section is hidden, nothing below runs, and the badges and texts keep whatever
        // values they had before.
        if (!show) return
        context?.let { c ->

            inspectStatusTextView.run {
                // overall picks between the passed and failed label, and each case sets both a
                // text colour and a background tint.
                if (info.overall) {
                    setText(R.string.details_label_passed)
                    setTextColor(ResourcesCompat.getColor(this@DetailsFragment.resources, R.color.inspect_pass, null))
                    backgroundTintList = ContextCompat.getColorStateList(c, R.color.inspect_pass_bg)
                } else {
                    setText(R.string.details_label_failed)
                    setTextColor(ResourcesCompat.getColor(this@DetailsFragment.resources, R.color.inspect_fail, null))
                    backgroundTintList = ContextCompat.getColorStateList(c, R.color.inspect_fail_bg)
                }
            }

            inspectedBadgeIcon.visibility = (if (info.isInspected) VISIBLE else GONE)
            warrantyBadgeIcon.visibility = (if (info.hasWarranty) VISIBLE else GONE)

            // A zero warranty period hides the period text; any other value, for example 12, is
            // put into the format string and shown.
            if (0 != info.warrantyMonthPeriod) {
                warrantyPeriodTextView.visibility = VISIBLE
                warrantyPeriodTextView.text = getString(
                    R.string.details_label_format_warranty_period,
                    info.warrantyMonthPeriod
                )
            } else
                warrantyPeriodTextView.visibility = GONE

        }
    }

    override fun showFreeDown(show: Boolean) {
        freeDownGroup.visibility = (if (show) VISIBLE else GONE)
    }

    // Shows the partner USP block. When it is shown, extraUspList must hold at least three
    // entries, because items 0, 1 and 2 are read by index.
    override fun showCarsome(show: Boolean, hasReport: Boolean, info: MicroAppInfo) {
        carsomeUspLayout.visibility = if (show) VISIBLE else GONE
        if (!show) return

        // The report button is only shown or hidden inside this block, so when there is no context
        // it keeps its earlier visibility.
        context?.let { c ->
            topUspLeftImageView.loadImage(info.extraUspList[0].imageUrl)
            topUspMidImageView.loadImage(info.extraUspList[1].imageUrl)
            topUspRightImageView.loadImage(info.extraUspList[2].imageUrl)
            bottomUspRecycler.adapter = UspAdapter(info.colors.uspTextColor, info.uspList)
            // The grid is horizontal with a span of 2, so the items form two rows that scroll
            // sideways.
            val layoutManager = object : GridLayoutManager(c, 2, RecyclerView.HORIZONTAL, false) {
                // Force columnWidth
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // width here is the layout manager's own width; every item is forced to half
                    // of it, so a 1000 px wide list gives items 500 px wide and two columns fit on
                    // screen at once.
                    lp.width = width / 2
                    // Returning true accepts the changed params, so the width forced above is used
                    // for each child.
                    return true
                }
            }
            bottomUspRecycler.layoutManager = layoutManager
            carsomeReportButton.visibility = if (hasReport) VISIBLE else GONE
        }
    }

    // The registration card image and its group follow show. Only when they are hidden is the
    // spacer below set to toPxInt(20f) high; when they are shown, the method returns before the
    // spacer is touched.
    override fun showRegCard(show: Boolean) {
        regCardImageView.visibility = show.toVisibility()
        regCardGroup.visibility = show.toVisibility()
        if (show) return

        regCardDivSpace.run {
            layoutParams = layoutParams.apply {
                height = context.toPxInt(20.0f)
            }
        }
    }

    override fun setExtraInfo(
        comment: String,
        equipments: Map<String, Map<String, List<String>>>,
        specs: Map<String, Map<String, List<String>>>
    ) {
        // A limit of 2 keeps up to three tab pages alive, which covers every tab MyPagerAdapter
        // can create, so they are not rebuilt while swiping.
        extraInfoPager.offscreenPageLimit = 2
        extraInfoPager.adapter = MyPagerAdapter(comment, equipments, specs)
        // The disclaimer shows on every page except the first. Page 0 is whichever section was
        // added first, so when the comment is blank the first equipment or specs page also hides
        // it.
        extraInfoPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                specsDisclaimerTextView.visibility = if (position != 0) VISIBLE else GONE
            }
        })

        // The tabs take their labels from MyPagerAdapter.getPageTitle, so they appear in the same
        // order the sections were added.
        extraInfoTabs.setupWithViewPager(extraInfoPager)
    }

    override fun openComment(comment: String) {
        context?.let { CommentActivity.start(it, comment) }
    }

    override fun openEquipment(equipment: Map<String, Map<String, List<String>>>) {
        context?.let { SpecsActivity.start(it, true, equipment) }
    }

    override fun openSpecs(specs: Map<String, Map<String, List<String>>>) {
        context?.let { SpecsActivity.start(it, false, specs) }
    }

    override fun setTitle(title: String) {
        collapsingToolbar.title = title
    }

    override fun showCalculator(show: Boolean) {
        calculatorButton.visibility = (if (show) VISIBLE else GONE)
    }

    override fun showContainerLayout() {
        lyMainContainer.visibility = VISIBLE
        buttonBarGroup.visibility = VISIBLE
    }

    override fun setGalleryImages(info: ListingInfo) {
        // The count covers only the images, with video thumbnails excluded, while the pager below
        // is given useVideoThumb = true; the number shown can therefore differ from the number of
        // pages.
        countTextView.text = info.getAllImages(withVideoThumb = false).size.toString()

        // Keeps up to five pages on each side of the current one in memory, so photos close by do
        // not reload while swiping.
        imagesViewPager.offscreenPageLimit = 5
        imagesViewPager.adapter = ImagePagerAdapter(
            info = info,
            useVideoThumb = true,
            imageClick = { position -> presenter.onPhotoClick(pos = position) },
            playVideoClick = { presenter.onVideoClick() }
        )
        // Every page change is reported to the presenter, including changes set by
        // onActivityResult.
        imagesViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                presenter.onImageSwipe()
            }
        })

        // The indicator is attached only after the adapter has been set, so it can read the page
        // count.
        pageIndicator.attachTo(imagesViewPager)
    }

    override fun openGallery(info: ListingInfo, pos: Int, autoPlay: Boolean) {
        // Started for a result so that onActivityResult can move the pager to the last photo the
        // user looked at in the gallery.
        context?.let { c ->
            val intent = PhotoGalleryActivity.getIntent(c, PhotoGalleryInfo(info, pos, autoPlay))
            startActivityForResult(intent, RC_FOR_IMAGE_POSITION)
        }
    }

    override fun setYear(year: String) {
        yearTextView.text = year
    }

    override fun setTransmission(transmission: String) {
        transmissionTextView.text = transmission
    }

    override fun setLocation(location: String) {
        locationTextView.text = location
    }

    override fun setMileage(mileage: String) {
        mileageTextView.text = mileage
    }

    override fun setEngineCc(cc: Int) {
        // For example, 1500 becomes "1500 cc".
        engineTextView.text = "$cc cc"
    }

    // The label depends on both the vehicle type and the ad type; any ad type other than USED, NEW
    // or RECON gives empty text.
    override fun setCarType(vehicleType: VehicleType, adType: AdType) {
        adTypeTextView.text = if (vehicleType.isBike()) {
            when (adType) {
                AdType.USED -> getString(R.string.details_label_used_bike)
                AdType.NEW -> getString(R.string.details_label_new_bike)
                AdType.RECON -> getString(R.string.details_label_recon_bike)
                else -> ""
            }
        } else {
            when (adType) {
                AdType.USED -> getString(R.string.details_label_used_car)
                AdType.NEW -> getString(R.string.details_label_new_car)
                AdType.RECON -> getString(R.string.details_label_recon_car)
                else -> ""
            }
        }
    }

    override fun setColor(color: String, colorHex: String) {
        // colorHex drives the colour swatch drawing, while color is the text shown next to it.
        colorImageView.setBodyColorDrawable(colorHex)
        colorTextView.text = color
    }

    override fun setAdId(id: String) {
        // For example, an id of "123" is shown as "ID #123".
        listingIdTextView.text = "ID #$id"
    }

    override fun setUpdateDate(date: String) {
        updatedOnTextView.text = getString(R.string.details_label_updated_on, date)
    }

    // A private seller's profile row is disabled and its arrow hidden. A verified private seller
    // gets the verified badge ahead of trusted, and when neither flag is set the badge is left
    // unchanged.
    override fun setDealerData(info: AccountInfo) {
        dealerNameTextView.text = info.fullName
        dealerTypeTextView.setProfileType(info, true)

        if (info.profileType == ProfileType.PRIVATE) {
            profileBg.isEnabled = false
            profileArrowIcon.visibility = GONE
        }

        if (info.isPrivateSellerVerified) {
            badgeImageView.visibility = View.VISIBLE
            badgeImageView.setImageResCompat(R.drawable.ico_detail_verified_fbg)
        } else if (info.isTrusted) {
            badgeImageView.visibility = View.VISIBLE
            badgeImageView.setImageResCompat(R.drawable.ico_detail_trusted_fbg)
        }

    }

    override fun setupDealerImage(imageUrl: String, fullName: String) {
        avatarView.setAvatar(imageUrl, fullName)
    }

    // A positive monthly amount is put into the monthly format string. Zero or less hides the view
    // and blanks it. The view is never made visible here, so it relies on having been visible
    // already.
    private fun setupMonthly(view: TextView, monthly: Long, fragment: DetailsFragment) {
        with(view) {
            text = if (monthly > 0L) {
                fragment.getString(R.string.search_result_label_format_monthly, monthly)
            } else {
                visibility = View.GONE
                ""
            }
        }
    }

    // Hot deals always get the red price, the countdown caption and the hot-deal tag. All other
    // listings get the monthly caption, then the partner tag if isCarsome is true, otherwise the
    // premium tag if featured, and otherwise the tag is left untouched.
    override fun setPriceViews(info: ListingInfo, monthly: Long) {
        priceTextView.text = appFormatter.formatPrice(info.price.toString())
        captionTextView.visibility = VISIBLE
        if (info.isHotDeal) {
            priceTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.hot_deals))
            specialTagTextView.visibility = VISIBLE
            specialTagTextView.setCompoundDrawablesCompat(R.drawable.ico_home_hotdeal)
            specialTagTextView.setBackgroundResource(R.drawable.tag_hotdeal_bg)
            // With no context, the caption is left empty instead of showing a countdown.
            captionTextView.text = context?.getCountDownText(info.hotDealExpiryDate) ?: ""
            // The percent-off text is shown only when the price is visible and there is a
            // discount. Otherwise the tag is cleared, and its drawable padding is set to zero so
            // the hot-deal icon shows alone.
            if (!info.isHidePrice && info.hasDiscount) {
                specialTagTextView.text = getString(R.string.home_label_percent_off, info.discount)
            } else {
                specialTagTextView.compoundDrawablePadding = 0
                specialTagTextView.text = ""
            }
        } else {
            // captionTextView was made visible just above, so setupMonthly can only hide it again
            // when the monthly amount is zero or less.
            setupMonthly(captionTextView, monthly, this@DetailsFragment)
            when {
                info.isCarsome() -> {
                    specialTagTextView.visibility = VISIBLE
                    specialTagTextView.setCompoundDrawablesCompat(R.drawable.ico_carsome_tag)
                    specialTagTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    specialTagTextView.setText(R.string.details_label_microapp_tag)
                    specialTagTextView.setBackgroundResource(R.drawable.tag_carsome_bg)
                }
                info.isFeatured -> {
                    specialTagTextView.visibility = VISIBLE
                    specialTagTextView.setText(R.string.details_label_premium_tag)
                    specialTagTextView.setBackgroundResource(R.drawable.tag_premium_bg)
                }
            }
        }
    }

    // The activated state follows isChecked. A checked button gets the primary colour background,
    // and an unchecked one gets white only while the fragment is attached to a context.
    override fun setUpCompareButton(isChecked: Boolean) {
        compareButton.isActivated = isChecked
        if (isChecked) {
            compareButton.setBackgroundResource(R.color.primary)
        } else if (context != null) {
            compareButton.setBackgroundResource(android.R.color.white)
        }
    }

    override fun launchShare(subject: String, url: String) {
        // launchShareIntent takes the url first and the subject second, the reverse of this
        // method's parameter order.
        context?.launchShareIntent(url, subject)
    }

    override fun openCalculator(vehicleType: VehicleType, price: Long) {
        context?.let { cxt ->
            CalculatorActivity.start(cxt, price, vehicleType)
        }
    }

    // The two flags pick one of four messages: bike or car, added or removed.
    override fun notifyCompareUpdate(isBike: Boolean, isAdded: Boolean) {
        val resId = if (isAdded) {
            if (isBike) R.string.details_msg_bike_added_to_compare
            else R.string.details_msg_car_added_to_compare
        } else {
            if (isBike) R.string.details_msg_bike_removed_from_compare
            else R.string.details_msg_car_removed_from_compare
        }
        Snackbar.make(lyMainContainer, resId, Snackbar.LENGTH_SHORT).show()
    }

    override fun openSellerProfile(vehicleType: VehicleType, accountId: String) {
        context?.let { BrandingHubActivity.start(it, accountId, vehicleType) }
    }

    // Both the label and a horizontal listing row are set up here; taps on a listing go to the
    // presenter, and the adapter is kept for notifyMoreSellerDataUpdated.
    override fun setupMoreBySeller(group: ListingGroup.Seller) {
        moreSellerLabel.setText(R.string.details_label_more_from_seller)
        moreSellerAdapter = HomeListingAdapter(
            group = group,
            callback = object : HomeListingAdapter.Callback {
                override fun onListingClick(info: ListingInfo) {
                    presenter.onMoreBySellerListingClick(info)
                }
            },
            enableMore = false,
            appFormatter = appFormatter
        )
        moreSellerRecyclerView.also { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            rv.adapter = moreSellerAdapter
        }
    }

    override fun hideMoreBySeller() {
        moreSellerLabel.visibility = GONE
        moreSellerRecyclerView.visibility = GONE
    }

    // Works the same way as setupMoreBySeller but takes the label from the presenter, and its
    // adapter is kept for notifySimilarDataUpdated.
    override fun setupSimilarCars(label: String, group: ListingGroup.Similar) {
        similarLabel.text = label
        similarAdapter = HomeListingAdapter(
            group = group,
            callback = object : HomeListingAdapter.Callback {
                override fun onListingClick(info: ListingInfo) {
                    presenter.onSimilarListingClick(info)
                }
            },
            enableMore = false,
            appFormatter = appFormatter
        )
        similarRecyclerView.also { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            rv.adapter = similarAdapter
        }
    }

    override fun hideSimilarCars() {
        similarLabel.visibility = GONE
        similarRecyclerView.visibility = GONE
    }

    // The news adapter is created again on every call and is not kept, so there is no matching
    // notify method for it.
    override fun setNewsList(label: String, newsList: List<HomeNewsItem>) {
        relatedNewsLabel.text = label
        val adapter = HomeNewsAdapter(newsList, object : HomeNewsAdapter.Callback {
            override fun onNewsClick(item: HomeNewsItem) {
                presenter.onNewsClick(item)
            }
        }, false)
        relatedNewsRecyclerView.also { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            rv.adapter = adapter
        }
    }

    override fun hideRelatedNews() {
        relatedNewsLabel.visibility = GONE
        relatedNewsRecyclerView.visibility = GONE
    }

    override fun setReviewTitle(title: String) {
        reviewLabel.text = title
    }

    override fun showReviewLoading(show: Boolean) {
        reviewProgress.visibility = if (show) VISIBLE else GONE
    }

    // A null info hides the count, the review list and the all-reviews button. Otherwise the count
    // uses the plurals resource, for example "1 review" and "3 reviews", and the all-reviews
    // button is wired up.
    override fun setReviewStats(info: ReviewStatsInfo?) {
        reviewStatsView.setInfo(info)
        if (info != null) {
            reviewCountTextView.text = resources.getQuantityString(
                R.plurals.details_reviews,
                info.reviewCount,
                info.reviewCount
            )
            allReviewsButton.setOnClickListener { presenter.onAllReviewsClick() }

        } else {
            reviewCountTextView.visibility = GONE
            reviewRecyclerView.visibility = GONE
            allReviewsButton.visibility = GONE
        }
    }

    override fun showAllReview(show: Boolean) {
        allReviewsButton.visibility = if (show) VISIBLE else GONE
    }

    // The adapter and its horizontal layout manager are set up only on the first call, and every
    // call after that just replaces dataList.
    override fun setUserReviews(list: List<UserReviewInfo>) {
        if (reviewAdapter == null) {
            reviewAdapter = UserReviewAdapter(
                true,
                null,
                object : UserReviewAdapter.Callback {
                    override fun onReviewClick(info: UserReviewInfo) {
                        presenter.onReviewClick(info)
                    }

                    override fun onHelpfulClick(info: UserReviewInfo) {
                        presenter.onHelpfulClick(info)
                    }

                    override fun onFlagClick(info: UserReviewInfo) {
                        presenter.onFlagClick(info)
                    }
                }
            )
            reviewRecyclerView.also { rv ->
                rv.layoutManager =
                    LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
                rv.adapter = reviewAdapter
            }
        }

        // The list is passed to dataList on every call, including the first one, right after the
        // adapter is created.
        reviewAdapter?.dataList = list
    }

    override fun hideUserReviews() {
        allReviewsButton.visibility = GONE
        reviewGroup.visibility = GONE
    }

    override fun notifyMoreSellerDataUpdated() {
        moreSellerAdapter?.itemsUpdated()
    }

    override fun notifySimilarDataUpdated() {
        similarAdapter?.itemsUpdated()
    }

    override fun notifySavedCarStatus(isSaving: Boolean) {
        Snackbar.make(
            lyMainContainer,
            if (isSaving)
                R.string.search_msg_saved_successfully
            else
                R.string.search_msg_saved_delete_successfully,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    // The sheet is shown as a child fragment, and its download tap comes back through
    // onDownloadClick.
    override fun showInspectionSheet(info: InspectionSheetInfo) {
        InspectionSheetFragment.newInstance(info).show(childFragmentManager, "inspection_dialog")
    }

    override fun onDownloadClick() {
        presenter.onDownloadInspectionClick()
    }

    // Runs only after the gallery permission is granted. A report file that already exists under
    // this name in the Documents folder is handed to the presenter straight away; otherwise a new
    // download is enqueued and its id is stored for inspectDlReceiver.
    override fun startInspectionDownload(fileUrl: String, fileName: String) {
        activity?.galleryPermissions {
            if (it.isGranted) {
                context?.let { c ->
                    val file: File = File(
                        c.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName
                    )
                    if (file.exists()) {
                        presenter.onDownloadInspectionSuccess(file)
                    } else {
                        val downloadUri = Uri.parse(fileUrl)

                        // Set as download request
                        val request = DownloadManager.Request(downloadUri)
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            .setDestinationInExternalFilesDir(
                                c,
                                Environment.DIRECTORY_DOCUMENTS,
                                fileName
                            )
                            .setTitle(fileName)
                            .setDescription("Inspection Full Report")
                        val downloadManager = ContextCompat.getSystemService(c, DownloadManager::class.java)
                        // A missing DownloadManager leaves the id at -1, so no later broadcast is
                        // taken to be this download.
                        inspectDlId = downloadManager?.enqueue(request) ?: -1L
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Unregistering comes before super and matches the registration in onViewCreated, so the
        // receiver does not outlive the view.
        context?.unregisterReceiver(inspectDlReceiver)
        super.onDestroyView()
    }

    // FileProvider.getUriForFile turns the file into a content URI under the authority of the
    // package name plus ".provider", so a provider with that authority has to be declared for this
    // to work. The read-permission flag lets the chosen viewer open that URI.
    override fun launchDocViewer(file: File) {
        context?.let { cxt ->
            try {
                val uri = FileProvider.getUriForFile(
                    cxt,
                    cxt.packageName + ".provider",
                    file
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                intent.flags =
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
                // A chooser is shown so the user can pick a viewer; if no activity can handle the
                // file, the catch below shows a message dialog instead.
                startActivity(Intent.createChooser(intent, "Open file..."))
            } catch (e: ActivityNotFoundException) {
                showMessageDialog(R.string.details_msg_inspect_no_app_msg, R.string.details_msg_inspect_no_app_title)
            }
        }
    }

    override fun openRegCard(info: PhotoGalleryInfo) {
        context?.let { PhotoGalleryActivity.start(it, info) }
    }

    override fun openReport(listingId: Long) {
        context?.let { ReportActivity.start(it, listingId) }
    }

    override fun openSingleReview(info: UserReviewInfo) {
        context?.let { SingleReviewActivity.start(it, info) }
    }

    override fun openReviewList(info: ReviewStatsInfo) {
        context?.let { ReviewListActivity.start(it, info) }
    }

    override fun openReviewFlag(reviewId: Long) {
        context?.let { DialogActivity.showReviewFlag(it, reviewId) }
    }

    override fun openNews(newsId: Long) {
        context?.let { NewsDetailsActivity.startArticle(it, newsId) }
    }

    override fun openCheckPrice() {
        context?.let { CheckPriceActivity.start(it, 1) }
    }

    // Builds only the tabs that have content, always in the order comment, equipments, specs.
    // titles and fragments are filled together, so each index refers to the same section in both
    // lists.
    private inner class MyPagerAdapter(
        comment: String,
        equipment: Map<String, Map<String, List<String>>>,
        specs: Map<String, Map<String, List<String>>>
    ) : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * String resource ids; getPageTitle resolves each one when the tab label is drawn.
         */
        val titles: List<Int>
        val fragments: List<Fragment>

        init {
            val titles = mutableListOf<Int>()
            val fragments = mutableListOf<Fragment>()
            // A blank comment gets no tab, and empty equipment or specs maps get none either, so
            // the adapter can have anywhere from zero to three pages.
            if (comment.isNotBlank()) {
                titles.add(R.string.details_label_seller_comment)
                fragments.add(CommentFragment.newInstance(false, comment))
            }
            if (equipment.isNotEmpty()) {
                titles.add(R.string.details_label_equipments)
                fragments.add(DetailsSpecsFragment.newInstance(true, equipment))
            }
            if (specs.isNotEmpty()) {
                titles.add(R.string.details_label_specification)
                fragments.add(DetailsSpecsFragment.newInstance(false, specs))
            }
            this.titles = titles
            this.fragments = fragments
        }

        /**
         * The page count follows the number of non-empty sections, so it matches the index range
         * of fragments.
         */
        override fun getCount() = titles.size

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return getString(titles[position])
        }
    }

    companion object {

        /**
         * The request code shared by openGallery and onActivityResult.
         */
        const val RC_FOR_IMAGE_POSITION = 1

        /**
         * Puts the listing id and the preview flag in the arguments under the keys "listing_id"
         * and "preview".
         */
        fun newInstance(listingId: Long, isPreview: Boolean): DetailsFragment {
            return DetailsFragment().apply {
                arguments = Bundle().apply {
                    putLong("listing_id", listingId)
                    putBoolean("preview", isPreview)
                }
            }
        }
    }
}
