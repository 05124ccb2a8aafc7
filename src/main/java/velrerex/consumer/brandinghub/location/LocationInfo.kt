/*
 * Carries the map picture URL, the address and the coordinates into the fragment's arguments as a
 * Parcelable.
 */
package velrerex.consumer.brandinghub.location

import android.os.Parcel
import android.os.Parcelable

import velrerex.utilities.KParcelable

class LocationInfo(val mapPicUrl: String, val address: String, val lat: Double = 0.0, val lng: Double = 0.0) : KParcelable {
    /**
     * Fields are read in the same order writeToParcel writes them: two strings, then two doubles.
     */
    constructor(p: Parcel) : this(p.readString()!!, p.readString()!!, p.readDouble(), p.readDouble())

    /**
     * A coordinate of exactly 0.0 on either axis means no map, so lat 0.0 with lng 103.8 gives
     * false.
     */
    val hasMap = lat != 0.0 && lng != 0.0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(mapPicUrl)
            writeString(address)
            writeDouble(lat)
            writeDouble(lng)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationInfo> = object : Parcelable.Creator<LocationInfo> {
            override fun newArray(size: Int): Array<LocationInfo?> {
                return arrayOfNulls(size)
            }
            override fun createFromParcel(source: Parcel): LocationInfo {
                return LocationInfo(source)
            }
        }
    }
}
