/*
 * Turns a video URL into a video id and decides when the view should show the thumbnail and start
 * playback. This happens once in init when autoplay is set, and again on every play click.
 */
package velrerex.consumer.gallery

import velrerex.consumer.base.BasePresenter

class MyYoutubePlayerPresenter(view: View,
                               videoUrl: String,
                               private val autoPlay: Boolean = false,
                               private val thumbUrl: String = ""
): BasePresenter<MyYoutubePlayerPresenter.View>(view) {


    interface View: BasePresenter.View {
        fun setThumbPhoto(thumbUrl: String)
        fun playVideo(videoId: String)
    }

    /**
     * Takes everything after the first "embed/", so ".../embed/abc123" gives "abc123"; a URL
     * without that marker is used whole.
     */
    private val videoId = videoUrl.substringAfter("embed/")


    override fun init() {
        view?.let {
            if (thumbUrl.isNotEmpty()) it.setThumbPhoto(thumbUrl)
            if (autoPlay) it.playVideo(videoId)
        }
    }


    fun onPlayClick() {
        view?.playVideo(videoId)
    }

}
