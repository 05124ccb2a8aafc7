/*
 * Action and extra names of the Facebook SDK token-changed broadcast, which FbTokenChangedReceiver
 * matches and reads.
 */
@file:JvmName("FbTokenChangedReceiverKt")

package velrerex.consumer.helper

internal const val EXTRA_TOKEN = "com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN"
internal const val FB_TOKEN_CHANGED_ACTION = "com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED"
