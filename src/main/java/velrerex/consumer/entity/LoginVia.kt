/*
 * Lists login methods, each paired with its lowercase text value.
 */
package velrerex.consumer.entity

enum class LoginVia(val value: String) {
    EMAIL("email"),
    GOOGLE("google"),
    FB("fb")
}
