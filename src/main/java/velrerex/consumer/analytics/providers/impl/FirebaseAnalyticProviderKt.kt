/*
 * Helpers that turn metrics objects into Firebase event parameters. applyToParam chooses a set of
 * keys by the runtime type of the metrics and writes each value through Bundle.param. Because
 * param drops null or blank strings, the Bundle ends up holding only keys with content. Metrics of
 * any other type leave the Bundle unchanged.
 */
package velrerex.consumer.analytics.providers.impl

import android.os.Bundle

import velrerex.consumer.analytics.AnalyticsMetrics
import velrerex.consumer.analytics.ListingMetrics
import velrerex.consumer.analytics.NewsMetrics
import velrerex.consumer.analytics.SearchMetrics

/**
 * Skipping empty values means a missing value never overwrites a key set earlier in the same
 * Bundle.
 */
internal fun Bundle.param(key: String, value: String?) {
    if (!value.isNullOrBlank()) {
        putString(key, value)
    }
}

/**
 * Fills the given Bundle in place and also returns it. Callers can therefore use it inside also,
 * or as an expression as sendScreen does for "Search Results".
 */
internal fun AnalyticsMetrics.applyToParam(bundle: Bundle): Bundle {
    when (this) {
        is ListingMetrics -> {
            // Non-string fields become text through string templates before the blank check.
            bundle.param("item_id", "$listingId")
            bundle.param("item_name", title)
            bundle.param("condition", adType)
            bundle.param("make", make)
            bundle.param("model", model)
            bundle.param("model_group", modelGroup)
            bundle.param("variant", variant)
            bundle.param("year", "$year")
            bundle.param("price", price)
            bundle.param("seller_id", sellerId)
            bundle.param("seller_name", sellerName)
            bundle.param("seller_type", sellerType)
            bundle.param("seller_location", location)
            bundle.param("seller_location_area", locationArea)
            bundle.param("seller_location_city", locationCity)
            bundle.param("km", mileageRange)
            bundle.param("body_type", bodyType)
            bundle.param("body_color", color)
            bundle.param("fuel_type", fuelType)
            bundle.param("transmission", transmission)
        }
        is SearchMetrics -> {
            bundle.param("item_category", channel)
            bundle.param("condition", condition)
            bundle.param("make", make)
            bundle.param("model", model)
            bundle.param("model_group", modelGroup)
            // Each range is written as one "min - max" string, so yearMin 2015 and yearMax 2020
            // give "2015 - 2020".
            bundle.param("year", "$yearMin - $yearMax")
            bundle.param("price", "$priceMin - $priceMax")
            bundle.param("seller_type", sellerType)
            bundle.param("seller_location", location)
            bundle.param("seller_location_city", locationCity)
            bundle.param("seller_location_area", locationArea)
            bundle.param("km", "$kmMin - $kmMax")
            bundle.param("body_type", bodyType)
            bundle.param("body_color", bodyColor)
            bundle.param("fuel_type", fuelType)
            bundle.param("transmission", transmission)
            bundle.param("search_term", keyword)
        }
        is NewsMetrics -> {
            // When listType is non-blank, it replaces any item_category the caller put in the
            // Bundle beforehand.
            bundle.param("item_category", listType)
            bundle.param("item_id", "$newsId")
            bundle.param("item_name", title)
            bundle.param("make", carMake)
            bundle.param("model", carModel)
            bundle.param("news_author", author)
            bundle.param("news_category", category)
            bundle.param("news_type", type)
            bundle.param("search_term", listKeyword)
        }
    }
    return bundle
}
