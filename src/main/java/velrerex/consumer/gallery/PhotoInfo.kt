/*
 * Wraps a single photo URL as a media item whose displayed image is that URL, and makes it
 * parcelable through a one-string write and a matching read.
 */
package velrerex.consumer.gallery

import android.os.Parcel
import android.os.Parcelable
import velrerex.utilities.KParcelable

data class PhotoInfo(val photoUrl: String) : MediaInfo(), KParcelable {
    override val imageUrl: String
        get() = photoUrl

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(photoUrl)
    }

    /**
     * Reads back the one string that writeToParcel wrote; a null there throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoInfo> = object : Parcelable.Creator<PhotoInfo> {
            override fun createFromParcel(source: Parcel): PhotoInfo = PhotoInfo(source)
            override fun newArray(size: Int): Array<PhotoInfo?> = arrayOfNulls(size)
        }
    }
}
