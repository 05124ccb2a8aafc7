/*
 * Carries a listing's id, lead ad type, username and LeadMetrics between Android components as a
 * Parcelable.
 */
package velrerex.consumer.entity

import android.os.Parcel
import android.os.Parcelable

import velrerex.utilities.KParcelable

class ApiEvParam(
    val listingId: Long, val leadAdType: String, val username: String, val metrics: LeadMetrics
) : KParcelable {
    /**
     * Reads values in the same order writeToParcel writes them; each !! throws if that value comes
     * back null.
     */
    constructor(p: Parcel) : this(
        p.readLong(),
        p.readString()!!,
        p.readString()!!,
        p.readParcelable(LeadMetrics::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(listingId)
        dest.writeString(leadAdType)
        dest.writeString(username)
        dest.writeParcelable(metrics, 0)
    }


    companion object {

        /**
         * Shared by every instance and never written to the parcel.
         */
        var leadScreen = ""


        @JvmField
        val CREATOR = object : Parcelable.Creator<ApiEvParam> {
            override fun createFromParcel(p: Parcel) = ApiEvParam(p)
            override fun newArray(size: Int) = arrayOfNulls<ApiEvParam>(size)
        }

    }
}
