/*
 * Hosts a video player with a clickable thumbnail and acts as the view for a presenter that
 * decides when to show the thumbnail, set the source and start playback. Player events go two
 * ways: start goes to the presenter to hide the thumbnail, while load, play, completion, error and
 * pause go to a parent fragment that implements Callback. Listeners are wired before
 * presenter.init, and the player is paused when the fragment pauses and released when its view is
 * destroyed.
 */
package velrerex.consumer.gallery

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.easyvideoplayer.EasyVideoCallback
import com.afollestad.easyvideoplayer.EasyVideoPlayer
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.utility.common.loadImage
import kotlinx.android.synthetic.main.fragment_video_player.*

class VideoPlayerFragment : BaseFragment<VideoPlayerPresenter>(), VideoPlayerPresenter.View {
    // Set only when the parent fragment implements Callback; otherwise every forwarded event is
    // dropped.
    private var callback: VideoPlayerFragment.Callback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_player, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        player.setCallback(object : EasyVideoCallback {
            override fun onPreparing(player: EasyVideoPlayer) {
            }

            override fun onBuffering(percent: Int) {
            }

            override fun onPrepared(player: EasyVideoPlayer) {
                callback?.onVideoLoaded()
            }

            // The thumbnail is hidden on any start, but the parent hears about play only once the
            // player is prepared.
            override fun onStarted(player: EasyVideoPlayer) {
                presenter.onVideoStarted()
                if (player.isPrepared) {
                    callback?.onVideoPlay()
                }
            }

            override fun onCompletion(player: EasyVideoPlayer) {
                callback?.onVideoComplete()
            }

            // An error is reported as completion, so the parent treats it the same as the video
            // ending.
            override fun onError(player: EasyVideoPlayer, e: Exception) {
                callback?.onVideoComplete()
            }

            override fun onPaused(player: EasyVideoPlayer) {
                callback?.onVideoPause()
            }

            override fun onRetry(player: EasyVideoPlayer, source: Uri) {}
            override fun onSubmit(player: EasyVideoPlayer, source: Uri) {}
        })

        player.setAutoPlay(true)

        thumbImageView.setOnClickListener { presenter.onPlayClick() }

        // Runs after the callback and the click listener are set, since init may start playback
        // right away.
        presenter.init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        parentFragment?.let {
            if (it is Callback) callback = it
        }
    }

    override fun onDetach() {
        // Cleared so that no event reaches a parent that is no longer attached.
        callback = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        player?.let {
            if (it.isPlaying) {
                it.pause()
            }
        }
    }

    override fun onDestroyView() {
        player?.release()
        super.onDestroyView()
    }

    override fun setThumbPhoto(thumbUrl: String) {
        thumbImageView.loadImage(thumbUrl, this)
    }

    override fun setVideoSource(videoUrl: String) {
        player.setSource(Uri.parse(videoUrl))
    }

    // The thumbnail group and the player are kept mutually exclusive: one is visible and the other
    // is gone.
    override fun showThumbnail(show: Boolean) {
        thumbGroup.visibility = if (show) View.VISIBLE else View.GONE
        player.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun playVideo() {
        player.start()
    }

    fun pauseVideo() {
        if (player.isPlaying) player.pause()
    }

    companion object {
        const val ARG_VIDEO_URL = "video"
        const val ARG_THUMB_URL = "thumb"
        const val ARG_AUTOPLAY = "autoplay"

        /**
         * Stores the URLs and the flag under the ARG_ keys; an omitted thumbUrl is stored as an
         * empty string.
         */
        fun newInstance(videoUrl: String, autoPlay: Boolean = false, thumbUrl: String = ""): VideoPlayerFragment {
            return VideoPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_VIDEO_URL, videoUrl)
                    putString(ARG_THUMB_URL, thumbUrl)
                    putBoolean(ARG_AUTOPLAY, autoPlay)
                }
            }
        }
    }

    // Every method has an empty default, so a parent overrides only the events it needs.
    interface Callback {
        fun onVideoLoaded() {}
        fun onVideoPlay() {}
        fun onVideoComplete() {}
        fun onVideoPause() {}
    }
}
