// Stand-in for the flash modes of the camera library Fotoapparat (io.fotoapparat), which isn't
// served to this build: the modes the flash selectors choose from.
package io.fotoapparat.parameter

/**
 * Three modes only; Fotoapparat's Flash also has AutoRedEye and Torch, as objects of a sealed
 * class.
 */
enum class Flash { OFF, ON, AUTO }
