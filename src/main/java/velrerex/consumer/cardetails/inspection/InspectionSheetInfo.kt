/*
 * Carries a title, an image URL and an InspectionInfo through a Parcel. writeToParcel writes the
 * three fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package velrerex.consumer.cardetails.inspection

import android.os.Parcel
import android.os.Parcelable
import velrerex.consumer.data.search.info.InspectionInfo
import velrerex.utilities.KParcelable

class InspectionSheetInfo(
        val title: String,
        val imageUrl: String,
        val info: InspectionInfo

) : KParcelable {
    override fun writeToParcel(dest: Parcel, flags : Int) {
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeParcelable(info, 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InspectionSheetInfo> =
                object : Parcelable.Creator<InspectionSheetInfo> {
                    override fun newArray(size: Int): Array<InspectionSheetInfo?> =
                            arrayOfNulls(size)

                    override fun createFromParcel(source: Parcel): InspectionSheetInfo =
                            InspectionSheetInfo(source)
                }

    }

    /**
     * Reads must follow the write order in writeToParcel; a missing string or InspectionInfo makes
     * the !! throw.
     */
    constructor(p: Parcel): this(
            title = p.readString()!!,
            imageUrl = p.readString()!!,
            info = p.readParcelable<InspectionInfo>(InspectionInfo::class.java.classLoader)!!
    )

}
