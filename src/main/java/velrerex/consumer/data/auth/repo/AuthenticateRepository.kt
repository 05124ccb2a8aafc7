/*
 * Wraps each AuthRemote call so that the token from a successful reply is persisted as
 * AuthCredentials in AuthPref. Each method builds the request, then passes it through
 * buildCredentialsToSave with a lambda that shapes the credentials for that auth flow. Saving
 * happens inside doOnSuccess, so operators chained by callers see the credentials already stored.
 */
package velrerex.consumer.data.auth.repo

import com.google.gson.JsonObject
import velrerex.consumer.entity.AuthCredentials
import velrerex.consumer.preference.AuthPref
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthenticateRepository @Inject constructor(
    internal val authPref: AuthPref,
    private val remote: AuthRemote
) {

    //<editor-fold desc="Login">
    fun anonLogin(userKey: String, userSecret: String, langCode: String) =
        remote.anonLogin(userKey, userSecret)
            .buildCredentialsToSave(langCode) {
                // Anonymous credentials keep the key and secret as username and password, under a
                // fixed anonymous auth type.
                AuthCredentials(
                    token = it,
                    password = userSecret,
                    username = userKey,
                    authType = "anonymous"
                )
            }

    fun login(username: String, password: String, authType: String, langCode: String) =
        remote.login(username, password, authType)
            .buildCredentialsToSave(langCode) {
                // Password logins keep the password together with the returned token.
                AuthCredentials(
                    token = it,
                    password = password,
                    username = username,
                    authType = authType
                )
            }

    fun socialLogin(
        username: String,
        authType: String,
        authToken: String,
        userId: String,
        langCode: String
    ) = remote.socialLogin(
        username,
        authType,
        authToken,
        userId
    ).buildCredentialsToSave(langCode) {
        // Social credentials carry the provider token and user id instead of a password.
        AuthCredentials(
            token = it,
            username = username,
            authType = authType,
            socialAuthToken = authToken,
            user_id = userId
        )
    }
    //</editor-fold>


    fun signUp(
        authType: String,
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        username: String,
        password: String,
        langCode: String
    ) = remote.signUp(
        authType,
        firstName,
        lastName,
        email,
        phoneNumber,
        username,
        password
    ).buildCredentialsToSave(langCode) {
        // Stored in the same shape as a password login.
        AuthCredentials(
            token = it,
            password = password,
            username = username,
            authType = authType
        )
    }


    fun socialSignUp(
        authType: String,
        firstName: String?,
        lastName: String?,
        email: String?,
        userId: String,
        username: String,
        authToken: String,
        langCode: String
    ) = remote.socialSignUp(
        authType,
        firstName,
        lastName,
        email,
        userId,
        username,
        authToken
    ).buildCredentialsToSave(langCode) {
        // Built like social login credentials; the optional names and email are not stored.
        AuthCredentials(
            token = it,
            username = username,
            authType = authType,
            socialAuthToken = authToken,
            user_id = userId
        )
    }

    // Stores the API language, then saves credentials built from the returned token on success.
    private fun Single<JsonObject>.buildCredentialsToSave(
        langCode: String = "",
        build: (authToken: String) -> AuthCredentials,
    ): Single<JsonObject> {
        // Runs when the Single is built, not when it succeeds, so the language is updated even if
        // the request fails or is never subscribed.
        authPref.apiLangCode = langCode
        return doOnSuccess { json ->
            val authToken = json["token"].asString
            // If the reply has no token field, reading it throws; RxJava turns that into an error
            // for the Single, and nothing is saved.
            authPref.save(build(authToken))
        }
    }
}
