/*
 * Identifies a visitor as AnalyticsMetrics, and the uid defaults to null, so callers may omit it.
 */
package velrerex.consumer.analytics

data class UserMetrics(
    val visitorTrackingId: String,
    val visitorUid: String? = null
) : AnalyticsMetrics()
