/*
 * Carries one listing's attributes as a data-class value of the AnalyticsMetrics type, with price
 * and mileage held as text rather than numbers.
 */
package velrerex.consumer.analytics

/**
 * Only fuelType and sellerLocation have defaults, so modelGroup, transmission and sellerType may
 * be null but must still be passed explicitly.
 */
data class ListingMetrics(
    val listingId: Long,
    val title: String,
    val make: String,
    val model: String,
    val modelGroup: String?,
    val variant: String,
    val year: Int,
    val price: String,
    val mileageRange: String,
    val adType: String,
    val bodyType: String,
    val color: String,
    val fuelType: String? = null,
    val transmission: String?,
    val location: String,
    val locationCity: String,
    val locationArea: String,
    val sellerId: String,
    val sellerName: String,
    val sellerLocation: String? = null,
    val sellerType: String?,
    val sellerUsername: String,
    val adProducts: String
) : AnalyticsMetrics()
