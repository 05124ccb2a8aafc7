/*
 * Entry point for the debug toast; the early return on BuildConfig.DEBUG means release builds
 * neither format nor show anything.
 */
package velrerex.consumer

import android.content.Context
import android.widget.Toast

/**
 * Debug preview opened by tapping the app version in the profile: debug builds show the build
 * and the backend the app talks to; release builds show nothing.
 */
object DebugPref {

    fun startDebugPreview(context: Context) {
        if (!BuildConfig.DEBUG) return
        // Configurations.BASE_URL is read at this moment, so the toast shows the current property
        // or the local default.
        Toast.makeText(context, context.getString(R.string.debug_msg_format_preview,
                BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE, BuildConfig.FLAVOR,
                BuildConfig.BUILD_TYPE, Configurations.BASE_URL), Toast.LENGTH_LONG).show()
    }
}
