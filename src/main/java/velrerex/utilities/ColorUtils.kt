/*
 * Maps a number, character or string to one of ten fixed pairs of hex color strings, chosen by the
 * last decimal digit of its absolute value.
 */
package velrerex.utilities

fun Int.toGradientSet(): Pair<String, String> {
    // For example, -23 and 13 both give 3.
    return when(Math.abs(this) % 10) {
        0 -> Pair("#dd63ff", "#de9df6")
        1 -> Pair("#a853fe", "#bcb9ff")
        2 -> Pair("#535cff", "#75aafa")
        3 -> Pair("#0099f5", "#5dd3ff")
        4 -> Pair("#11e38c", "#c0fae9")
        5 -> Pair("#54ce5a", "#9cdf6c")
        6 -> Pair("#f7cc64", "#fff47f")
        7 -> Pair("#ffac5d", "#ffc95d")
        8 -> Pair("#ff5169", "#ff8463")
        else -> Pair("#f13e72", "#fb8abc")
    }
}

inline fun Char.toGradientSet(): Pair<String, String> {
    return toInt().toGradientSet()
}

inline fun String.toGradientSet(): Pair<String, String> {
    return hashCode().toGradientSet()
}
