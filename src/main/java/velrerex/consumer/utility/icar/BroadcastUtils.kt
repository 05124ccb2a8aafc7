/*
 * Null-tolerant extensions that announce login and logout as local broadcasts with fixed action
 * names.
 */
package velrerex.consumer.utility.icar

import android.content.Context
import velrerex.utilities.broadcastLocal

fun Context?.broadcastLoggedIn() {
    this?.broadcastLocal("velrerex.LOGIN_SUCCESSFUL")
}

fun Context?.broadcastLoggedOut() {
    this?.broadcastLocal("velrerex.LOGOUT_SUCCESSFUL")
}
