/*
 * Supplies the saved-car fragment as its presenter's View and the VehicleType read from its `arg`.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.savecar.SavedCarFragment
import velrerex.consumer.savecar.SavedCarPresenter
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object SavedCarModule {
    @JvmStatic
    @Provides
    fun view(fm: SavedCarFragment): SavedCarPresenter.View {
        return fm
    }

    @JvmStatic
    @Provides
    fun vehicleType(fm: SavedCarFragment): VehicleType {
        // Throws when "type" is absent, because null cannot be cast to the non-null VehicleType.
        return fm.arg.getSerializable("type") as VehicleType
    }
}
