/*
 * Parcelable garage vehicle record that pairs car details with an AvgPriceInfo. It can be built
 * from a CheckPriceForm, a MyGarageResp or a Parcel. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and the nested price info comes last. Adding or
 * moving a field means changing both places together.
 */
package velrerex.consumer.data.garage.info

import android.os.Parcel
import android.os.Parcelable
import velrerex.consumer.data.garage.resp.MyGarageResp
import velrerex.consumer.entity.CheckPriceForm
import velrerex.utilities.KParcelable
import velrerex.utilities.kParcelable

data class MyGarageInfo(
    val id: Long,
    val car: String,
    val make: String,
    val model: String,
    val year: Int,
    val variant: String,
    val engine: Int,
    val transmission: String,
    val mileage: Int,
    val icarVcode: String,
    val remarks: String,
    val plateNumber: String,
    val priceInfo: AvgPriceInfo
) : KParcelable {

    /**
     * A form carries no id, so this uses -1; entries built from a MyGarageResp take resp.id
     * instead.
     */
    constructor(form: CheckPriceForm, priceInfo: AvgPriceInfo) :
            this(-1,
                form.carName,
                form.make,
                form.model,
                form.year,
                form.variant,
                form.engine,
                form.transmission,
                form.mileage,
                form.icarVcode,
                form.remarks,
                form.plateNumber,
                priceInfo)

    constructor(resp: MyGarageResp, priceInfo: AvgPriceInfo) :
            this(resp.id, resp.car, resp.make, resp.model, resp.year, resp.variant, resp.engine,
                resp.transmission, resp.mileage, resp.icarVcode, resp.remarks, resp.plateNumber, priceInfo)

    /**
     * Each readString is forced non-null with !!, so a parcel that holds a null string throws
     * here. Reads are positional, so they must follow writeToParcel's order.
     */
    constructor(p: Parcel) : this(
        p.readLong(),
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readInt(),
        p.readString()!!,
        p.readInt(),
        p.readString()!!,
        p.readInt(),
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readParcelable<AvgPriceInfo>(AvgPriceInfo::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(car)
            writeString(make)
            writeString(model)
            writeInt(year)
            writeString(variant)
            writeInt(engine)
            writeString(transmission)
            writeInt(mileage)
            writeString(icarVcode)
            writeString(remarks)
            writeString(plateNumber)
            // Writes the nested price info with flags 0; the Parcel constructor reads it back with
            // AvgPriceInfo's class loader.
            writeParcelable(priceInfo, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyGarageInfo> =
            kParcelable({ MyGarageInfo(it) }, { size -> arrayOfNulls(size) })
    }
}
