/*
 * Builds and shows AlertDialogs for network errors, language choice, a dealer-app prompt and inbox
 * deletion. The two network dialogs share one module-level flag. Each sets it before showing and
 * clears it on dismissal, so while either is open, further calls to either return without showing
 * a second dialog. The other builders return the shown dialog so callers can hold or dismiss it.
 * Choices reach callers through the lambdas passed in.
 */
package velrerex.consumer.utility.icar

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import velrerex.consumer.Language
import velrerex.consumer.R
import velrerex.utilities.isAppInstalled
import velrerex.utilities.launchApp
import velrerex.utilities.launchPlayStore
import velrerex.utilities.onDismiss

/**
 * Set to true before a network dialog is built, and set back to false only by that dialog's
 * dismiss callback.
 */
private var networkShowing = false

fun Context.showNetworkErrorDialog() {
    if (networkShowing) return
    networkShowing = true

    AlertDialog.Builder(this).apply {
        setMessage(R.string.common_msg_error_internet)
        setPositiveButton(velrerex.utilities.R.string.util_label_ok) { _, _ -> }
        // The labeled receiver makes the Context, not the builder, start the system wireless
        // settings screen.
        setNegativeButton(R.string.common_label_settings) { _, _ ->
            this@showNetworkErrorDialog.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
        // Clearing the flag here lets the next call show a dialog again; without it, no network
        // dialog could appear after the first one.
        onDismiss { networkShowing = false }
        setCancelable(true)
        show()
    }
}

/**
 * Uses the same guard as showNetworkErrorDialog, so an open error dialog also suppresses this one,
 * and the other way round.
 */
fun Context.showNoNetworkDialog() {
    if (networkShowing) return
    networkShowing = true

    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.common_msg_not_available_offline)
    builder.setMessage(R.string.common_msg_connect_try_again)
    builder.setPositiveButton(R.string.common_label_settings) { _, _ ->
        startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }
    builder.setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { _, _ -> }
    builder.onDismiss { networkShowing = false }
    builder.setCancelable(true)
    builder.show()
}

fun Context.showLanguageSelectionDialog(
    cancelable: Boolean = false,
    preLanguage: Language,
    listener: (Language) -> Unit
): AlertDialog {
    val builder = AlertDialog.Builder(this)
    val languages = Language.values()
    val items = languages.map { it.langName }.toTypedArray()
    builder.setTitle(R.string.profile_label_language_selection)
    // Preselects the row at preLanguage's index in Language.values(); the list keeps the choice
    // itself, since the item listener is null.
    builder.setSingleChoiceItems(items, languages.indexOf(preLanguage), null)
    builder.setPositiveButton(R.string.common_label_ok) { dialog, _ ->
        val position = (dialog as AlertDialog).listView.checkedItemPosition
        listener.invoke(languages[position])
    }
    // Only a cancelable dialog gets a Cancel button, so a non-cancelable one closes only when a
    // language is confirmed.
    if (cancelable) {
        builder.setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { _, _ -> }
    }
    builder.setCancelable(cancelable)
    return builder.show()
}

fun Context.showDealerDialog(): AlertDialog {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.private_seller_msg_dealer_sell_dialog_title)
    builder.setMessage(R.string.private_seller_msg_dealer_sell_dialog_msg)
    // If the dealer app is installed, the positive button opens it; otherwise the button opens its
    // store page.
    if (builder.context.isAppInstalled("com.o2c.dealer")) {
        builder.setPositiveButton(R.string.private_seller_label_open_app) { _, _ ->
            builder.context.launchApp("com.o2c.dealer")
        }
    } else {
        builder.setPositiveButton(R.string.private_seller_label_download_app) { _, _ ->
            builder.context.launchPlayStore("com.o2c.dealer")
        }
    }
    builder.setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { _, _ -> }
    // Back presses and outside taps do not close this dialog, so the user must pick a button.
    builder.setCancelable(false)
    return builder.show()
}

fun Context.showInboxDeleteDialog(onConfirm: () -> Unit): AlertDialog {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.inbox_msg_delete_title)
    builder.setMessage(R.string.inbox_msg_delete_msg)
    // onConfirm runs only on Delete; Cancel, back and outside taps dismiss without calling it.
    builder.setPositiveButton(R.string.common_label_delete) { dialog, _ ->
        onConfirm.invoke()
    }
    builder.setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { dialog, _ -> }
    builder.setCancelable(true)
    return builder.show()
}
