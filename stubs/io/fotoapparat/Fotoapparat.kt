// Stand-in for Fotoapparat (io.fotoapparat), the camera library, which isn't served to this build:
// only the members the app calls. There is no camera behind it: it stands for one back camera
// with a fixed-focus lens, a few 4:3 picture sizes and the three flash modes, whose preview is the
// plain view it renders to, and whose pictures are computed at the picture size the configuration
// picks: rings over a gradient, with as much detail as a photo has, different for each shot.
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

    private var shots = 0

    /**
     * A picture at the size the configuration picks from this camera's sizes; no photo when the
     * camera is not started, has no lens picked, or no size is picked.
     */
    fun takePicture(): PhotoResult {
        val size = if (started && lens != null) cameraConfiguration.pictureResolution(RESOLUTIONS) else null
        val photo = size?.let { BitmapPhoto(picture(it.width, it.height, ++shots)) }
        return PhotoResult(photo)
    }
}

/**
 * Rings around a point that moves with each shot, over a gradient: detail all over the frame, as
 * a photo has, so the picture's JPEG is about a photo's size and not a flat colour's.
 */
private fun picture(width: Int, height: Int, shot: Int): Bitmap {
    val cx = width * (shot % 4 + 1) / 5
    val cy = height / 2
    val pixels = IntArray(width * height) { i ->
        val x = i % width
        val y = i / width
        val ring = ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / 256 % 256
        Color.rgb((x * 255 / width + ring) / 2, (y * 255 / height + ring) / 2, ring)
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}
