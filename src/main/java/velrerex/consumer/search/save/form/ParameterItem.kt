/*
 * Sealed base for the form's rows: every row has a label and decides its own emptiness.
 */
package velrerex.consumer.search.save.form

sealed class ParameterItem(
        val label: String
) {

    abstract fun isEmpty(): Boolean
}
