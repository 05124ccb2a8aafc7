/*
 * Supplies Dagger with the compare presenter, built from the fragment, preferences, formatter, the
 * search and compare repositories, and the vehicle type taken from the fragment's arguments.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.compare.CompareFragment
import velrerex.consumer.compare.ComparePresenter
import velrerex.consumer.data.compare.repo.CompareRepository
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.common.getArg
import velrerex.consumer.utility.icar.AppFormatter

@Module
object CompareModule {
    /**
     * The "vehicle_type" argument is force-cast, so a missing or non-VehicleType entry throws
     * during injection; formatter and appPref are passed in the reverse of their parameter order.
     */
    @Provides @JvmStatic
    fun presenter(
        fm: CompareFragment,
        formatter: AppFormatter,
        appPref: AppPref,
        searchRepo: SearchRepository,
        repo: CompareRepository
    ) = ComparePresenter(fm, appPref, formatter, searchRepo, repo, fm.getArg().getSerializable("vehicle_type") as VehicleType)
}
