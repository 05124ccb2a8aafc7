/*
 * Category strings kept apart from EvCategory; CAR_DETAILS and COMPARE share text with EvScreen
 * constants but are separate values.
 */
package velrerex.consumer.analytics.providers

object LegacyCategory {
    const val ENQUIRY = "Message - Default"
    const val SAVED_CARS = "Saved cars"
    const val SCROLL_DEPTH = "News Scroll Depth"
    const val SEARCH_RESULT_FULL = "Search results - full"
    const val SEARCH_RESULT_LIST = "Search results - list"
    const val CAR_DETAILS = "Car Details"
    const val COMPARE = "Compare"
    const val NEWS_ARTICLE = "News - Article"
}
