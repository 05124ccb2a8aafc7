/*
 * Subscribes the FirebaseMessaging instance to the same four fixed topics, or unsubscribes it from
 * them, in one call chosen by the subscribe flag.
 */
package velrerex.consumer.utility.icar

import com.google.firebase.messaging.FirebaseMessaging

private const val TOPIC_EVENT = "event"
private const val TOPIC_GENERAL = "general"
private const val TOPIC_NEWS = "news"
private const val TOPIC_STORYLY = "storyly"

/**
 * The tasks returned by each call are discarded, so callers get no completion or failure signal.
 */
fun FirebaseMessaging.myTopicsSubs(subscribe: Boolean) {
    if (subscribe) {
        subscribeToTopic(TOPIC_GENERAL)
        subscribeToTopic(TOPIC_EVENT)
        subscribeToTopic(TOPIC_NEWS)
        subscribeToTopic(TOPIC_STORYLY)
    } else {
        unsubscribeFromTopic(TOPIC_GENERAL)
        unsubscribeFromTopic(TOPIC_EVENT)
        unsubscribeFromTopic(TOPIC_NEWS)
        unsubscribeFromTopic(TOPIC_STORYLY)
    }
}
