/*
 * Requests runtime permissions from a ComponentActivity without a launcher registered in advance.
 * Each request registers its own launcher under a fresh key, launches it at once, and passes the
 * combined outcome to the callback as a PermissionResult. cameraPermissions and galleryPermissions
 * only choose which permission to ask for.
 */
package velrerex.utilities

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

/**
 * Outcome of a permission request: granted only when every permission asked for was granted.
 */
class PermissionResult(val isGranted: Boolean)

/**
 * Shared by all activities in the process: each request takes a new number, so its registry key
 * never collides with one still waiting for a result.
 */
private val nextRequestKey = AtomicInteger()

/**
 * Asks for the camera; [onResult] runs once with the outcome, without a dialog when it is
 * already granted.
 */
fun ComponentActivity.cameraPermissions(onResult: (PermissionResult) -> Unit) =
    askPermissions(arrayOf(Manifest.permission.CAMERA), onResult)

/**
 * Renamed on the JVM because it would otherwise clash with the extension of the same signature.
 */
@JvmName("cameraPermissionsFor")
fun cameraPermissions(activity: ComponentActivity, onResult: (PermissionResult) -> Unit) =
    activity.cameraPermissions(onResult)

/**
 * Asks to read the device's images: READ_MEDIA_IMAGES from API 33, where READ_EXTERNAL_STORAGE no
 * longer grants them, READ_EXTERNAL_STORAGE below.
 */
fun ComponentActivity.galleryPermissions(onResult: (PermissionResult) -> Unit) =
    askPermissions(
        arrayOf(
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
        ),
        onResult
    )

/**
 * Registers a one-off launcher on the activity's result registry, which may happen at any point
 * of its lifecycle, and drops it again once the result is in. A result lost to the activity being
 * recreated never reaches [onResult].
 */
private fun ComponentActivity.askPermissions(permissions: Array<String>, onResult: (PermissionResult) -> Unit) {
    lateinit var launcher: ActivityResultLauncher<Array<String>>
    /**
     * lateinit lets the callback unregister the launcher it belongs to, which is not yet assigned
     * when the lambda is written. E.g. CAMERA granted gives {CAMERA=true} and isGranted true; any
     * single denial makes it false.
     */
    launcher = activityResultRegistry.register(
        "velrerex.utilities.permissions#${nextRequestKey.getAndIncrement()}",
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        launcher.unregister()
        // An empty map means the request was cancelled.
        onResult(PermissionResult(results.isNotEmpty() && results.values.all { it }))
    }
    launcher.launch(permissions)
}
