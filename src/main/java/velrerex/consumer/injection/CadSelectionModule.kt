/*
 * Builds the selection presenter from the required PreData under "predata" and the integer
 * "sel_type" in the fragment's arguments, plus the injected PrivateSellerRepository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository
import velrerex.consumer.privateseller.createad.entity.PreData
import velrerex.consumer.privateseller.createad.selection.CadSelectionFragment
import velrerex.consumer.privateseller.createad.selection.CadSelectionPresenter
import velrerex.consumer.utility.common.getArg

/**
 * Dagger 2 module for the [CadSelectionFragment].
 */
@Module
object CadSelectionModule {
    /**
     * Provide logic level for [CadSelectionFragment].
     */
    @Provides
    @JvmStatic
    fun presenter(
            fm: CadSelectionFragment, repo: PrivateSellerRepository
    ): CadSelectionPresenter {
        // If "predata" is missing or is not a PreData, getParcelable returns null and injection
        // fails with IllegalArgumentException.
        val preData = fm.getArg().getParcelable<PreData>("predata")
                ?: throw IllegalArgumentException("PreData is required")
        // Bundle.getInt returns 0 when "sel_type" is absent, so a missing selection type silently
        // becomes 0.
        val selType = fm.getArg().getInt("sel_type")

        return CadSelectionPresenter(fm, preData, selType, repo)
    }
}
