/*
 * Creates notification channels on Android O and later and returns each channel's id, so callers
 * can use the id on every API level.
 */
package velrerex.consumer.utility

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.content.ContextCompat

/**
 * Passing "publish_ad" as the old id deletes that channel before "publish_ad_v2" is created.
 */
fun Context.createPublishAdChannel(): String {
    return createChannel(this, "publish_ad_v2", "Publish Ad", false, "publish_ad")
}

fun Context.createSavedSearchSuggestChannel(): String {
    return createChannel(this, "saved_search_suggest", "Saved Search Suggestion", true)
}

fun Context.createNotificationChannel(): String {
    return createChannel(this, "notification", "Notifications", true)
}

/**
 * withSound picks default importance, which can make sound, or low importance, which is silent.
 */
private fun createChannel(context: Context, id: String, name: String, withSound: Boolean = false, oldId: String = ""): String {
    // Channels exist only from Android O; on older versions the id is still returned.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        ContextCompat.getSystemService(context, NotificationManager::class.java)?.run {
            if (oldId.isNotEmpty()) {
                // Deleting the old channel means users do not see both the old and new versions of
                // it.
                deleteNotificationChannel(oldId)
            }

            NotificationChannel(
                id, name,
                if (withSound) NotificationManager.IMPORTANCE_DEFAULT else NotificationManager.IMPORTANCE_LOW
            )
                .also { createNotificationChannel(it) }
        }
    }
    return id
}
