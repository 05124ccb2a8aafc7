/*
 * Lists the kinds of row the home screen can show. Group rows wrap a ListingGroup, and Pinned,
 * MicroApp and MicroAppExt pass their narrower group up, so all of them still match Group. Rows
 * that carry lists hold mutable lists that can be replaced in place. The objects are single
 * stateless rows.
 */
package velrerex.consumer.home.adapter

import velrerex.consumer.data.search.info.HubSnippetInfo
import velrerex.consumer.data.search.info.PopularStateInfo
import velrerex.consumer.home.entity.HomeNewCarItem
import velrerex.consumer.home.entity.HomeNewsItem
import velrerex.consumer.home.entity.ListingGroup

sealed class Row {

    open class Group(val group: ListingGroup) : Row()
    class Pinned(val pinned: ListingGroup.Pinned) : Group(pinned)
    open class MicroApp(val mcaGroup: ListingGroup.MicroApp) : Group(mcaGroup)
    /**
     * A MicroAppExt is also a MicroApp and a Group, so a when that tests Group first will catch it
     * in that branch.
     */
    class MicroAppExt(extGroup: ListingGroup.MicroAppExt) : MicroApp(extGroup)

    class NewCar(var newCarList: List<HomeNewCarItem> = emptyList()) : Row()
    class Hub(var dealerList: List<HubSnippetInfo> = emptyList()) : Row()
    class Location(var locationList: List<PopularStateInfo> = emptyList()) : Row()
    class News(var newsList: List<HomeNewsItem> = emptyList()) : Row()

    object Menu : Row()
    object CheckPrice : Row()
    object Storyly : Row()
    object StorylyWide : Row()

    open class Other: Row()
}
