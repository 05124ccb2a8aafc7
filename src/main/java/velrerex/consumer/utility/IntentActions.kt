/*
 * Intent action strings shared across the app for forced logout, compare changes, login and
 * logout, profile updates, connectivity and social app removal.
 */
package velrerex.consumer.utility

object IntentActions {

    /**
     * FORCED_LOGOUT uses a different prefix pattern from the rest and is a separate action from
     * LOGOUT.
     */
    const val FORCED_LOGOUT = "velrerex.intent.action.ACTION_LOGOUT"

    const val COMPARE_ADDED = "velrerex.COMPARE_ADDED"
    const val COMPARE_REMOVED = "velrerex.COMPARE_REMOVED"
    const val LOGIN_SUCCESSFUL = "velrerex.LOGIN_SUCCESSFUL"
    const val LOGOUT = "velrerex.LOGOUT"
    const val LOGOUT_SUCCESSFUL = "velrerex.LOGOUT_SUCCESSFUL"
    const val PROFILE_UPDATED = "velrerex.PROFILE_UPDATED"
    const val CONNECTION_CHANGE = "velrerex.CONNECTION_CHANGE"

    const val SOCIAL_APP_REMOVED = "velrerex.SOCIAL_APP_REMOVED"
}
