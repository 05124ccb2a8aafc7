/*
 * Context and file helpers: resolving a theme attribute to a drawable id, presetting tooltip
 * builders, and wiping the app's data directory file by file.
 */
package velrerex.consumer.utility

import android.content.Context

import androidx.annotation.LayoutRes

import velrerex.consumer.R

import it.sephiroth.android.library.tooltip.Tooltip

import java.io.File

fun Context.getThemeDrawableId(attrId: Int): Int {
    // The typed array is recycled right after reading; a 0 result means the attribute did not
    // resolve to a resource.
    val array = obtainStyledAttributes(intArrayOf(attrId))
    return array.getResourceId(0, 0).also {
        array.recycle()
    }
}

/**
 * Uses the app tooltip style and no overlay, with delays of 600 to activate and 200 to show;
 * consumeTouch picks between consuming a touch inside and closing on any touch without consuming
 * it.
 */
fun tipBuilder(@LayoutRes tipId: Int, consumeTouch: Boolean = false): Tooltip.Builder {
    return Tooltip.Builder(tipId)
            .withStyleId(R.style.AppWidget_ToolTip)
            .closePolicy(
                    if (consumeTouch) Tooltip.ClosePolicy.TOUCH_INSIDE_CONSUME else Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME,
                    0
            )
            .withOverlay(false)
            .activateDelay(600)
            .showDelay(200)
}

/**
 * Recurses into directories and deletes each plain file it reaches.
 */
private fun deleteFile(fileOrDirectory: File) {
    if (fileOrDirectory.isDirectory)
        fileOrDirectory.list().forEach { deleteFile(File(fileOrDirectory, it)) }
    else
        fileOrDirectory.delete()
}

fun Context.clearAppData() {
    // The app directory is the parent of cacheDir; its "lib" entry is skipped, and every other
    // entry is passed to deleteFile.
    File(cacheDir.parent)
            .let { appDir -> if (appDir.exists()) appDir.list().filterNot { it == "lib" }.forEach { deleteFile(File(appDir, it)) } }
}
