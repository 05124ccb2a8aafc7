/*
 * Maps each report reason to the code string sent when reporting a review.
 */
package velrerex.consumer.data.newcar.review.info

enum class ReviewFlag(val apiCode: String) {
    SPAM("spam"),
    AGGRESSIVE("aggressive_language"),
    FALSE("false_info")
}
