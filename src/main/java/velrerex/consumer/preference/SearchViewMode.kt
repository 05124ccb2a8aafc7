/*
 * Maps list display modes to stored int codes, with from() turning any unknown code into FULL.
 */
package velrerex.consumer.preference

enum class SearchViewMode(val value: Int) {
    FULL(1),
    GRID(2),
    LIST(3);

    companion object {
        fun from(type: Int): SearchViewMode {
            return values().firstOrNull { it.value == type } ?: FULL
        }
    }
}
