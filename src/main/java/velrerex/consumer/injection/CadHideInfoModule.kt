/*
 * Builds the hide-info presenter from the file path under "to_blank" in the fragment's arguments
 * and the injected AppPref.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.preference.AppPref
import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoFragment
import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoPresenter
import velrerex.consumer.utility.common.getArg

/**
 * Dagger 2 module for the [CadHideInfoFragment].
 */
@Module
object CadHideInfoModule {
    /**
     * Provide logic level for [CadHideInfoFragment].
     */
    @Provides
    @JvmStatic
    fun presenter(
            fm: CadHideInfoFragment, appPref: AppPref
    ): CadHideInfoPresenter {
        // If "to_blank" is missing, injection fails with IllegalArgumentException, so callers must
        // always supply the path.
        val path = fm.getArg().getString("to_blank") ?: throw IllegalArgumentException(
                "File path is required"
        )

        // The fragment is passed as the presenter's view.
        return CadHideInfoPresenter(fm, path, appPref)
    }
}
