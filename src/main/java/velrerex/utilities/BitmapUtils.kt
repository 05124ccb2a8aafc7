/*
 * Writes the bitmap to a file as JPEG at quality 80; an I/O failure is printed rather than thrown.
 */
package velrerex.utilities

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun Bitmap.saveToFile(file: File) {
    try {
        val out = FileOutputStream(file)
        this.compress(Bitmap.CompressFormat.JPEG, 80, out)
        out.flush()
        out.close()

    } catch (e: IOException) {
        e.printStackTrace()
    }
}
