// Stand-in for the lens positions of the camera library Fotoapparat (io.fotoapparat), which isn't
// served to this build: the stand-in camera has a back lens only.
package io.fotoapparat.parameter

/**
 * A back lens only; Fotoapparat's LensPosition also has Front and External, as objects of a sealed
 * class.
 */
enum class LensPosition { BACK }
