/*
 * Category strings for analytics events; PUSH_NOTI has the same text as EvScreen.PUSH_NOTI but is
 * a separate constant.
 */
package velrerex.consumer.analytics.providers

object EvCategory {
    const val SEARCH = "Search"
    const val LISTING = "Listing"
    const val PUSH_NOTI = "Push Notification"
    const val TAP = "Tap"
    const val MY_GARAGE = "My Garage"
    const val USER = "User"
    const val DETAIL_SLIDER = "Detail Slider"
    const val NEWS = "News"
    const val STORYLY = "Storyly"
    const val CHATBOT = "Chatbot leads"
}
