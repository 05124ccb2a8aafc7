/*
 * Drives a media viewer that keeps a slide view and a gallery view in step and shows a photo
 * counter, for a list whose first item may be a video. Slide changes update the gallery position
 * and the counter, while gallery selections only move the slide. Playback events set videoPlaying,
 * which hides the gallery, keeps it hidden on rotation and turns close into a pause.
 */
package velrerex.consumer.gallery

import velrerex.consumer.analytics.toListingIdMetrics
import velrerex.consumer.base.BasePresenter

class PhotoGalleryPresenter(
        view: View,
        private val info: PhotoGalleryInfo
) : BasePresenter<PhotoGalleryPresenter.View>(view) {
    // A video, if present, is the first media item and is not counted as a photo
    private val videoSize = if (info.mediaList[0] is VideoInfo) 1 else 0
    private val photoSize = info.mediaList.size - videoSize

    private var currentPosition = 0
    private var videoPlaying = false

    /**
     * Starts at -1 so the first assignment of either constant always takes effect; after that only
     * a changed value reaches the view.
     */
    var orientation = -1
        set(value) {
            if (field != value) {
                field = value

                when (value) {
                    LANDSCAPE -> view?.showGallery(false, false)
                    else -> {
                        // Portrait, or any other non-landscape value, shows the gallery only when
                        // no video is playing, so rotating mid-video keeps it hidden.
                        if (!videoPlaying) {
                            view?.showGallery(true, true)
                        }
                    }
                }
            }
        }

    override fun init() {
        init(info.initPosition)
    }

    fun init(currPosition: Int) {
        currentPosition = currPosition
        view?.setGallery(info.mediaList, currentPosition)
        view?.setSlide(info.mediaList, info.autoPlay, currentPosition)
        view?.showVideoCount(videoSize > 0)
        setPhotoCount(currentPosition)
    }

    private fun setPhotoCount(position: Int) {
        // Example with a leading video: position 0 is the video and yields 0, and position 3
        // yields 3 + 1 - 1 = 3 of photoSize; with no video, position 0 yields 1.
        val countOffset = if (position >= videoSize) position + 1 - videoSize else 0
        view?.setPhotoCount(countOffset, photoSize)
    }

    fun onGalleryItemSelected(position: Int) {
        view?.setSlidePosition(position)
    }

    fun onSlideChange(position: Int) {
        currentPosition = position
        view?.setGalleryPosition(position)
        setPhotoCount(position)
    }

    fun onCloseClick() {
        if (videoPlaying) {
            view?.pauseVideo()
        } else {
            view?.returnPosition(currentPosition)
        }
    }

    fun onVideoLoaded() {
        info.listingInfo?.let { view?.sendEvent("Car Details", "Play Video", "Listing", it.toListingIdMetrics()) }
    }

    fun onVideoPlay() {
        videoPlaying = true
        // Moves the slides back to item 0, where the video sits, before hiding the gallery.
        view?.setSlidePosition(0)
        view?.showGallery(false, orientation == PORTRAIT)
    }

    fun onVideoComplete() {
        videoPlaying = false
        view?.showGallery(true, orientation == PORTRAIT)
    }

    interface View : BasePresenter.View {
        fun setGallery(mediaList: List<MediaInfo>, position: Int)
        fun setSlide(mediaList: List<MediaInfo>, autoPlay: Boolean, initialPosition: Int)
        fun setSlidePosition(position: Int)
        fun setGalleryPosition(position: Int)
        fun setPhotoCount(count: Int, total: Int)
        fun showGallery(show: Boolean, isPortrait: Boolean = true)
        fun showVideoCount(show: Boolean)
        fun returnPosition(currentPosition: Int)
        fun pauseVideo()
    }

    companion object {
        const val PORTRAIT = 1
        const val LANDSCAPE = 2
    }
}
