/*
 * Holds the intent action strings for logout, forced update and maintenance mode, plus the extra
 * key carrying maintenance text.
 */
package velrerex.consumer.data.auth.info

object AuthConstants {

    const val ACTION_LOGOUT = "velrerex.intent.action.ACTION_LOGOUT"
    const val ACTION_FORCE_UPDATE_MODE = "velrerex.intent.action.ACTION_FORCE_UPDATE_MODE"
    const val ACTION_MAINTENANCE_MODE = "velrerex.intent.action.ACTION_MAINTENANCE_MODE"
    const val EXTRA_MAINTENANCE_TEXT = "velrerex.intent.extra.EXTRA_MAINTENANCE_MODE_TEXT"

}
