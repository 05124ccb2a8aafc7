/*
 * Creates the video player presenter from a video string, a thumbnail string and an autoplay flag
 * stored in the fragment's `arg`.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.gallery.VideoPlayerFragment
import velrerex.consumer.gallery.VideoPlayerPresenter
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object VideoPlayerModule {
    @JvmStatic
    @Provides
    fun presenter(fm: VideoPlayerFragment): VideoPlayerPresenter {
        val video: String = fm.arg.getString("video")
            ?: throw IllegalArgumentException("Video url is required")
        val thumb: String = fm.arg.getString("thumb")
            ?: throw IllegalArgumentException("Thumbnail url is required")
        // An absent "autoplay" reads as false.
        val autoplay: Boolean = fm.arg.getBoolean("autoplay")
        // Arguments go in the order video, autoplay, thumb, which differs from the order they are
        // read.
        return VideoPlayerPresenter(fm, video, autoplay, thumb)
    }
}
