/*
 * Gson-mapped record of how often and when an upgrade prompt was shown for one listing;
 * lastShownMillis defaults to creation time.
 */
package velrerex.consumer.entity

import com.google.gson.annotations.SerializedName

class UpgradeAdNotifyInfo(
    @SerializedName("listingId")
    val listingId: Long = 0,
    @SerializedName("showCount")
    val showCount: Int = 0,
    @SerializedName("lastShownMillis")
    val lastShownMillis: Long = System.currentTimeMillis()
)
