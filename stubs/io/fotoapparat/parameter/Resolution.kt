// Stand-in for Resolution of the camera library Fotoapparat (io.fotoapparat), which isn't served
// to this build: a picture or preview size in pixels.
package io.fotoapparat.parameter

data class Resolution(val width: Int, val height: Int) {
    val area: Int get() = width * height
}
