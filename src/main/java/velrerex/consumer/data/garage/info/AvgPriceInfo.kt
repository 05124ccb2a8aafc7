/*
 * Parcelable min/max price pair, built either from an AvgPriceResp's data or from a Parcel.
 */
package velrerex.consumer.data.garage.info

import android.os.Parcel
import android.os.Parcelable
import velrerex.consumer.data.garage.resp.AvgPriceResp
import velrerex.utilities.KParcelable
import velrerex.utilities.kParcelable

data class AvgPriceInfo(
    val min: Double = 0.0,
    val max: Double = 0.0
) : KParcelable {
    constructor(resp: AvgPriceResp) : this(resp.data.min, resp.data.max)

    /**
     * Reads min then max, the same order writeToParcel writes them; if either side changes order,
     * the two values swap.
     */
    constructor(p: Parcel) : this(
        p.readDouble(),
        p.readDouble()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(min)
            writeDouble(max)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvgPriceInfo> =
            kParcelable({ AvgPriceInfo(it) }, { size -> arrayOfNulls(size) })
    }
}
