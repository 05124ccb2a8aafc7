/*
 * Shows a video thumbnail and hands playback off to a separate player activity. newInstance packs
 * the video URL, thumbnail URL and autoplay flag into the fragment arguments under the keys below.
 * Once the view exists, a thumbnail click is wired to the presenter and presenter.init runs. The
 * presenter then calls back setThumbPhoto and playVideo to drive the screen.
 */
package velrerex.consumer.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.news.details.video.YoutubePlayerActivity
import velrerex.consumer.utility.common.loadImage
import kotlinx.android.synthetic.main.fragment_my_youtube_player.*

class MyYoutubePlayerFragment: BaseFragment<MyYoutubePlayerPresenter>(),
                                MyYoutubePlayerPresenter.View {

    companion object {
        fun newInstance(videoUrl: String, autoPlay: Boolean = false, thumbUrl: String = "") = MyYoutubePlayerFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_VIDEO_URL, videoUrl)
                putString(ARG_THUMB_URL, thumbUrl)
                putBoolean(ARG_AUTOPLAY, autoPlay)
            }
        }

        const val ARG_VIDEO_URL = "video"
        const val ARG_THUMB_URL = "thumb"
        const val ARG_AUTOPLAY = "autoplay"
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_my_youtube_player, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks go through the presenter, which passes its extracted video id back into
        // playVideo.
        thumbImageView.setOnClickListener {
            presenter.onPlayClick()
        }

        // Called only after the listener is set and the views exist, because init may immediately
        // call setThumbPhoto or, with autoplay, playVideo.
        presenter.init()
    }


    override fun setThumbPhoto(thumbUrl: String) {
        thumbImageView.loadImage(thumbUrl, this)
    }


    override fun playVideo(videoId: String) {
        // When the fragment is detached, context is null and the play request is dropped without
        // starting anything.
        context?.let { YoutubePlayerActivity.start(it, videoId) }
    }

}
