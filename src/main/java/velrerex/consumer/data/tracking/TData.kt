/*
 * Key names for the string map sent as sourceData with tracking events, grouped by location,
 * vehicle filters, listing status, ids and page context. TrackingRepository.trackScreen puts the
 * current vehicle mode under VEHICLE_TYPE, so a key string changed here changes what the receiving
 * side sees.
 */
package velrerex.consumer.data.tracking

object TData {

    const val AREA = "area"
    const val STATE = "state"
    const val GREATER_AREA = "greater_area"
    const val SORT_KEY = "sort"

    const val MAKE = "make"
    const val MODEL = "model"
    const val MODEL_GROUP = "model_group"
    const val VARIANT = "variant"
    const val TYPE = "type"
    const val YEAR = "year"
    /**
     * Range bounds put min_ or max_ first in the key string, the reverse of the constant names.
     */
    const val YEAR_MIN = "min_year"
    const val YEAR_MAX = "max_year"
    const val PRICE = "price"
    const val PRICE_MIN = "min_price"
    const val PRICE_MAX = "max_price"
    const val BODY = "body"
    const val BADGES = "badges"
    const val TRANSMISSION = "transmission"
    const val MILEAGE_MIN = "min_mileage"
    const val MILEAGE_MAX = "max_mileage"
    const val FUEL_TYPE = "fuel_type"
    const val VEHICLE_TYPE = "vehicle_type"
    const val ENGINECC = "engine_cc"

    const val STATUS = "status"
    const val REG_CARD = "registration_card"
    const val IS_VERIFIED = "is_verified"
    const val IS_VIEWSTORE = "is_viewstore"

    /**
     * Ids of a listing and of a seller, sent as plain strings.
     */
    const val LISTING_ID = "listing_id"
    const val SELLER_ID = "seller_id"

    const val PROFILE_TYPE = "profile_type"
    const val PAGE_SOURCE = "page_source"
    const val CITY = "city"
    const val DEALERSHIP_NAME = "dealership_name"
    const val KEYWORD = "keyword"
    const val HIGHLIGHTED = "highlighted"
    const val FEATURED = "featured"
    const val HOTDEAL = "hotdeal"
}
