/*
 * Parcelable vehicle spec, built from a VehicleDetailResp or from a Parcel, with writeToParcel and
 * the Parcel constructor sharing one field order. It is a plain class rather than a data class, so
 * it has no generated equals, hashCode or copy.
 */
package velrerex.consumer.data.garage.info

import android.os.Parcel
import android.os.Parcelable
import velrerex.consumer.data.garage.resp.VehicleDetailResp
import velrerex.utilities.KParcelable
import velrerex.utilities.kParcelable

class VehicleDetailInfo(
    val vcode: String,
    val make: String,
    val model: String,
    val nickname: String,
    val variant: String,
    val month: Int,
    val year: Int,
    val bodyType: String,
    val transmission: String,
    val engineCc: Int,
    val variantFacet: String
) : KParcelable {

    // engine capacity arrives in litres; stored as cc, falling back to 1000 when unparsable
    constructor(resp: VehicleDetailResp) :
            this(resp.vcode, resp.make, resp.model, resp.nickname ?: "", resp.variant,
                resp.month, resp.year, resp.bodyType, resp.transmission,
                resp.engineCc.toDoubleOrNull()?.let { (it * 1000).toInt() } ?: 1000, resp.variantFacet
            )


    /**
     * Reads in the same order writeToParcel writes: five strings, month, year, two strings,
     * engineCc, then variantFacet. Any mismatch shifts every later field.
     */
    constructor(p: Parcel) : this(
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readInt(),
        p.readInt(),
        p.readString()!!,
        p.readString()!!,
        p.readInt(),
        p.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(vcode)
            writeString(make)
            writeString(model)
            // The resp constructor maps a null nickname to "", which keeps the !! on the matching
            // read from throwing.
            writeString(nickname)
            writeString(variant)
            writeInt(month)
            writeInt(year)
            writeString(bodyType)
            writeString(transmission)
            // Holds cc from the resp constructor: "1.5" becomes 1500, "1.4999" truncates to 1499,
            // and an unparsable value such as "abc" becomes 1000.
            writeInt(engineCc)
            writeString(variantFacet)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleDetailInfo> =
            kParcelable({ VehicleDetailInfo(it) }, { size -> arrayOfNulls(size) })
    }
}
