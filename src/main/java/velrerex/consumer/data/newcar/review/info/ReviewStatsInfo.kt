/*
 * Holds one make and model's average rating per category plus its review count. It is built from a
 * stats response and passed between Android components as a Parcelable, written by writeToParcel
 * and read back by the Parcel constructor.
 */
package velrerex.consumer.data.newcar.review.info

import android.os.Parcel
import android.os.Parcelable

import velrerex.consumer.data.newcar.review.resp.ReviewStatsResp
import velrerex.utilities.KParcelable

class ReviewStatsInfo(
    val make: String,
    val model: String,
    val overallRating: Double,
    val performance: Double,
    val interiorDesign: Double,
    val safety: Double,
    val exteriorDesign: Double,
    val reviewCount: Int
) : KParcelable {

    constructor(make: String, model: String, resp: ReviewStatsResp) : this(
        make, model,
        resp.overallRating.avg.toDouble(),
        resp.performance.avg.toDouble(),
        resp.interiorDesign.avg.toDouble(),
        resp.safety.avg.toDouble(),
        resp.exteriorDesign.avg.toDouble(),
        resp.total
    )

    /**
     * Reads fields in exactly the order writeToParcel writes them, two strings, five doubles, then
     * an int; changing one order without the other scrambles values, and !! throws if a null
     * string was read.
     */
    constructor(p: Parcel) : this(
        p.readString()!!,
        p.readString()!!,
        p.readDouble(),
        p.readDouble(),
        p.readDouble(),
        p.readDouble(),
        p.readDouble(),
        p.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(make)
        dest.writeString(model)
        dest.writeDouble(overallRating)
        dest.writeDouble(performance)
        dest.writeDouble(interiorDesign)
        dest.writeDouble(safety)
        dest.writeDouble(exteriorDesign)
        dest.writeInt(reviewCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewStatsInfo> {
            override fun newArray(size: Int): Array<ReviewStatsInfo?> = arrayOfNulls(size)
            override fun createFromParcel(source: Parcel) = ReviewStatsInfo(source)
        }
    }
}
