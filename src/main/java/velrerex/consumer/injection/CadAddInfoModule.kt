/*
 * Builds the add-info presenter from the PreData parcelable under "predata" in the fragment's
 * arguments, plus the injected PrivateSellerRepository, so the arguments must be present when
 * Dagger injects the fragment.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository
import velrerex.consumer.privateseller.createad.entity.PreData
import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoFragment
import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoPresenter
import velrerex.consumer.utility.common.getArg

/**
 * Dagger 2 module for the [CadAddInfoFragment].
 */
@Module
object CadAddInfoModule {
    /**
     * Provide logic level for [CadAddInfoFragment].
     */
    @Provides
    @JvmStatic
    fun presenter(
            fm: CadAddInfoFragment, repo: PrivateSellerRepository
    ): CadAddInfoPresenter {
        // If "predata" is missing or is not a PreData, getParcelable returns null and injection
        // fails with IllegalArgumentException.
        val preData = fm.getArg().getParcelable<PreData>("predata")
                ?: throw IllegalArgumentException("PreData is required")

        // The fragment is passed as the presenter's view.
        return CadAddInfoPresenter(fm, preData, repo)
    }
}
