/*
 * A color parameter row that never counts as empty, unlike other rows.
 */
package velrerex.consumer.search.save.form

import velrerex.consumer.data.privateseller.info.ColorInfo

class ColorItem(
        label: String,
        val color: ColorInfo
): ParameterItem(label) {

    override fun isEmpty(): Boolean {
        return false
    }
}
