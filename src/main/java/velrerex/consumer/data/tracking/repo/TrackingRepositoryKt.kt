/*
 * Flattens a search form and a listing's details into maps from fixed string keys to string
 * values. Enum-like fields contribute their value or key instead of the object itself.
 */
package velrerex.consumer.data.tracking.repo

import velrerex.consumer.data.search.info.ListingDetailInfo
import velrerex.consumer.entity.SearchForm

/**
 * Every property is copied as is, so the map always has 20 keys. page_source is the constant
 * Classified whatever the form holds.
 */
internal fun SearchForm.toMap(): Map<String, String> = mapOf(
        "make" to make,
        "model" to model,
        "model_group" to modelGroup,
        "type" to adType.value,
        "vehicle_type" to vehicleType.value,
        "profile_type" to profileType.key,
        "seller_id" to sellerId,
        "state" to state,
        "area" to area,
        "city" to city,
        "min_year" to yearMin,
        "max_year" to yearMax,
        "min_price" to priceMin,
        "max_price" to priceMax,
        "min_mileage" to mileageMin,
        "max_mileage" to mileageMax,
        "transmission" to transmission.value,
        "keyword" to keyword,
        "sort" to sort.value,
        "page_source" to "Classified"
)

/**
 * Numbers and flags become strings through toString, so a featured listing yields featured=true. A
 * null fuel type becomes an empty string, and dealership_name falls back to the account's full
 * name when the dealership name is empty.
 */
internal fun ListingDetailInfo.toMap(): Map<String, String> = mapOf(
        "listing_id" to id.toString(),
        "make" to make,
        "model" to model,
        "model_group" to modelGroup,
        "variant" to variant,
        "transmission" to transmission,
        "state" to state,
        "area" to area,
        "city" to city,
        "vehicle_type" to vehicleType.value,
        "type" to adType.value,
        "engine_cc" to engineCcFormatted,
        "body" to bodyType,
        "price" to price.toString(),
        "year" to year.toString(),
        "profile_type" to account.profileType.key,
        "fuel_type" to fuelType.orEmpty(),
        "dealership_name" to account.dealershipName.ifEmpty { account.fullName },
        "seller_id" to sellerId,
        "is_verified" to isVerified.toString(),
        "featured" to isFeatured.toString(),
        "badges" to badges.toString(),
        "is_viewstore" to isViewstore.toString(),
        "status" to status,
        "highlighted" to isHighlighted.toString(),
        "hotdeal" to isHotDeal.toString(),
        "registration_card" to hasRegCard.toString()
)
