/*
 * Base fragment that connects a presenter to the Android fragment lifecycle and implements the
 * presenter's view calls for strings, dialogs, tracking, analytics, browser and exit. Dagger fills
 * the presenter and helper fields in onAttach, and every later callback reads them. Lifecycle
 * events go to the presenter in mirrored order: after super on the way up, before super on the way
 * down. Most UI calls check the nullable context or activity first and silently do nothing once
 * the fragment is detached.
 */
package velrerex.consumer.base

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import dagger.android.support.AndroidSupportInjection
import velrerex.consumer.analytics.AnalyticsHelper
import velrerex.consumer.analytics.AnalyticsMetrics
import velrerex.consumer.analytics.NewsMetrics
import velrerex.consumer.analytics.trackers.TrackersHelper
import velrerex.consumer.utility.icar.launchInternalBrowser
import velrerex.consumer.utility.icar.showNoNetworkDialog
import velrerex.utilities.R
import velrerex.utilities.isNetworkAvailable
import javax.inject.Inject

abstract class BaseFragment<T : BasePresenter<*>> : ICarFragment(), BasePresenter.View {

    @Inject
    lateinit var presenter: T

    @Inject
    lateinit var trackers: TrackersHelper

    @Inject
    lateinit var analytics: AnalyticsHelper

    override fun isNetworkAvailable(): Boolean = context.isNetworkAvailable()

    override fun onAttach(context: Context) {
        // Injection must run before anything reads the lateinit fields, because reading presenter
        // or trackers before injection throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()

        // Start and resume notify the presenter after super, so the fragment is fully started when
        // the presenter reacts.
        presenter.onViewStarted()
    }

    override fun onResume() {
        super.onResume()

        presenter.onViewResumed()
    }

    override fun onPause() {
        // Pause, stop and destroy-view notify the presenter before super, while the view is still
        // intact.
        presenter.onViewPaused()

        super.onPause()
    }

    override fun onStop() {
        presenter.onViewStopped()

        super.onStop()
    }

    override fun onDestroyView() {
        presenter.onViewDestroyed()

        super.onDestroyView()
    }

    override fun onKeyboardVisible(visible: Boolean) {
        presenter.onKeyboardVisible(visible)
    }

    override fun loadString(@StringRes stringResId: Int, vararg formatArgs: Any): String {
        // A resource id of 0 gives an empty string instead of a resource lookup.
        return if (stringResId == 0) "" else getString(stringResId, *formatArgs)
    }

    override fun loadStringArray(@ArrayRes arrayResId: Int): Array<String> {
        return resources.getStringArray(arrayResId)
    }

    override fun loadQuantityString(@PluralsRes pluralsResId: Int, quantity: Int, vararg formatArgs: Any): String {
        return resources.getQuantityString(pluralsResId, quantity, *formatArgs)
    }

    override fun showLoading(show: Boolean) {
        iActivity?.showLoading(show)
    }

    override fun showMessageDialog(msg: String, title: String, callback: () -> Unit) {
        // A blank message shows no dialog, and the callback is then never invoked.
        if (msg.isBlank()) return

        context?.let { context ->
            val builder = AlertDialog.Builder(context)

            if (title.isNotBlank()) {
                builder.setTitle(title)
            }

            if (msg.isNotBlank()) {
                builder.setMessage(msg)
            }

            // The callback runs only from the OK button; dismissing the cancelable dialog by back
            // or an outside tap closes it without calling it.
            builder.setPositiveButton(R.string.util_label_ok) { _, _ -> callback() }.setCancelable(true)

            builder.show()
        }
    }

    override fun showNoConnectionDialog() {
        context?.let { context ->
            context.showNoNetworkDialog()
        }
    }

    override fun trackScreen(screenId: String) = trackers.screen(screenId)

    override fun trackAction(act: String, sn: String, si: String, sl: String, dataMap: Map<String, String>) =
        trackers.action(act, sn, si, sl, dataMap)

    override fun sendScreenEvent(screen: String, metrics: AnalyticsMetrics?) = analytics.sendScreen(activity, screen, metrics)

    /**
     * The arguments are reordered here: label is passed before category to the helper.
     */
    override fun sendEvent(screen: String?, action: String, category: String, metrics: AnalyticsMetrics?, label: String?) =
        analytics.sendEvent(screen, action, label, category, metrics)

    override fun sendNewsEvent(screen: String?, action: String, label: String, category: String, metrics: NewsMetrics) =
        analytics.sendNewsEvent(screen, action, label, category, metrics)

    override fun launchBrowser(url: String) {
        context?.let { context ->
            context.launchInternalBrowser(url)
        }
    }

    override fun exit() {
        // This finishes the whole host activity, not just this fragment.
        activity?.finish()
    }
}
