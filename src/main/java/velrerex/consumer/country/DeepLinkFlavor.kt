/*
 * Turns a site URL into an in-app Link in two steps: cleanPaths strips blank segments and the
 * English prefix, then getLink routes on the first segment. Sale paths go to getSaleLink, which
 * separates a listing detail from a search. News paths go to getNewsLink without their first
 * segment, where a story id, a tab or a keyword search is picked. Any shape not matched gives
 * Link.Unsupported rather than a guess.
 */
package velrerex.consumer.country

import android.net.Uri
import velrerex.consumer.Language
import velrerex.consumer.NewsTag
import velrerex.consumer.deeplink.DetailLink
import velrerex.consumer.deeplink.Link
import velrerex.consumer.deeplink.NewsDetailLink
import velrerex.consumer.deeplink.NewsLink
import velrerex.consumer.deeplink.NewsSearchLink
import velrerex.consumer.deeplink.SearchLink
import velrerex.consumer.news.details.NewsDetailsActivity

/**
 * Reads the site's links, the same shapes ShareFlavor builds: "/for-sale/a/<id>" for a listing,
 * other "/for-sale/..." pages for a search, "/news", "/news/photos", "/news/videos" for the news
 * tabs, "/news/[photos/|videos/]n/<id>" for one story and "/news/search?keyword=..." for a news
 * search. English pages carry an "/en" prefix and Thai pages use Thai section names.
 */
object DeepLinkFlavor {

    private const val PATH_SALE = "for-sale"
    private const val PATH_LISTING = "a"
    private const val PATH_NEWS_ITEM = "n"
    private const val PATH_SEARCH = "search"
    private const val QUERY_KEYWORD = "keyword"

    /**
     * Each list holds the English section name and its Thai counterpart; either one matches.
     */
    private val NEWS_PATHS = listOf("news", "\u0e02\u0e48\u0e32\u0e27")
    private val PHOTO_PATHS = listOf("photos", "\u0e41\u0e01\u0e25\u0e40\u0e25\u0e2d\u0e23\u0e35")
    private val VIDEO_PATHS = listOf("videos", "\u0e27\u0e35\u0e14\u0e35\u0e42\u0e2d")

    /**
     * Decoded path segments without empty ones and without the language prefix.
     */
    fun cleanPaths(uri: Uri): List<String> {
        val paths = uri.pathSegments.filter { it.isNotBlank() }
        // Only the first segment is checked. Example: "/en/for-sale/a/123" becomes ["for-sale",
        // "a", "123"].
        return if (paths.firstOrNull() == Language.ENGLISH.code) paths.drop(1) else paths
    }

    fun getLink(paths: List<String>, queries: Map<String, String>): Link {
        // The site root, with no segments, is unsupported.
        val first = paths.firstOrNull() ?: return Link.Unsupported
        return when {
            first == PATH_SALE -> getSaleLink(paths)
            first in NEWS_PATHS -> getNewsLink(paths.drop(1), queries)
            else -> Link.Unsupported
        }
    }

    private fun getSaleLink(paths: List<String>): Link {
        val id = paths.lastOrNull()?.toLongOrNull()
        // Example: ["for-sale", "toyota", "a", "123"] gives DetailLink(123); ["for-sale", "a"] or
        // a non-numeric last segment falls through to a search.
        if (id != null && paths.size >= 3 && paths[paths.size - 2] == PATH_LISTING) {
            return DetailLink(id)
        }
        // The search itself is read from the full URL by the server (SearchRepository)
        return SearchLink()
    }

    private fun getNewsLink(paths: List<String>, queries: Map<String, String>): Link {
        // The first "n" anywhere in the remaining path marks a single story.
        val itemIndex = paths.indexOf(PATH_NEWS_ITEM)
        if (itemIndex >= 0) {
            // An "n" without a numeric id after it is unsupported rather than treated as a tab.
            val newsId = paths.getOrNull(itemIndex + 1)?.toLongOrNull() ?: return Link.Unsupported
            // When "n" comes first, index -1 gives null here, so the story opens as an article.
            val type = when (paths.getOrNull(itemIndex - 1)) {
                in PHOTO_PATHS -> NewsDetailsActivity.TYPE_PHOTO
                in VIDEO_PATHS -> NewsDetailsActivity.TYPE_VIDEO
                else -> NewsDetailsActivity.TYPE_ARTICLE
            }
            return NewsDetailLink(type, newsId)
        }
        return when (paths.singleOrNull()) {
            // singleOrNull is null both for no segments and for several, so isEmpty separates
            // "/news" from deeper unknown paths.
            null -> if (paths.isEmpty()) NewsLink() else Link.Unsupported
            in PHOTO_PATHS -> NewsLink(NewsTag.PHOTOS)
            in VIDEO_PATHS -> NewsLink(NewsTag.VIDEOS)
            // "/news/search" without a non-blank keyword is unsupported.
            PATH_SEARCH -> queries[QUERY_KEYWORD]?.takeIf { it.isNotBlank() }
                    ?.let { NewsSearchLink(it) } ?: Link.Unsupported
            else -> Link.Unsupported
        }
    }
}
