/*
 * Builds the crop-edit presenter by turning the required "uncropped" Uri list from the fragment's
 * arguments into CropUri entries, along with two boolean flags.
 */
package velrerex.consumer.injection

import android.net.Uri
import dagger.Module
import dagger.Provides
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditFragment
import velrerex.consumer.privateseller.createad.image.crop.CadCropEditPresenter
import velrerex.consumer.privateseller.createad.image.crop.CropUri
import velrerex.consumer.utility.common.getArg

/**
 * Dagger 2 module for the [CadCropEditFragment].
 */
@Module
object CadCropEditModule {
    /**
     * Provide logic level for [CadCropEditFragment].
     */
    @Provides
    @JvmStatic
    fun presenter(
            fm: CadCropEditFragment
    ): CadCropEditPresenter {
        val uncropped = fm.getArg().getParcelableArrayList<Uri>("uncropped")
                ?: throw IllegalArgumentException("Uncropped list is required")
        // Both flags are false when the key is absent.
        val doRegCard = fm.getArg().getBoolean("do_reg_card")
        val single = fm.getArg().getBoolean("single")
        val list = uncropped.map {
            // The id is the last path segment parsed as a Long, and the full Uri string is kept.
            // For example, ".../media/42" gives 42, while a segment such as "a.jpg", or a Uri with
            // no path, gives -1.
            CropUri(it.lastPathSegment?.toLongOrNull() ?: -1, it.toString())
        }

        // The CropUri list keeps the same order as the incoming Uri list.
        return CadCropEditPresenter(fm, doRegCard, single, list)
    }
}
