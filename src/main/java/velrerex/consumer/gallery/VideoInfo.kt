/*
 * Holds a video's thumbnail URL, which serves as its image, and its stream URL, and parcels them
 * as two strings.
 */
package velrerex.consumer.gallery

import android.os.Parcel
import android.os.Parcelable
import velrerex.utilities.KParcelable

data class VideoInfo(val thumbUrl: String, val videoUrl: String) : MediaInfo(), KParcelable {
    override val imageUrl: String
        get() = thumbUrl

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(thumbUrl)
        dest.writeString(videoUrl)
    }

    /**
     * Reads in the same order that writeToParcel writes, thumbnail then video; swapping either
     * side would cross the two URLs, and a null throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoInfo> = object : Parcelable.Creator<VideoInfo> {
            override fun createFromParcel(source: Parcel): VideoInfo = VideoInfo(source)
            override fun newArray(size: Int): Array<VideoInfo?> = arrayOfNulls(size)
        }
    }
}
