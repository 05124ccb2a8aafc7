/*
 * Starts dial and share intents from a context and picks a PendingIntent flag by platform level.
 * Dialing formats the number internationally, with "TH" as the default region for numbers given
 * without a country code.
 */
package velrerex.consumer.utility.common

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.google.i18n.phonenumbers.PhoneNumberUtil
import velrerex.consumer.R
import velrerex.utilities.showToast

/**
 * safeTry swallows any failure in parsing, formatting or starting the dialer, and onLaunch then
 * never runs.
 */
fun Context.launchCallIntent(phone: String, onLaunch: () -> Unit = {}) = safeTry<Throwable>(tryBlock = {
    val util = PhoneNumberUtil.getInstance()
    val formattedPhone = util.format(util.parse(phone, "TH"), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    Intent(Intent.ACTION_DIAL, Uri.parse("tel:$formattedPhone"))
        .also { startActivity(it) }

    onLaunch()
})

fun Context.launchShareIntent(
    text: String,
    subject: String = "",
    chooserTitleResId: Int = R.string.details_label_share_via

) {
    Intent(Intent.ACTION_SEND).also {
        it.type = "text/plain"
        // A blank subject adds no subject extra.
        if (subject.isNotBlank()) {
            it.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        it.putExtra(Intent.EXTRA_TEXT, text)
    }.also { intent ->
        try {
            val chooser = Intent.createChooser(
                intent,
                getString(chooserTitleResId)
            )

            // If the chooser cannot be started, a toast is shown and nothing is thrown.
            startActivity(chooser)
        } catch (e: Throwable) {
            showToast(R.string.profile_msg_no_share_app_installed)
        }
    }
}

/**
 * FLAG_IMMUTABLE needs API 23 or higher, so older levels get 0.
 */
fun pendingIntentImmutableFlag() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
