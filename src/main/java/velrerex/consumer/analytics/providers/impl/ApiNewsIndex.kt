/*
 * Map keys under which addToMap stores news article fields for the tracking API.
 */
package velrerex.consumer.analytics.providers.impl

internal object ApiNewsIndex {
    const val AUTHOR = "NewsAuthor"
    const val CAR_MAKE = "NewsCarMake"
    const val CAR_MODEL = "NewsCarModel"
    const val CATEGORY = "NewsCategory"
    const val CREATED_TIME = "NewsCreatedTime"
    const val LIST_KEYWORD = "NewsListKeyword"
    const val LIST_TYPE = "NewsListType"
    const val NEWS_ID = "NewsArticleID"
    const val TITLE = "NewsArticleTitle"
    const val TYPE = "NewsType"
}
