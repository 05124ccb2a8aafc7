// Stand-in for the photo result of the camera library Fotoapparat (io.fotoapparat), which isn't
// served to this build: a taken picture, handed over as a bitmap on the main thread.
package io.fotoapparat.result

class PhotoResult internal constructor(private val photo: BitmapPhoto?) {
    fun toBitmap(): PendingResult<BitmapPhoto?> = PendingResult(photo)
}
