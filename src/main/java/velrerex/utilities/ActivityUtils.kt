package velrerex.utilities

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager

/**
 * Does nothing unless the activity is non-null, has a focused view, that view is attached to a
 * window, and the input method service exists.
 */
inline fun Activity?.hideSoftInput() {
    if (this == null) return
    val view = this.currentFocus ?: return
    val token = view.windowToken ?: return
    val imm: InputMethodManager = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
    imm.hideSoftInputFromWindow(token, 0)
}

/**
 * False for a null context or missing connectivity service; true only when an active network is
 * both connected and available.
 */
inline val Context?.isNetworkAvailable: Boolean get() {
    if (this == null) return false
    val manager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
    val activeNetwork = manager.activeNetworkInfo
    return activeNetwork != null && activeNetwork.isConnected && activeNetwork.isAvailable
}
