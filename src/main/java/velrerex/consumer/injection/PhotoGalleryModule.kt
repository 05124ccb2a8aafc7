/*
 * Builds the photo gallery presenter from the fragment and a PhotoGalleryInfo parcel that must be
 * present in its arg bundle.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.gallery.PhotoGalleryFragment
import velrerex.consumer.gallery.PhotoGalleryInfo
import velrerex.consumer.gallery.PhotoGalleryPresenter
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object PhotoGalleryModule {
    @Provides
    @JvmStatic
    fun presenter(fm: PhotoGalleryFragment): PhotoGalleryPresenter {
        // The nullable cast lets a missing "info" entry reach the elvis operator. It then fails
        // with a clear IllegalArgumentException rather than a cast error.
        val info = fm.arg.getParcelable("info") as PhotoGalleryInfo?
            ?: throw IllegalArgumentException("Gallery info is required")
        return PhotoGalleryPresenter(fm, info)
    }
}
