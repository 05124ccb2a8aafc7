/*
 * Models each row type the news list can show as a sealed hierarchy, so a when over NewsRow can
 * cover every case; the News subtypes keep their concrete info while exposing it as NewsItemInfo.
 */
package velrerex.consumer.news.list.adapter

import velrerex.consumer.data.news.info.EditorInfo
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.data.news.info.NewsPhotoItemInfo
import velrerex.consumer.data.news.info.NewsVideoItemInfo
import velrerex.consumer.data.news.info.RelatedNewsItemInfo

sealed class NewsRow {

    class Title(val titleResId: Int) : NewsRow()

    class Author(val author: EditorInfo) : NewsRow()

    class Featured(val newsList: List<NewsArticleItemInfo>) : NewsRow()

    object FilterTag : NewsRow()

    abstract class News(val news: NewsItemInfo) : NewsRow()

    open class Article(val newsInfo: NewsArticleItemInfo) : News(newsInfo)
    /**
     * Highlight extends Article, so an is Article check also matches it and must come after an is
     * Highlight check to tell them apart.
     */
    class Highlight(newsInfo: NewsArticleItemInfo) : Article(newsInfo)

    class Photo(val newsInfo: NewsPhotoItemInfo) : News(newsInfo)

    class Video(val newsInfo: NewsVideoItemInfo) : News(newsInfo)

    class Related(val newsInfo: RelatedNewsItemInfo) : News(newsInfo)
}
