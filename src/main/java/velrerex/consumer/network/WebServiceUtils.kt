/*
 * Holds a fixed user key and secret as compile-time string constants.
 */
package velrerex.consumer.network

object WebServiceUtils {
    const val USER_KEY = "user@mail.example"
    const val USER_SECRET = "YOUR_USER_SECRET"
}
