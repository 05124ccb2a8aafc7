// Stand-in for the flash selectors of the camera library Fotoapparat (io.fotoapparat), which isn't
// served to this build: each picks a flash mode from those a camera has, or none.
package io.fotoapparat.selector

import io.fotoapparat.parameter.Flash

fun off(): (Iterable<Flash>) -> Flash? = { modes -> modes.firstOrNull { it == Flash.OFF } }

fun on(): (Iterable<Flash>) -> Flash? = { modes -> modes.firstOrNull { it == Flash.ON } }

fun autoFlash(): (Iterable<Flash>) -> Flash? = { modes -> modes.firstOrNull { it == Flash.AUTO } }
