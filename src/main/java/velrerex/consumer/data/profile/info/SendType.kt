/*
 * Delivery channel that ForgotPasswordInfo derives from the response's send-type string.
 */
package velrerex.consumer.data.profile.info

enum class SendType {
    EMAIL,
    PHONE
}
