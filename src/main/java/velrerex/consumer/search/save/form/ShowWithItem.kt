/*
 * A parameter row that carries six "show with" flags under a label. It counts as empty only when
 * every flag is false.
 */
package velrerex.consumer.search.save.form

class ShowWithItem(
        label: String,
        val hasFreeDown: Boolean,
        val hasAuc: Boolean,
        val hasInspection: Boolean,
        val hasRegCard: Boolean,
        val isHotDeal: Boolean,
        val isVideo: Boolean
) : ParameterItem(label) {

    override fun isEmpty(): Boolean {
        // For example, a row with only isVideo set is not empty.
        return !(hasFreeDown || hasAuc || hasInspection || hasRegCard || isHotDeal || isVideo)
    }

}
