/*
 * Turns incoming Firebase messages into a single notification and registers refreshed push tokens.
 * onMessageReceived drops some messages, signals the inbox, and checks the inbox preference. It
 * then picks the title and body, maps push_type to a destination intent and posts the
 * notification. buildPendingStack puts PushClickActivity on top of the destination and main
 * screens, so a tap records the click before the destination appears. onNewToken passes the token
 * to AppsFlyer and registers it with the backend on the main thread.
 */
package velrerex.consumer.push

import android.app.PendingIntent
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import velrerex.consumer.R
import velrerex.consumer.data.inbox.info.toCtrRecommendPushInfo
import velrerex.consumer.data.inbox.info.toEventPushInfo
import velrerex.consumer.data.inbox.info.toNewsPushInfo
import velrerex.consumer.data.inbox.info.toSavedSearchPushInfo
import velrerex.consumer.data.inbox.info.toStoryPushInfo
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.inbox.richmedia.RichMediaActivity2
import velrerex.consumer.injection.injector
import velrerex.consumer.main.MainActivity
import velrerex.consumer.news.details.NewsDetailsActivity
import velrerex.consumer.searchresult.SearchResultActivity
import velrerex.consumer.util.toJson
import velrerex.consumer.utility.createNotificationChannel
import velrerex.consumer.utility.common.pendingIntentImmutableFlag
import velrerex.consumer.utility.icar.listen

import timber.log.Timber

/**
 * Every notification uses this one id, so a new push replaces the one already shown instead of
 * adding another.
 */
private const val NOTIFICATION_ID = 99
class MyFcmListenerService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // Messages carrying this key are dropped before anything else runs, including the inbox
        // update below.
        if (message.data.containsKey("af-uinstall-tracking")) return

        val appPref = injector.appPref()
        // The inbox update is signalled before the enabled check, so the inbox is told to refresh
        // even when notifications are turned off.
        injector.inboxRepo().inboxUpdateSubject.onNext(true)
        if (!appPref.isInboxEnabled) return

        val data = message.data.toMap()
        Timber.e("Push Data: ${data.toJson()}")
        val notification = message.notification

        // Fallback order is notification payload, then data field, then app name; a data-only
        // message with a "title" entry uses that entry.
        val title = notification?.title ?: data["title"] ?: getString(R.string.common_label_app_name)
        val body = notification?.body ?: data["body"] ?: getString(R.string.common_label_app_name)

        val pushType = data["push_type"]
        // Without a push_type nothing is shown, even though the inbox update has already been
        // sent.
        if (pushType.isNullOrBlank()) {
            return
        }

        var mIntent: Intent? = null
        var addMainIntent = true

        // An unknown push_type leaves mIntent null, but a notification is still posted; tapping it
        // opens only the main screen and the click tracker.
        when (pushType) {
            "news" -> {
                val push = data.toNewsPushInfo()
                mIntent = NewsDetailsActivity.getIntent(this, newsId = push.newsId)
            }
            "ctr-recommendation" -> {
                val push = data.toCtrRecommendPushInfo()
                val searchForm = SearchForm()
                searchForm.listingIds = push.listingIds
                mIntent = SearchResultActivity.getIntent(this, 8, searchForm)
            }
            "event" -> {
                val push = data.toEventPushInfo()
                mIntent = RichMediaActivity2.getIntent(this, push)
            }
            "storyly" -> {
                val push = data.toStoryPushInfo()
                mIntent = MainActivity.getStoryIntent(this, push.storyUrl)
                // The story intent opens the main screen itself
                addMainIntent = false
            }
            "saved-search-suggestion" -> {
                val push = data.toSavedSearchPushInfo()
                mIntent = SearchResultActivity.getIntent(this, 1, push.searchForm)
            }
        }

        val builder = NotificationCompat.Builder(this, createNotificationChannel())
            .setSmallIcon(R.drawable.ico_notification)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setColor(ContextCompat.getColor(this, R.color.primary))
            .setContentIntent(buildPendingStack(data, mIntent, addMainIntent))

        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, builder.build())
    }

    override fun onNewToken(newToken: String) {
        Timber.d("Refreshed token: %s", newToken)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, newToken)

        // The backend registration runs on the main looper, and its subscription goes into the
        // shared disposables rather than being tied to this service.
        Handler(Looper.getMainLooper()).post {
            val repository = injector.profileRepo()
            injector.disposables().add(
                repository
                    .registerPush(newToken)
                    .listen()
                    .subscribe()
            )
        }
    }

    /**
     * The last intent added becomes the top of the stack: PushClickActivity starts first, and when
     * it finishes, back navigation shows the destination, then MainActivity. A missing campaign_id
     * or push_id is passed as an empty string.
     */
    private fun buildPendingStack(data: Map<String, String>, intent: Intent?, addMainIntent: Boolean): PendingIntent? {
        val builder = TaskStackBuilder.create(this)

        if (addMainIntent) {
            builder.addNextIntent(Intent(this, MainActivity::class.java))
        }

        if (intent != null) {
            builder.addNextIntent(intent)
        }

        builder.addNextIntent(
            PushClickActivity.getIntent(
                this,
                data["campaign_id"] ?: "",
                data["push_id"] ?: ""
            )
        )

        // Because the request code is always 0 and FLAG_UPDATE_CURRENT is set, a matching earlier
        // PendingIntent has its extras replaced rather than a new one being created.
        return builder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or pendingIntentImmutableFlag())
    }
}
