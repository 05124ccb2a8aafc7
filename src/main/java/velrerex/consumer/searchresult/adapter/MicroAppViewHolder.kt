/*
 * Renders a search-result header row. It holds a banner carousel with a page indicator, a
 * horizontal strip of tinted image-and-text items, a sort label and a view-mode toggle, and
 * forwards taps to the MicroAppCallback. bind sets up the nested adapters only on a holder's first
 * call; later binds and update only refresh the sort label and the toggle icon. The carousel turns
 * pages with a runnable posted on the pager, which the page-change callback cancels on a drag and
 * posts again once the pager is idle.
 */
package velrerex.consumer.searchresult.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import velrerex.consumer.R
import velrerex.consumer.entity.BannerInfo
import velrerex.consumer.entity.MicroAppInfo
import velrerex.consumer.entity.UspInfo
import velrerex.consumer.preference.SearchViewMode
import velrerex.utilities.context
import velrerex.utilities.ui.BaseAdapter
import velrerex.consumer.utility.common.loadImage

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import me.relex.circleindicator.CircleIndicator3

class MicroAppViewHolder(view: View, private val callback: SearchResultAdapter.MicroAppCallback) :
    RecyclerView.ViewHolder(view) {
    /**
     * Null until the first bind, so it also marks whether setup has run; later binds never rebuild
     * the pager or strip, even for a different RowMicroApp.
     */
    private var adapter: BannerAdapter? = null
    private lateinit var info: MicroAppInfo
    private val bannerPager = view.findViewById<ViewPager2>(R.id.bannerPager)
    private val indicator = view.findViewById<CircleIndicator3>(R.id.indicator)
    private val uspRecycler = view.findViewById<RecyclerView>(R.id.uspRecycler)
    private val mcaSortLabel = view.findViewById<TextView>(R.id.mcaSortLabel)
    private val mcaViewAsButton = view.findViewById<ImageButton>(R.id.mcaViewAsButton)
    private val carouselRunnable = Runnable {
        if (info.banners.isNotEmpty()) {
            // Wraps to the first page after the last one: with 3 banners, page 2 goes to (2 + 1) %
            // 3 = 0. The empty check keeps the modulo from dividing by zero.
            val nextPageNo = (bannerPager.currentItem + 1) % info.banners.size
            bannerPager.setCurrentItem(nextPageNo)
        }
    }

    init {
        view.findViewById<FrameLayout>(R.id.mcaSortButton)
            .setOnClickListener { callback.onSortClick() }
        mcaViewAsButton.setOnClickListener { callback.onViewAsToggle() }

        bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> { // Resume carousel once scrolling settles
                        // A page change made by the runnable also ends in IDLE, so this repost
                        // keeps the carousel turning every 7 seconds with no other trigger.
                        bannerPager.postDelayed(carouselRunnable, 7_000)
                    }

                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        bannerPager.removeCallbacks(carouselRunnable) // Stop carousel on user interactions
                    }
                }
            }
        })
    }

    fun bind(row: RowMicroApp, sortLabel: String, viewMode: SearchViewMode) {
        info = row.microAppInfo

        if (adapter == null) {
            adapter = BannerAdapter(info.banners, callback::onMicroAppBannerClick).also {
                bannerPager.adapter = it
            }
            indicator.setViewPager(bannerPager)

            // Clears any pending tick before posting the first one, 8 seconds after setup, so only
            // one runnable is queued.
            bannerPager.removeCallbacks(carouselRunnable)
            bannerPager.postDelayed(carouselRunnable, 8_000)

            // Color.parseColor in UspAdapter throws IllegalArgumentException if uspTextColor is
            // not a colour string it recognises.
            uspRecycler.adapter = UspAdapter(info.colors.uspTextColor, info.uspList)
            uspRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        update(sortLabel, viewMode)
    }

    fun update(sortLabel: String, viewMode: SearchViewMode) {
        mcaSortLabel.text = sortLabel

        // GRID shows the list icon, LIST shows the big-view icon, and any other mode shows the
        // grid icon.
        val viewAsImgRes = when (viewMode) {
            SearchViewMode.GRID -> R.drawable.ico_list_view
            SearchViewMode.LIST -> R.drawable.ico_big_view
            else -> R.drawable.ico_grid_view
        }
        mcaViewAsButton.setImageResource(viewAsImgRes)
    }

    /**
     * Fills the banner pager with one cross-faded image per BannerInfo and reports the tapped
     * banner to the click function.
     */
    private class BannerAdapter(
        private val bannerList: List<BannerInfo>,
        private val click: (BannerInfo) -> Unit,
    ) : BaseAdapter<BannerAdapter.BannerViewHolder>() {
        private inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val bannerImageView = view.findViewById<ImageView>(R.id.bannerImageView)
            private lateinit var info: BannerInfo

            init {
                // Set once per holder; info is read at tap time, so a recycled holder reports the
                // banner it currently shows.
                bannerImageView.setOnClickListener { click(info) }
            }

            fun bind(info: BannerInfo) {
                this.info = info

                bannerImageView.loadImage(info.imageUrl) {
                    transition(DrawableTransitionOptions.withCrossFade())
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BannerViewHolder(parent.flt(R.layout.row_microapp_banner))

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            holder.bind(bannerList[position])
        }

        override fun getItemCount(): Int = bannerList.size
    }

    /**
     * Parses the colour string once per adapter and hands the int to each holder when it is
     * created, so binding only loads the image and sets the text.
     */
    private class UspAdapter(
        textColor: String,
        private val uspList: List<UspInfo>,
    ) :
        BaseAdapter<UspAdapter.UspViewHolder>() {
        @ColorInt
        private val textColor = Color.parseColor(textColor)

        private class UspViewHolder(@ColorInt textColor: Int, view: View) : RecyclerView.ViewHolder(view) {
            private val uspImageView = view.findViewById<ImageView>(R.id.uspImageView)
            private val textView = view.findViewById<TextView>(R.id.textView)

            init {
                textView.setTextColor(textColor)
            }

            fun bind(usp: UspInfo) {
                uspImageView.loadImage(usp.imageUrl) {
                    transition(DrawableTransitionOptions.withCrossFade())
                }
                textView.text = usp.text
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            UspViewHolder(textColor, parent.flt(R.layout.row_microapp_usp))

        override fun onBindViewHolder(holder: UspViewHolder, position: Int) {
            holder.bind(uspList[position])
        }

        override fun getItemCount(): Int = uspList.size
    }
}
