/*
 * A single-line, centered text bar that shows a no-internet message while the device is offline.
 * It registers a connectivity broadcast receiver while attached to a window and checks the current
 * state once on attach. On each broadcast it updates only when the state has actually changed.
 * onAttachedToWindow and onDetachedFromWindow pair the register and unregister calls on the same
 * receiver.
 */
package velrerex.utilities.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import velrerex.utilities.commonui.R
import velrerex.utilities.isNetworkAvailable
import velrerex.utilities.toVisibility

class NoInternetBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.noInternetBarStyle) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var connected: Boolean = false

    init {
        gravity = Gravity.CENTER
        isSingleLine = true
        TextViewCompat.setTextAppearance(this, R.style.CommonUi_NoInternetBarText)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(receiver, filter)
        // In the layout editor the receiver is still registered, but no network check runs and the
        // view keeps its default state.
        if (!isInEditMode) {
            connected = context.isNetworkAvailable()
            onConnectionChange(connected)
        }
    }

    override fun onDetachedFromWindow() {
        context.unregisterReceiver(receiver)
        super.onDetachedFromWindow()
    }

    private val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val connected = context.isNetworkAvailable()
            // Ignores broadcasts that leave the state unchanged, so repeated events do not reset
            // the text or visibility.
            if (connected == this@NoInternetBarView.connected) return
            this@NoInternetBarView.connected = connected
            onConnectionChange(this@NoInternetBarView.connected)
        }
    }

    private fun onConnectionChange(connected: Boolean) {
        visibility = (!connected).toVisibility()

        // Text is set only for the offline state; going online changes visibility alone.
        if (!connected) {
            setText(R.string.commonui_bar_no_internet)
        }
    }
}
