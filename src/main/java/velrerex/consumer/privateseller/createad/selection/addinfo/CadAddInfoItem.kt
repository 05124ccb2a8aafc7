/*
 * Models one row: its info type, icon and label, plus values with mutable disabled and selected
 * flags.
 */
package velrerex.consumer.privateseller.createad.selection.addinfo

class CadAddInfoItem(
    val infoType: InfoType,
    val iconResId: Int,
    val label: String,
    var valueList: List<Value> = ArrayList()) {

    data class Value(var value: String) {
        var isDisabled: Boolean = false
        var isSelected: Boolean = false
    }

}
