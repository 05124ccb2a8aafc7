/*
 * Label strings for analytics events, kept as const vals so each value is inlined wherever it is
 * used.
 */
package velrerex.consumer.analytics.providers

object EvLabel {
    const val MANUAL = "Manual"
    const val FACEBOOK = "Facebook"
    const val GOOGLE = "Google+"
    const val NOTIFICATION = "Notification"
    const val SIMILAR_SLIDER = "Similar To Slider"
    const val MORE_BY_SELLER_SLIDER = "More From This Seller"
    const val NEWS_SLIDER = "News For Slider"
}
