/*
 * Sealed root type for gallery items, each of which supplies the image URL shown for it.
 */
package velrerex.consumer.gallery

sealed class MediaInfo {
    abstract val imageUrl: String
}
