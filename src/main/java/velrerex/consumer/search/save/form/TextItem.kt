/*
 * A label-value parameter row that counts as empty when its value is blank, so whitespace-only
 * text means no value.
 */
package velrerex.consumer.search.save.form

class TextItem(
        label: String,
        val value: String
) : ParameterItem(label) {

    override fun isEmpty(): Boolean {
        return value.isBlank()
    }
}
