/*
 * Coarse device rotations in 90-degree steps, with UNKNOWN between them.
 */
package velrerex.consumer.privateseller.createad.image.camera

enum class Rotation {
    UNKNOWN, R0, R90, R180, R270
}
