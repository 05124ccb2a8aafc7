/*
 * Shows a ListingGroup's listings as cards in a RecyclerView. While the group's data is not loaded
 * it shows five empty placeholder cards, and once loaded it can add a trailing more card. The item
 * count and view types both read group.isDataLoaded, listingList and enableMore, so swapGroup
 * replaces these together and then refreshes the whole list. Item holders read the group's search
 * form once, when they are created, to choose auction or inspection styling; bind then fills in
 * the image, title, price and hot deal state for each listing. Card clicks go to Callback with
 * either the bound listing or the adapter's current group.
 */
package velrerex.consumer.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import velrerex.consumer.R
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.home.entity.ListingGroup
import velrerex.consumer.util.icar.buildListingTitle
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.getCountDownText
import velrerex.consumer.utility.icar.isBike
import velrerex.utilities.context
import velrerex.utilities.setImageResCompat
import velrerex.utilities.toVisibility
import velrerex.utilities.ui.BaseAdapter

/**
 * View type for a listing card, and also for each placeholder card while data is not loaded.
 */
private const val TYPE_ITEM = 0
/**
 * View type for the trailing more card, which is only used when enableMore is true and data is
 * loaded.
 */
private const val TYPE_MORE = 1

/**
 * A Recycler View Adapter [RecyclerView.Adapter] that provides a binding from the listings of a [ListingGroup]
 * to [RecyclerView].
 *
 * @param appFormatter Formats listing prices to readable format.
 */
class HomeListingAdapter(
    private var group: ListingGroup,
    private val callback: Callback,
    private var enableMore: Boolean,
    private val appFormatter: AppFormatter
) : BaseAdapter<ViewHolder>() {

    /**
     * Reads through group on every access, so after swapGroup the count, view types and bindings
     * all use the new group's list.
     */
    private val listingList: List<ListingInfo>
        get() = group.listingList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only TYPE_MORE gets a MoreViewHolder; every other view type gets an item holder.
        return if (viewType == TYPE_MORE) MoreViewHolder(parent.flt(R.layout.row_home_listing_item_more))
        else ItemViewHolder(parent.flt(R.layout.row_home_listing_item))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Before data loads, each placeholder is bound with null, which only clears its image; the
        // more card needs no binding.
        if (holder is ItemViewHolder) holder.bind(if (group.isDataLoaded) listingList[position] else null)
    }

    override fun getItemCount(): Int {
        // Example: with data loaded, 10 listings and enableMore true, this returns 11, and
        // position 10 is the more card. With data not loaded it returns 5 placeholders, whatever
        // the list holds.
        return if (!group.isDataLoaded) 5
        else listingList.size + if (enableMore) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // position can equal listingList.size only when enableMore adds the extra slot; otherwise
        // the last position is size - 1.
        return if (!group.isDataLoaded) TYPE_ITEM
        else if (position == listingList.size) TYPE_MORE else TYPE_ITEM
    }

    /**
     * Callback method to notify this adapter that the item displayed by this adapter has been updated.
     */
    fun itemsUpdated() {
        notifyDataSetChanged()
    }

    /**
     * Callback method to notify this adapter that the [group] set the adapter to has been updated.
     *
     * @param group The updated group.
     * @param enableMore True to show more card, otherwise not.
     */
    fun swapGroup(group: ListingGroup, enableMore: Boolean = this.enableMore) {
        // If enableMore is left out, the current setting is kept.
        this.group = group
        this.enableMore = enableMore

        notifyDataSetChanged()
    }

    /**
     * Callback interface for [HomeListingAdapter].
     */
    interface Callback {

        /**
         * Callback method to be invoked when the specified [info] item from this adapter is clicked.
         *
         * @param info The clicked item.
         */
        fun onListingClick(info: ListingInfo) {}

        /**
         * Callback method to be invoked when the more card from this adapter is clicked.
         *
         * @param listingGroup The selected group item.
         */
        fun onMoreListingClick(listingGroup: ListingGroup) {}
    }

    /**
     * Use this class to show and handle view logic for the more card.
     */
    private inner class MoreViewHolder(view: View) : ViewHolder(view) {

        init {
            view.findViewById<CardView>(R.id.cardView).setOnClickListener {
                // Reads the adapter's group at click time, not at creation time, so a click after
                // swapGroup reports the new group.
                callback.onMoreListingClick(group)
            }
        }
    }

    /**
     * Use this class to show and handle view logic for the item card.
     */
    inner class ItemViewHolder(view: View) : ViewHolder(view) {

        private val vehicleImageView = view.findViewById<ImageView>(R.id.vehicleImageView)
        private val playVideoIcon = view.findViewById<ImageView>(R.id.playVideoIcon)
        private val priceTextView = view.findViewById<TextView>(R.id.priceTextView)
        private val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
        private val premiumTagTextView = view.findViewById<TextView>(R.id.premiumTagTextView)

        private val badgeTagImageView = view.findViewById<ImageView>(R.id.badgeTagImageView)
        private val hotdealCaptionTextView = view.findViewById<TextView>(R.id.hotdealCaptionTextView)
        private val hotdealPercentTextView = view.findViewById<TextView>(R.id.hotdealPercentTextView)
        private val hotdealTagImageView = view.findViewById<ImageView>(R.id.hotdealTagImageView)

        /**
         * These flags are read once per holder from the group it was created under, not on each
         * bind.
         */
        private val isAucGroup = group.searchForm.isAuc
        /**
         * Auction takes precedence: a form marked as both auction and inspection is styled only as
         * auction.
         */
        private val isInspectGroup = !isAucGroup && group.searchForm.isInspection

        private var info: ListingInfo? = null

        init {
            badgeTagImageView.isVisible = isInspectGroup || isAucGroup
            if (isAucGroup) {
                badgeTagImageView.setImageResCompat(R.drawable.ico_auc_tag_home)
            } else if (isInspectGroup) {
                badgeTagImageView.setImageResCompat(R.drawable.ico_inspection_tag_home)
                // Inspection colors for the caption are set only here, and bind never resets them.
                hotdealCaptionTextView.setBackgroundColor(ContextCompat.getColor(
                    hotdealCaptionTextView.context,
                    R.color.white_80
                ))
                hotdealCaptionTextView.setTextColor(ContextCompat.getColor(
                    hotdealCaptionTextView.context,
                    R.color.dark
                ))
            }

            view.findViewById<CardView>(R.id.cardView).setOnClickListener {
                // info stays null until the first non-null bind, so a click on a placeholder that
                // was never bound does nothing.
                info?.let { callback.onListingClick(it) }
            }
        }

        /**
         * Handles binding data to the view.
         */
        fun bind(info: ListingInfo?) {
            // The placeholder path clears only the image and leaves the text and tags as they
            // were.
            if (info == null) {
                vehicleImageView.setImageDrawable(null)
                return
            }

            this.info = info
            playVideoIcon.visibility = info.videoUrl.isNotBlank().toVisibility()

            val placeholder = if (info.isBike()) R.drawable.img_details_placeholder_bikes
            else R.drawable.img_details_placeholder_cars

            // Loads the first image's thumbnail with a cross-fade and shows the bike or car
            // placeholder while it loads; with no images, only the placeholder is shown.
            if (info.images.isNotEmpty()) vehicleImageView.loadImage(info.images[0].thumbUrl) {
                this.placeholder(placeholder)
                transition(DrawableTransitionOptions.withCrossFade())
            }
            else vehicleImageView.setImageResCompat(placeholder)

            titleTextView.text = info.buildListingTitle()
            // For hot deals this text is overwritten later, in showListingAsHotDealPrice, which
            // formats price directly.
            priceTextView.text = appFormatter.formatPrice(info.price.toString())

            if (info.isHotDeal) {
                premiumTagTextView.isGone = true
                // The hot deal tag image is shown only for groups that are neither auction nor
                // inspection, since those groups show the badge instead.
                hotdealTagImageView.isVisible = !(isAucGroup || isInspectGroup)
                hotdealCaptionTextView.isVisible = true
                hotdealCaptionTextView.setText(R.string.home_msg_hot_deals_caption)
                priceTextView.setTextColor(ContextCompat.getColor(context, R.color.hot_deals))
                // Replaces the caption text set just above with a countdown to hotDealExpiryDate.
                showHotDealWithTimer()
            } else {
                // The premium tag shows only when the listing is featured, isCarsome() is false,
                // and the group is neither auction nor inspection.
                premiumTagTextView.isVisible = !info.isCarsome() && !isAucGroup && !isInspectGroup && info.isFeatured
                hotdealTagImageView.isGone = true
                hotdealPercentTextView.isGone = true
                hotdealCaptionTextView.isGone = true
                // Every non-hot-deal bind hides all hot deal views and resets the price color, so
                // a recycled holder loses any earlier hot deal styling.
                priceTextView.setTextColor(ContextCompat.getColor(context, R.color.light_body_text))
            }
        }

        /**
         * Shows the hot deal countdown in [hotdealCaptionTextView] and the hot deal price.
         */
        private fun showHotDealWithTimer() {
            val context = context

            // bind assigns info before it reaches this method, so the non-null assertion holds on
            // this path.
            hotdealCaptionTextView.text = context.getCountDownText(info!!.hotDealExpiryDate)

            showListingAsHotDealPrice()
        }

        private fun showListingAsHotDealPrice() {
            with(info!!) {
                if (!isHidePrice) {
                    // The percent label shows only when the price is not hidden, hasDiscount is
                    // true and the group is not inspection. For example, a discount of 15 is
                    // passed into the home_label_percent_off string.
                    if (!hasDiscount || isInspectGroup) {
                        hotdealPercentTextView.visibility = View.GONE
                    } else {
                        hotdealPercentTextView.visibility = View.VISIBLE
                        hotdealPercentTextView.text =
                            context.getString(R.string.home_label_percent_off, discount)
                    }
                } else {
                    hotdealPercentTextView.visibility = View.GONE
                }

                priceTextView.text = appFormatter.formatPrice(price)
            }
        }

        @Suppress("unused")
        private fun showListingAsHotDealExpiry() {
            hotdealPercentTextView.visibility = View.GONE

            priceTextView.text = context.getCountDownText(info!!.hotDealExpiryDate)
        }
    }
}
