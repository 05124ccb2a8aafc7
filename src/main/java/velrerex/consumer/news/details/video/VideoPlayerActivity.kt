/*
 * Hosts a VideoPlayerFragment for a video URL passed in the launching Intent. start() stores the
 * URL under EXTRA_VIDEO_URL, and initFragment reads it back when the base class asks for its
 * fragment.
 */
package velrerex.consumer.news.details.video

import android.content.Context
import android.content.Intent

import velrerex.consumer.R
import velrerex.consumer.base.BasicPaneActivity
import velrerex.consumer.gallery.VideoPlayerFragment

class VideoPlayerActivity : BasicPaneActivity<VideoPlayerFragment>() {

    companion object {
        private const val EXTRA_VIDEO_URL = "video_url"

        fun start(context: Context, videoUrl: String) {
            Intent(context, VideoPlayerActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_URL, videoUrl)
                // The activity starts inside apply, after the extra is set, so the Intent already
                // carries the URL.
                context.startActivity(this)
            }
        }
    }

    override val layoutResId: Int = R.layout.activity_video_player

    override fun initFragment(): VideoPlayerFragment {
        // A missing extra falls back to an empty string, so a fragment is still created.
        val videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL) ?: ""
        return VideoPlayerFragment.newInstance(videoUrl, true)
    }
}
