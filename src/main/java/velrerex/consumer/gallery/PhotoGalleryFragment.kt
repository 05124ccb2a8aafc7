/*
 * Shows a gallery of photos and an optional leading video as full-screen pages in a ViewPager,
 * with a horizontal thumbnail strip in a RecyclerView underneath. User actions and video events
 * are forwarded to the presenter. The presenter answers through the View methods here (setGallery,
 * setSlide, setSlidePosition, setGalleryPosition and others) to build and sync both widgets.
 * onViewCreated must run first: it reports the orientation and then calls presenter.init, after
 * which the presenter drives the UI. returnPosition ends the host activity, returning the last
 * position under "last_pos".
 */
package velrerex.consumer.gallery

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_photo_gallery.view.*

class PhotoGalleryFragment : BaseFragment<PhotoGalleryPresenter>(), PhotoGalleryPresenter.View, VideoPlayerFragment.Callback {

    companion object {

        /**
         * Bundle key for the pager's current page, written in onSaveInstanceState and read back in
         * onViewCreated.
         */
        private const val STATE_CURR_POS = "curr_pos"

        /**
         * The info is stored in the arguments bundle under the "info" key.
         */
        fun newInstance(info: PhotoGalleryInfo): PhotoGalleryFragment {
            val fragment = PhotoGalleryFragment()
            val args = Bundle()
            args.putParcelable("info", info)
            fragment.arguments = args
            return fragment
        }
    }

    private var adapter: PhotoGalleryAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_photo_gallery, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets a recreated fragment reopen on the same page instead of the presenter's default
        // start position.
        outState.putInt(STATE_CURR_POS, view!!.viewPager.currentItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        view.videoCountTextView.text = getString(R.string.details_label_format_video, 1)

        // Runs before presenter.init, so the presenter's orientation is already assigned when init
        // runs.
        updateOnOrientation()

        // takeIf tells a missing key apart from a saved page 0, because getInt would return 0 in
        // both cases; null means a fresh start and picks the no-argument init.
        val initPos = savedInstanceState?.takeIf { it.containsKey(STATE_CURR_POS) }?.getInt(STATE_CURR_POS)
        if (initPos != null) {
            presenter.init(initPos)
        } else {
            presenter.init()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateOnOrientation(newConfig.orientation)
    }

    // The default reads the current configuration; values other than portrait or landscape leave
    // presenter.orientation as it was.
    private fun updateOnOrientation(orientation: Int = resources.configuration.orientation) {
        when(orientation) {
            Configuration.ORIENTATION_PORTRAIT -> presenter.orientation = Configuration.ORIENTATION_PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> presenter.orientation = Configuration.ORIENTATION_LANDSCAPE
        }
    }

    fun onCloseClick() {
        presenter.onCloseClick()
    }

    override fun setGallery(mediaList: List<MediaInfo>, position: Int) {
        // Thumbnail taps report the position to the presenter, which decides how to move the
        // pager.
        adapter = PhotoGalleryAdapter(mediaList, position) { presenter.onGalleryItemSelected(it) }
        view!!.recyclerView.run {
            layoutManager = LinearLayoutManager(this@PhotoGalleryFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@PhotoGalleryFragment.adapter
            // Disables item animations, so selection changes redraw without animated changes.
            itemAnimator = null
            scrollToPosition(position)
        }
    }

    override fun setSlide(mediaList: List<MediaInfo>, autoPlay: Boolean, initialPosition: Int) {
        view!!.viewPager.apply {
            adapter = GalleryPagerAdapter(mediaList, autoPlay, childFragmentManager)
            currentItem = initialPosition
            // Keeps up to 6 pages on each side of the current page alive instead of recreating
            // them.
            offscreenPageLimit = 6
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // Swipes are reported to the presenter, which can then sync the thumbnail strip
                // through setGalleryPosition.
                override fun onPageSelected(position: Int) {
                    presenter.onSlideChange(position)
                }
            })
        }
    }

    override fun setSlidePosition(position: Int) {
        view!!.viewPager.currentItem = position
    }

    override fun setGalleryPosition(position: Int) {
        adapter?.setSelectedPosition(position)
        view!!.recyclerView.scrollToPosition(position)
    }

    override fun setPhotoCount(count: Int, total: Int) {
        // Example: count 2 and total 5 give "2/" followed by the plural text for 5; count 0 shows
        // the plural text alone.
        val total2 = resources.getQuantityString(R.plurals.news_photos_count, total, total)
        view!!.photoCountTextView.text = if (count == 0) total2 else "$count/$total2"
    }

    override fun returnPosition(currentPosition: Int) {
        activity?.apply {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("last_pos", currentPosition)
            })
            finish()
        }
    }

    override fun showVideoCount(show: Boolean) {
        view!!.videoCountTextView.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Needs setSlide to have run first, because the cast expects the pager's adapter to be a
    // GalleryPagerAdapter.
    override fun pauseVideo() {
        (view!!.viewPager.adapter as GalleryPagerAdapter).pauseVideo()
    }

    override fun onVideoLoaded() {
        presenter.onVideoLoaded()
    }

    override fun onVideoPlay() {
        presenter.onVideoPlay()
    }

    override fun onVideoPause() {
        // A pause is reported to the presenter the same way as a finished video.
        onVideoComplete()
    }

    override fun onVideoComplete() {
        presenter.onVideoComplete()
    }

    // In landscape, hiding only hides extraGroup and keeps the toolbar as it is; showing only
    // shows the toolbar. In portrait, both views follow show.
    override fun showGallery(show: Boolean, isPortrait: Boolean) {
        if (!show) {
            if (isPortrait) {
                view!!.toolbar.visibility = View.GONE
            }
            view!!.extraGroup.visibility = View.GONE
        } else {
            view!!.toolbar.visibility = View.VISIBLE
            if (isPortrait) {
                view!!.extraGroup.visibility = View.VISIBLE
            }
        }
    }

    // Only the selected page's fragment is resumed; the others stay started.
    private class GalleryPagerAdapter(private val mediaList: List<MediaInfo>, private val autoPlay: Boolean, fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Holds the last non-YouTube video fragment created by getItem, so pauseVideo can reach
         * it; stays null when no such fragment has been made.
         */
        private var videoFragment: VideoPlayerFragment? = null

        fun pauseVideo() {
            videoFragment?.pauseVideo()
        }

        override fun getItem(position: Int): Fragment {
            return when {
                // Only position 0 is checked for a video; every other position gets a
                // PhotoFragment built from imageUrl.
                position == 0 && mediaList[0] is VideoInfo -> {
                    val (name, videoUrl) = mediaList[0] as VideoInfo
                    // YouTube URLs get their own player fragment, which is not stored in
                    // videoFragment, so pauseVideo does not reach it.
                    if (videoUrl.contains("youtube")) {
                        MyYoutubePlayerFragment.newInstance(videoUrl, autoPlay, name)
                    } else {
                        VideoPlayerFragment.newInstance(videoUrl, autoPlay, name).also {
                            videoFragment = it
                        }
                    }
                }
                else -> PhotoFragment.newInstance(mediaList[position].imageUrl)
            }
        }

        override fun getCount(): Int {
            return mediaList.size
        }
    }
}
