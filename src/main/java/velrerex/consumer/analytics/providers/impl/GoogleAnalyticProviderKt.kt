/*
 * Helpers that copy metrics fields into Google Analytics custom dimensions by fixed index.
 * applyToDimension chooses an index set by the runtime type of the metrics and writes each value
 * through dimension. dimension accepts either hit builder type and ignores null or blank values.
 * The category constants here are the targets of the lead category map in GoogleAnalyticProvider.
 */
package velrerex.consumer.analytics.providers.impl

import com.google.android.gms.analytics.HitBuilders

import velrerex.consumer.AppConfig
import velrerex.consumer.analytics.AnalyticsMetrics
import velrerex.consumer.analytics.ListingIdMetrics
import velrerex.consumer.analytics.ListingMetrics
import velrerex.consumer.analytics.NewsMetrics
import velrerex.consumer.analytics.SearchMetrics
import velrerex.consumer.analytics.UserMetrics

import java.text.SimpleDateFormat
import java.util.Date

internal const val CATEGORY_LEAD = "Leads"

internal const val CATEGORY_RESULT_ACTION = "Result Action"

/**
 * Takes Any so that both builder types go through one helper. The when smart-casts to each type,
 * and a receiver of any other type gets nothing set.
 */
internal fun Any.dimension(key: Int, value: String?) {
    if (!value.isNullOrBlank()) {
        when (this) {
            is HitBuilders.EventBuilder -> setCustomDimension(key, value)
            is HitBuilders.ScreenViewBuilder -> setCustomDimension(key, value)
        }
    }
}

/**
 * Renders a timestamp as abbreviated month, day, year and 12-hour time with an AM/PM marker, in
 * AppConfig.locale.
 */
private val newsDateFormat = SimpleDateFormat("MMM dd, yyyy h:mm a", AppConfig.locale)

internal fun AnalyticsMetrics.applyToDimension(builder: Any) {
    // Branches are tried in order and only the first matching type applies.
    when (this) {
        is UserMetrics -> {
            builder.dimension(47, visitorTrackingId)
            builder.dimension(48, visitorUid)
        }
        is ListingIdMetrics -> {
            // The listing id is passed as it is here, while the ListingMetrics branch turns its id
            // into text with a string template.
            builder.dimension(1, listingId)
            builder.dimension(ListingIndex.AD_PRODUCTS, adProducts)
        }
        is ListingMetrics -> {
            builder.dimension(1, "$listingId")
            builder.dimension(2, make)
            builder.dimension(3, model)
            builder.dimension(4, modelGroup)
            builder.dimension(5, variant)
            builder.dimension(7, "$year")
            builder.dimension(9, price)
            builder.dimension(11, adType)
            builder.dimension(13, sellerId)
            builder.dimension(14, sellerName)
            builder.dimension(15, sellerLocation)
            builder.dimension(16, sellerType)
            builder.dimension(ListingIndex.AD_PRODUCTS, adProducts)
        }
        is SearchMetrics -> {
            // Search dimensions occupy 27 to 46 in one run. Price and km bounds go out as separate
            // min and max dimensions, not as the joined ranges the Firebase helper builds.
            builder.dimension(27, viewType)
            builder.dimension(28, sort)
            builder.dimension(29, channel)
            builder.dimension(30, condition)
            builder.dimension(31, keyword)
            builder.dimension(32, make)
            builder.dimension(33, model)
            builder.dimension(34, modelGroup)
            builder.dimension(35, sellerType)
            builder.dimension(36, location)
            builder.dimension(37, locationCity)
            builder.dimension(38, locationArea)
            builder.dimension(39, priceMin)
            builder.dimension(40, priceMax)
            builder.dimension(41, kmMin)
            builder.dimension(42, kmMax)
            builder.dimension(43, bodyType)
            builder.dimension(44, bodyColor)
            builder.dimension(45, fuelType)
            builder.dimension(46, transmission)
        }
        is NewsMetrics -> {
            builder.dimension(17, "$newsId")
            builder.dimension(18, title)
            builder.dimension(20, type)
            // Date reads createdTime as epoch milliseconds. When createdTime is null, let yields
            // null and dimension 22 is left unset.
            builder.dimension(22, createdTime?.let { newsDateFormat.format(Date(it)) })
            builder.dimension(19, author)
            builder.dimension(21, category)
            builder.dimension(23, carMake)
            builder.dimension(24, carModel)
        }
    }
}
