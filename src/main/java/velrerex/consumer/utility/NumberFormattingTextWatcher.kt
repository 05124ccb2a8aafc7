/*
 * Text watcher base that strips input to digits, caps their count, rewrites the field in formatted
 * form and reports the raw digits to subclasses.
 */
package velrerex.consumer.utility

import android.text.Editable

import velrerex.consumer.utility.icar.toNumberFormat
import velrerex.utilities.ui.SimpleTextWatcher

import java.text.ParseException

abstract class NumberFormattingTextWatcher(maxLength: Int = 18) :
    SimpleTextWatcher() {

    /**
     * Guards against re-entry, because s.replace fires afterTextChanged again.
     */
    private var selfChange = false

    /**
     * Eighteen digits always fit in a Long, whose maximum has 19 digits, so toLong cannot
     * overflow.
     */
    private val maxLength = minOf(maxLength, 18)
    private var current = ""

    @Synchronized
    override fun afterTextChanged(s: Editable) {
        if (selfChange) return

        val digits = s.toString().filter { it.isDigit() }
        val cleanText =
            if (digits.length > maxLength)
                // Extra digits are cut from the end, so typing a 19th digit drops it.
                digits.substring(0, maxLength)
            else
                digits

        if (cleanText.isNotEmpty()) {
            try {
                val formatted = cleanText.toLong().toNumberFormat()
                selfChange = true
                s.replace(0, s.length, formatted, 0, formatted.length)
                selfChange = false
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        // The second argument is true only when the digits differ from the last call, so
        // re-formatting alone does not count as a change.
        onTextChange(cleanText, current != cleanText)
        current = cleanText
    }

    /**
     * The default forwards only real changes to the single-argument hook.
     */
    open fun onTextChange(cleanedText: String, hasChange: Boolean) {
        if (hasChange) {
            onTextChange(cleanedText)
        }
    }

    open fun onTextChange(cleanedText: String) {
    }

}
