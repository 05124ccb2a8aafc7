/*
 * Turns search forms, listings and news items into the analytics payloads that are reported to
 * providers. Each public mapper reads fields off its receiver. The private helpers below replace
 * empty text filters with "All" and map sort types and channel codes to fixed labels. Both listing
 * mappers share buildAdProducts, so both payloads build the ad product string the same way. No
 * state is kept, and every call builds a new payload.
 */
package velrerex.consumer.analytics

import velrerex.consumer.data.news.info.NewsArticleDetailsInfo
import velrerex.consumer.data.news.info.NewsDetailsInfo
import velrerex.consumer.data.news.info.NewsPhotoDetailsInfo
import velrerex.consumer.data.news.info.NewsVideoDetailsInfo
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.SortType

/**
 * Every field is read from the result of clean(), not from the raw form. Text filters left empty
 * become "All", while the year, price and mileage bounds pass through unchanged.
 */
fun SearchForm.toSearchMetrics(
    viewType: String? = "Full View",
    searchType: Int = 1,
    extras: Any? = null
): SearchMetrics = clean().run {
    // A caller can pass null explicitly, and the default value does not cover that case, so null
    // falls back to "Full View" here.
    val viewType = viewType ?: "Full View"
    val sort = sort.parseSort()
    // For example, searchType 1 on a hot deal form gives "Hot Deals", while 4 gives "Recommended"
    // whether or not the form is a hot deal.
    val channel = searchType parseChannel isHotDeal()
    // The value is capitalized before the default is applied, so an empty type still reads "All".
    val adType = defaultAllAndCapitalize(adType.value)
    val keyword = defaultAll(keyword)
    val make = defaultAll(make)
    val model = defaultAll(model)
    val modelGroup = defaultAll(modelGroup)
    val profileType = defaultAll(profileType.value)
    val stateOrGreaterArea = defaultAll(getStateOrGreaterArea())
    val city = defaultAll(city)
    val area = defaultAll(area)
    val yearMax = yearMax
    val yearMin = yearMin
    val priceMax = priceMax
    val priceMin = priceMin
    val mileageMax = mileageMax
    val mileageMin = mileageMin
    val bodyType = defaultAll(bodyType)
    val color = defaultAll(color)
    val fuelType = defaultAll(fuelType.value)
    val transmission = defaultAll(transmission.value)
    SearchMetrics(
        viewType = viewType,
        sort = sort,
        channel = channel,
        condition = adType,
        keyword = keyword,
        make = make,
        model = model,
        modelGroup = modelGroup,
        sellerType = profileType,
        location = stateOrGreaterArea,
        locationCity = city,
        locationArea = area,
        yearMin = yearMin,
        yearMax = yearMax,
        priceMin = priceMin,
        priceMax = priceMax,
        kmMin = mileageMin,
        kmMax = mileageMax,
        bodyType = bodyType,
        bodyColor = color,
        fuelType = fuelType,
        transmission = transmission,
        extras = extras
    )
}

/**
 * Builds the short payload: the id as text, plus the ad products, ad type and seller username.
 */
fun ListingInfo.toListingIdMetrics(): ListingIdMetrics {
    val id = id.toString()
    val adProducts = buildAdProducts()
    val adType = adType.value
    val sellerUsername = account.username
    return ListingIdMetrics(
        listingId = id,
        adProducts = adProducts,
        _adType = adType,
        _sellerUsername = sellerUsername
    )
}

/**
 * Unlike the search mapper, this copies listing fields without "All" defaults, and only the price
 * is turned into text.
 */
fun ListingInfo.toListingMetrics(withUsername: Boolean = true): ListingMetrics {
    val id = id
    val title = title
    val make = make
    val model = model
    val modelGroup = modelGroup
    val variant = variant
    val year = year
    val price = price.toString()
    val mileage = mileageRange
    val adType = adType.value
    val bodyType = bodyType
    val color = color
    val state = state
    val city = city
    val area = area
    val fuelType = fuelType
    val transmission = transmission
    val sellerId = sellerId
    val sellerName = account.fullName
    val sellerState = account.state
    val sellerType = account.profileType.key
    // When withUsername is false, the username becomes an empty string.
    val sellerUsername = account.username.takeIf { withUsername } ?: ""
    val adProducts = buildAdProducts()
    return ListingMetrics(
        listingId = id,
        title = title,
        make = make,
        model = model,
        modelGroup = modelGroup,
        variant = variant,
        year = year,
        price = price,
        mileageRange = mileage,
        adType = adType,
        bodyType = bodyType,
        color = color,
        fuelType = fuelType,
        transmission = transmission,
        location = state,
        locationCity = city,
        locationArea = area,
        sellerId = sellerId,
        sellerName = sellerName,
        sellerLocation = sellerState,
        sellerType = sellerType,
        sellerUsername = sellerUsername,
        adProducts = adProducts
    )
}

/**
 * Video and photo items fill only the id, title, type and creation time. Articles also add the
 * author, category, and car make and model. Any other subtype throws IllegalArgumentException.
 */
fun NewsDetailsInfo.toNewsMetrics(): NewsMetrics = when (this) {
    is NewsVideoDetailsInfo -> NewsMetrics(
        newsId = nid,
        title = title,
        type = "video",
        createdTime = created
    )
    is NewsPhotoDetailsInfo -> NewsMetrics(
        newsId = nid,
        title = title,
        type = "photo",
        createdTime = created
    )
    is NewsArticleDetailsInfo -> NewsMetrics(
        newsId = nid,
        title = title,
        author = editor.name,
        type = "news",
        category = categoryTag.name,
        createdTime = created,
        carMake = carRef.make,
        carModel = carRef.model
    )
    else -> throw IllegalArgumentException("newsObj is not an instance of News entity")
}

/**
 * Describes a news list page rather than a single item, so no id, title or time is set; the type
 * defaults to "article".
 */
fun toNewsListMetrics(type: String = "article", category: String? = null, listType: String): NewsMetrics {
    val pageType = type
    val btnType = listType
    return NewsMetrics(
        type = pageType,
        listType = btnType,
        category = category
    )
}

// Hot deal searches count as "Hot Deals" unless the channel is recommended or latest
private infix fun Int.parseChannel(isHotDeal: Boolean) =
    when (this) {
        4 -> "Recommended"
        3 -> "Latest"
        2 -> "Hot Deals"
        else -> if (isHotDeal) "Hot Deals" else "All"
    }

/**
 * Any sort type not listed here is reported as "Best Match".
 */
private fun SortType.parseSort() =
    when (this) {
        SortType.LATEST_UPDATED -> "Latest Updated"
        SortType.PRICE_LOW_TO_HIGH -> "Price Asc"
        SortType.PRICE_HIGH_TO_LOW -> "Price Desc"
        SortType.YEAR_NEW_TO_OLD -> "Year Desc"
        SortType.YEAR_OLD_TO_NEW -> "Year Asc"
        SortType.MILEAGE_LOW_TO_HIGH -> "Km Asc"
        SortType.MILEAGE_HIGH_TO_LOW -> "Km Desc"
        else -> "Best Match"
    }

/**
 * Adds a label for each flag that is set, in a fixed order, plus "video" when the video URL is not
 * blank, then joins them with spaces. A listing with hot deal and regcard set gives "hot deal
 * regcard", and a listing with none set gives an empty string.
 */
private fun ListingInfo.buildAdProducts() = mutableListOf<String>().apply {
    isHotDeal.takeIf { it }?.also { add("hot deal") }
    isFeatured.takeIf { it }?.also { add("featured") }
    isHighlighted.takeIf { it }?.also { add("highlighted") }
    inspected.takeIf { it }?.also { add("inspection") }
    videoUrl.takeIf { it.isNotBlank() }?.also { add("video") }
    hasRegCard.takeIf { it }?.also { add("regcard") }
}.joinToString(" ")

/**
 * Only an empty value is replaced; a value made only of spaces is kept as it is.
 */
private fun defaultAll(value: String) = value.ifEmpty { "All" }

private fun defaultAllAndCapitalize(value: String) = defaultAll(value.capitalize())

/**
 * Base of the payloads handed to the analytics providers; each provider picks the fields it reports
 * by the concrete type.
 */
open class AnalyticsMetrics
