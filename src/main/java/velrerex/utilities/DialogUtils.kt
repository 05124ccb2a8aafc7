/*
 * Builds and shows an AlertDialog from a configuration lambda. Small builder extensions attach OK
 * and Cancel buttons from string resources, plus cancel and dismiss listeners.
 */
package velrerex.utilities

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import velrerex.utilities.R

fun Context.showAlertDialog(cancelable: Boolean = true, block: AlertDialog.Builder.() -> Unit): AlertDialog {
    val builder = AlertDialog.Builder(this)
    block(builder)
    // This runs after the block, so it overrides any setCancelable call made inside the block.
    builder.setCancelable(cancelable)
    val dialog = builder.show()
    return dialog
}

fun AlertDialog.Builder.positiveButton(textResId: Int = R.string.util_label_ok, handleClick: (Int) -> Unit = {}) {
    // Only the button index is passed on; the dialog interface is dropped.
    setPositiveButton(textResId) { _, which -> handleClick(which) }
}

fun AlertDialog.Builder.negativeButton(textResId: Int = R.string.util_label_cancel, handleClick: (Int) -> Unit = {}) {
    setNegativeButton(textResId) { _, which -> handleClick(which) }
}

fun AlertDialog.Builder.onCancel(listener: (DialogInterface?) -> Unit) {
    setOnCancelListener { listener(it) }
}

fun AlertDialog.Builder.onDismiss(listener: (DialogInterface?) -> Unit) {
    setOnDismissListener { listener(it) }
}
