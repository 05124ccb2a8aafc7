/*
 * Builds the camera presenter from the fragment's arguments: a required DraftImage list under
 * "draft_images" and two optional boolean flags.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.consumer.privateseller.createad.image.camera.CadCameraFragment
import velrerex.consumer.privateseller.createad.image.camera.CadCameraPresenter
import velrerex.consumer.utility.common.getArg

/**
 * Dagger 2 module for the [CadCameraFragment].
 */
@Module
object CadCameraModule {
    /**
     * Provide logic level for [CadCameraFragment].
     */
    @Provides
    @JvmStatic
    fun presenter(
            fm: CadCameraFragment
    ): CadCameraPresenter {
        // If the list is missing, injection fails with IllegalArgumentException; an empty list is
        // accepted.
        val images = fm.getArg().getParcelableArrayList<DraftImage>("draft_images")
                ?: throw IllegalArgumentException("Draft images is required")
        // Bundle.getBoolean returns false when the key is absent, so both flags default to off.
        val doRegCard = fm.getArg().getBoolean("do_reg_card")
        val hasNext = fm.getArg().getBoolean("has_next")

        // The argument order differs from the read order, with the flags passed before the images.
        return CadCameraPresenter(fm, doRegCard, hasNext, images)
    }
}
