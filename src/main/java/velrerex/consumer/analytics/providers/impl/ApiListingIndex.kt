/*
 * Map keys under which addToMap stores listing fields for the tracking API. Each value is written
 * as text, including the numeric id and year.
 */
package velrerex.consumer.analytics.providers.impl

internal object ApiListingIndex {

    const val AD_PRODUCTS = "CarAdProducts" // String
    /**
     * Despite the constant's name, this key carries the listing's condition.
     */
    const val AD_TYPE = "CarCondition" // String
    const val LISTING_ID = "CarListingID" // String
    const val MAKE = "CarMake" // String
    const val MODEL = "CarModel" // String
    const val MODEL_GROUP = "CarModelGroup" // String
    const val PRICE = "CarPrice" // String
    const val SELLER_ID = "CarSellerID" // String
    const val SELLER_NAME = "CarSellerName" // String
    const val SELLER_LOCATION = "CarSellerLocation" // String
    const val SELLER_TYPE = "CarSellerType" // String
    const val VARIANT = "CarVariant" // String
    const val YEAR = "CarYear" // String
}
