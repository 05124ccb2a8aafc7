/*
 * Creates the search presenter from the fragment, the vehicle type stored in its `arg`, and the
 * injected formatter and repositories.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.search.main.SearchFragment
import velrerex.consumer.search.main.SearchPresenter
import velrerex.consumer.utility.common.arg
import velrerex.consumer.utility.icar.AppFormatter
import kotlin.jvm.JvmStatic

@Module
object SearchModule {
    @JvmStatic
    @Provides
    fun presenter(
        fm: SearchFragment,
        formatter: AppFormatter,
        repo: SearchRepository,
        sellerRepo: PrivateSellerRepository,
    ): SearchPresenter {
        // The key here is "vehicle_type", not "type" as in the saved-car module. An absent or
        // wrongly typed value makes the cast throw, and injection fails.
        val vehicleType = fm.arg.getSerializable("vehicle_type") as VehicleType
        return SearchPresenter(fm, vehicleType, formatter, repo, sellerRepo)
    }
}
