/*
 * Rewrites news image URL prefixes by build flavor and build type, picks the first non-blank image
 * URL, and formats colon-separated video durations.
 */
package velrerex.consumer.util.icar

import velrerex.consumer.BuildConfig

private const val IMAGE_URL_TO_REPLACE = "http://internal-content-service.example/"

/**
 * Only the carlist flavor in a release or debug build is rewritten; anything else is returned
 * unchanged.
 */
fun String.newsImageUrlFix(): String {
    if (BuildConfig.FLAVOR == "carlist") {
        if (BuildConfig.BUILD_TYPE == "release") {
            return this.replace(IMAGE_URL_TO_REPLACE, "https://images.example/")
        }
        if (BuildConfig.BUILD_TYPE == "debug") {
            return this.replace(IMAGE_URL_TO_REPLACE, "https://images-staging.example/")
        }
    }
    return this
}

fun firstImage(vararg imageUrls: String?): String {
    return imageUrls.filter { !it.isNullOrBlank() }.firstOrNull()?.newsImageUrlFix() ?: ""
}

fun String.parseVideoDuration(): String {
    // Needs at least three numeric parts, or destructuring throws. For example, "0:05:07" gives
    // "05:07" and "0:00:09" gives "00:09".
    val (hours, minutes, seconds) = split(':').map { it.toInt() }
    return when {
        hours > 0 -> "%02d:%02d:%02d".format(hours, minutes, seconds)
        minutes > 0 -> "%02d:%02d".format(minutes, seconds)
        else -> "00:%02d".format(seconds)
    }
}
