/*
 * Parcelable description of a gallery to open: an optional listing, the media items, the start
 * index and an autoplay flag. The secondary constructors build the media list either from a
 * listing or from plain URLs. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. The media list is written as a count followed by
 * entries that each carry a type tag.
 */
package velrerex.consumer.gallery

import android.os.Parcel
import android.os.Parcelable
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.utilities.KParcelable
import velrerex.utilities.doReadBoolean
import velrerex.utilities.doWriteBoolean
import velrerex.utilities.parcelableCreator

data class PhotoGalleryInfo(val listingInfo: ListingInfo? = null, val mediaList: List<MediaInfo>, val initPosition: Int, val autoPlay: Boolean = false) : KParcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PhotoGalleryInfo> = parcelableCreator(::PhotoGalleryInfo)
    }

    /**
     * Example: 3 images and a non-empty videoUrl give [VideoInfo, PhotoInfo, PhotoInfo]. Autoplay
     * is forced to false when the listing has no video.
     */
    constructor(info: ListingInfo, initPosition: Int = 0, autoPlay: Boolean = false) : this(
            info,
            info.getAllImages().mapIndexed { i, photo ->
                if (i == 0 && info.videoUrl.isNotEmpty()) {
                    VideoInfo(photo.imageUrl, info.videoUrl)
                } else {
                    PhotoInfo(photo.imageUrl)
                }
            },
            initPosition,
            autoPlay && info.videoUrl.isNotEmpty()
    )

    /**
     * No listing is attached and autoPlay keeps its false default.
     */
    constructor(photoUrls: List<String>, initPosition: Int = 0) : this(null, photoUrls.map { PhotoInfo(it) }, initPosition)

    /**
     * The named arguments are evaluated in the order written here, which matches writeToParcel:
     * listing, index, flag, then count and items.
     */
    constructor(info: Parcel) : this(
            listingInfo = info.readSerializable() as ListingInfo?,
            initPosition = info.readInt(),
            autoPlay = info.doReadBoolean(),
            mediaList = mutableListOf<MediaInfo>().apply {
                repeat (info.readInt()) {
                    // Each item is preceded by a type tag: 0 for a photo, otherwise a video
                    this += if (info.readInt() == 0) {
                        info.readParcelable<PhotoInfo>(PhotoInfo::class.java.classLoader)!!
                    } else {
                        info.readParcelable<VideoInfo>(VideoInfo::class.java.classLoader)!!
                    }
                }
            }.toList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(listingInfo)
        dest.writeInt(initPosition)
        dest.doWriteBoolean(autoPlay)
        dest.writeInt(mediaList.size)
        // Each tag (0 for a photo, 1 for a video) tells the reading constructor which class to
        // unparcel.
        mediaList.forEach {
            when (it) {
                is PhotoInfo -> {
                    dest.writeInt(0)
                    dest.writeParcelable(it, 0)
                }
                is VideoInfo -> {
                    dest.writeInt(1)
                    dest.writeParcelable(it, 0)
                }
            }
        }
    }
}
