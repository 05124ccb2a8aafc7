// Stand-in for CameraView of the camera library Fotoapparat (io.fotoapparat), which isn't served
// to this build: a plain black view in place of the camera preview.
package io.fotoapparat.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), CameraRenderer {
    init {
        setBackgroundColor(Color.BLACK)
    }
}
