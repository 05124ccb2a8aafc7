/*
 * toString returns the wire value, so PHOTO prints as gallery.
 */
package velrerex.consumer.entity

enum class NewsType(val value: String) {
    NONE(""),
    ARTICLE("article"),
    PHOTO("gallery"),
    VIDEO("video");

    override fun toString() = value
}
