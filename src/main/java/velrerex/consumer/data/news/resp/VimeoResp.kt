/*
 * Gson model of a Vimeo player response whose lazy properties work out a playback URL, duration
 * and thumbnail on first access and then cache them.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class VimeoResp(
    @SerializedName("request") val request: Request,
    @SerializedName("video") val video: Video
) {
    val videoUrl: String by lazy {
        // Sorts renditions by ascending height and takes the first, so the lowest height wins;
        // heights 1080, 360 and 720 yield the 360 URL. An empty list makes first() throw
        // NoSuchElementException.
        request.files.progressive.sortedBy { it.height }.first().url
    }

    val duration: Int by lazy {
        video.duration
    }

    val thumbUrl: String by lazy {
        val thumbs = video.thumbs
        // Prefers the 1280 thumbnail, then 960, then 640. If all three are blank, first throws
        // NoSuchElementException.
        arrayOf(thumbs._1280, thumbs._960, thumbs._640)
            .first { !it.isBlank() }
    }
}
