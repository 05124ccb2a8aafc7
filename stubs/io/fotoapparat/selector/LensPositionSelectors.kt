// Stand-in for the lens selectors of the camera library Fotoapparat (io.fotoapparat), which isn't
// served to this build: each picks a lens from those a camera has, or none.
package io.fotoapparat.selector

import io.fotoapparat.parameter.LensPosition

fun back(): (Iterable<LensPosition>) -> LensPosition? = { lenses -> lenses.firstOrNull { it == LensPosition.BACK } }
