/*
 * Describes a vehicle variant as a parcelable value, built from a VehicleResp, a MyAdListingInfo
 * or a Parcel. Display strings are derived at construction: the engine size in litres feeds
 * vehicleDisplayName, and presetTitle joins whatever Flavor.getCadTitleValues returns for this
 * instance.
 */
package velrerex.consumer.data.privateseller.info

import android.os.Parcel
import android.os.Parcelable
import velrerex.consumer.Flavor
import velrerex.consumer.data.privateseller.resp.VehicleResp
import velrerex.consumer.data.search.info.MyAdListingInfo
import velrerex.utilities.KParcelable
import velrerex.utilities.parcelableCreator
import java.util.Locale

/**
 * Blank parts are dropped before joining, so missing fields leave no doubled separators.
 */
private fun Iterable<String>.join(separator: String = ", ") = filterNot { it.isBlank() }.joinToString(separator)

class VehicleInfo(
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
    val drivenWheel: String? = null,
    val variantFacet: String
) : KParcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VehicleInfo> = parcelableCreator(::VehicleInfo)
    }

    // Converts cc to litres with one decimal: 1998 gives 1.998, shown as "2.0". Locale.US keeps
    // the dot as the decimal separator.
    val engineCcFormatted: String = String.format(Locale.US, "%.1f", engineCc.toFloat()/1000)
    val hasFacelift = month > 0

    // For example, year 2020, make A, model B, size 1.5, a blank variantFacet and body Sedan give
    // "2020, A B 1.5, Sedan".
    val vehicleDisplayName = listOf(
        year.toString(),
        listOf(make, model, engineCcFormatted, variantFacet).join(" "),
        bodyType
    ).join()
    val presetTitle = Flavor.getCadTitleValues(this).join(" ")

    // The fields are read in the same order that writeToParcel writes them; drivenWheel is the
    // only read that may be null.
    constructor(p: Parcel) : this(
        p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!,
        p.readString()!!, p.readInt(), p.readInt(), p.readString()!!,
        p.readString()!!, p.readInt(), p.readString(), p.readString()!!
    )

    // Appending a space and keeping the text after the first space drops the first word: "X Turbo
    // Sport" becomes "Turbo Sport", and a single word "X" becomes "".
    constructor(resp: VehicleResp) : this(
        resp.vcode, resp.make, resp.model, resp.nickname, resp.variant,
        resp.month, resp.year, resp.bodyType, resp.transmission,
        resp.engineCc, resp.specs.transmission?.drivenWheel,
        (resp.variantFacet+" ").substringAfter(' ').trim()
    )

    // Passes no drivenWheel and uses variantFacet as given.
    constructor(info: MyAdListingInfo) : this(
        info.vcode, info.make, info.model, info.nickname, info.variant,
        info.month, info.year, info.bodyType, info.transmission,
        info.engineCc, null,
        info.variantFacet
    )

    // The write order must match the Parcel constructor's read order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vcode)
        dest.writeString(make)
        dest.writeString(model)
        dest.writeString(nickname)
        dest.writeString(variant)
        dest.writeInt(month)
        dest.writeInt(year)
        dest.writeString(bodyType)
        dest.writeString(transmission)
        dest.writeInt(engineCc)
        dest.writeString(drivenWheel)
        dest.writeString(variantFacet)
    }
}
