/*
 * Enum of the news tabs, each carrying its analytics category and an API tag value that is always
 * empty.
 */
package velrerex.consumer

/**
 * News tabs and search filters. The ordinal is the pager page and the filter position, so the
 * declaration order must follow the news_tabs and news_filters arrays; ALL is the landing tab.
 *
 * value is sent as the category_tag query; it is empty for every tag here, since ALL searches
 * across all tags and photos and videos are told apart by the news type instead.
 * analyticCategory is the screen category sent when the tab is shown.
 */
enum class NewsTag(val analyticCategory: String, val value: String = "") {
    ALL("News - All"),
    PHOTOS("News - Photos"),
    VIDEOS("News - Videos");

    /**
     * tags is built once when the companion loads, so position lookups don't copy values() each
     * time; tags[1] is PHOTOS.
     */
    companion object {
        /**
         * Tags in page order, indexed by tab and filter position.
         */
        val tags = values().toList()
    }
}
