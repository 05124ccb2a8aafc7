/*
 * Builds the full-edit presenter from the file path string stored under "uncropped" in the
 * fragment's arguments.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.privateseller.createad.image.edit.CadFullEditFragment
import velrerex.consumer.privateseller.createad.image.edit.CadFullEditPresenter
import velrerex.consumer.utility.common.getArg

/**
 * Dagger 2 module for the [CadFullEditFragment].
 */
@Module
object CadFullEditModule {
    /**
     * Provide logic level for [CadFullEditFragment].
     */
    @Provides
    @JvmStatic
    fun presenter(
            fm: CadFullEditFragment
    ): CadFullEditPresenter {
        // If the key is missing, injection fails with IllegalArgumentException; an empty string is
        // accepted.
        val path = fm.getArg().getString("uncropped") ?: throw IllegalArgumentException(
                "File path is required"
        )

        return CadFullEditPresenter(fm, path)
    }
}
