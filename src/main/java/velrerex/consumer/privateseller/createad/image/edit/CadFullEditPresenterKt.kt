/*
 * Holds a shared brightness step constant, exposed to Java as CadFullEditPresenterKt.
 */
@file:JvmName("CadFullEditPresenterKt")

package velrerex.consumer.privateseller.createad.image.edit

const val MAX_BRIGHTNESS_STEP = 10
