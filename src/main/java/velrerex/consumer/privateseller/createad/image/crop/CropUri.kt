package velrerex.consumer.privateseller.createad.image.crop

/**
 * One image waiting to be cropped: the gallery's media id (the last path segment of its content
 * URI, or -1 for a file such as a camera capture) and the URI itself as a string.
 */
class CropUri(val id: Long, val uri: String)
