/*
 * Describes a listing video parsed by Gson: its id, its status, a YouTube link, and nested MP4 and
 * thumbnail paths.
 */
package velrerex.consumer.data.privateseller.resp

import com.google.gson.annotations.SerializedName

/**
 * Every level has defaults, so a missing path, mp4 or thumb object yields empty strings instead of
 * null.
 */
class ListingVideoResp(
    @SerializedName("uuid") val uuid: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("youtube_url") val youtubeUrl: String = "",
    @SerializedName("path") val path: Path = Path()
) {
    class Path(
        @SerializedName("mp4") val mp4: Mp4 = Mp4(),
        @SerializedName("thumb") val thumb: Thumb = Thumb()
    ) {

        class Thumb(
            @SerializedName("gallery") val gallery: String = ""
        )

        class Mp4(
            @SerializedName("720p") val _720p: String = "",
            @SerializedName("480p") val _480p: String = ""
        )
    }
}
