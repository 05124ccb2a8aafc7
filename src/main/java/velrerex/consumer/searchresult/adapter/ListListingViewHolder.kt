/*
 * Binds one search listing into a list row. After the shared binding it shows the video icon,
 * fills one line with mileage, shortened transmission and state, sizes the call button against the
 * alt chat button, loads the first image and picks the price bar background. Boss holders get
 * their bar colour at construction, and bind returns before the colour choice so that colour is
 * kept.
 */
package velrerex.consumer.searchresult.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import velrerex.consumer.R
import velrerex.consumer.entity.TransmissionType
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.widget.CenteredIconButton
import velrerex.utilities.context
import velrerex.utilities.toPxInt

open class ListListingViewHolder(
    view: View,
    appFormatter: AppFormatter,
    showAltChat: Boolean,
    isBoss: Boolean,
    callback: SearchResultAdapter.ListingCallback
) : ListingViewHolder(view, appFormatter, isBoss, showAltChat, callback) {

    private val imageView = view.findViewById<ImageView>(R.id.imageView)
    private val playIcon = view.findViewById<ImageView>(R.id.playVideoIcon)
    private val extraInfoTextView = view.findViewById<TextView>(R.id.extraInfoTextView)
    private val callButton = view.findViewById<CenteredIconButton>(R.id.callButton)
    private val altChatButton = view.findViewById<ImageButton>(R.id.altChatButton)
    private val priceBar = view.findViewById<ConstraintLayout>(R.id.priceBar)

    init {
        if (isBoss) {
            priceBar.setBackgroundResource(R.color.boss_price_bar)
        }
    }

    override fun bind(row: RowInfo) {
        super.bind(row)
        playIcon.isVisible = info.hasVideo
        val mileageText = appFormatter.formatMileage(info.adType, info.mileage, info.mileageRange)
        val transmission = TransmissionType.from(info.transmission).shortened()
        extraInfoTextView.text = "$mileageText  \u2022  $transmission  \u2022  ${info.state}"
        // check if altChatButton is visible
        if (altChatButton.visibility == View.VISIBLE) {
            callButton.text = ""
            callButton.compoundDrawablePadding = 0
        } else {
            callButton.setText(R.string.common_label_contact)
            callButton.compoundDrawablePadding = context.toPxInt(6f)
        }
        // Only the first image is loaded. The placeholder depends on whether the listing is a
        // bike.
        imageView.loadImage(info.images[0].imageUrl) {
            placeholder(
                if (info.isBike())
                    R.drawable.img_details_placeholder_bikes
                else
                    R.drawable.img_details_placeholder_cars
            )
            transition(DrawableTransitionOptions.withCrossFade())
        }
        if (isBoss) {
            return
        }
        // The cases are checked in order, so hot deal wins: a hot deal that is also certified and
        // featured gets hot_deals. A listing that is certified but not featured falls to price_bg.
        val colorRes = when {
            info.isHotDeal -> R.color.hot_deals
            info.isCertifiedUsed() && info.isFeatured -> R.color.cert_used
            else -> R.color.price_bg
        }

        priceBar.setBackgroundResource(colorRes)
    }
}
