/*
 * Integer indexes 17 to 26 for news fields, such as id, title, author, category, and the car make
 * and model tied to an article.
 */
package velrerex.consumer.analytics.providers.impl

@Suppress("DEPRECATION")
internal object NewsIndex {
    const val NEWS_ID = 17
    const val TITLE = 18
    const val AUTHOR = 19

    const val TYPE = 20
    const val CATEGORY = 21
    const val CREATED_TIME = 22

    const val CAR_MAKE = 23
    const val CAR_MODEL = 24
    const val LIST_TYPE = 25
    const val LIST_KEYWORD = 26
}
