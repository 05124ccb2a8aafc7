/*
 * Carries one search's view, sort and filter settings as AnalyticsMetrics, with every filter, even
 * year, price and km bounds, held as a String.
 */
package velrerex.consumer.analytics

/**
 * As a data class, equality and copy cover all twenty-three fields, including the untyped,
 * nullable extras.
 */
data class SearchMetrics(
    val viewType: String,
    val sort: String,
    val channel: String,
    val condition: String,
    val keyword: String,
    val make: String,
    val model: String,
    val modelGroup: String,
    val sellerType: String,
    val location: String,
    val locationCity: String,
    val locationArea: String,
    val yearMin: String,
    val yearMax: String,
    val priceMin: String,
    val priceMax: String,
    val kmMin: String,
    val kmMax: String,
    val bodyType: String,
    val bodyColor: String,
    val fuelType: String,
    val transmission: String,
    val extras: Any?
) : AnalyticsMetrics()
