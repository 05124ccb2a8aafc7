/*
 * Stores one lead record per listing and type, with the time it was stored. It can be written to
 * and read back from a Parcel, and is treated as stale after one day.
 */
package velrerex.consumer.data.lead.info

import android.os.Parcel
import android.os.Parcelable

import velrerex.utilities.KParcelable
import velrerex.utilities.kotlinParcelable

/*
* Define expiry here
* 86400000 = 1 Day
* 3600000 = 1 Hour in milliseconds
*/
const private val ONE_DAY = (3600000 * 24)

data class CtrLeadInfo(val listingId: Long,
                       val type: String,
                       val timestamp: Long = System.currentTimeMillis()) : KParcelable {
    companion object {
        const val TYPE_CTR = "ctr"
        const val TYPE_2ND_CTR = "ctr2"
        const val TYPE_MSG = "message"

        @JvmField val CREATOR: Parcelable.Creator<CtrLeadInfo> = kotlinParcelable { CtrLeadInfo(it) }
    }

    // True only when more than 86,400,000 ms have passed since timestamp. At exactly one day old
    // it is still false.
    fun isExpired() = (System.currentTimeMillis() - timestamp) > ONE_DAY

    // Returns a new copy stamped with the current time and leaves this object unchanged.
    fun renew() = copy(timestamp = System.currentTimeMillis())

    // Reads the fields in the same order that writeToParcel writes them: listingId, type, then
    // timestamp.
    constructor(p: Parcel) : this(p.readLong()!!, p.readString()!!, p.readLong()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(listingId)
        dest.writeString(type)
        dest.writeLong(timestamp)
    }
}
