/*
 * Holds a vehicle ad's type, model, location, gearbox, engine and year choices as mutable fields
 * that start empty or zero. As a Parcelable it carries them between Android components, writing
 * and reading them in one fixed order.
 */
package velrerex.consumer.privateseller.createad.entity

import android.os.Parcel
import android.os.Parcelable
import velrerex.utilities.KParcelable

class PreData() : KParcelable {
    var vehicleType = ""
    var make = ""
    var model = ""
    var nickname = ""
    var variant = ""
    var state = ""
    var area = ""
    var city = ""
    var transmission = ""
    var engineCc = ""
    var year = 0
    var regYear = 0

    /**
     * Reads values in exactly the order writeToParcel writes them. year sits between city and
     * transmission, so reordering only one method shifts every later value. The !! calls hold
     * because only non-null String fields are written.
     */
    constructor(p: Parcel) : this() {
        vehicleType =  p.readString()!!
        make =  p.readString()!!
        model =  p.readString()!!
        nickname =  p.readString()!!
        variant =  p.readString()!!
        state =  p.readString()!!
        area =  p.readString()!!
        city =  p.readString()!!
        year =  p.readInt()
        transmission =  p.readString()!!
        engineCc =  p.readString()!!
        regYear =  p.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vehicleType)
        dest.writeString(make)
        dest.writeString(model)
        dest.writeString(nickname)
        dest.writeString(variant)
        dest.writeString(state)
        dest.writeString(area)
        dest.writeString(city)
        dest.writeInt(year)
        dest.writeString(transmission)
        dest.writeString(engineCc)
        dest.writeInt(regYear)
    }

    companion object {
        /**
         * Android finds this static field by name to rebuild instances; newArray returns empty
         * slots for the framework to fill.
         */
        @JvmField val CREATOR: Parcelable.Creator<PreData> = object : Parcelable.Creator<PreData> {
            override fun createFromParcel(source: Parcel): PreData = PreData(source)
            override fun newArray(size: Int): Array<PreData?> = arrayOfNulls(size)
        }
    }
}
