/*
 * Builds and clears folders for listing images inside the app-private "Pictures" directory: an
 * Edit tree with Temp and Final subfolders, and a Draft tree with a Local subfolder. Every getter
 * goes through getPicturesDir, so callers always get a folder that already exists, or an
 * exception.
 */
package velrerex.consumer.privateseller.createad.util

import android.content.Context
import java.io.File
import org.apache.commons.io.FileUtils

object CadFileUtils {

    fun getEditTempDir(context: Context) = getEditDir(context, "Temp")

    fun getEditFinalDir(context: Context) = getEditDir(context, "Final")

    fun getDraftLocalDir(context: Context) = getDraftDir(context, "Local")

    private fun getDraftDir(context: Context, innerDirName: String) = getPicturesDir(context, "Draft/$innerDirName")

    private fun getEditDir(context: Context, innerDirName: String) = getPicturesDir(context, "Edit/$innerDirName")

    /**
     * Creates any missing parent folders too, so "Edit/Temp" gives Pictures/Edit/Temp. Throws
     * IllegalStateException only when the folder is missing and mkdirs fails.
     */
    private fun getPicturesDir(context: Context, innerDirName: String): File {
        val picDir = context.getDir("Pictures", Context.MODE_PRIVATE)
        val innerDir = File(picDir, innerDirName)
        if (!innerDir.exists() && !innerDir.mkdirs()) {
            throw IllegalStateException("Directory '$innerDir' could not be created")
        }
        return innerDir
    }

    fun clearEditTempDir(context: Context) {
        FileUtils.deleteQuietly(getEditTempDir(context))
    }

    /**
     * Removes the whole Edit tree, Temp and Final together. deleteQuietly ignores deletion
     * failures.
     */
    fun clearEditDir(context: Context) {
        FileUtils.deleteQuietly(getPicturesDir(context, "Edit"))
    }

    fun clearDraftDir(context: Context) {
        FileUtils.deleteQuietly(getPicturesDir(context, "Draft"))
    }

}
