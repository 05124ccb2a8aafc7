// Stand-in for Fotoapparat (io.fotoapparat), the camera library, which isn't served to this build:
// only the members the app calls. There is no camera behind it: it stands for one back camera
// with a fixed-focus lens, a few 4:3 picture sizes and the three flash modes, whose preview is the
// plain view it renders to, and whose pictures are plain grey frames at the picture size the
// configuration picks.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.view.CameraRenderer

private val RESOLUTIONS = listOf(Resolution(640, 480), Resolution(1280, 960))

class Fotoapparat(
    context: Context,
    view: CameraRenderer,
    lensPosition: (Iterable<LensPosition>) -> LensPosition?,
    private val cameraConfiguration: CameraConfiguration
) {
    /** The lens the selector picked, of the one this camera has. */
    private val lens: LensPosition? = lensPosition(LensPosition.values().asIterable())

    private var started = false

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }

    /** The lens has a fixed focus, so there is nothing to focus. */
    fun autoFocus(): Fotoapparat = this

    /** There is no flash to light, so the mode picked changes nothing. */
    fun updateConfiguration(configuration: UpdateConfiguration) {
    }

    /**
     * A plain grey frame at the picture size the configuration picks from this camera's sizes; no
     * photo when the camera is not started, has no lens picked, or no size is picked.
     */
    fun takePicture(): PhotoResult {
        val size = if (started && lens != null) cameraConfiguration.pictureResolution(RESOLUTIONS) else null
        val photo = size?.let {
            BitmapPhoto(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.GRAY)
            })
        }
        return PhotoResult(photo)
    }
}
