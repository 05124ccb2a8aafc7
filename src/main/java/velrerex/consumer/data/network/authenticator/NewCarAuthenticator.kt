/*
 * Handles authentication challenges for the new-car API by logging in again with the credentials
 * from NewCarCredential. It stores the result in NewCarPref and retries the request with a Bearer
 * token. It uses the same pattern as the other authenticator: one thread refreshes the token while
 * the others wait, but this class has its own lock. A failed login is only logged, so the retry
 * uses whatever token NewCarPref already held.
 */
package velrerex.consumer.data.network.authenticator

import velrerex.consumer.data.network.api.NewCarAPI
import velrerex.consumer.data.network.api.NewCarCredential
import velrerex.consumer.data.newcar.NewCarLoginInfo
import velrerex.consumer.preference.NewCarPref
import velrerex.consumer.util.urlContains

import java.util.concurrent.locks.ReentrantLock

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import timber.log.Timber

class NewCarAuthenticator(
        private val pref: NewCarPref,
        private val cred: NewCarCredential,
        private val tokenAPI: NewCarAPI
) : Authenticator {
    /**
     * The login call's own challenges return null, avoiding a login loop.
     */
    private fun isAuthReq(request: Request) = request.urlContains("/api-login")

    override fun authenticate(route: Route?, response: Response): Request? {
        if (isAuthReq(response.request)) return null
        if (lock.tryLock()) {
            Timber.i("Auth holds the lock. Thread: ${Thread.currentThread().id}")
            // The login response is wrapped in NewCarLoginInfo and stored, and waiting threads
            // read that stored value once the lock is released.
            tokenAPI.newCarLogin(cred.username, cred.password)
                    .map(::NewCarLoginInfo)
                    .blockingSubscribe({
                        pref.loginInfo = it
                    }, {
                        Timber.e(it)
                    })
            Timber.i("Unlocking. Thread: ${Thread.currentThread().id}")
            lock.unlock()
        } else {
            // Another thread is refreshing the token; wait until it finishes
            lock.lock()
            lock.unlock()
        }
        return tokenCheckRequestBuild(response)
    }

    private fun tokenCheckRequestBuild(response: Response): Request? {
        val authToken = pref.loginInfo?.token
        return when {
            authToken.isNullOrBlank() -> null
            else -> response.request.newBuilder()
                    .header("Authorization", "Bearer $authToken")
                    .build()
        }
    }

    companion object {
        private val lock = ReentrantLock()
    }
}
