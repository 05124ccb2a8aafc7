// Stand-in for CameraConfiguration of the camera library Fotoapparat (io.fotoapparat), which isn't
// served to this build: the selectors that pick the preview and picture sizes from the sizes the
// camera offers.
package io.fotoapparat.configuration

import io.fotoapparat.parameter.Resolution

/**
 * Both selectors must be given, unlike Fotoapparat's CameraConfiguration, where they and its other
 * selectors have defaults.
 */
class CameraConfiguration(
    val previewResolution: (Iterable<Resolution>) -> Resolution?,
    val pictureResolution: (Iterable<Resolution>) -> Resolution?
)
