/*
 * Builds BhubAboutPresenter for the fragment Dagger is injecting, reading the AboutInfo parcel
 * stored under "data" in its arguments and throwing IllegalArgumentException when that entry is
 * missing.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.brandinghub.about.AboutInfo
import velrerex.consumer.brandinghub.about.BhubAboutFragment
import velrerex.consumer.brandinghub.about.BhubAboutPresenter
import velrerex.consumer.utility.common.getArg

@Module
object BhubAboutModule {

    @Provides @JvmStatic
    fun presenter(fm: BhubAboutFragment): BhubAboutPresenter {
        val data = fm.getArg().getParcelable<AboutInfo>("data")
            ?: throw IllegalArgumentException("About info is required")
        return BhubAboutPresenter(fm, data)
    }

}
