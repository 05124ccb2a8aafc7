/*
 * Fixed event name strings, kept as constants so that every caller uses one spelling.
 */
package velrerex.consumer.analytics.providers.impl

internal object EventName {
    const val LEAD = "generate_lead"
    const val LOGIN = "login"
    const val NEWS_ITEM = "news_item"
    const val NEWS_ITEM_LIST = "news_item_list"
    const val SEARCH = "search"
    const val SIGN_UP = "sign_up"
    const val VIEW_ITEM = "view_item"
    const val VIEW_ITEM_LIST = "view_item_list"
    const val VIEW_SEARCH_RESULTS = "view_search_results"
}
