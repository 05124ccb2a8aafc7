// Stand-in for UpdateConfiguration of the camera library Fotoapparat (io.fotoapparat), which isn't
// served to this build: a change to a started camera, here the flash mode selector.
package io.fotoapparat.configuration

import io.fotoapparat.parameter.Flash

/**
 * The flash selector must be given here; in Fotoapparat it is nullable and defaults to null.
 */
class UpdateConfiguration(
    val flashMode: (Iterable<Flash>) -> Flash?
)
