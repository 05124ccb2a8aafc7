package velrerex.utilities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes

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

@JvmName("hideSoftInputOf")
fun hideSoftInput(activity: Activity?) = activity.hideSoftInput()

/**
 * Function form of the [isNetworkAvailable] property, for calls like context.isNetworkAvailable().
 */
@JvmName("checkNetworkAvailable")
fun Context?.isNetworkAvailable(): Boolean = isNetworkAvailable

fun Context.showToast(@StringRes textResId: Int) = Toast.makeText(this, textResId, Toast.LENGTH_SHORT).show()

/**
 * Opens the store page of [packageName] in the Play Store app, or on the Play Store web site when
 * no app takes market links.
 */
fun Context.launchPlayStore(packageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

@JvmName("launchPlayStoreFrom")
fun launchPlayStore(context: Context, packageName: String) = context.launchPlayStore(packageName)

/**
 * True when the package manager knows [packageName].
 */
fun Context.isAppInstalled(packageName: String): Boolean = try {
    packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/**
 * Starts the launcher activity of [packageName]; does nothing when the package has none.
 */
fun Context.launchApp(packageName: String) {
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
    startActivity(intent)
}
