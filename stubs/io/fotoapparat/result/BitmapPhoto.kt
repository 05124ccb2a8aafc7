// Stand-in for BitmapPhoto of the camera library Fotoapparat (io.fotoapparat), which isn't served
// to this build: a taken picture as a bitmap.
package io.fotoapparat.result

import android.graphics.Bitmap

/**
 * Has no rotationDegrees, which Fotoapparat's BitmapPhoto also carries.
 */
class BitmapPhoto(val bitmap: Bitmap)
