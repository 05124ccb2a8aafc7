/*
 * Describes one listing photo parsed by Gson: its id, its position as text, an optional image
 * type, and nested image paths per variant.
 */
package velrerex.consumer.data.privateseller.resp

import com.google.gson.annotations.SerializedName

class ListingPhotoResp(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("position") val position: String,
    @SerializedName("image_type") val imageType: String?,
    @SerializedName("path") val path: Path
) {
    /**
     * All fields have defaults, so Kotlin generates a no-arg constructor and Gson leaves missing
     * keys as empty strings rather than null.
     */
    class Path(
        @SerializedName("gallery") val gallery: String = "",
        @SerializedName("main-l") val mainL: String = "",
        @SerializedName("main-m") val mainM: String = "",
        @SerializedName("main-s") val mainS: String = "",
        @SerializedName("rcard_gallery") val cardGallery: String = "",
        @SerializedName("rcard_main") val cardMain: String = "",
        @SerializedName("rcard_thumb") val cardThumb: String = ""
    )
}
