/*
 * Base activity that reacts to app-wide logout, maintenance and forced-update broadcasts while it
 * is in the foreground. The receiver is registered in onResume and removed in onPause, so only the
 * resumed activity handles them. processAction sends each action to a dialog, a mode screen or
 * doLogout. doLogout clears repositories and preferences, signs out of the social provider and
 * then logs in anonymously, and the success or failure callback decides whether to return to the
 * splash screen.
 */
package velrerex.consumer.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import velrerex.consumer.ConsumerApplication
import velrerex.consumer.R
import velrerex.consumer.analytics.UserMetrics
import velrerex.consumer.entity.LoginForm
import velrerex.consumer.entity.LoginVia
import velrerex.consumer.entity.UserType
import velrerex.consumer.fragment.dialogs.ModeDialogActivity
import velrerex.consumer.injection.injector
import velrerex.consumer.loginsignup.SocialLoginHelper
import velrerex.consumer.splash.SplashActivity
import velrerex.consumer.utility.icar.broadcastLoggedOut
import velrerex.consumer.utility.icar.listen

abstract class ICarActivity : BaseActivity() {

    /**
     * Set by doLogout when the logout is forced, so that processLoggedIn restarts from the splash
     * screen only in that case.
     */
    private var launchSplash: Boolean = false

    private val socialHelper: SocialLoginHelper by lazy { SocialLoginHelper(this) }

    private val logoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.action?.run { processAction(this, intent) }
        }
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction("velrerex.SOCIAL_APP_REMOVED")
        filter.addAction("velrerex.LOGOUT")
        filter.addAction("velrerex.intent.action.ACTION_LOGOUT")
        filter.addAction("velrerex.intent.action.ACTION_MAINTENANCE_MODE")
        filter.addAction("velrerex.intent.action.ACTION_FORCE_UPDATE_MODE")
        // Not exported, so only this app's own broadcasts reach the receiver; each resume
        // registers it again and onPause undoes that.
        registerReceiver(logoutReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        unregisterReceiver(logoutReceiver)
        super.onPause()
    }

    private fun processAction(action: String, intent: Intent) {
        when (action) {
            "velrerex.intent.action.ACTION_LOGOUT" -> {
                // The shared flag lets only the first auth-error broadcast log out, and repeated
                // broadcasts return early while it stays set.
                if (ConsumerApplication.authErrorHandled) return
                ConsumerApplication.authErrorHandled = true
                doLogout(true)
            }
            "velrerex.LOGOUT" -> AlertDialog.Builder(this).apply {
                setMessage(R.string.common_msg_logged_out)
                setPositiveButton(R.string.common_label_logout) { button, _ -> doLogout() }
                setNegativeButton(R.string.util_label_cancel) { button, _ -> }
                setCancelable(true)
            }.show()
            "velrerex.intent.action.ACTION_MAINTENANCE_MODE" ->
                ModeDialogActivity.start(this, 101,
                        intent.getStringExtra("velrerex.intent.extra.EXTRA_MAINTENANCE_MODE_TEXT") ?: "")
            "velrerex.intent.action.ACTION_FORCE_UPDATE_MODE" ->
                ModeDialogActivity.start(this, 102)
            "velrerex.SOCIAL_APP_REMOVED" -> AlertDialog.Builder(this).apply {
                setMessage("You have removed the application from Facebook/Google, please login through Facebook/Google to search cars")
                setPositiveButton(R.string.util_label_ok) { _, _ -> doLogout() }
                setCancelable(false)
            }.show()
        }
    }

    /**
     * forced is true only on the auth-error path: it skips the loading indicator, the logged-out
     * broadcast and the analytics clear, and it sends the user to the splash screen after the
     * anonymous login.
     */
    private fun doLogout(forced: Boolean = false) {
        if (!forced) showLoading(true)
        val disposables = injector.disposables()
        val searchRepo = injector.searchRepo()
        val reviewRepo = injector.reviewRepo()
        val pref = injector.appPref()
        searchRepo.clear()
        reviewRepo.clear()
        val loginInfo = pref.loginInfo
        if (loginInfo != null) {
            // Sign out from social
            val loginType = loginInfo.loginType
            // Email logins have no social session to end; every other login type is signed out
            // through the helper.
            if (loginType != null && loginType != LoginVia.EMAIL)
                socialHelper.logout(loginType)
        }
        // Runs after loginInfo has been read, because the social sign-out needs its login type.
        pref.clear()
        if (isNetworkAvailable()) {
            launchSplash = forced
            val form = LoginForm()
            form.userType = UserType.ANONYMOUS
            form.username = "guest@placeholder.example"
            form.password = "PASSWORD_PLACEHOLDER"
            // On success processLoggedIn runs; on error processLoginFailed clears the saved form
            // and opens the splash screen.
            disposables.add(injector.authRepo().login(form).listen()
                    .subscribe(
                            { processLoggedIn() },
                            { processLoginFailed() }))
        } else {
            processLoginFailed()
        }
        val analyticsHelper = injector.analytics()
        if (!forced) {
            broadcastLoggedOut()
            analyticsHelper.clear()
        }
        // Runs on every logout, forced or not, and reads the session id after pref.clear.
        analyticsHelper.setUserMetrics(UserMetrics(pref.getAppSessionId()))
    }

    private fun processLoggedIn() {
        showLoading(false)
        if (launchSplash) {
            launchSplash = false
            SplashActivity.start(this)
        }
    }

    private fun processLoginFailed() {
        injector.appPref().loginForm = null
        showLoading(false)
        SplashActivity.start(this)
    }

}
