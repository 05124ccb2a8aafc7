/*
 * Plays a YouTube video whose id arrives in the launching Intent, using the YouTube player
 * fragment declared in the layout. onCreate finds that fragment and initializes it with the key
 * from resources, and the library then calls back with success or failure. A recoverable failure
 * shows the library's dialog under RC_RECOVERY, and when that dialog returns a result,
 * initialization runs again. The video is loaded only on a fresh start, not when the player
 * restored its own state.
 */
package velrerex.consumer.news.details.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerFragment

import velrerex.consumer.R
import velrerex.consumer.base.ICarActivity

/**
 * Request code linking the recovery dialog to the retry in onActivityResult.
 */
private const val RC_RECOVERY = 122

class YoutubePlayerActivity : ICarActivity(), YouTubePlayer.OnInitializedListener {

    companion object {
        private const val EXTRA_VIDEO_ID = "video_id"

        fun start(context: Context, videoId: String) {
            Intent(context, YoutubePlayerActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_ID, videoId)
                context.startActivity(this)
            }
        }
    }

    /**
     * Set in onCreate, before any initialization callback or activity result can use it.
     */
    private lateinit var fragment: YouTubePlayerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_player)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        // Looked up through the platform fragmentManager because YouTubePlayerFragment is an
        // android.app.Fragment.
        fragment = fragmentManager.findFragmentById(R.id.youtube_fragment) as YouTubePlayerFragment
        fragment.initialize(getString(R.string.youtube_key), this)
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider, errorReason: YouTubeInitializationResult) {
        if (errorReason.isUserRecoverableError) {
            errorReason.getErrorDialog(this, RC_RECOVERY).show()
        } else {
            // Only non-recoverable errors reach this toast, which names the reason.
            val errorMessage = "There was an error initializing the YouTubePlayer ($errorReason)"
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result under RC_RECOVERY, including a cancel, starts another initialize call; other
        // request codes get no handling here.
        if (requestCode == RC_RECOVERY) fragment.initialize(getString(R.string.youtube_key), this)
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
        // When wasRestored is true, the player has already restored its video and position, so
        // loading again would restart playback.
        if (!wasRestored) player.loadVideo(intent.getStringExtra(EXTRA_VIDEO_ID))
    }
}
