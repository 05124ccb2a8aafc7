/*
 * Builds the check-price presenter for Dagger from the fragment, formatter, preferences and garage
 * repository, and reads the check type from the fragment's arguments.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.garage.repo.GarageRepository
import velrerex.consumer.mygarage.checkprice.CheckPriceFragment
import velrerex.consumer.mygarage.checkprice.CheckPricePresenter
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.common.getArg
import velrerex.consumer.utility.icar.AppFormatter

@Module
object CheckPriceModule {
    /**
     * When the arguments have no "check_type" key, Bundle.getInt falls back to 1, so the presenter
     * is built with check type 1.
     */
    @Provides @JvmStatic
    fun presenter(
        fm: CheckPriceFragment,
        formatter: AppFormatter,
        appPref: AppPref,
        repo: GarageRepository
    ) = CheckPricePresenter(fm, fm.getArg().getInt("check_type", 1), formatter, appPref, repo)
}
