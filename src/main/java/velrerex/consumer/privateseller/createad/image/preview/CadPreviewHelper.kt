package velrerex.consumer.privateseller.createad.image.preview

import android.content.Context
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.consumer.privateseller.createad.util.CadFileUtils
import org.apache.commons.io.FileUtils
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * Moves added images into the draft directory and clears the edit directory.
 */
class CadPreviewHelper @Inject constructor(
    private val context: Context
) {

    private val localDir = CadFileUtils.getDraftLocalDir(context)

    /**
     * Return the added images whose file is not under the draft dir.
     */
    fun filterAddedNotInDraft(images: List<DraftImage>) = images.filter { isAddedNotInDraft(it) }

    /**
     * Move each file to the draft dir and update [DraftImage.file].
     */
    fun moveToDraft(image: DraftImage) =  moveToDraft(listOf(image))

    fun moveToDraft(images: List<DraftImage>) {
        try {
            // Files already in the draft dir are skipped; images with no file are passed over.
            images.filter { it.file?.parentFile != localDir }.forEach {
                val file = it.file ?: return@forEach
                val newFile = File(localDir, file.name)
                // An existing file with the same name in the draft dir is replaced.
                FileUtils.deleteQuietly(newFile)
                FileUtils.moveFile(file, newFile)
                it.file = newFile
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /** Check whether the image is newly added and its file is not under the draft dir */
    fun isAddedNotInDraft(image: DraftImage): Boolean = when {
        // Throws when a status 1 image has no file.
        image.status == 1 && image.file!!.parentFile != localDir -> true
        else -> false
    }


    fun deleteEditDir() = CadFileUtils.clearEditDir(context)
}
