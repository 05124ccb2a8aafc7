/*
 * Builds MyYoutubePlayerPresenter from the fragment's "video", "autoplay" and "thumb" arguments.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides

import velrerex.consumer.gallery.MyYoutubePlayerFragment
import velrerex.consumer.gallery.MyYoutubePlayerPresenter
import velrerex.consumer.utility.common.getArg

import kotlin.jvm.JvmStatic

@Module
object MyYoutubePlayerModule {

    /**
     * Both URLs are required: if "video" or "thumb" reads as null, IllegalArgumentException is
     * thrown during injection and no presenter is built. "autoplay" has no such check.
     */
    @JvmStatic
    @Provides
    fun presenter(fm: MyYoutubePlayerFragment) =
        MyYoutubePlayerPresenter(
            fm,
            fm.getArg().getString("video") ?: throw IllegalArgumentException("Video url is required"),
            fm.getArg().getBoolean("autoplay"),
            fm.getArg().getString("thumb") ?: throw IllegalArgumentException("Thumbnail url is required"))

}
