/*
 * Holds one comparison: header and description rows, plus three property lists chosen per tab
 * through getPropRow.
 */
package velrerex.consumer.compare

import velrerex.consumer.entity.VehicleType

class CompareData(
    val vehicleType: VehicleType,
    val header: Header,
    val desc: Desc,
    private val overviewList: List<Prop>,
    private val specsList: List<Prop>,
    private val equipmentList: List<Prop>
) {

    /**
     * The index matches the tab position: 0 overview, 1 specs, 2 equipment. Any other value throws
     * IllegalArgumentException.
     */
    fun getPropRow(index: Int): List<Prop> {
        return when (index) {
            0 -> overviewList
            1 -> specsList
            2 -> equipmentList
            else -> throw IllegalArgumentException("Index must be 0,1,2: $index")
        }
    }

}
