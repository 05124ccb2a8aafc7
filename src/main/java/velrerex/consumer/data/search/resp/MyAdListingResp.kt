/*
 * Adds per-listing statistics and scheduled bumps to ListingListResp. Every key has a default, so
 * Kotlin emits a no-arg constructor and Gson keeps those defaults for any missing key.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

class MyAdListingResp(
    @SerializedName("scheduled_bumps")
    val scheduledBumps: BumpResp = BumpResp(),
    @SerializedName("ctr")
    val ctr: Int = 0,
    @SerializedName("leads")
    val leads: Int = 0,
    @SerializedName("page_views")
    val pageViews: Int = 0,
    @SerializedName("page_rank")
    val pageRank: Int = 0
): ListingListResp()
