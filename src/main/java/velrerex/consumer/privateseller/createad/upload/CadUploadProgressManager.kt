/*
 * Tracks an ad-publishing upload, shows its progress as a notification that keeps the upload
 * service in the foreground, and publishes each state to observers. Callers set the maximum, feed
 * values through notifyProgress, then end with notifyCompletion or notifyError, which leave a
 * dismissible notification. A later reset clears the state. Every state change goes through
 * uploadInfo's setter, which emits it on the behavior subject.
 */
package velrerex.consumer.privateseller.createad.upload

import android.app.PendingIntent
import android.os.Handler
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import velrerex.consumer.R
import velrerex.consumer.privateseller.createad.util.CadPref
import velrerex.consumer.splash.SplashActivity
import velrerex.consumer.utility.common.pendingIntentImmutableFlag
import velrerex.consumer.utility.createPublishAdChannel
import velrerex.utilities.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

private const val NOTIFICATION_ID = 525

class CadUploadProgressManager @Inject constructor(
    private val service: CadImageUploadService,
    cadPref: CadPref
) {
    /**
     * Bound to the looper of the thread that constructs the manager; reset posts its delayed clear
     * there.
     */
    private val handler = Handler()

    /**
     * Starts as an error when a previous upload's error flag is saved in preferences, so observers
     * see it after a restart. The setter skips values equal to the current one, so reporting 40%
     * twice emits only once.
     */
    var uploadInfo: UploadInfo? = if (cadPref.hasUploadError) UploadInfo(UploadInfo.STATE_ERROR) else null
        private set(value) {
            if (field == value) return
            field = value
            _uploadProgressNotifier.onNext(value?.let { Optional.Have(it) } ?: Optional.None)
        }

    /**
     * Seeded from uploadInfo's starting value, which must be declared above it. New subscribers
     * get the latest state at once.
     */
    private val _uploadProgressNotifier =
        BehaviorSubject.createDefault<Optional<UploadInfo>>(uploadInfo?.let { Optional.Have(it) } ?: Optional.None)
    val uploadProgressNotifier: Observable<Optional<UploadInfo>>
        get() = _uploadProgressNotifier

    private var progress = 0
    private var maxProgress = 100

    /**
     * Clamped to 0..100: progress 50 with max 200 gives 25, and progress 250 gives 100.
     */
    private val progressPercent
        get() = when {
            progress < 0 -> 0
            progress > maxProgress -> 100
            else -> (progress * 100f / maxProgress).toInt()
        }

    private var inForeground = false

    private lateinit var progressNotiBuilder: NotificationCompat.Builder
    private val notificationManager = NotificationManagerCompat.from(service)

    fun setMaxProgress(_maxProgress: Int) {
        // Zero or negative falls back to 100, which keeps progressPercent from dividing by zero.
        maxProgress = if (_maxProgress <= 0) 100 else _maxProgress
    }

    private fun createContentIntent(): PendingIntent {
        val intent = SplashActivity.getIntent(service, true)
        // Cancels any earlier pending intent with request code 100, so the latest one is used.
        return PendingIntent.getActivity(service, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT or pendingIntentImmutableFlag())
    }

    fun notifyProgress(_progress: Int) {
        progress = _progress

        // The builder is made once; later calls only change its text and bar.
        if (!::progressNotiBuilder.isInitialized) {
            val channel = service.createPublishAdChannel()
            progressNotiBuilder = NotificationCompat.Builder(service, channel)
                    .setSmallIcon(R.drawable.ico_notification)
                    .setAutoCancel(false)
                    .setSound(null)
                    .setDefaults(0)
                    .setColor(ContextCompat.getColor(service, R.color.primary))
        }

        // Out-of-range values show an indeterminate bar and are reported to observers as progress
        // -1.
        val indeterminate = _progress < 0 || _progress > maxProgress
        val currentProgress = if (indeterminate) 0 else _progress
        val title = service.getString(R.string.create_ad_msg_notification_publishing_title)
        val message = service.getString(R.string.create_ad_msg_notification_publishing_msg, progressPercent)
        progressNotiBuilder
                .setContentTitle(title)
                .setContentText(message)
                .setProgress(maxProgress, currentProgress, indeterminate)
                .setContentIntent(createContentIntent())

        pushNotification()
        uploadInfo = UploadInfo(UploadInfo.STATE_UPLOADING, if (indeterminate) -1 else progressPercent)
    }

    fun notifyCompletion() {
        val channel = service.createPublishAdChannel()
        val title = service.getString(R.string.create_ad_msg_notification_publish_complete_title)
        val message = service.getString(R.string.create_ad_msg_notification_publish_complete_msg)
        // The builder must be replaced before stopNotification, which posts whatever the builder
        // holds.
        progressNotiBuilder = NotificationCompat.Builder(service, channel)
                .setSmallIcon(R.drawable.ico_notification)
                .setColor(ContextCompat.getColor(service, R.color.primary))
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(createContentIntent())
                .setAutoCancel(true)
        stopNotification(false)
        uploadInfo = UploadInfo(UploadInfo.STATE_SUCCESS, 100)
    }

    fun notifyError() {
        val channel = service.createPublishAdChannel()
        val title = service.getString(R.string.create_ad_msg_notification_publish_error_title)
        val message = service.getString(R.string.create_ad_msg_notification_publish_error_msg)
        progressNotiBuilder = NotificationCompat.Builder(service, channel)
                .setSmallIcon(R.drawable.ico_notification)
                .setColor(ContextCompat.getColor(service, R.color.primary))
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(createContentIntent())
                .setAutoCancel(true)
        stopNotification(false)
        uploadInfo = UploadInfo(UploadInfo.STATE_ERROR, 0)
    }

    private fun pushNotification() {
        // The first push promotes the service to the foreground with this notification; later
        // pushes only update it under the same id.
        if (inForeground) {
            notificationManager.notify(NOTIFICATION_ID, progressNotiBuilder.build())
        } else {
            service.startForeground(NOTIFICATION_ID, progressNotiBuilder.build())
            inForeground = true
        }
    }

    private fun stopNotification(removeNotification: Boolean) {
        // Leaves the foreground and removes the ongoing notification. With removeNotification
        // false, the final builder is then posted again as a normal auto-cancelling notification.
        service.stopForeground(true)
        inForeground = false

        if (removeNotification) {
            notificationManager.cancel(NOTIFICATION_ID)
        } else {
            notificationManager.notify(NOTIFICATION_ID, progressNotiBuilder.build())
        }
    }

    fun reset() {
        // Clears the state three seconds later, which emits None to observers.
        handler.postDelayed({
            uploadInfo = null
        }, 3_000)

    }

}
