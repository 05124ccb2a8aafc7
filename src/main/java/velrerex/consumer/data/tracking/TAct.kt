/*
 * Activity names sent in the activity field of tracking events; TrackingRepository itself sends
 * the two screen view values.
 */
package velrerex.consumer.data.tracking

object TAct {

    const val SCREEN_VIEW = "screen_view"
    const val SCREEN_VIEW_ATTR = "screen_view_attributes"

    const val HOME_LISTING_ITEM = "home_listing_item_click"
    const val HOME_DEALER_ITEM = "home_dealer_item_click"
    const val HOME_NEWS_ITEM = "home_news_item_click"
    const val HOME_ALL_LISTING = "home_listing_see_all_click"
    const val HOME_ALL_NEWS = "home_news_see_all_click"
}
