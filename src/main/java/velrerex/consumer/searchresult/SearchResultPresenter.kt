package velrerex.consumer.searchresult

/**
 * Number of listings asked for per page of search results.
 */
private const val PAGE_SIZE = 10
