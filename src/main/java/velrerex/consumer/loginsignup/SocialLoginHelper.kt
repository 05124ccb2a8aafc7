/*
 * Runs Facebook and Google sign-in for an activity and reports each outcome to an optional
 * LoginListener as SocialLoginData or a failure. login starts a flow that leaves the app, so the
 * host must forward every onActivityResult to handleResult. handleResult handles the Google
 * request codes itself and passes all other codes to the Facebook callback manager. A Google token
 * comes from a blocking call run inside a Single held in disposables. If the user must first grant
 * consent, the account waits in tempGoogleData until the consent result returns.
 */
package velrerex.consumer.loginsignup

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

import velrerex.consumer.entity.LoginVia
import velrerex.utilities.setupOn

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

import timber.log.Timber

/**
 * handleResult routes results by this code, so it must differ from RC_GOOGLE_REFRESH and from any
 * code the host activity uses itself.
 */
private const val RC_GOOGLE_LOGIN = 124

/**
 * Request code for the consent screen shown when the token fetch needs user action.
 */
private const val RC_GOOGLE_REFRESH = 125

class SocialLoginHelper(
    private val activity: Activity,
    private val loginListener: LoginListener? = null
) {
    private val disposables = CompositeDisposable()

    /**
     * Account parked between starting the consent screen and its RC_GOOGLE_REFRESH result.
     */
    private var tempGoogleData: GoogleSignInAccount? = null

    /**
     * Built on first use with default sign-in plus the email request, so GoogleSignInAccount.email
     * can be filled.
     */
    private val googleClient: GoogleSignInClient by lazy {
        GoogleSignIn.getClient(
            activity,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        )
    }

    /**
     * Receives the Facebook login result, which reaches it only through handleResult's fallback
     * branch.
     */
    private val fbManager by lazy { CallbackManager.Factory.create() }

    /**
     * Do login with social module (Facebook, Google)
     *
     * Caller need to use handleResult function
     */
    fun login(via: LoginVia) = when (via) {
        LoginVia.FB -> loginFacebook()
        LoginVia.GOOGLE -> loginGoogle()
        else -> {
            // DO NOTHING
        }
    }

    /**
     * Do logout with social module (Facebook, Google)
     */
    fun logout(via: LoginVia) = when (via) {
        LoginVia.FB -> logoutFacebook()
        LoginVia.GOOGLE -> logoutGoogle()
        else -> {
            // DO NOTHING
        }
    }

    /**
     * Registers the callback on every call, then starts a login asking only for the email read
     * permission.
     */
    private fun loginFacebook() {
        LoginManager.getInstance().apply {
            registerCallback(fbManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // A refused email permission is reported with emailDenied true, and no profile
                    // request is made.
                    if (result.recentlyDeniedPermissions.contains("email")) {
                        loginListener?.onLoginFailed(LoginVia.FB, true)
                        return
                    }

                    // Fetches the profile for the new token; a null response object produces no
                    // listener call at all.
                    val request = GraphRequest.newMeRequest(
                        result.accessToken
                    ) { obj, _ ->
                        obj?.run {
                            Timber.d(toString())
                            // email falls back to empty when absent, and the Facebook id fills
                            // both username and socialId.
                            loginListener?.onLoginSuccess(
                                LoginVia.FB,
                                SocialLoginData(
                                    email = opt("email")?.toString() ?: "",
                                    firstName = get("first_name").toString(),
                                    lastName = get("last_name").toString(),
                                    username = get("id").toString(),
                                    socialId = get("id").toString(),
                                    socialToken = result.accessToken.token
                                )
                            )
                        }
                    }.apply {
                        parameters = Bundle().apply {
                            // Only these fields are returned, so any field read above must be
                            // listed here.
                            putString("fields", "id,name,email,first_name,last_name")
                        }
                    }

                    activity.runOnUiThread {
                        request.executeAsync()
                    }
                }

                // A cancelled login notifies the listener of nothing.
                override fun onCancel() {
                    // Do nothing
                }

                override fun onError(e: FacebookException) {
                    loginListener?.onLoginFailed(LoginVia.FB, e = e)
                }
            }
            )
            logInWithReadPermissions(activity, listOf("email"))
        }
    }

    private fun logoutFacebook() {
        LoginManager.getInstance().logOut()
    }

    private fun loginGoogle() {
        activity.startActivityForResult(googleClient.signInIntent, RC_GOOGLE_LOGIN)
    }

    private fun logoutGoogle() {
        // Neither returned Task is awaited, so sign-out and revocation finish in the background.
        googleClient.signOut()
        googleClient.revokeAccess()
    }

    /**
     * Handler for social response
     *
     * This will always call on [Activity.onActivityResult]
     */
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) = when (requestCode) {
        // Both Google branches return true; otherwise the result is fbManager's own Boolean.
        RC_GOOGLE_LOGIN -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                // Do nothing
            } else {
                val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)

                try {
                    // getResult throws ApiException when sign-in failed; that and a null account
                    // both fall into the catch below.
                    task.getResult(ApiException::class.java)?.run {
                        disposables.add(
                            Single.fromCallable {
                                val acc = Account(email ?: "", "com.google")
                                GoogleAuthUtil.getToken(
                                    activity,
                                    acc,
                                    "oauth2:https://www.googleapis.com/auth/plus.login")
                            }
                                .setupOn()
                                .subscribe(
                                    { notifyGoogleSuccess(this, it) },
                                    {
                                        when {
                                            // If the user must grant access and the activity is
                                            // still alive, the account is parked before the
                                            // consent screen starts so RC_GOOGLE_REFRESH can
                                            // finish the login; any other error is reported as a
                                            // failure.
                                            it is UserRecoverableAuthException && !activity.isDestroyed -> {
                                                tempGoogleData = this
                                                activity.startActivityForResult(it.intent, RC_GOOGLE_REFRESH)

                                                // Will callback on activity.onActivityResult
                                            }

                                            else -> loginListener?.onLoginFailed(LoginVia.GOOGLE, e = it)
                                        }
                                    }
                                )
                        )
                    } ?: throw IllegalStateException("Empty account from Google")
                } catch (e: Exception) {
                    loginListener?.onLoginFailed(LoginVia.GOOGLE, e = e)
                }
            }
            true
        }

        RC_GOOGLE_REFRESH -> {
            // The consent screen returns the token in its extras under KEY_AUTHTOKEN.
            val authToken = data?.extras?.getString(AccountManager.KEY_AUTHTOKEN)

            if (resultCode == Activity.RESULT_OK && authToken != null) {
                Timber.d("User Recoverable Error - callGoogleRefreshToken")

                // If no account was parked, success is silent.
                tempGoogleData?.run { notifyGoogleSuccess(this, authToken) }
                tempGoogleData = null
            } else {
                // A cancelled consent or a missing token gets a generic exception.
                loginListener?.onLoginFailed(LoginVia.GOOGLE, e = Exception("User Recover Error"))
            }
            true
        }

        else -> {
            // Every other request code goes to Facebook's callback manager.
            fbManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Google gives no separate last name, so lastName keeps its empty default and the display name
     * fills firstName.
     */
    private fun notifyGoogleSuccess(acc: GoogleSignInAccount, token: String) {
        loginListener?.onLoginSuccess(
            LoginVia.GOOGLE,
            SocialLoginData(
                email = acc.email ?: "",
                firstName = acc.displayName ?: "",
                username = acc.email ?: "",
                socialId = acc.id ?: "",
                socialToken = token
            )
        )
    }

    /**
     * Disposes pending token fetches so their callbacks stop reaching the listener; the container
     * stays usable.
     */
    fun clear() {
        disposables.clear()
    }

    /**
     * Failures carry emailDenied for a refused Facebook email permission, or the causing
     * Throwable.
     */
    interface LoginListener {
        fun onLoginSuccess(via: LoginVia, loginData: SocialLoginData)

        fun onLoginFailed(
            via: LoginVia,
            emailDenied: Boolean = false,
            e: Throwable? = null
        )
    }
}
