/*
 * Two integer ids: 1 for leads and 2 for click-through.
 */
package velrerex.consumer.analytics.providers.impl

internal object Metrics {
    const val LEADS = 1
    const val CLICKTRHOUGH = 2
}
