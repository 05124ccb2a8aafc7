/*
 * Builds MyGaragePresenter for MyGarageFragment, taking a "single" flag and a CheckPriceForm from
 * the fragment's arguments and the formatter, preferences and garage repository from the graph.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides

import velrerex.consumer.data.garage.repo.GarageRepository
import velrerex.consumer.entity.CheckPriceForm
import velrerex.consumer.mygarage.MyGarageFragment
import velrerex.consumer.mygarage.MyGaragePresenter
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.common.getArg
import velrerex.consumer.utility.icar.AppFormatter

import kotlin.jvm.JvmStatic

@Module
object MyGarageModule {

    /**
     * Arguments are read at the moment the fragment is injected, so the fragment must be created
     * with "single" and "form" already set.
     */
    @JvmStatic
    @Provides
    fun presenter(fm: MyGarageFragment,
                  formatter: AppFormatter,
                  appPref: AppPref,
                  garageRepo: GarageRepository) =
        MyGaragePresenter(
            fm,
            fm.getArg().getBoolean("single"),
            fm.getArg().getParcelable<CheckPriceForm>("form"),
            formatter,
            appPref,
            garageRepo)

}
