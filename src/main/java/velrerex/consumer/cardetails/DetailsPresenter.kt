package velrerex.consumer.cardetails

/**
 * Upper bounds on how many items each details section shows.
 */
private const val MAX_MORE_SELLER_ITEM = 12
private const val MAX_NEWS_ITEM = 4
private const val MAX_REVIEW_ITEM = 5
private const val MAX_SIMILAR_ITEM = 5
