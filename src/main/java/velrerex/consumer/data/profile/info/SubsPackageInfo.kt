/*
 * Carries a subscription package's name, start and expiry dates and listing limit. It is filled
 * either by Gson from the named JSON keys or from a SubsProductResp, and is passed between
 * components as a Parcelable. Parcel reads follow writeToParcel's order, and CREATOR calls the
 * Parcel constructor.
 */
package velrerex.consumer.data.profile.info

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import velrerex.consumer.data.profile.resp.SubsProductResp
import velrerex.utilities.KParcelable

class SubsPackageInfo(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("expiryDate")
    val expiryDate: String = "",
    @SerializedName("listingLimit")
    val listingLimit: Int = 0,
    @SerializedName("startDate")
    val startDate: String = ""
) : KParcelable {
    /**
     * The response's productName becomes name, and the date strings are copied unchanged.
     */
    constructor(resp: SubsProductResp) : this(
        name = resp.productName,
        expiryDate = resp.expiryDate,
        listingLimit = resp.listingLimit,
        startDate = resp.startDate
    )

    /**
     * A null string in the parcel throws at !! instead of falling back to the empty defaults.
     */
    constructor(p: Parcel) : this(
        name = p.readString()!!,
        expiryDate = p.readString()!!,
        listingLimit = p.readInt(),
        startDate = p.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(expiryDate)
        writeInt(listingLimit)
        writeString(startDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubsPackageInfo> {
            override fun createFromParcel(source: Parcel): SubsPackageInfo = SubsPackageInfo(source)
            override fun newArray(size: Int): Array<SubsPackageInfo?> = arrayOfNulls(size)
        }
    }
}
