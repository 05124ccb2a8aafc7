/*
 * Classifies a video link by its host into one of three type codes and extracts an ID from it,
 * then builds a YouTube thumbnail address from that ID when the type is YouTube.
 */
package velrerex.consumer.news.repository

import android.net.Uri
import velrerex.consumer.utility.common.query

/**
 * A null ID is stored as an empty string, so videoId is never null.
 */
class VideoData(val videoType: Int, videoId: String?) {
    var videoId: String = videoId ?: ""

    companion object {
        const val VIDEO_YOUTUBE = 11
        const val VIDEO_VIMEO = 12
        const val VIDEO_URL = 13

        fun processUrl(url: String): VideoData {
            val uri = Uri.parse(url)
            val host = uri.host
            return when {
                host == null -> {
                    VideoData(VIDEO_URL, url)
                }
                host.contains("youtube.com") -> {
                    VideoData(VIDEO_YOUTUBE, uri.query("v"))
                }
                host.contains("youtu.be") -> {
                    VideoData(VIDEO_YOUTUBE, uri.lastPathSegment)
                }
                host.contains("vimeo") -> {
                    VideoData(VIDEO_VIMEO, uri.lastPathSegment)
                }
                else -> {
                    VideoData(VIDEO_URL, url)
                }
            }
        }

        fun getYoutubeThumbnail(videoData: VideoData): String? {
            val youtubeData = videoData.takeIf { it.videoType == VIDEO_YOUTUBE } ?: return null
            return "https://img.youtube.com/vi/" + youtubeData.videoId + "/maxresdefault.jpg"
        }
    }
}
