/*
 * Normalises colour hex strings and wraps a colour name and hex into a parcelable value, built
 * from a ColorResp (hex normalised) or read back from a Parcel.
 */
package velrerex.consumer.data.privateseller.info

import android.os.Parcel
import android.os.Parcelable
import velrerex.consumer.data.privateseller.resp.ColorResp
import velrerex.utilities.KParcelable
import velrerex.utilities.parcelableCreator

/**
 * The leading '#' is stripped before measuring, so "#abc" becomes "#aabbcc"; blank input gives an
 * empty string, and other lengths only get '#' prepended.
 */
fun String.fixColorHex(): String {
    if (isBlank()) return ""

    val h = if (startsWith("#")) substring(1) else this
    return when (h.length) {
        1 -> "#" + h.repeat(6) // short grey e.g. #f
        3 -> "#"+h[0]+h[0]+h[1]+h[1]+h[2]+h[2] // shorthand colour e.g. #abc
        else -> "#" + h
    }
}

data class ColorInfo(
    val name: String,
    val hex: String
) : KParcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ColorInfo> = parcelableCreator(::ColorInfo)

        @JvmField val ALL = ColorInfo("all", "")
    }

    constructor(resp: ColorResp) : this(resp.name, resp.hexValue.fixColorHex())

    /**
     * Reads in writeToParcel's order; a null string throws.
     */
    constructor(p: Parcel) : this(p.readString()!!, p.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(hex)
    }

}
