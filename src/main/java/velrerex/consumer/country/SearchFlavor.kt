/*
 * Compile-time switches for search: fuel option counts per vehicle kind and flags that turn
 * optional search features on.
 */
package velrerex.consumer.country

object SearchFlavor {

    const val CAR_FUEL_COUNT = 6
    const val BIKE_FUEL_COUNT = 0

    const val HAS_BMW_MSG = true
    const val HAS_AUC = true

    const val HAS_VIDEO = true
    const val HAS_NICKNAME = true
    const val HAS_CITY = true
    const val HAS_FREEDOWN = true
}
