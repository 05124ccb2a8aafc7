/*
 * Carries a news item's attributes as an AnalyticsMetrics data-class value.
 */
package velrerex.consumer.analytics

/**
 * Only type must be given; newsId defaults to 0 and every other field to null.
 */
data class NewsMetrics(
    val newsId: Long = 0L,
    val title: String? = null,
    val author: String? = null,
    val type: String,
    val category: String? = null,
    val createdTime: Long? = null,
    val carMake: String? = null,
    val carModel: String? = null,
    val listType: String? = null,
    val listKeyword: String? = null
) : AnalyticsMetrics()
