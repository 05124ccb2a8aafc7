/*
 * Binds the full-size listing row in search results on top of what ListingViewHolder already
 * binds. Each bind sets up a new photo pager and its page indicator, the mileage, transmission and
 * state line, and the free-downpayment icon. Boss rows also fill three thumbnails with photos 1 to
 * 3. A single page-change listener, added in init, sends a swipe event once per bind using the
 * listing that is bound at the time. A bind resets that once-flag, so every listing that is shown
 * can report its first swipe.
 */
package velrerex.consumer.searchresult.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.chahinem.pageindicator.PageIndicator
import com.flurry.android.FlurryAgent

import velrerex.consumer.R
import velrerex.consumer.analytics.analytics
import velrerex.consumer.analytics.toListingIdMetrics
import velrerex.consumer.searchresult.ImagePagerAdapter
import velrerex.consumer.translateValue
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.widget.CenteredIconButton
import velrerex.utilities.context

class FullListingViewHolder(view: View,
                            appFormatter: AppFormatter,
                            showAltChat: Boolean,
                            isBoss: Boolean,
                            callback: SearchResultAdapter.ListingCallback) : ListingViewHolder(view, appFormatter, isBoss, showAltChat, callback) {

    /**
     * Reset in bind; the pager listener sets it so later swipes on the same listing send nothing.
     */
    private var analyticSent = false

    private val imagesPager = view.findViewById<ViewPager>(R.id.imagesViewPager)
    private val extraInfoTextView = view.findViewById<TextView>(R.id.extraInfoTextView)
    private val pageIndicator = view.findViewById<PageIndicator>(R.id.pageIndicator)
    private val bossLeftImageView = view.findViewById<ImageView>(R.id.bossLeftImageView)
    private val bossMidImageView = view.findViewById<ImageView>(R.id.bossMidImageView)
    private val bossRightImageView = view.findViewById<ImageView>(R.id.bossRightImageView)

    private val specialTagTextView = view.findViewById<TextView>(R.id.specialTagTextView)
    private val freeDownIcon = view.findViewById<ImageView>(R.id.freeDownIcon)

    init {
        // Added once for the holder's lifetime; it reads the inherited info, which at event time
        // holds the currently bound listing.
        imagesPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (!analyticSent) {
                    analyticSent = true
                    analytics.sendEvent("Search Results",
                            "Image Swipe",
                            null,
                            "Listing",
                            info.toListingIdMetrics())
                    FlurryAgent.logEvent("swipe on new results view images")
                }
            }
        })

        // The boss flag is fixed per holder, so the thumbnail visibility and the white chat text
        // are set once here and not in bind.
        if (isBoss) {
            val white = ContextCompat.getColor(context, android.R.color.white)
            bossLeftImageView.visibility = View.VISIBLE
            bossMidImageView.visibility = View.VISIBLE
            bossRightImageView.visibility = View.VISIBLE


            view.findViewById<CenteredIconButton>(R.id.altChatButton).setTextColor(white)
        }

    }

    override fun bind(row: RowInfo) {
        super.bind(row)

        analyticSent = false
        // Example: with a mileage text "A", a translated transmission "B" and state "C", the line
        // reads "A  •  B  •  C", with two spaces around each bullet.
        val mileage = appFormatter.formatMileage(info.adType,
               info.mileage, info.mileageRange)
        extraInfoTextView.text = mileage + "  •  " +
                translateValue(info.transmission) +  "  •  " + info.state
        // A new adapter for every bind, with useVideoThumb false, so a listing with a video gets
        // its repeated first image and a play icon with no click listener. Any tap on a page opens
        // the listing, whatever the position.
        imagesPager.adapter = ImagePagerAdapter(info, false, {
            resultCallback.onListingClick(info)
        })
        // Reattached on each bind so the indicator follows the new adapter's page count.
        pageIndicator.attachTo(imagesPager)

        // A recycled boss holder first drops the last listing's thumbnails for the placeholder.
        if (isBoss) listOf(bossLeftImageView, bossMidImageView, bossRightImageView).forEach {
            // The car placeholder is used for every boss row, whatever the vehicle type.
            it.loadImage(R.drawable.img_details_placeholder_cars)
        }
        // Needs at least four images because indices 1 to 3 are used; with fewer, the thumbnails
        // keep the placeholder.
        if (isBoss && info.images.size >= 4) {
            // images 1..3 fill the three boss thumbnails
            val listOf = info.images.subList(1,4)

            // The order matches the sublist: left gets image 1, middle image 2, right image 3.
            listOf(bossLeftImageView, bossMidImageView, bossRightImageView).forEachIndexed { index, imageView ->
                val imageUrl = listOf[index].imageUrl
                // Blank URLs are skipped, leaving the placeholder in that thumbnail.
                if (imageUrl.isNotBlank()) {
                    imageView.loadImage(imageUrl, glideConfig = {
                        placeholder(R.drawable.img_details_placeholder_cars)
                        centerCrop()
                    })
                }
            }
        }

        // Set on every bind, so a recycled holder never keeps the previous listing's icon.
        freeDownIcon.visibility = if (info.freeDownpayment) View.VISIBLE else View.GONE
    }

    override fun setupCertifiedBadge(info: ListingInfo) {
        super.setupCertifiedBadge(info)

        // Set after the base class has set up the badge for this listing.
        specialTagTextView.setText(R.string.search_result_label_certified_used_tag)

    }
}
