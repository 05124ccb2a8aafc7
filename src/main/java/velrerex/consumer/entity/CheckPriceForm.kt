/*
 * Holds a mutable price-check form as a Parcelable: vehicle spec fields plus mileage, plate number
 * and remarks; the Parcel constructor reads values in exactly the order writeToParcel writes them.
 */
package velrerex.consumer.entity

import android.os.Parcel
import android.os.Parcelable

import velrerex.utilities.KParcelable

class CheckPriceForm() : KParcelable {

    var icarVcode = ""
    var make = ""
    var model = ""
    var variant = ""
    var year = 0
    var transmission = ""
    var engine = 0
    var mileage = 0
    var plateNumber = ""
    var remarks = ""

    /**
     * Joins year, make, model, variant, engine and transmission with spaces, unset ones included;
     * e.g. 2018, Honda, City, V, 1500, Auto gives "2018 Honda City V 1500 Auto".
     */
    val carName: String get() = "$year $make $model $variant $engine $transmission"

    /**
     * Each !! throws if a string was written null.
     */
    constructor(p: Parcel) : this() {
        icarVcode = p.readString()!!
        make = p.readString()!!
        model = p.readString()!!
        variant = p.readString()!!
        year = p.readInt()
        transmission = p.readString()!!
        engine = p.readInt()
        mileage = p.readInt()
        plateNumber = p.readString()!!
        remarks = p.readString()!!
    }

    /**
     * Clears icarVcode and every spec field but leaves mileage, plateNumber and remarks untouched.
     */
    fun resetDependents() {
        icarVcode = ""
        make = ""
        model = ""
        variant = ""
        year = 0
        transmission = ""
        engine = 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icarVcode)
        dest.writeString(make)
        dest.writeString(model)
        dest.writeString(variant)
        dest.writeInt(year)
        dest.writeString(transmission)
        dest.writeInt(engine)
        dest.writeInt(mileage)
        dest.writeString(plateNumber)
        dest.writeString(remarks)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckPriceForm> {
            override fun createFromParcel(p: Parcel) = CheckPriceForm(p)
            override fun newArray(size: Int) = arrayOfNulls<CheckPriceForm>(size)
        }
    }
}
