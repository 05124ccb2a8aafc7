/*
 * Keyword news search; type is recomputed from the mutable tag on each read, with fallbackType
 * used only for ALL.
 */
package velrerex.consumer.entity

import velrerex.consumer.NewsTag

class NewsSearchForm(
    val keyword: String,
    var tag: NewsTag = NewsTag.ALL,
    private val fallbackType: NewsType = NewsType.NONE) {

    val type get() = when (tag) {
        NewsTag.ALL -> fallbackType
        NewsTag.PHOTOS -> NewsType.PHOTO
        NewsTag.VIDEOS -> NewsType.VIDEO
        else -> NewsType.ARTICLE
    }
}
