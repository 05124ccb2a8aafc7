/*
 * Screen name strings for analytics, each a compile-time constant inlined at its use sites.
 */
package velrerex.consumer.analytics.providers

object EvScreen {
    const val PUSH_NOTI = "Push Notification"
    const val HOME = "Home"
    const val CALCULATOR = "Calculator"
    /**
     * Same text as EvAction.COMPARE and LegacyCategory.COMPARE; they are separate constants, so
     * editing one leaves the others unchanged.
     */
    const val COMPARE = "Compare"
    const val NEWS_ARTICLE = "News Article"
    const val NEWS_LIST = "News List"
    const val CAR_DETAILS = "Car Details"
    const val SEARCH_RESULTS = "Search Results"
    const val SAVED_CARS = "Saved Cars"
    const val SAVED_SEARCH = "Saved Search"
    const val INBOX = "Inbox"
    const val LOGIN = "Login"
    const val MY_GARAGE = "My Garage"
    const val AD_LINE = "Ad LINE"
    const val AD_WHATSAPP = "Ad WhatsApp"
    const val AD_CONTACT = "Ad Contact"
    const val CHATBOT = "Chatbot"
}
