/*
 * Copies the fields of the four known metrics types into the string map that goes with each
 * tracking event, under the keys from the three index objects. Nullable fields fall back to "", so
 * every written value is a non-null string. Other metrics types leave the map untouched. Entries
 * go into the caller's map and replace any value already stored under the same key.
 */
@file:JvmName("ApiAnalyticProviderKt")

package velrerex.consumer.analytics.providers.impl

import velrerex.consumer.AppConfig
import velrerex.consumer.analytics.AnalyticsMetrics
import velrerex.consumer.analytics.ListingIdMetrics
import velrerex.consumer.analytics.ListingMetrics
import velrerex.consumer.analytics.NewsMetrics
import velrerex.consumer.analytics.SearchMetrics

import java.text.SimpleDateFormat
import java.util.Date

/**
 * SimpleDateFormat keeps mutable state, so this single shared instance must not be used from
 * several threads at once. The pattern gives an abbreviated month, a two-digit day, a four-digit
 * year, a 12-hour clock hour, minutes and an AM/PM marker, in the app locale.
 */
private val newsDateFormat = SimpleDateFormat("MMM dd, yyyy h:mm a", AppConfig.locale)

/**
 * Copies the fields of the given metrics into [dataMap] under the tracking API keys.
 */
internal fun addToMap(analyticsMetrics: AnalyticsMetrics, dataMap: MutableMap<String, String>) {
    // The first matching branch wins, so a value matching more than one type only gets that
    // branch's keys.
    when (analyticsMetrics) {
        is ListingIdMetrics -> {
            // An id-only listing writes just two keys, so the make, seller and other listing keys
            // stay absent.
            dataMap[ApiListingIndex.LISTING_ID] = analyticsMetrics.listingId
            dataMap[ApiListingIndex.AD_PRODUCTS] = analyticsMetrics.adProducts
        }

        is ListingMetrics -> {
            // Numeric id and year are turned into their decimal text.
            dataMap[ApiListingIndex.LISTING_ID] = analyticsMetrics.listingId.toString()
            dataMap[ApiListingIndex.MAKE] = analyticsMetrics.make
            dataMap[ApiListingIndex.MODEL] = analyticsMetrics.model
            dataMap[ApiListingIndex.MODEL_GROUP] = analyticsMetrics.modelGroup ?: ""
            dataMap[ApiListingIndex.VARIANT] = analyticsMetrics.variant
            dataMap[ApiListingIndex.YEAR] = analyticsMetrics.year.toString()
            dataMap[ApiListingIndex.PRICE] = analyticsMetrics.price
            dataMap[ApiListingIndex.AD_TYPE] = analyticsMetrics.adType
            dataMap[ApiListingIndex.SELLER_ID] = analyticsMetrics.sellerId
            dataMap[ApiListingIndex.SELLER_NAME] = analyticsMetrics.sellerName
            dataMap[ApiListingIndex.SELLER_LOCATION] = analyticsMetrics.sellerLocation ?: ""
            dataMap[ApiListingIndex.SELLER_TYPE] = analyticsMetrics.sellerType ?: ""
            dataMap[ApiListingIndex.AD_PRODUCTS] = analyticsMetrics.adProducts
        }

        is SearchMetrics -> {
            // Search fields are copied as they are, with no "" fallback.
            dataMap[ApiSearchIndex.VIEW] = analyticsMetrics.viewType
            dataMap[ApiSearchIndex.SORT] = analyticsMetrics.sort
            dataMap[ApiSearchIndex.CHANNEL] = analyticsMetrics.channel
            // The search condition goes under the AD_TYPE key, just as listing condition does in
            // ApiListingIndex.
            dataMap[ApiSearchIndex.AD_TYPE] = analyticsMetrics.condition
            dataMap[ApiSearchIndex.KEYWORD] = analyticsMetrics.keyword
            dataMap[ApiSearchIndex.MAKE] = analyticsMetrics.make
            dataMap[ApiSearchIndex.MODEL] = analyticsMetrics.model
            dataMap[ApiSearchIndex.MODEL_GROUP] = analyticsMetrics.modelGroup
            dataMap[ApiSearchIndex.SELLER] = analyticsMetrics.sellerType
            dataMap[ApiSearchIndex.STATE] = analyticsMetrics.location
            dataMap[ApiSearchIndex.CITY] = analyticsMetrics.locationCity
            dataMap[ApiSearchIndex.AREA] = analyticsMetrics.locationArea
            dataMap[ApiSearchIndex.PRICE_MIN] = analyticsMetrics.priceMin
            dataMap[ApiSearchIndex.PRICE_MAX] = analyticsMetrics.priceMax
            dataMap[ApiSearchIndex.KM_MIN] = analyticsMetrics.kmMin
            dataMap[ApiSearchIndex.KM_MAX] = analyticsMetrics.kmMax
            dataMap[ApiSearchIndex.BODY_TYPE] = analyticsMetrics.bodyType
            dataMap[ApiSearchIndex.COLOR] = analyticsMetrics.bodyColor
            dataMap[ApiSearchIndex.FUEL_TYPE] = analyticsMetrics.fuelType
            dataMap[ApiSearchIndex.TRANSMISSION] = analyticsMetrics.transmission
        }

        is NewsMetrics -> {
            dataMap[ApiNewsIndex.NEWS_ID] = analyticsMetrics.newsId.toString()
            dataMap[ApiNewsIndex.TITLE] = analyticsMetrics.title ?: ""
            dataMap[ApiNewsIndex.TYPE] = analyticsMetrics.type
            // createdTime is taken as milliseconds since the epoch for Date. A null time is
            // written as "".
            dataMap[ApiNewsIndex.CREATED_TIME] = analyticsMetrics.createdTime?.let {
                newsDateFormat.format(Date(it)) ?: ""
            } ?: ""
            dataMap[ApiNewsIndex.AUTHOR] = analyticsMetrics.author ?: ""
            dataMap[ApiNewsIndex.CATEGORY] = analyticsMetrics.category ?: ""
            dataMap[ApiNewsIndex.CAR_MAKE] = analyticsMetrics.carMake ?: ""
            dataMap[ApiNewsIndex.CAR_MODEL] = analyticsMetrics.carModel ?: ""
        }

        else -> Unit
    }
}
