/*
 * Base TextWatcher whose three callbacks do nothing, so a subclass or anonymous object overrides
 * only the callback it needs.
 */
package velrerex.utilities.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * You can extends this class to implements [TextWatcher]
 * and override the methods you want.
 */
open class SimpleTextWatcher : TextWatcher {
    /**
     * All three callbacks are empty so subclasses override only the ones they need.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Do nothing.
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Do nothing.
    }

    override fun afterTextChanged(s: Editable) {
        // Do nothing.
    }
}
