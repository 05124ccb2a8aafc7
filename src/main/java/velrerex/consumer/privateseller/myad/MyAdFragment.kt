/*
 * Shows the seller's listing screen as the passive View of MyAdPresenter. It forwards clicks to
 * presenter callbacks and draws whatever the presenter pushes: price, status rows, insights,
 * banners and dialogs. While started, it binds to CadImageUploadService and passes each
 * upload-progress emission to the presenter, then unbinds in onStop. The create, edit and upgrade
 * screens are opened for a result, and onActivityResult turns their results into a reload or a
 * payment request. A flag set before the payment browser opens makes the next onStart refresh the
 * listing.
 */
package velrerex.consumer.privateseller.myad

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import velrerex.consumer.AppConfig
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.cardetails.DetailsActivity
import velrerex.consumer.data.search.info.MyAdListingInfo
import velrerex.consumer.entity.UpgradeAdPackage
import velrerex.consumer.privateseller.createad.CadActivity
import velrerex.consumer.privateseller.createad.details.CadDetailsActivity
import velrerex.consumer.privateseller.createad.entity.ListingDraft
import velrerex.consumer.privateseller.createad.help.CadHelpActivity
import velrerex.consumer.privateseller.createad.upload.CadImageUploadService
import velrerex.consumer.privateseller.createad.upload.UploadInfo
import velrerex.consumer.privateseller.myad.adapters.AdInsightsAdapter
import velrerex.consumer.privateseller.myad.adapters.AdPackageAdapter
import velrerex.consumer.privateseller.myad.adapters.AdStatusAdapter
import velrerex.consumer.privateseller.myad.adapters.InsightItem
import velrerex.consumer.privateseller.myad.adapters.PackageItem
import velrerex.consumer.privateseller.myad.adapters.SellOptionAdapter
import velrerex.consumer.privateseller.myad.adapters.SellOptionItem
import velrerex.consumer.privateseller.myad.adapters.StatusItem
import velrerex.consumer.privateseller.upgradead.UpgradeAdActivity
import velrerex.consumer.storyly.StorylyEventCallback
import velrerex.consumer.storyly.setup
import velrerex.consumer.utility.DividerItemDecoration
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.getCountDownText
import velrerex.consumer.utility.icar.launchInternalBrowser
import velrerex.utilities.buildSpannedText
import velrerex.utilities.setImageResCompat
import velrerex.utilities.setupOn
import velrerex.utilities.toVisibility

import io.reactivex.rxjava3.disposables.Disposable

import java.text.NumberFormat

import kotlinx.android.synthetic.main.fragment_my_ad.*
import kotlinx.android.synthetic.main.view_cad_edit_msg.view.*
import kotlinx.android.synthetic.main.view_cad_reject_msg.view.*

private const val RC_CREATE_AD = 802

/**
 * Request code for the edit screen. openAdEdit and onActivityResult use the number 801 directly,
 * so any change has to be made in all three places.
 */
private const val RC_EDIT_DRAFT = 801

/**
 * Request code for the upgrade screen. openUpgradeAd and onActivityResult use 803 directly, so
 * keep them in step.
 */
private const val RC_UPGRADE_AD = 803

class MyAdFragment : BaseFragment<MyAdPresenter>(), MyAdPresenter.View {
    /**
     * Set only while the service connection is live. Cleared on disconnect and in onStop.
     */
    private var binder: CadImageUploadService.LocalBinder? = null
    /**
     * True only after onServiceConnected has run. onStop unbinds only when this is set.
     */
    private var bound = false
    /**
     * Subscription to the service's progress stream. It is disposed, and set to null, on
     * disconnect and in onStop, so no emission reaches a stopped fragment.
     */
    private var disposable: Disposable? = null
    private var insightsAdapter: AdInsightsAdapter? = null
    private var adStatusAdapter: AdStatusAdapter? = null
    /**
     * Returned by the scroll view's touch listener. True consumes every touch, which locks
     * scrolling while the upload panel is shown.
     */
    private var blockScroll = false
    /**
     * Set just before the payment browser opens. The next onStart clears it and refreshes, so the
     * listing shows the purchased package.
     */
    private var isPaying = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The connection can arrive after the view is gone. In that case nothing is
            // subscribed, and bound stays false.
            if (isViewDestroyed) return

            val localBinder = service as CadImageUploadService.LocalBinder
            // Every progress item, including Optional.None, goes to
            // presenter.onUploadProgressUpdate, which decides whether to show or hide the panel.
            disposable = localBinder.getUploadProgressNotifier()
                .setupOn()
                .subscribe { presenter.onUploadProgressUpdate(it) }
            bound = true
            binder = localBinder
        }

        // Called when the service dies unexpectedly. It clears the same state onStop clears, so a
        // later onStop will not try to unbind.
        override fun onServiceDisconnected(name: ComponentName) {
            disposable?.dispose()
            disposable = null
            bound = false
            binder = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        return inflater.inflate(R.layout.fragment_my_ad, container, false)
    }

    @Suppress("NAME_SHADOWING")
    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout.setOnRefreshListener {
            presenter.onRefreshClick()
        }
        // UploadInfo.progress is written to the bar directly, so it is read as a percentage from 0
        // to 100.
        uploadProgressBar.max = 100
        // Returning blockScroll consumes touches while an upload is shown, and passes them on
        // otherwise.
        scrollView.setOnTouchListener { _, _ -> blockScroll }

        // One span with a clickable contact-us action is shared by the register and empty-state
        // texts. LinkMovementMethod is needed for the span to receive clicks. With no context,
        // both texts become null.
        val contactUsText = context?.let {
            val text = getString(R.string.myad_msg_more_ad_contact_us)
            it.buildSpannedText(text, R.style.Md14Featured) {
                presenter.onContactUsClick()
            }
        }
        registerTextView.text = contactUsText
        registerTextView.movementMethod = LinkMovementMethod.getInstance()

        emptySubTextView.text = contactUsText
        emptySubTextView.movementMethod = LinkMovementMethod.getInstance()

        previewButton.setOnClickListener {
            presenter.onPreviewClick()
        }

        editButton.setOnClickListener {
            presenter.onEditClick()
        }

        deleteButton.setOnClickListener {
            presenter.onDeleteClick()
        }

        // Each story event is sent to analytics under the "Home" category, with the story label.
        storylyView.setup(false, object : StorylyEventCallback {
            override fun onStorylyEvent(label: String, action: String) {
                sendEvent("Home", action, "Storyly", null, label)
            }
        })

        // Called last, so every listener and view is ready before the presenter starts pushing
        // data back.
        presenter.init()
    }

    override fun onStart() {
        super.onStart()

        context?.run {
            val intent = Intent(this, CadImageUploadService::class.java)
            // BIND_AUTO_CREATE starts the service when needed. The binder arrives later, in
            // onServiceConnected.
            bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }

        // Consumes the payment flag once, so returning from the payment browser triggers exactly
        // one refresh.
        if (isPaying) {
            isPaying = false
            presenter.onRefreshClick()
        }
    }

    override fun onResume() {
        super.onResume()

        // A story link set elsewhere through the companion is opened on the first resume, then
        // cleared so it does not reopen.
        if (storyToLaunch.isNotBlank()) {
            storylyView.openStory(Uri.parse(storyToLaunch))
            storyToLaunch = ""
        }
    }

    override fun onStop() {
        super.onStop()

        // Unbinds only after a completed connection, and clears the same fields as
        // onServiceDisconnected.
        if (bound) {
            disposable?.dispose()
            disposable = null
            context?.unbindService(connection)
            bound = false
            binder = null
        }
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the upgrade result looks at RESULT_OK. Create and edit reload the listing whatever
        // the result.
        val successful = resultCode == Activity.RESULT_OK
        when (requestCode) {
            801 -> presenter.onAdCreated()
            802 -> presenter.onAdCreated()
            803 -> if (successful && data != null) {
                // Expects a Serializable "package" extra that holds an UpgradeAdPackage. Any other
                // type makes the cast throw.
                val upgradePackage = data.getSerializableExtra("package")
                presenter.onUpgradePackageSelected(upgradePackage as UpgradeAdPackage)
            }
        }
    }

    override fun showEmptyAd(show: Boolean) {
        mainLayout.visibility = show.not().toVisibility()
        emptyLayout.visibility = show.toVisibility()
    }

    override fun setListingId(id: String) {
        listingIdTextView.text = "#$id"
    }

    override fun setListingTitle(title: String) {
        listingTitleTextView.text = title
    }

    /**
     * Has three layouts. With no expiry date, only the price shows, in hot-deal or body style.
     * With an expiry date and showCaption, a fixed caption shows and the countdown replaces the
     * price. With an expiry date and no caption, the countdown becomes the caption above the
     * price. The discount block runs last, so its hot-deal style wins in every case.
     */
    override fun setListingPrice(
        isHotDeal: Boolean,
        expiryDate: String,
        showCaption: Boolean,
        discount: Int,
        oldPrice: String,
        price: String
    ) {
        val isEnabled = expiryDate.isNotBlank()
        if (isEnabled) {
            // The countdown is empty when there is no context or the helper returns blank. The
            // view meant to show it is then hidden.
            val countDownText = context?.let { it.getCountDownText(expiryDate) }.orEmpty()
            priceCaptionTextView.visibility = View.VISIBLE

            if (showCaption) {
                TextViewCompat.setTextAppearance(priceCaptionTextView, R.style.Rg10LightBodyText)
                priceCaptionTextView.setText(R.string.details_msg_hot_deals_caption)

                listingPriceTextView.visibility = countDownText.isNotBlank().toVisibility()
                TextViewCompat.setTextAppearance(listingPriceTextView, R.style.Md14HotDeal)
                // The countdown text may contain HTML markup, so it goes through Html.fromHtml.
                listingPriceTextView.text = Html.fromHtml(countDownText)
            } else {
                priceCaptionTextView.visibility = countDownText.isNotBlank().toVisibility()
                TextViewCompat.setTextAppearance(priceCaptionTextView, R.style.Md14HotDeal)
                priceCaptionTextView.text = Html.fromHtml(countDownText)

                TextViewCompat.setTextAppearance(listingPriceTextView, R.style.Md14HotDeal)
                listingPriceTextView.text = price
            }
        } else {
            priceCaptionTextView.visibility = View.GONE
            listingPriceTextView.visibility = View.VISIBLE

            val priceTextStyle = if(isHotDeal) R.style.Md14HotDeal else R.style.Md14BodyText
            TextViewCompat.setTextAppearance(listingPriceTextView, priceTextStyle)
            listingPriceTextView.text = price
        }

        // Zero or negative means no discount; the presenter sends -1. With discount 15, the old
        // price shows struck through next to "-15%".
        val hasDiscount = discount > 0
        if (hasDiscount) {
            TextViewCompat.setTextAppearance(listingPriceTextView, R.style.Md14HotDeal)

            oldPriceTextView.visibility = View.VISIBLE
            // OR keeps the existing paint flags and adds strike-through.
            oldPriceTextView.paintFlags = oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            oldPriceTextView.text = oldPrice

            discountTextView.visibility = View.VISIBLE
            discountTextView.text = "-$discount%"
        } else {
            oldPriceTextView.visibility = View.GONE
            discountTextView.visibility = View.GONE
        }
    }

    /**
     * The counter is always updated, even to 0. A blank URL leaves the image that was already
     * loaded.
     */
    override fun setImageWithCount(imgUrl: String, count: Int) {
        imageCounterTextView.text = count.toString()
        if (imgUrl.isNotBlank()) {
            heroImageView.loadImage(imgUrl, this)
        }
    }

    override fun showVerified(show: Boolean) {
        verifiedTextView.visibility = show.toVisibility()
    }

    /**
     * Builds a new horizontal adapter on every call. Clicks go back to the presenter with the
     * tapped item.
     */
    override fun setupSellOptions(items: List<SellOptionItem>) {
        context?.run {
            sellOptionRecycler.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            sellOptionRecycler.adapter = SellOptionAdapter(items, { presenter.onSellOptionClick(it) })
        }
    }

    /**
     * An empty list hides the section and returns early. The adapter and divider are created once,
     * on the first non-empty list; later lists only replace the adapter's data.
     */
    override fun setInsightItems(items: List<InsightItem>) {
        if (items.isEmpty()) {
            adInsightsRecycler.visibility = View.GONE
            adInsightsLabel.visibility = View.GONE
            return
        }

        val adapter = insightsAdapter
        if (adapter == null) {
            context?.run {
                adInsightsRecycler.isNestedScrollingEnabled = false
                adInsightsRecycler.layoutManager = LinearLayoutManager(this)
                adInsightsRecycler.addItemDecoration(
                    DividerItemDecoration(this, LinearLayout.VERTICAL, false))
                insightsAdapter = AdInsightsAdapter(items)
                adInsightsRecycler.adapter = insightsAdapter
            }
        } else {
            adapter.setInsightItemsList(items)
        }
    }

    /**
     * Does nothing until setStatusItems has created the status adapter.
     */
    override fun setPublishInfo(publishInfo: StatusItem.PublishInfo?) {
        adStatusAdapter?.setPublishInfo(publishInfo)
    }

    /**
     * Same lazy set-up as the insights list. The adapter's row actions (retry, reject reasons,
     * bump expand, publish) are sent straight to the presenter.
     */
    override fun setStatusItems(items: List<StatusItem>) {
        if (items.isEmpty()) {
            adStatusRecycler.visibility = View.GONE
            adStatusLabel.visibility = View.GONE
            return
        }

        val adapter = adStatusAdapter
        if (adapter == null) {
            context?.run {
                adStatusRecycler.isNestedScrollingEnabled = false
                adStatusRecycler.layoutManager = LinearLayoutManager(this)
                adStatusRecycler.addItemDecoration(
                    DividerItemDecoration(this, LinearLayout.VERTICAL, false))
                adStatusAdapter = AdStatusAdapter(items, object : AdStatusAdapter.Callback {
                    override fun onRetryUploadClick() = presenter.onRetryUploadClick()
                    override fun onRejectReasonsClick() = presenter.onRejectReasonsClick()
                    override fun onBumpExpandClick() = presenter.onBumpExpandClick()
                    override fun onPublishClick() = presenter.onPublishClick()
                })
                adStatusRecycler.adapter = adStatusAdapter
            }
        } else {
            adapter.setStatusItemList(items)
        }
    }

    /**
     * Section visibility follows whether the list is empty. Every call builds a new adapter, and
     * the upgrade click ignores which package was tapped.
     */
    override fun setPackageItems(items: List<PackageItem>) {
        val hasPackages = items.isNotEmpty()
        adPackageRecycler.visibility = hasPackages.toVisibility()
        upgradeAdLabel.visibility = hasPackages.toVisibility()

        context?.run {
            adPackageRecycler.isNestedScrollingEnabled = false
            adPackageRecycler.layoutManager = LinearLayoutManager(this)
            adPackageRecycler.addItemDecoration(
                DividerItemDecoration(this, LinearLayout.VERTICAL, false))
            adPackageRecycler.adapter = AdPackageAdapter(items) {
                presenter.onAdUpgradeClick()
            }
        }
    }

    override fun collapseBumpInfo() {
        adStatusAdapter?.collapseBumpInfo()
    }

    override fun toggleBumpInfo() {
        adStatusAdapter?.toggleBumpInfo()
    }

    override fun openListingPreview(listingId: Long) {
        context?.let {
            DetailsActivity.start(it, listingId, true)
        }
    }

    /**
     * Showing scrolls to the top and locks scrolling, so the panel stays in view. It also makes
     * the bar visible again, undoing the GONE set by a completed upload.
     */
    override fun showUploadProgress(show: Boolean) {
        uploadLayout.visibility = show.toVisibility()
        blockScroll = show
        if (show) {
            scrollView.scrollTo(0, 0)
            uploadProgressBar.visibility = View.VISIBLE
        }
    }

    /**
     * State 1 means uploading and state 2 means completed; any other state leaves the panel as it
     * is. A negative progress makes the bar indeterminate: -1 gives a spinner, and 40 fills 40 of
     * 100.
     */
    override fun setUploadProgress(uploadInfo: UploadInfo) {
        when (uploadInfo.state) {
            1 -> {
                uploadImageView.setImageResCompat(R.drawable.ico_my_ad_uploading)
                uploadTextView.setText(R.string.myad_msg_uploading)
                uploadProgressBar.isIndeterminate = uploadInfo.progress < 0
                if (uploadInfo.progress >= 0) {
                    uploadProgressBar.progress = uploadInfo.progress
                }
            }
            2 -> {
                uploadImageView.setImageResCompat(R.drawable.ico_my_ad_done)
                uploadTextView.setText(R.string.myad_msg_upload_completed)
                uploadProgressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Fills a read-only preview of the listing inside the confirm dialog. Mileage uses the app
     * locale's grouping, so 12345 becomes "12,345" in English. Newlines in the description become
     * <br/>, because Html.fromHtml collapses raw newlines.
     */
    override fun showConfirmEditAdDialog(info: MyAdListingInfo,
                                         location: String,
                                         price: String)
    {
        context?.run {
            val view = LayoutInflater.from(this).inflate(R.layout.view_cad_edit_msg, null)
            view.listingIdTextView.text = "#${info.id}"
            view.titleTextView.text = info.title
            view.priceTextView.text = price
            view.imageTextView.text = view.resources.getQuantityString(R.plurals.cad_photo_images, info.images.size, info.images.size)
            view.locationTextView.text = location
            view.mileageTextView.text = getString(R.string.common_label_format_km,
                NumberFormat.getNumberInstance(AppConfig.locale).format(info.mileage))
            view.colourTextView.text = info.color
            view.descriptionTextView.text = Html.fromHtml(info.description.replace("\n", "<br/>"))

            AlertDialog.Builder(this).apply {
                setTitle(R.string.myad_msg_edit_ad_title)
                setMessage(R.string.myad_msg_edit_ad_message)
                setPositiveButton(R.string.myad_label_edit) { di, i -> presenter.onEditAdConfirmed() }
                setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { di, i -> }
                setView(view)
                setCancelable(true)
            }.show().window!!.findViewById<View>(R.id.customPanel).layoutParams
                .run { this as LinearLayoutCompat.LayoutParams }
                .run { weight = 1f }
        }
    }

    override fun openAdEdit(draft: ListingDraft, featured: Boolean) {
        context?.run {
            startActivityForResult(CadDetailsActivity.getIntent(this, draft, featured),
                801)
        }
    }

    override fun openCreateAd() {
        context?.run {
            startActivityForResult(CadActivity.getIntent(this), 802)
        }
    }

    /**
     * Both texts come from fixed resources. The dialog only offers a close button.
     */
    override fun showExpiryDialog(daysLeft: Int) {
        context?.run {
            AlertDialog.Builder(this).apply {
                setTitle(R.string.myad_msg_format_ad_expiring_title)
                setMessage(R.string.myad_msg_ad_expiring_message)
                setNegativeButton(R.string.common_label_close) { di, i -> }
                setCancelable(true)
            }.show()
        }
    }

    override fun showConfirmDeleteAdDialog() {
        context?.run {
            AlertDialog.Builder(this).apply {
                setTitle(R.string.myad_msg_delete_ad_title)
                setMessage(R.string.myad_msg_delete_ad_message)
                setPositiveButton(R.string.common_label_delete) { di, i -> presenter.onDeleteAdConfirmed() }
                setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { di, i -> }
                setCancelable(true)
            }.show()
        }
    }

    override fun notifyAdDeleted() {
        // Shown by the presenter after the reload that follows a successful delete.
        Snackbar.make(rootView, R.string.myad_msg_delete_ad_notify, Snackbar.LENGTH_SHORT).show()
    }

    override fun showRejectReasonsDialog(title: String, reasons: String) {
        context?.run {
            val view = LayoutInflater.from(this).inflate(R.layout.view_cad_reject_msg, null)
            view.rejectText.text = reasons

            AlertDialog.Builder(this).apply {
                setTitle(title)
                setMessage(R.string.create_ad_msg_reason_rejected_msg)
                setNegativeButton(R.string.common_label_close) { di, i -> }
                setView(view)
                // Same weight change as the edit dialog, so a long list of reasons gets the
                // dialog's free height.
                setCancelable(true)
            }.show().window!!.findViewById<View>(R.id.customPanel).layoutParams
                .run { this as LinearLayoutCompat.LayoutParams }
                .run { weight = 1f }
        }
    }

    override fun showOnlyCarAdDialog() {
        context?.run {
            AlertDialog.Builder(this).apply {
                setTitle(R.string.myad_msg_only_car_ad_title)
                setMessage(R.string.myad_msg_only_car_ad_message)
                setPositiveButton(R.string.common_label_continue) { dialog, which ->
                    presenter.onOnlyCarProceed()
                }
                setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { di, i -> }
                setCancelable(true)
            }.show()
        }
    }

    override fun showUploadIncompleteDialog() {
        context?.run {
            AlertDialog.Builder(this).apply {
                setTitle(R.string.myad_msg_upload_incomplete_title)
                setMessage(R.string.myad_msg_upload_incomplete_msg)
                setPositiveButton(R.string.myad_label_retry) { dialog, which ->
                    presenter.onRetryUploadClick()
                }
                setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { di, i -> }
                setCancelable(true)
            }.show()
        }
    }

    /**
     * Restarts the upload service. Progress then arrives through the existing binding, not from
     * this call.
     */
    override fun retryUpload() {
        context?.run {
            startService(Intent(this, CadImageUploadService::class.java))
        }
    }

    override fun openHelp() {
        context?.run {
            CadHelpActivity.start(this)
        }
    }

    override fun enableEdit(enable: Boolean) {
        editButton.isEnabled = enable
    }

    override fun enablePreview(enable: Boolean) {
        previewButton.isEnabled = enable
    }

    override fun showLoading(show: Boolean) {
        // Always stops the pull-to-refresh spinner, so only the base loading indicator reflects
        // the show flag.
        refreshLayout.isRefreshing = false
        super.showLoading(show)
    }

    override fun openUpgradeAd() {
        context?.run {
            startActivityForResult(UpgradeAdActivity.getIntent(this), 803)
        }
    }

    override fun launchPaymentBrowser(paymentUrl: String) {
        // Set before launching, because the browser may stop this fragment before launch returns.
        isPaying = true // to auto refresh when returning
        context?.run { launchInternalBrowser(paymentUrl) }
    }

    companion object {
        /**
         * Shared by all instances and consumed once, by the next onResume.
         */
        var storyToLaunch = ""

        fun newInstance(): MyAdFragment = MyAdFragment()
    }
}
