/*
 * Plain holder for one social login's profile fields and token.
 */
package velrerex.consumer.loginsignup

class SocialLoginData(
    val email: String,
    val firstName: String,
    val lastName: String = "",
    val username: String,
    val socialId: String,
    val socialToken: String
)
