/*
 * Builds the description presenter from an optional "c_desc" string in the fragment's arguments.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescFragment
import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescPresenter
import velrerex.consumer.utility.common.getArg

/**
 * Dagger 2 module for the [CadDetailsDescFragment].
 */
@Module
object CadDetailsDescModule {
    /**
     * Provide logic level for [CadDetailsDescFragment].
     */
    @Provides
    @JvmStatic
    fun presenter(
        fm: CadDetailsDescFragment
    ): CadDetailsDescPresenter {
        // A missing value becomes an empty string, so the presenter never receives null and the
        // screen can open with no prior description.
        val desc = fm.getArg().getString(
                "c_desc"
        ) ?: ""

        return CadDetailsDescPresenter(fm, desc)
    }
}
