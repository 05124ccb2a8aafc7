/*
 * Base class for screens that wires up injection, applies the configured locale and keeps an
 * optional presenter in step with the activity lifecycle. It also serves as the presenter's view
 * by passing requests on to resources, the injected tracking and analytics helpers, and dialogs.
 * Injection and locale setup run before the superclass creates the activity, then the title is
 * reset from the manifest label. The presenter hears start and resume after the framework, and
 * pause, stop and destroy before it, so it only sees a fully started view. The single loading
 * dialog is the only UI state held here, and it is released in onDestroy.
 */
package velrerex.consumer.base

import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import com.comscore.Analytics
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import velrerex.consumer.AppConfig
import velrerex.consumer.analytics.AnalyticsHelper
import velrerex.consumer.analytics.AnalyticsMetrics
import velrerex.consumer.analytics.NewsMetrics
import velrerex.consumer.analytics.trackers.TrackersHelper
import velrerex.consumer.utility.icar.launchInternalBrowser
import velrerex.consumer.utility.icar.showNoNetworkDialog
import velrerex.utilities.isNetworkAvailable
import velrerex.utilities.setupLocaleContext
import velrerex.utilities.R
import velrerex.utilities.widget.CircleLoadingView
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector, BasePresenter.View {
    /**
     * Held per activity, so each screen has its own loading dialog; a second
     * show request while it is visible is ignored.
     */
    private var progressDialog: Dialog? = null

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analytics: AnalyticsHelper

    @Inject
    lateinit var trackers: TrackersHelper

    /**
     * Subclasses override this to receive lifecycle calls; while it is null every forwarding call
     * below is skipped.
     */
    open val presenter: BasePresenter<BasePresenter.View>? = null

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    // called on a Context receiver so the utility function is used instead of this member
    override fun isNetworkAvailable(): Boolean = (this as Context).isNetworkAvailable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the @Inject fields are set before any fragments restored
        // during super.onCreate ask this activity for an injector.
        AndroidInjection.inject(this)
        application.setupLocaleContext(AppConfig.locale)
        super.onCreate(savedInstanceState)
        // Done after super.onCreate, once the activity is attached and componentName can be looked
        // up.
        resetTitle()
    }

    override fun onStart() {
        super.onStart()
        presenter?.onViewStarted()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onViewResumed()
        // Paired with notifyExitForeground in onPause, so each resume and pause is reported once
        // to the measurement library.
        Analytics.notifyEnterForeground()
    }

    override fun onPause() {
        presenter?.onViewPaused()
        super.onPause()
        Analytics.notifyExitForeground()
    }

    override fun onStop() {
        presenter?.onViewStopped()
        super.onStop()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.setupLocaleContext(AppConfig.locale))
        // applyOverrideConfiguration is only allowed before the activity's resources are first
        // read, which is why it sits in attachBaseContext and not later.
        applyOverrideConfiguration(newBase.resources.configuration)
    }

    // set the title back to the activity label
    private fun resetTitle() = try {
        val activity: ActivityInfo? = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
        // A labelRes of 0 means the manifest gives no label resource, so the title is left as it
        // is.
        activity?.takeIf { it.labelRes != 0 }?.let { setTitle(it.labelRes) }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }

    override fun onDestroy() {
        presenter?.onViewDestroyed()
        // Dismissing here keeps the dialog's window from outliving the activity, and clearing the
        // field lets a later showLoading(true) build a new dialog.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    // load defined string, else return empty string
    override fun loadString(stringResId: Int, vararg formatArgs: Any) = if (stringResId == 0) "" else getString(stringResId, *formatArgs)

    override fun loadStringArray(arrayResId: Int): Array<String> = resources.getStringArray(arrayResId)

    override fun loadQuantityString(pluralsResId: Int, quantity: Int, vararg formatArgs: Any): String =
        resources.getQuantityString(pluralsResId, quantity, *formatArgs)

    // show/dismiss loading dialog
    override fun showLoading(show: Boolean) {
        try {
            // "!= true" treats both a null dialog and a hidden one as not showing. For example,
            // showLoading(true) twice creates one dialog, and showLoading(false) with no dialog
            // does nothing.
            if (show && progressDialog?.isShowing != true) {
                // The background is transparent so only the spinner shows, and the dialog cannot
                // be cancelled, so it closes only through showLoading(false) or onDestroy.
                progressDialog = AppCompatDialog(this).apply {
                    window?.setBackgroundDrawableResource(android.R.color.transparent)
                    setContentView(CircleLoadingView(context))
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    show()
                }
            } else if (!show) {
                progressDialog?.dismiss()
                progressDialog = null
            }
        } catch (e: Throwable) {
        }
    }

    override fun showNoConnectionDialog() = showNoNetworkDialog()

    override fun trackScreen(screenId: String) = trackers.screen(screenId)

    override fun trackAction(act: String, sn: String, si: String, sl: String, dataMap: Map<String, String>) =
        trackers.action(act, sn, si, sl, dataMap)

    override fun sendScreenEvent(screen: String, metrics: AnalyticsMetrics?) = analytics.sendScreen(this, screen, metrics)

    override fun sendNewsEvent(screen: String?, action: String, label: String, category: String, metrics: NewsMetrics) =
        analytics.sendNewsEvent(screen, action, label, category, metrics)

    /**
     * Arguments are passed by position in the helper's own order, with label placed before
     * category.
     */
    override fun sendEvent(screen: String?, action: String, category: String, metrics: AnalyticsMetrics?, label: String?) =
        analytics.sendEvent(screen, action, label, category, metrics)

    override fun showMessageDialog(msg: String, title: String, callback: () -> Unit) {
        // A blank message shows nothing, and the callback is then never called.
        if (msg.isBlank()) return

        AlertDialog.Builder(this)
            .apply {
                if (title.isNotBlank()) setTitle(title)
                if (msg.isNotBlank()) setMessage(msg)
                // Only the OK button runs the callback; cancelling with back or an outside touch
                // closes the dialog without it.
                setPositiveButton(R.string.util_label_ok) { _, _ -> callback() }
                setCancelable(true)
            }.show()
    }

    override fun launchBrowser(url: String) = launchInternalBrowser(url)

    override fun exit() = finish()
}
