/*
 * Wraps the LocalBroadcastManager of a context to register receivers, unregister them and send
 * intents within the app. The vararg form builds one IntentFilter from action names and then uses
 * the filter form. The plain functions with JvmName give Java callers static entry points that
 * delegate to the extension forms.
 */
package velrerex.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

inline fun Context.getLocalBroadcaster(): LocalBroadcastManager = LocalBroadcastManager.getInstance(this)

fun Context.registerLocalReceiver(receiver: BroadcastReceiver, vararg actions: String) {
    val filter = IntentFilter()
    for (action in actions) {
        filter.addAction(action)
    }
    registerLocalReceiver(receiver, filter)
}

inline fun Context.registerLocalReceiver(receiver: BroadcastReceiver, filter: IntentFilter) = getLocalBroadcaster().registerReceiver(receiver, filter)

/**
 * Pass the same receiver instance that was registered.
 */
inline fun Context.unregisterLocalReceiver(receiver: BroadcastReceiver) = getLocalBroadcaster().unregisterReceiver(receiver)

/**
 * The intent carries only the action, so it reaches receivers whose filter lists that action.
 */
inline fun Context.broadcastLocal(action: String) = broadcastLocal(Intent(action))

inline fun Context.broadcastLocal(intent: Intent) = getLocalBroadcaster().sendBroadcast(intent)

@JvmName("registerLocalReceiverOn")
fun registerLocalReceiver(context: Context, receiver: BroadcastReceiver, vararg actions: String) =
    context.registerLocalReceiver(receiver, *actions)

@JvmName("unregisterLocalReceiverOn")
fun unregisterLocalReceiver(context: Context, receiver: BroadcastReceiver) = context.unregisterLocalReceiver(receiver)

@JvmName("broadcastLocalOn")
fun broadcastLocal(context: Context, intent: Intent) = context.broadcastLocal(intent)
