/*
 * Handles the Facebook SDK broadcast sent when the current access token changes. It copies the new
 * token string into the saved login form, if one is stored. Only the form's socialToken is
 * changed.
 */
package velrerex.consumer.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.facebook.AccessToken
import velrerex.consumer.injection.injector

class FbTokenChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == FB_TOKEN_CHANGED_ACTION) {
            val newToken: AccessToken? = intent.getParcelableExtra(EXTRA_TOKEN)

            // A broadcast with no token, or with a null token string, leaves the preferences
            // untouched.
            newToken?.token?.let { _ ->
                val injector = context.injector
                val appPref = injector.appPref()

                // Keep the stored login form in sync with the refreshed Facebook token
                appPref.loginForm?.let { loginForm ->
                    loginForm.socialToken = newToken.token
                    // The edited form is assigned back so that the appPref setter runs with the
                    // new token.
                    appPref.loginForm = loginForm
                }
            }
        }
    }
}
