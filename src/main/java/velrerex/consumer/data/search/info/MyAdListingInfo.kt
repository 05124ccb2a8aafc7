/*
 * Extends ListingInfo with scheduled bumps and performance figures from a MyAdListingResp. The
 * same response is cast to build both the base fields and the AccountInfo, and fuel type is always
 * null. vehicleInfo wraps this listing in a VehicleInfo.
 */
package velrerex.consumer.data.search.info

import velrerex.consumer.data.privateseller.info.VehicleInfo
import velrerex.consumer.data.search.resp.ListingListResp
import velrerex.consumer.data.search.resp.ListingResp
import velrerex.consumer.data.search.resp.MyAdListingResp

class MyAdListingInfo(
        resp: MyAdListingResp
) : ListingInfo(
        resp as ListingResp,
        resp.transmission,
        resp.engineCc,
        null,
        AccountInfo(resp as ListingListResp)
) {

    val scheduledBumps = BumpInfo(resp.scheduledBumps)
    val ctr = resp.ctr
    val leads = resp.leads
    val pageViews = resp.pageViews
    val pageRank = resp.pageRank

    fun vehicleInfo(): VehicleInfo {
        return VehicleInfo(this)
    }
}
