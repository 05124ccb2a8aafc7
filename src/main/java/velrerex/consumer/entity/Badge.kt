/*
 * Holds two badge display labels as compile-time constants.
 */
package velrerex.consumer.entity

object Badge{
    const val AUC = "Used Car"
    const val CARSOME = "Carsome"
}
