/*
 * Short listing payload: id, ad products, ad type and seller username.
 */
package velrerex.consumer.analytics

data class ListingIdMetrics(
    val listingId: String,
    val adProducts: String,
    val _adType: String = "",
    val _sellerUsername: String = ""
): AnalyticsMetrics()
