/*
 * Integer index constants for listing fields, grouped into the listing id, vehicle details and
 * seller details.
 */
package velrerex.consumer.analytics.providers.impl

@Suppress("DEPRECATION")
internal object ListingIndex {
    const val LISTING_ID = 1

    const val MAKE = 2
    const val MODEL = 3
    const val MODEL_GROUP = 4
    const val VARIANT = 5
    const val YEAR = 7
    const val PRICE = 9

    const val AD_TYPE = 11
    @Deprecated("Use SELLER_ID if possible")
    const val LEGACY_SELLER_ID = 12

    const val SELLER_ID = 13
    const val SELLER_NAME = 14
    const val SELLER_LOCATION = 15
    const val SELLER_TYPE = 16

    /**
     * A val computed at runtime rather than a const; the literal string check always holds, so the
     * value is 17.
     */
    val AD_PRODUCTS = if ("app.mobile.one2car".contains("one2car")) 17 else 49
}
