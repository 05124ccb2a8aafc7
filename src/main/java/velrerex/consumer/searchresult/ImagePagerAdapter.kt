/*
 * A ViewPager adapter that shows a listing's photos as swipeable pages, one inflated page per
 * position. The photo list is fixed at construction. When useVideoThumb is false and the listing
 * has a video, a copy of the first image is put in front to act as the video page. Position 0 then
 * shows a play icon wired to playVideoClick. A tap anywhere else on a page sends that page's
 * position to imageClick.
 */
package velrerex.consumer.searchresult

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import velrerex.consumer.R
import velrerex.consumer.data.privateseller.info.ListingPhotoInfo
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.isBike

class ImagePagerAdapter (
    info: ListingInfo,
    useVideoThumb: Boolean,
    private val imageClick: (Int) -> Unit,
    private val playVideoClick: (() -> Unit)? = null)
    : PagerAdapter() {

    /**
     * Created from the first container's context on the first instantiateItem call and reused for
     * every later page.
     */
    private lateinit var inflater: LayoutInflater

    /**
     * Read once at construction, so it decides both the extra leading page and the play icon at
     * position 0.
     */
    private val hasVideo = info.hasVideo
    /**
     * Example: a listing with a video whose getAllImages(withVideoThumb = false) returns three
     * photos gives four pages when useVideoThumb is false, with page 0 being images[0] again. When
     * useVideoThumb is true the list is whatever getAllImages() returns, with no extra page.
     */
    private val photoInfoList = if (useVideoThumb) {
        info.getAllImages()
    } else {
        // the first image is repeated up front as the video page when the listing has a video
        (if(hasVideo) ArrayList<ListingPhotoInfo>().apply { add(0, info.images[0]) } else ArrayList())
                .apply {
                    addAll(info.getAllImages(withVideoThumb = false))
                }
    }
    /**
     * Chosen once per adapter from the listing's vehicle kind and shown while each page's image
     * loads.
     */
    private val placeholderResId = if (info.isBike()) R.drawable.img_details_placeholder_bikes
    else R.drawable.img_details_placeholder_cars
    /**
     * One listener is shared by every page; it reads the position from the view's tag, which
     * instantiateItem sets before attaching the listener.
     */
    private val clickListener = View.OnClickListener {
        val position = it.tag as Int
        imageClick.invoke(position)
    }

    /**
     * Each page's key object is its own root view (instantiateItem returns it), so identity
     * comparison is enough.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    /**
     * The page count equals the built photo list size, including the repeated first image when it
     * was added.
     */
    override fun getCount(): Int = photoInfoList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (!::inflater.isInitialized) {
            inflater = LayoutInflater.from(container.context)
        }
        // Inflated without attaching; the view is added to the container explicitly further down.
        val imageView = inflater.inflate(R.layout.row_big_listing_photo, container, false)


        // Each page is freshly inflated, so the icon's listener and visibility are set per page
        // and never carried over from another position.
        imageView.findViewById<ImageView>(R.id.playVideoIcon).apply {
            if(hasVideo && position == 0) {
                // With no playVideoClick the icon is still shown on the video page but gets no
                // click listener of its own.
                playVideoClick?.let { click ->
                    setOnClickListener { click.invoke() }
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // The image URL is looked up by the same position index, so the list and getCount must
        // stay in step.
        imageView.findViewById<ImageView>(R.id.imageView).loadImage(photoInfoList[position].imageUrl, glideConfig = {
            placeholder(placeholderResId)
            centerCrop()
            transition(DrawableTransitionOptions.withCrossFade())
            skipMemoryCache(false)
        })
        // Read back by clickListener to report which page was tapped.
        imageView.tag = position
        container.addView(imageView)
        imageView.setOnClickListener(clickListener)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Removes the exact view that instantiateItem returned for this position.
        container.removeView(any as View)
    }
}
