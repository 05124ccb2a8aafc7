package velrerex.utilities.ui

import android.text.InputFilter
import android.text.Spanned

/**
 * @param allowedChars char as vararg, such as [AlphaNumericInputFilter]('*','@')
 **/
class AlphaNumericInputFilter(vararg allowedChars: Char) : InputFilter {

    private val allowedCharList: List<Char> = allowedChars.asList()

    /**
     * Only source[start, end) is checked; returning null keeps the input as typed, while a
     * returned string replaces it, so "a-b" with no extras becomes "ab".
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val sb = StringBuilder()
        for (c in (start until end).map { i -> source[i] }) {
            if (Character.isLetterOrDigit(c) || allowedCharList.contains(c)) {
                sb.append(c)
            }
        }
        // Equal length means nothing was dropped, since kept characters are copied in order.
        if (sb.length == end - start) {
            // all characters are valid, don't filter anything
            return null
        }
        // return filtered string
        return sb.toString()
    }
}
