/*
 * Base RecyclerView view holder that draws one search-result listing card and sends taps back
 * through a ListingCallback. The init block wires the card and its buttons to the callback once,
 * and when isBoss is true it also applies a dark style once. bind then fills the card from a
 * RowInfo on each call: price, title, image count, badges, ad type, tag, caption and background.
 * bindSaveButton runs first inside bind because it sets the lateinit info that every click
 * listener reads. Holders are recycled, so bind resets most tag and badge state before it turns on
 * only what the new listing needs.
 */
package velrerex.consumer.searchresult.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.CertUsedBadge
import velrerex.consumer.R
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.entity.AdType
import velrerex.consumer.util.icar.buildListingTitle
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.getCountDownText
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.utility.icar.setProfileType
import velrerex.consumer.widget.CenteredIconButton
import velrerex.utilities.context
import velrerex.utilities.getDrawableCompat
import velrerex.utilities.setCompoundDrawablesCompat
import velrerex.utilities.setImageResCompat

/**
 * isBoss is fixed for the holder's lifetime. init styles the views for it once and bind branches
 * on it on every call, so a holder built for one mode keeps that mode's colours.
 */
abstract class ListingViewHolder(
    view: View,
    protected val appFormatter: AppFormatter,
    protected val isBoss: Boolean,
    private val showAltChat: Boolean,
    protected val resultCallback: SearchResultAdapter.ListingCallback
) : RecyclerView.ViewHolder(view) {

    private val cardView: CardView = view.findViewById(R.id.cardView)
    private val priceTextView: TextView = view.findViewById(R.id.priceTextView)
    private val titleTextView: TextView = view.findViewById(R.id.titleTextView)
    private val adTypeTextView: TextView = view.findViewById(R.id.adTypeTextView)
    private val profileTypeTextView: TextView = view.findViewById(R.id.profileTypeTextView)

    private val extraInfoTextView: TextView = view.findViewById(R.id.extraInfoTextView)

    /**
     * Nullable because some item layouts have no compare button, and every use checks for null.
     * The same holds for captionTextView, which is used through safe calls.
     */
    private val compareButton: ImageButton? = view.findViewById(R.id.compareButton)
    private val saveCarButton: ImageButton = view.findViewById(R.id.saveCarButton)

    private val specialTagTextView: TextView = view.findViewById(R.id.specialTagTextView)

    private val overlayView: View = view.findViewById(R.id.overlayView)
    private val countTextView: TextView = view.findViewById(R.id.countTextView)
    private val captionTextView: TextView? = view.findViewById(R.id.captionTextView)

    private val callButton: CenteredIconButton = view.findViewById(R.id.callButton)
    private val altChatButton: View = view.findViewById(app.mobile.one2car.R.id.altChatButton)

    private val microAppLayout: LinearLayout = view.findViewById(R.id.microAppLayout)
    private val inspectTagIcon: View = view.findViewById(R.id.inspectTagIcon)
    private val warrantyPeriodTextView: TextView = view.findViewById(R.id.warrantyPeriodTextView)
    private val inspectedBadgeIcon: ImageView = view.findViewById(R.id.inspectedBadgeIcon)
    private val warrantyBadgeIcon: ImageView = view.findViewById(R.id.warrantyBadgeIcon)
    private val microappBadgeIcon: ImageView = view.findViewById(R.id.microappBadgeIcon)
    private val aucBadgeIcon1: ImageView = view.findViewById(R.id.aucBadgeIcon1)
    private val aucBadgeIcon2: ImageView = view.findViewById(R.id.aucBadgeIcon2)

    private val regCardView: View = view.findViewById(R.id.regCardView)

    // certified-used badge shown on the listing image
    private val certifiedUsedView: View = view.findViewById(R.id.certifiedUsedView)

    /**
     * Set only by bindSaveButton. A click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    protected lateinit var info: ListingInfo

    /**
     * The listeners read info when the tap happens, not when the holder is built, so after
     * rebinding they report the listing currently shown.
     */
    init {
        cardView.setOnClickListener {
            resultCallback.onListingClick(info)
        }

        saveCarButton.setOnClickListener {
            resultCallback.onSaveClick(info)
        }

        if (compareButton != null) {
            compareButton.setOnClickListener {
                resultCallback.onCompareClick(info)
            }
        }

        callButton.setOnClickListener {
            resultCallback.onContactClick(info)
        }

        altChatButton.setOnClickListener {
            resultCallback.onAltChatClick(info)
        }

        // Boss styling is applied once and bind does not undo it. setHighlightBackground returns
        // early for boss holders, and bind's boss branch never resets the overlay, so boss_bg and
        // the boss overlay stay in place.
        if (isBoss) {
            val textColor = ContextCompat.getColor(context, android.R.color.white)
            val dividerColor = ContextCompat.getColor(context, R.color.boss_divider)
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.boss_bg))
            overlayView.setBackgroundResource(R.drawable.listing_img_overlay_boss)
            titleTextView.setTextColor(textColor)
            extraInfoTextView.setTextColor(textColor)
            if (compareButton != null) {
                ViewCompat.setBackgroundTintList(
                    compareButton, ContextCompat.getColorStateList(context, R.color.listing_compare_bg_boss)
                )
                ImageViewCompat.setImageTintList(
                    compareButton, ContextCompat.getColorStateList(context, R.color.listing_compare_icon_boss)
                )
            }
            view.findViewById<View>(R.id.topButtonDivider).setBackgroundColor(dividerColor)
        }
    }

    /**
     * Subclasses that override this must call super, because it sets info and resets the shared
     * views.
     */
    @CallSuper
    open fun bind(row: RowInfo) {
        // Runs first so that info is assigned before anything reads it. The local info below
        // refers to the same object.
        bindSaveButton(row)

        val info = row.info
        val context = itemView.context

        // Bikes hide the whole micro-app row, so the badge views inside it are updated only for
        // non-bikes and may keep older values while hidden.
        microAppLayout.isVisible = !info.isBike()
        if (!info.isBike()) {
            inspectTagIcon.visibility = if (info.inspected) View.VISIBLE else View.GONE
            inspectedBadgeIcon.visibility = if (info.inspection.isInspected) View.VISIBLE else View.GONE
            warrantyBadgeIcon.visibility = if (info.inspection.hasWarranty) View.VISIBLE else View.GONE
            microappBadgeIcon.visibility = if (info.isCarsome()) View.VISIBLE else View.GONE
            val isAuc = info.isAuc()
            aucBadgeIcon1.visibility = if (isAuc) View.VISIBLE else View.GONE
            aucBadgeIcon2.visibility = if (isAuc) View.VISIBLE else View.GONE

            // inspectTagIcon is a TextView only in some layouts, and for auction listings its text
            // is cleared.
            if (isAuc && inspectTagIcon is TextView) {
                inspectTagIcon.text = ""
            }

            val warrantyMonthPeriod = info.inspection.warrantyMonthPeriod
            // A period of 0 hides the label. A period of 12 shows the label, with 12 passed to the
            // format string.
            if (warrantyMonthPeriod != 0) {
                warrantyPeriodTextView.isVisible = true
                warrantyPeriodTextView.text = this.context.getString(
                    R.string.details_label_format_warranty_period, warrantyMonthPeriod
                )
            } else {
                warrantyPeriodTextView.isVisible = false
            }
        }

        regCardView.visibility = if (info.hasRegCard) View.VISIBLE else View.GONE

        // The and-with-inverse drops only the strikethrough bit and keeps the other paint flags.
        // The caption is made visible here because setupMonthly can hide it but never shows it
        // again.
        captionTextView?.let {
            it.paintFlags = it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            it.isVisible = true
        }
        priceTextView.text = appFormatter.formatPrice(info.price.toString())
        titleTextView.text = info.buildListingTitle()
        // The count covers images only, because withVideoThumb is false.
        countTextView.text = info.getAllImages(withVideoThumb = false).size.toString()

        // Only the activated state depends on the row. The compare icon is then picked by vehicle
        // kind.
        setUpCompare(row.inCompare)
        if (info.isBike()) {
            if (compareButton != null) {
                compareButton.setImageResCompat(R.drawable.ico_detail_compare_bike)
            }
        } else {
            if (compareButton != null) {
                compareButton.setImageResCompat(R.drawable.ico_detail_compare_car)
            }
        }

        val adTypeText = when (info.adType) {
            AdType.NEW -> context.getString(R.string.search_label_new_vehicle)
            AdType.USED -> context.getString(R.string.search_label_used_vehicle)
            AdType.RECON -> context.getString(R.string.search_label_recon_vehicle)
            else -> info.adType.value
        }
        adTypeTextView.text = adTypeText
        profileTypeTextView.setProfileType(info.account, true)

        setHighlightBackground(info)

        // Both the holder-level flag and the listing's own flag must be true for the alt-chat
        // button to show.
        val hasAltChat = showAltChat && info.hasAltChat
        altChatButton.visibility = if (hasAltChat) View.VISIBLE else View.GONE

        // In boss mode the tag is always visible. It shows either the certified badge or the
        // showcase tag, and the caption shows a countdown for hot deals and the monthly price
        // otherwise.
        if (isBoss) {
            if (info.isHotDeal) {
                captionTextView?.text = context.getCountDownText(info.hotDealExpiryDate)
            } else {
                captionTextView?.let { setupMonthly(it, row, context) }
            }
            specialTagTextView.isVisible = true

            if (info.isCertifiedUsed()) {
                setupCertifiedBadge(info)
            } else {
                certifiedUsedView.isVisible = false
                specialTagTextView.setCompoundDrawablesCompat(0)
                specialTagTextView.setBackgroundResource(R.drawable.tag_side_boss_bg)
                specialTagTextView.setText(R.string.details_label_showcase_tag)
                specialTagTextView.contentDescription = "boss"
            }
        } else {
            // Non-boss binding first resets the tag to hidden, with no icon, default padding, an
            // empty description and the default overlay. The branches below then switch on only
            // what the listing needs.
            certifiedUsedView.isVisible = false
            specialTagTextView.isVisible = false
            specialTagTextView.compoundDrawablePadding = specialTagTextView.paddingTop
            specialTagTextView.setCompoundDrawablesCompat(0)
            specialTagTextView.contentDescription = ""
            overlayView.setBackgroundResource(R.drawable.listing_img_overlay_default)

            if (info.isHotDeal) {
                specialTagTextView.isVisible = true
                specialTagTextView.setCompoundDrawablesCompat(R.drawable.ico_home_hotdeal)
                specialTagTextView.setBackgroundResource(R.drawable.tag_side_hotdeal_bg)
                specialTagTextView.contentDescription = "hot_deal"
                overlayView.setBackgroundResource(R.drawable.listing_img_overlay_hotdeal)
                captionTextView?.text = context.getCountDownText(info.hotDealExpiryDate)

                // The percent text appears only when the price is shown and a discount exists.
                // Otherwise only the icon remains, with zero padding so that no gap is left after
                // it.
                if (!info.isHidePrice && info.hasDiscount) {
                    specialTagTextView.text =
                        this.context.getString(R.string.home_label_percent_off, info.discount)
                } else {
                    specialTagTextView.compoundDrawablePadding = 0
                    specialTagTextView.text = ""
                }

                // For certified hot deals, setupCertifiedBadge replaces the tag's background, text
                // and description. The hot-deal overlay and the countdown caption stay in place.
                if (info.isCertifiedUsed()) setupCertifiedBadge(info)
            } else {
                captionTextView?.let { setupMonthly(it, row, context) }

                if (info.isCertifiedUsed()) {
                    // The overlay changes only for listings that are both certified and featured.
                    if (info.isFeatured) overlayView.setBackgroundResource(R.drawable.listing_img_overlay_cert_used)
                    setupCertifiedBadge(info)
                } else if (!info.isCarsome() && info.isFeatured) {
                    specialTagTextView.isVisible = true
                    specialTagTextView.setText(R.string.details_label_premium_tag)
                    specialTagTextView.setBackgroundResource(R.drawable.tag_side_premium_bg)
                    specialTagTextView.contentDescription = "premium"
                }
            }
        }
    }

    /**
     * A monthly value above 0 fills the caption. Zero or less hides and clears it, and bind makes
     * it visible again on the next pass.
     */
    private fun setupMonthly(
        view: TextView,
        info: RowInfo,
        context: Context
    ) {
        if (info.monthly > 0) {
            view.text = context.getString(R.string.search_result_label_format_monthly, info.monthly)
        } else {
            view.isGone = true
            view.text = ""
        }
    }

    /**
     * Overrides must call super. It marks the card as certified, then sets one icon on both the
     * tag and the certified view.
     */
    @CallSuper
    open fun setupCertifiedBadge(info: ListingInfo) {
        certifiedUsedView.visibility = View.VISIBLE

        specialTagTextView.isVisible = true
        specialTagTextView.compoundDrawablePadding = specialTagTextView.paddingTop
        specialTagTextView.setBackgroundResource(R.drawable.tag_side_cert_used_bg)
        specialTagTextView.setText(R.string.search_result_label_certified_used_small_tag)
        specialTagTextView.contentDescription = "certified"

        // Each badge that maps to a resource overwrites the previous one, so with badges a and b
        // both mapped, b's icon is what shows. If no badge maps, the tag keeps whatever icon it
        // already had.
        for (badge in info.badges) {
            val badgeResId = CertUsedBadge.getResId(badge)
            // A resource id of 0 means the badge has no icon, so it is skipped.
            if (badgeResId == 0) continue

            // show the badge icon on the tag
            specialTagTextView.setCompoundDrawablesCompat(badgeResId)

            // show the badge icon inside the certified-used view
            val drawable = context.getDrawableCompat(badgeResId)
            // The view's class picks the layered background: the wbg drawable for a TextView or
            // the fbg drawable for an ImageView. In either case the layer with id icon is swapped
            // for the badge drawable. Views of any other type are left unchanged.
            certifiedUsedView.let {
                when (it) {
                    is TextView -> {
                        val bgDrawable = context.getDrawableCompat(R.drawable.ico_listing_cert_used_wbg)
                                as LayerDrawable?
                        bgDrawable?.setDrawableByLayerId(R.id.icon, drawable)
                        it.setCompoundDrawablesWithIntrinsicBounds(bgDrawable, null, null, null)
                    }
                    is ImageView -> {
                        val bgDrawable = context.getDrawableCompat(R.drawable.ico_listing_cert_used_fbg)
                                as LayerDrawable?
                        bgDrawable?.setDrawableByLayerId(R.id.icon, drawable)
                        it.setImageDrawable(bgDrawable)
                    }
                }
            }
        }
    }

    /**
     * Boss cards keep the colour set in init. Others use the hot-deal highlight colour, the plain
     * highlight colour or white, and the colour is set on every bind so that recycled cards lose
     * an old highlight.
     */
    private fun setHighlightBackground(info: ListingInfo) {
        if (isBoss) return
        val colorId = if (info.isHighlighted) {
            if (info.isHotDeal) R.color.highlight_hot_deals else R.color.highlight_bg
        } else {
            android.R.color.white
        }
        cardView.setCardBackgroundColor(ResourcesCompat.getColor(cardView.resources, colorId, null))
    }

    /**
     * Besides the saved state, this also assigns info, so calling it on its own retargets every
     * click listener to row.info.
     */
    fun bindSaveButton(row: RowInfo) {
        info = row.info
        saveCarButton.isActivated = info.isSaved
    }

    /**
     * This only toggles the activated state and does nothing when the layout has no compare
     * button.
     */
    fun setUpCompare(inCompare: Boolean) {
        if (compareButton != null) {
            compareButton.isActivated = inCompare
        }
    }
}
