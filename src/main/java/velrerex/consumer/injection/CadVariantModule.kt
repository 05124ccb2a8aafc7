/*
 * Builds the variant presenter from the required VehicleInfo list stored under "vlist" in the
 * fragment's arguments.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.privateseller.info.VehicleInfo
import velrerex.consumer.privateseller.createad.selection.variant.CadVariantFragment
import velrerex.consumer.privateseller.createad.selection.variant.CadVariantPresenter
import velrerex.consumer.utility.common.getArg

/**
 * Dagger 2 module for the [CadVariantFragment].
 */
@Module
object CadVariantModule {
    /**
     * Provide logic level for [CadVariantFragment].
     */
    @Provides
    @JvmStatic
    fun presenter(
            fm: CadVariantFragment
    ): CadVariantPresenter {
        // If the list is missing, injection fails with IllegalArgumentException; an empty list
        // passes through.
        val vList = fm.getArg().getParcelableArrayList<VehicleInfo>(
                "vlist"
        ) ?: throw IllegalArgumentException("Vehicle list is required")

        // The fragment is passed as the presenter's view.
        return CadVariantPresenter(fm, vList)
    }
}
