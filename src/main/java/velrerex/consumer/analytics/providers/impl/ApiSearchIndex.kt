/*
 * Map keys under which addToMap stores the search filter, sort and view values for the tracking
 * API.
 */
package velrerex.consumer.analytics.providers.impl

internal object ApiSearchIndex {
    /**
     * Named AD_TYPE, but addToMap writes the search condition under it.
     */
    const val AD_TYPE = "CarSearchFilterCondition"
    const val AREA = "CarSearchFilterLocationArea"
    const val BODY_TYPE = "CarSearchFilterBodyType"
    const val CHANNEL = "CarSearchFilterChannel"
    const val CITY = "CarSearchFilterLocationCity"
    const val COLOR = "CarSearchFilterBodyColor"
    const val FUEL_TYPE = "CarSearchFilterFuelType"
    const val KEYWORD = "CarSearchFilterKeyword"
    const val KM_MAX = "CarSearchFilterKmMax"
    const val KM_MIN = "CarSearchFilterKmMin"
    const val MAKE = "CarSearchFilterMake"
    const val MODEL = "CarSearchFilterModel"
    const val MODEL_GROUP = "CarSearchFilterModelGroup"
    const val PRICE_MAX = "CarSearchFilterPriceMax"
    const val PRICE_MIN = "CarSearchFilterPriceMin"
    const val SELLER = "CarSearchFilterSeller"
    /**
     * Sort and view keys lack the "Filter" part that the filter keys share.
     */
    const val SORT = "CarSearchSort"
    const val STATE = "CarSearchFilterLocationState"
    const val TRANSMISSION = "CarSearchFilterTransmission"
    const val VIEW = "CarSearchView"
}
