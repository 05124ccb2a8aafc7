/*
 * Shows a photo-gallery news item either as one image or, in layouts with extra slots, as a grid
 * of up to four thumbnails with a "more" overlay. bind handles the shared fields through the base
 * holder, then fills the single image or calls arrangePhoto. Each visible image carries its photo
 * index as a view tag, and the one click listener from init reads that tag to choose between
 * opening a photo and opening the article.
 */
package velrerex.consumer.news.list.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import velrerex.consumer.R
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.data.news.info.NewsPhotoItemInfo
import velrerex.consumer.news.list.adapter.NewsAdapter
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.prettyNewsTime
import velrerex.utilities.context

internal class PhotoViewHolder(
    view: View, callback: NewsAdapter.ExtraCallback
) : NewsViewHolder(view, callback) {
    private val imageView2 = view.findViewById<ImageView>(R.id.imageView2)
    private val imageView3 = view.findViewById<ImageView>(R.id.imageView3)
    private val imageView4 = view.findViewById<ImageView>(R.id.imageView4)
    private val imageView5 = view.findViewById<ImageView>(R.id.imageView5)
    private val morePhotoTextView = view.findViewById<TextView>(R.id.morePhotoTextView)
    private val morePhotoBgView = view.findViewById<TextView>(R.id.morePhotoBgView)

    /**
     * Scratch list of the slots shown by the current arrangePhoto call, in index order. It is
     * emptied at the end of each call so slots do not pile up across binds.
     */
    private val visibleImageViewList: MutableList<ImageView> = mutableListOf()

    /**
     * Reused between binds. It is recloned from the live layout each time, so only the weight
     * change is applied on top of the layout's existing constraints.
     */
    private val image2Constraint = ConstraintSet()

    init {
        timestampTextView.visibility = View.GONE
        separatorView?.visibility = View.GONE
        tagTextView?.assignTag(R.string.news_label_photos_tab, R.color.photos)
        // One listener serves every slot, so the clicked slot is told apart only by its tag.
        val listener = View.OnClickListener {
            // The tag holds the photo index, or -1 to open the article itself
            val position = it.getTag(app.mobile.one2car.R.id.imageView) as Int
            if (position != -1) {
                callback.onPhotoClick(position, info as NewsPhotoItemInfo)
            } else {
                callback.onNewsClick(info)
            }
        }
        imageView.setOnClickListener(listener)
        imageView2?.setOnClickListener(listener)
        imageView3?.setOnClickListener(listener)
        imageView4?.setOnClickListener(listener)
        imageView5?.setOnClickListener(listener)
    }

    override fun bind(info: NewsItemInfo) {
        val info = info as NewsPhotoItemInfo
        super.bind(info)
        // The single-image layout has no imageView2. There the main image is tagged -1, so a tap
        // opens the article instead of a photo.
        if (imageView2 != null) {
            arrangePhoto(info.imageCount, info.imageIntroUrls)
        } else {
            imageView.setTag(app.mobile.one2car.R.id.imageView, -1)
            imageView.loadImage(info.imageUrl)
        }
        infoTextView?.apply {
            if (info.imageCount > 0) {
                visibility = View.VISIBLE
                text = resources.getQuantityString(
                    R.plurals.news_photos_count, info.imageCount, info.imageCount
                )
            } else {
                visibility = View.GONE
            }
        }
        authorTextView?.text = context.prettyNewsTime(info.created)
    }

    private fun arrangePhoto(count: Int, galleryList: List<String>) {
        // Both branches set visibility because recycled holders keep the last item's state. A
        // count of 1 shows the main image, 2 adds imageView2 and 3 adds imageView3. A count of 4
        // or more hides the main image and shows imageView2 through imageView5.
        if (count <= 3) {
            imageView.visibility = View.VISIBLE
            visibleImageViewList.add(imageView)
        } else imageView.visibility = View.GONE
        if (count >= 2) {
            imageView2.visibility = View.VISIBLE
            visibleImageViewList.add(imageView2)
        } else imageView2.visibility = View.GONE
        if (count >= 3) {
            imageView3.visibility = View.VISIBLE
            visibleImageViewList.add(imageView3)
        } else imageView3.visibility = View.GONE
        if (count >= 4) {
            imageView4.visibility = View.VISIBLE
            imageView5.visibility = View.VISIBLE
            visibleImageViewList.add(imageView4)
            visibleImageViewList.add(imageView5)
        } else {
            imageView4.visibility = View.GONE
            imageView5.visibility = View.GONE
        }

        // The overlay appears only past four photos and shows count minus 3, so 7 photos read "4".
        if (count > 4) {
            morePhotoTextView.visibility = View.VISIBLE
            morePhotoBgView.visibility = View.VISIBLE
            morePhotoTextView.text = (count - 3).toString()
        } else {
            morePhotoTextView.visibility = View.GONE
            morePhotoBgView.visibility = View.GONE
        }

        // Slots get indexes 0, 1, 2 in list order and load the matching URL, and getOrNull yields
        // null when galleryList is short. With zero photos only the main image is visible, and its
        // -1 tag makes a tap open the article.
        if (count != 0) {
            visibleImageViewList.forEachIndexed { index, v ->
                v.setTag(app.mobile.one2car.R.id.imageView, index)
                v.loadImage(
                    galleryList.getOrNull(
                        index
                    )
                )
            }
        } else {
            for (v in visibleImageViewList) {
                v.setTag(app.mobile.one2car.R.id.imageView, -1)
            }
        }

        // Four or more photos give imageView2 a vertical weight of 1.26 instead of 1.
        image2Constraint.clone(constraintLayout)
        image2Constraint.setVerticalWeight(
            app.mobile.one2car.R.id.imageView2,
            if (count >= 4) 1.26f else 1f
        )
        image2Constraint.applyTo(constraintLayout)

        visibleImageViewList.clear()
    }
}
