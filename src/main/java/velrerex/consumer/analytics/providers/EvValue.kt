/*
 * Value strings for analytics events, each a compile-time constant; several share text with
 * EvAction entries such as LATEST and HOT_DEALS.
 */
package velrerex.consumer.analytics.providers

object EvValue {
    const val FULL_VIEW = "Full View"
    const val LIST_VIEW = "List View"
    const val GRID_VIEW = "Grid View"
    const val NEW = "New"
    const val USED = "Used"
    const val CATEGORY = "Category"
    const val SEARCH = "Search"
    const val LANDING = "Landing"
    const val LATEST = "Latest"
    const val AUTHOR = "Author"
    const val HOT_DEALS = "Hot Deals"
    /**
     * Price, year and Km each have an Asc and a Desc entry, and each entry of a pair is its own
     * constant.
     */
    const val PRICE_ASC = "Price Asc"
    const val PRICE_DESC = "Price Desc"
    const val RECOMMENDED = "Recommended"
    const val ALL = "All"
    const val YEAR_ASC = "Year Asc"
    const val YEAR_DESC = "Year Desc"
    const val KM_ASC = "Km Asc"
    const val KM_DESC = "Km Desc"
    const val LATEST_UPDATED = "Latest Updated"
    const val RECON = "Recon"
    const val BEST_MATCH = "Best Match"
}
