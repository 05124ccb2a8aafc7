// Stand-in for CameraRenderer of the camera library Fotoapparat (io.fotoapparat), which isn't
// served to this build: the view a camera shows its preview in.
package io.fotoapparat.view

/**
 * Declares no members, unlike Fotoapparat's CameraRenderer, which the camera calls to set the
 * preview's size and scale type.
 */
interface CameraRenderer
