/*
 * Lists the three kinds of info a row can ask for.
 */
package velrerex.consumer.privateseller.createad.selection.addinfo

enum class InfoType {
    TRANSMISSION, VARIANT, ENGINE_CC
}
