/*
 * Builds the AppsFlyer parameter map for a listing lead, using lower snake case keys. Fields that
 * are null or only whitespace are left out, so the map holds only the fields that have values.
 */
@file:JvmName("AppsFlyerProviderKt")

package velrerex.consumer.analytics.providers.impl

import velrerex.consumer.analytics.ListingMetrics

import java.util.HashMap

internal fun ListingMetrics.applyToParam(): Map<String, Any> = HashMap<String, Any>().apply {

    // Only non-blank values are sent
    fun addParam(key: String, value: String?) {
        // Whitespace-only text counts as blank, so "  " is dropped along with null and "".
        value?.takeIf { it.isNotBlank() }?.let { this[key] = it }
    }

    addParam("item_id", listingId.toString())
    addParam("item_name", title)
    addParam("condition", adType)
    addParam("make", make)
    addParam("model", model)
    addParam("model_group", modelGroup)
    addParam("variant", variant)
    addParam("year", year.toString())
    addParam("price", price)
    addParam("seller_id", sellerId)
    addParam("seller_name", sellerName)
    addParam("seller_type", sellerType)
    // Seller location keys take the listing's location fields, not sellerLocation.
    addParam("seller_location", location)
    addParam("seller_location_area", locationArea)
    addParam("seller_location_city", locationCity)
    addParam("km", mileageRange)
    addParam("body_type", bodyType)
    addParam("body_color", color)
    addParam("fuel_type", fuelType)
    addParam("transmission", transmission)
}
