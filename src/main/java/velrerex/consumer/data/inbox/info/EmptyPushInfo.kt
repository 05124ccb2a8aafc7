/*
 * Singleton placeholder payload for inbox items whose push type is not recognised.
 */
package velrerex.consumer.data.inbox.info

internal object EmptyPushInfo : PushInfo()
