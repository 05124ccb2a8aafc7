package velrerex.consumer.searchresult

/**
 * Request codes must stay distinct so each result is routed to the right handler.
 */
private const val RC_SAVE_SEARCH_LOGIN = 111
private const val RC_FILTER = 112
private const val RC_FORM = 113
private const val RC_FILTER_MAKE = 114
