/*
 * Re-authenticates for OkHttp when a response asks for authentication, logging in again from the
 * credentials in AuthPref and retrying the request with the new token. A lock shared by all
 * instances lets one thread run the blocking login while the other threads wait for it. Every
 * thread then rebuilds its request from whatever token AuthPref holds at that point. Missing
 * credentials or a failed login broadcast a logout action and clear AuthPref. Returning null tells
 * OkHttp to give up instead of retrying.
 */
package velrerex.consumer.data.network.authenticator

import android.content.Context
import android.content.Intent

import com.google.gson.JsonObject

import velrerex.consumer.data.network.api.AuthAPI
import velrerex.consumer.entity.AuthCredentials
import velrerex.consumer.preference.AuthPref
import velrerex.consumer.util.urlContains

import io.reactivex.rxjava3.core.Single

import java.util.concurrent.locks.ReentrantLock

import javax.inject.Inject

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import timber.log.Timber

class ICarAuthenticator @Inject constructor(
        private val context: Context,
        private val authPref: AuthPref,
        private val authAPI: AuthAPI
) : Authenticator {

    /**
     * Challenges from the authentication endpoints themselves get null, so a rejected login cannot
     * start another login in a loop.
     */
    private fun isAuthReq(request: Request) = request.urlContains("/authentication/")

    override fun authenticate(route: Route?, response: Response): Request? {
        if (isAuthReq(response.request)) return null
        val lockHolder = Thread.currentThread().id
        val authCredentials = authPref.get()
        if (authCredentials.isEmpty()) {
            forceLogout()
            return null
        }
        // tryLock does not wait, so the first thread to arrive does the login and later threads
        // fall through to the else branch.
        if (lock.tryLock()) {
            Timber.i("Auth holds the lock. Thread: $lockHolder")
            with (authCredentials) {
                // An authType of "email" uses password login, "anonymous" sends username and
                // password as user key and secret, and any other value is treated as a social
                // login.
                val loginInfoSingle = when {
                    authType == "email" -> authAPI.login(username = username, password = password, authType = authType)
                    authType == "anonymous" -> authAPI.anonLogin(userKey = username, userSecret = password)
                    else -> authAPI.socialLogin(username = username, authType = authType, authToken = socialAuthToken, userId = user_id)

                }
                // apiRequest blocks until the login finishes and releases the lock itself, so this
                // branch must not unlock again.
                apiRequest(this@ICarAuthenticator, authCredentials, loginInfoSingle)
            }
        } else {
            // Another thread is refreshing the token; wait until it finishes
            lock.lock()
            // Taking and at once releasing the lock only serves to wait; the token the other
            // thread saved is read below.
            lock.unlock()
        }

        return tokenCheckRequestBuild(response)
    }

    /**
     * On success it saves the stored credentials with only the token replaced by the response's
     * "token" field; on error it logs and forces logout. The unlock runs after blockingSubscribe
     * returns on either path.
     */
    private fun apiRequest(authenticator: ICarAuthenticator, authCredentials: AuthCredentials, single: Single<JsonObject>) = single
            .blockingSubscribe({
                authenticator.authPref.save(authCredentials.copy(token = it["token"].asString))
            }, {
                Timber.e(it)
                authenticator.forceLogout()
            })
            .also {
                Timber.i("Unlocking. Thread: ${Thread.currentThread().id}")
                lock.unlock()
            }

    private fun forceLogout() {
        context.sendBroadcast(Intent("velrerex.intent.action.ACTION_LOGOUT"))
        authPref.clear()
    }

    /**
     * header() replaces any earlier "token" value, so the retry carries the current token; a null
     * or blank token yields null, and OkHttp stops retrying.
     */
    private fun tokenCheckRequestBuild(response: Response): Request? {
        val authToken = authPref.get().token
        return when {
            authToken.isNullOrBlank() -> null
            else -> response.request.newBuilder()
                    .header("token", authToken)
                    .build()
        }
    }

    companion object {
        /**
         * The lock lives in the companion object, so logins stay serialized even when several
         * authenticator instances exist.
         */
        private val lock = ReentrantLock()
    }
}
