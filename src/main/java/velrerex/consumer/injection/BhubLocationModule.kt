/*
 * Builds the location presenter for its fragment from the LocationInfo parcelable stored under
 * "data" in the fragment's arguments, so those arguments must be set before Dagger injects the
 * fragment.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.brandinghub.location.BhubLocationFragment
import velrerex.consumer.brandinghub.location.BhubLocationPresenter
import velrerex.consumer.brandinghub.location.LocationInfo
import velrerex.consumer.utility.common.getArg

/**
 * Dagger 2 module for the [BhubLocationFragment].
 */
@Module
object BhubLocationModule {
    /**
     * Provide logic level for [BhubLocationFragment].
     */
    @Provides
    @JvmStatic
    fun presenter(
            fm: BhubLocationFragment
    ): BhubLocationPresenter {
        // If "data" is missing or is not a LocationInfo, getParcelable returns null and injection
        // fails with IllegalArgumentException.
        val data = fm.getArg().getParcelable<LocationInfo>("data")
                ?: throw IllegalArgumentException("Location info is required")

        return BhubLocationPresenter(fm, data)
    }
}
