/*
 * Integer indexes 47 and 48 for the tracking id and the user id.
 */
package velrerex.consumer.analytics.providers.impl

internal object UserIndex {
    const val TRACKING_ID = 47
    const val USER_ID = 48
}
