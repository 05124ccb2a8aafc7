/*
 * Integer indexes 27 to 46 for search context (channel, view, sort, ad type) and for each filter
 * field, from keyword through transmission.
 */
package velrerex.consumer.analytics.providers.impl

internal object SearchIndex {
    const val CHANNEL = 29
    const val VIEW = 27
    const val SORT = 28

    const val KEYWORD = 31
    const val MAKE = 32
    const val MODEL = 33
    const val MODEL_GROUP = 34
    const val SELLER = 35
    const val STATE = 36
    const val CITY = 37
    const val AREA = 38
    const val PRICE_MIN = 39
    const val PRICE_MAX = 40
    const val KM_MIN = 41
    const val KM_MAX = 42
    const val BODY_TYPE = 43
    const val COLOR = 44
    const val FUEL_TYPE = 45
    const val TRANSMISSION = 46

    /**
     * Declared last, but its value 30 sits between CHANNEL (29) and KEYWORD (31).
     */
    const val AD_TYPE = 30
}
