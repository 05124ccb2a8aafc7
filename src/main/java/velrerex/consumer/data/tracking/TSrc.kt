/*
 * Source names: screen for screen events, notification_tray for push clicks.
 */
package velrerex.consumer.data.tracking

object TSrc {

    const val SCREEN = "screen"
    const val NOTI_TRAY = "notification_tray"
}
