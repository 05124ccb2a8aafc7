/*
 * Decides what the home screen shows for this market and how numeric listing-group codes map to
 * groups and to analytics text. getHomeGroupList supplies four groups in a fixed order, and
 * buildHomeRows reads them back by index to place them between fixed rows. getListingGroup turns a
 * code and a search form into a group. rowEventAction and rowTrackLabel turn the same codes into
 * event and tracking labels.
 */
package velrerex.consumer.country

import velrerex.consumer.AppConfig
import velrerex.consumer.data.ListingGroupFlavor
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.home.adapter.Row
import velrerex.consumer.home.entity.ListingGroup

object HomeFlavor {

    fun getHomeGroupList(type: VehicleType): List<ListingGroup> {
        return listOf(
            ListingGroup.HotDeals(),
            ListingGroup.Carsome(AppConfig.mcaList),
            ListingGroupFlavor.Auc(AppConfig.mcaList),
            ListingGroup.Recommended(),
        )
    }

    fun buildHomeRows(
        isBikes: Boolean,
        groups: List<ListingGroup>,
        showEmptyPin: Boolean,
        pinned: ListingGroup.Pinned,
        pinnedRow: Row.Pinned
    ): List<Row> {
        return buildList {
            add(Row.Menu)
            add(Row.Storyly)
            // The pinned row appears when something is pinned, or when the caller asks for it to
            // be shown even though nothing is pinned.
            if (pinned.hasPinned || showEmptyPin) {
                add(pinnedRow)
            }
            // Expects at least four groups in the order getHomeGroupList returns them. Indexes 0
            // and 3 become plain group rows, and indexes 1 and 2 must be ListingGroup.MicroApp or
            // the cast throws ClassCastException.
            add(Row.Group(groups[0]))
            add(Row.MicroApp(groups[1] as ListingGroup.MicroApp))
            add(Row.MicroApp(groups[2] as ListingGroup.MicroApp))
            add(Row.NewCar())
            add(Row.StorylyWide)
            add(Row.Location())
            add(Row.Group(groups[3]))
            add(Row.News())
        }
    }

    fun getListingGroup(type: Int, form: SearchForm): ListingGroup {
        // Any code not listed below throws IllegalArgumentException, so callers must pass only
        // these codes.
        return when (type) {
            // Codes 1, 7, 11 and 101 share one path, and the form decides between the
            // mcaList-backed group and a plain search result.
            1, 7, 11, 101 -> {
                if (form.isCarsome()) ListingGroup.Carsome(AppConfig.mcaList, form)
                else ListingGroup.SearchData(form)
            }
            2 -> ListingGroup.HotDeals(form)
            8 -> ListingGroup.CtrRecommend(form.listingIds)
            3 -> ListingGroup.Latest()
            4 -> ListingGroup.Recommended()
            6 -> ListingGroup.Seller(form)
            else -> throw IllegalArgumentException("Invalid listing data type")
        }
    }

    fun rowEventAction(type: Int): String {
        return when (type) {
            2 -> "Hot Deals"
            11 -> "Carsome Certified"
            3 -> "Latest"
            4 -> "Recommended"
            else -> "Other Cars"
        }
    }

    /**
     * Codes without a label give an empty string. Code 7 gets a label here but falls to "Other
     * Cars" in rowEventAction.
     */
    fun rowTrackLabel(type: Int): String {
        return when (type) {
            2 -> "hot_deal"
            11 -> "carsome_certified"
            4 -> "recommended_car"
            7 -> "pin_saved"
            else -> ""
        }
    }
}
