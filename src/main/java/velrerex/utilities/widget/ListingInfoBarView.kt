/*
 * Shows a listing summary bar with an image, title, price, listing id and an optional view-ad
 * action, inflated from view_listing_info_header into this FrameLayout. The child views are looked
 * up once at construction, and setInfo fills them from a BarInfo.
 */
package velrerex.utilities.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import velrerex.utilities.commonui.R
import velrerex.utilities.loadImage
import velrerex.utilities.toVisibility

class ListingInfoBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView
    private val titleTextView: TextView
    private val listingIdTextView: TextView
    private val priceTextView: TextView
    private val viewAdTextView: TextView

    init {
        inflate(context, R.layout.view_listing_info_header, this)
        // The non-null assertions make construction fail at once if the layout lacks any of these
        // ids.
        imageView = findViewById(R.id.imageView)!!
        titleTextView = findViewById(R.id.titleTextView)!!
        listingIdTextView = findViewById(R.id.listingIdTextView)!!
        priceTextView = findViewById(R.id.priceTextView)!!
        viewAdTextView = findViewById(R.id.viewAdTextView)!!
    }

    fun setInfo(info: BarInfo, onViewAdClick: () -> Unit) {
        imageView.loadImage(info.imageUrl)
        titleTextView.text = info.title
        priceTextView.text = info.price
        // Prefixes the id with a hash, so listingId 42 is shown as #42.
        listingIdTextView.text = "#${info.listingId}"
        viewAdTextView.visibility = info.viewable.toVisibility()
        // The click handler is attached only for viewable listings.
        if (info.viewable) {
            viewAdTextView.setOnClickListener { onViewAdClick() }
        }
    }

}
