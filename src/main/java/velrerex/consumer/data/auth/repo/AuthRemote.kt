/*
 * Thin pass-through over AuthAPI: each method forwards its arguments by name to the matching API
 * call and returns that call's result unchanged, keeping no state of its own;
 * AuthenticateRepository wraps these results to persist credentials.
 */
package velrerex.consumer.data.auth.repo

import velrerex.consumer.data.network.api.AuthAPI
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthRemote @Inject constructor(private val authAPI: AuthAPI) {

    /**
     * Anonymous login sends the key and secret exactly as given; nothing is checked here.
     */
    fun anonLogin(userKey: String, userSecret: String) = authAPI.anonLogin(userKey = userKey, userSecret = userSecret)

    fun login(
        username: String,
        password: String,
        authType: String
    ) = authAPI.login(
        username = username,
        password = password,
        authType = authType
    )

    fun socialLogin(
        username: String,
        authType: String,
        authToken: String,
        userId: String
    ) = authAPI.socialLogin(
        username = username,
        authType = authType,
        authToken = authToken,
        userId = userId
    )

    fun signUp(
        authType: String,
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        username: String,
        password: String
    ) = authAPI.signUp(
        authType = authType,
        firstName = firstName,
        lastName = lastName,
        email = email,
        phoneNumber = phoneNumber,
        username = username,
        password = password
    )

    /**
     * Social providers may not supply a name or email, so null values are sent as empty strings,
     * while the other fields must be non-null.
     */
    fun socialSignUp(
        authType: String,
        firstName: String?,
        lastName: String?,
        email: String?,
        userId: String,
        username: String,
        authToken: String
    ) = authAPI.socialSignUp(
        authType = authType,
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        email = email.orEmpty(),
        userId = userId,
        username = username,
        authToken = authToken
    )

}
