/*
 * String keys for analytics event parameters. The first five reuse Firebase Analytics' standard
 * parameter names, so values logged under them land in Firebase's predefined parameters. The rest
 * are custom snake_case keys for listing, vehicle, seller and news attributes.
 */
package velrerex.consumer.analytics.providers.impl

import com.google.firebase.analytics.FirebaseAnalytics

object ParamKey {
    const val ITEM_ID: String = FirebaseAnalytics.Param.ITEM_ID
    const val ITEM_NAME: String = FirebaseAnalytics.Param.ITEM_NAME
    const val ITEM_CATEGORY: String = FirebaseAnalytics.Param.ITEM_CATEGORY
    /**
     * The value is Firebase's generic METHOD parameter, not a key specific to sign-up.
     */
    const val SIGN_UP_METHOD: String = FirebaseAnalytics.Param.METHOD
    const val SEARCH_TERM: String = FirebaseAnalytics.Param.SEARCH_TERM

    /**
     * These custom names are logged by Firebase as ordinary event parameters; renaming one splits
     * its data from values logged under the old name.
     */
    const val SELLER_ID: String = "seller_id"
    const val CONDITION: String = "condition"
    const val MAKE: String = "make"
    const val MODEL: String = "model"
    const val MODEL_GROUP: String = "model_group"
    const val VARIANT: String = "variant"
    const val TRANSMISSION: String = "transmission"
    const val BODY_TYPE: String = "body_type"
    const val BODY_COLOR: String = "body_color"
    const val FUEL_TYPE: String = "fuel_type"
    const val PRICE: String = "price"
    const val KM: String = "km"
    const val YEAR: String = "year"
    const val SELLER_NAME: String = "seller_name"
    const val SELLER_TYPE: String = "seller_type"
    const val SELLER_LOCATION: String = "seller_location"
    const val SELLER_LOCATION_CITY: String = "seller_location_city"
    const val SELLER_LOCATION_AREA: String = "seller_location_area"

    const val NEWS_TYPE: String = "news_type"
    const val NEWS_AUTHOR: String = "news_author"
    const val NEWS_CATEGORY: String = "news_category"
}
