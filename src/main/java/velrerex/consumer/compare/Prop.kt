/*
 * A labeled property row; propsId is the hashCode of the cell values joined with ", ".
 */
package velrerex.consumer.compare

class Prop(val label: String, val propList: List<PItem>) : CRow {
    val propsId: Int = propList.joinToString { it.value }.hashCode()
}
