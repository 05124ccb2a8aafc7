/*
 * Single lowercase action, the same text as the literal AnalyticsProvider.sendLeadEvent passes as
 * action.
 */
package velrerex.consumer.analytics.providers

object LegacyAction {
    const val TAP = "tap"
}
