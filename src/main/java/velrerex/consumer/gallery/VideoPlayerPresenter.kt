/*
 * Decides what the video view shows: an optional thumbnail at start, then playback only when the
 * network is available, and otherwise a no-connection dialog.
 */
package velrerex.consumer.gallery

import velrerex.consumer.base.BasePresenter

class VideoPlayerPresenter(
        view: View,
        private val videoUrl: String,
        private val autoPlay: Boolean = false,
        private val thumbUrl: String = ""
) : BasePresenter<VideoPlayerPresenter.View>(view) {

    override fun init() {
        view?.let { view ->
            if (thumbUrl.isNotEmpty()) {
                view.setThumbPhoto(thumbUrl)
                view.showThumbnail(true)
            }
            if (autoPlay) {
                playVideo()
            }
        }
    }

    /**
     * With the default setupSource, every call, including a repeated play click, sets the source
     * again before starting.
     */
    private fun playVideo(setupSource: Boolean = true) {
        view?.let { view ->
            if (view.isNetworkAvailable) {
                if (setupSource) view.setVideoSource(videoUrl)
                view.playVideo()
            } else {
                view.showNoConnectionDialog()
            }
        }
    }

    fun onPlayClick() {
        playVideo()
    }

    fun onVideoStarted() {
        view?.showThumbnail(false)
    }

    interface View : BasePresenter.View {
        fun setThumbPhoto(thumbUrl: String)
        fun setVideoSource(videoUrl: String)
        fun playVideo()
        fun showThumbnail(show: Boolean)
    }
}
