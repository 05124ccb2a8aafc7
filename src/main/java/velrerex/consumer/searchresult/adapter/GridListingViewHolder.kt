/*
 * Binds one search listing into a grid card. After the shared binding in ListingViewHolder.bind,
 * it sets the card's side margin by row parity, fills the video icon and the mileage, transmission
 * and state lines, sizes the call button against the alt chat button, loads the first image and
 * colours the price. Boss holders get white text once at construction, and bind then leaves price
 * colour alone.
 */
package velrerex.consumer.searchresult.adapter

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import velrerex.consumer.R
import velrerex.consumer.translateValue
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.widget.CenteredIconButton
import velrerex.utilities.context
import velrerex.utilities.toPxInt
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

open class GridListingViewHolder(
    view: View,
    appFormatter: AppFormatter,
    showAltChat: Boolean,
    isBoss: Boolean,
    callback: SearchResultAdapter.ListingCallback
) : ListingViewHolder(view, appFormatter, isBoss, showAltChat, callback) {

    private val cardView = view.findViewById<CardView>(R.id.cardView)
    private val imageView = view.findViewById<ImageView>(R.id.imageView)
    private val playIcon = view.findViewById<ImageView>(R.id.playVideoIcon)
    private val extraInfoTextView = view.findViewById<TextView>(R.id.extraInfoTextView)
    private val extraInfo2TextView = view.findViewById<TextView>(R.id.extraInfo2TextView)
    private val callButton = view.findViewById<CenteredIconButton>(R.id.callButton)
    private val altChatButton = view.findViewById<ImageButton>(R.id.altChatButton)
    private val priceTextView = view.findViewById<TextView>(R.id.priceTextView)
    /**
     * The value 9dp is converted to pixels and truncated, so density 2.0 gives 18px and density
     * 1.5 gives 13.5, which becomes 13.
     */
    private val sideMargin = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 9f, context.resources.displayMetrics
    ).toInt()

    init {
        if (isBoss) {
            val white = ContextCompat.getColor(context, R.color.white)
            priceTextView.setTextColor(white)
            extraInfo2TextView.setTextColor(white)
        }
    }

    override fun bind(row: RowInfo) {
        super.bind(row)
        (cardView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Even indexes get only a left margin and odd ones only a right margin, so index 4
            // gets left 9dp and right 0. Both sides are set every time because a recycled holder
            // may have served a row of the other parity.
            if (row.index % 2 == 0) {
                leftMargin = sideMargin
                rightMargin = 0
            } else {
                leftMargin = 0
                rightMargin = sideMargin
            }
        }
        playIcon.isVisible = info.hasVideo
        val mileageText = appFormatter.formatMileage(info.adType, info.mileage, info.mileageRange)
        val translatedTransmission = translateValue(info.transmission)
        extraInfoTextView.text = "$mileageText  \u2022  $translatedTransmission"
        extraInfo2TextView.text = "\u2022  ${info.state}"
        // check if altChatButton is visible
        if (altChatButton.visibility == View.VISIBLE) {
            callButton.text = ""
            callButton.compoundDrawablePadding = 0
        } else {
            callButton.setText(R.string.common_label_contact)
            callButton.compoundDrawablePadding = context.toPxInt(6f)
        }
        // Only the first image is loaded, so images needs at least one entry. The placeholder
        // depends on whether the listing is a bike.
        imageView.loadImage(info.images[0].imageUrl) {
            placeholder(
                if (info.isBike()) R.drawable.img_details_placeholder_bikes else R.drawable.img_details_placeholder_cars
            )
            transition(DrawableTransitionOptions.withCrossFade())
        }
        if (isBoss) {
            return
        }
        // Both branches set a colour because a recycled holder may still carry the hot deal colour
        // from an earlier row.
        if (info.isHotDeal) {
            priceTextView.setTextColor(ContextCompat.getColor(context, R.color.hot_deals))
        } else {
            priceTextView.setTextColor(ContextCompat.getColor(context, R.color.dark))
        }
    }
}
